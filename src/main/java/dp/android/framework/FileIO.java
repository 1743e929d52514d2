package dp.android.framework;

/**
 * Handed to Settings.load and Settings.save, which do their file work through the Context.
 */
public interface FileIO {
}
