package dp.android.framework.impl;

import dp.android.framework.FileIO;

/**
 * The game's FileIO: Settings reads and writes its files through the Context it is handed with it.
 */
public class AndroidFileIO implements FileIO {
}
