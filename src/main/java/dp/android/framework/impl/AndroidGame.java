package dp.android.framework.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.android.vending.billing.StoreBilling;

import dp.android.BaseballSlot.Consts;
import dp.android.BaseballSlot.Settings;
import dp.android.framework.Audio;
import dp.android.framework.FileIO;
import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

/**
 * The activity that holds the game: a 320x480 frame buffer, the frame loop, input, audio and the
 * current screen.
 */
public abstract class AndroidGame extends Activity implements Game {
    AndroidFastRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    Screen screen;
    StoreBilling billing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bitmap frameBuffer = Bitmap.createBitmap(320, 480, Bitmap.Config.RGB_565);
        renderView = new AndroidFastRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO();
        audio = new AndroidAudio(this);
        input = new AndroidInput(renderView);
        // Nothing else loads the save, and LoadingScreen reads averageDeltaTime from it.
        Settings.load(getFileIO(), this);
        billing = new StoreBilling(Settings.getBase64EncodedPublicKey());
        screen = getStartScreen();
        setContentView(renderView);
    }

    @Override
    public void onResume() {
        super.onResume();
        screen.resume();
        renderView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        renderView.pause();
        screen.pause();

        if (isFinishing())
            screen.dispose();
    }

    public Input getInput() {
        return input;
    }

    public FileIO getFileIO() {
        return fileIO;
    }

    public Graphics getGraphics() {
        return graphics;
    }

    public Audio getAudio() {
        return audio;
    }

    public Context getContext() {
        return this;
    }

    /**
     * The old screen is paused and disposed first; the new one is resumed and updated once with 0.
     */
    public void setScreen(Screen screen) {
        this.screen.pause();
        this.screen.dispose();
        this.screen = screen;
        screen.resume();
        screen.update(0);
    }

    /**
     * Asks the store for sku; when it answers paid, the item's credits go into the credit and are
     * saved.
     */
    public void onBuyButtonClicked(String sku) {
        billing.launchPurchaseFlow(this, sku, Consts.RC_REQUEST, (item, paid) -> {
            String[] skus = { Consts.SKU_1, Consts.SKU_2, Consts.SKU_3, Consts.SKU_4, Consts.SKU_5 };
            int[] credits = { Consts.ITEM_1, Consts.ITEM_2, Consts.ITEM_3, Consts.ITEM_4, Consts.ITEM_5 };
            for (int i = 0; paid && i < skus.length; i++) {
                if (skus[i].equals(item)) {
                    Settings.credit = Settings.addSettings(Settings.credit, credits[i]);
                    Settings.save(getFileIO(), this);
                }
            }
        }, Consts.payload);
    }
}
