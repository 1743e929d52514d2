package dp.android.framework;

import android.content.Context;

public interface Game {
    public Input getInput();

    public FileIO getFileIO();

    public Graphics getGraphics();

    public Audio getAudio();

    public void setScreen(Screen screen);

    public Context getContext();

    /**
     * Asks the store for the item sku; its credits are paid when the store answers paid.
     */
    public void onBuyButtonClicked(String sku);

    public Screen getStartScreen();
}
