package dp.android.framework.impl;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import dp.android.BaseballSlot.MAINActivity;
import dp.android.BaseballSlot.Settings;
import dp.android.framework.Screen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The phone's part for the start and the tests: launches MAINActivity, lets frames pass, taps
 * where the game's pixel shows on the screen and draws what the screen shows.
 */
public class Phone {
    public ActivityController<MAINActivity> controller;
    public MAINActivity activity;

    public Phone() {
        // A phone decodes the media; Robolectric is told each file's length instead. It is one hour,
        // which no run reaches: Robolectric reschedules a looping player's end twice at each loop,
        // so a short length doubles the main looper's messages every loop and floods the queue.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    public Phone launch() {
        controller = Robolectric.buildActivity(MAINActivity.class).setup();
        activity = controller.get();
        return this;
    }

    /** From a first launch through BenchMark, the title and the select screen to GameScreen. */
    public Phone toGame() {
        launch();
        frames(101);
        press(160, 240);
        press(160, 240);
        return this;
    }

    public void relaunch() {
        activity.finish();
        controller.pause().stop().destroy();
        launch();
    }

    /** n frames of 16 ms. */
    public void frames(int n) {
        for (int i = 0; i < n; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Frames until done holds, at most max of them; false when it never held. */
    public boolean until(BooleanSupplier done, int max) {
        for (int i = 0; i < max && !done.getAsBoolean(); i++)
            frames(1);
        return done.getAsBoolean();
    }

    /**
     * Taps SPIN on the game screen, sets the stops that the lottery drew to stops and lets the
     * spin run until the game waits for the player again.
     */
    public void spin(int... stops) {
        tap(280, 445);
        frames(2);
        for (int i = 0; i < 5; i++)
            Settings.reels.flreel[i][3] = stops[i];
        until(() -> Settings.state == Settings._GS_Ready || Settings.state == Settings._GS_Gameover
                || Settings.state == Settings._GS_DoubleInit || Settings.state == Settings._GS_BonusGameLottery, 1000);
    }

    /** A touch down and up where the game's pixel x,y shows. */
    public void tap(int x, int y) {
        float sx = (x + 0.5f) / Settings.m_scaleX + Settings.m_dispOffW;
        float sy = (y + 0.5f) / Settings.m_scaleY + Settings.m_dispOffH;
        long t = SystemClock.uptimeMillis();
        game().renderView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sx, sy, 0));
        game().renderView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, sx, sy, 0));
    }

    private AndroidGame game() {
        return activity;
    }

    /** The test's own call that sets the store's stand-in to pay. */
    public void storePays() {
        game().billing.setPaid(true);
    }

    /** A tap, and the frame that reads it. */
    public void press(int x, int y) {
        tap(x, y);
        frames(1);
    }

    public Screen screen() {
        return game().screen;
    }

    public void shot(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(game().renderView.getWidth(), game().renderView.getHeight(),
                Bitmap.Config.ARGB_8888);
        activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
