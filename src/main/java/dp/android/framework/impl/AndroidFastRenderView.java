/*
 * The main looper calls run every 16 ms, which updates and presents the current screen into the
 * frame buffer; invalidate then makes onDraw copy that buffer into a centred rectangle.
 * onSizeChanged computes that rectangle and the scale factors into Settings, where AndroidInput
 * reads them to map touches back. resume starts the loop, and pause removes the pending callback
 * so that no frame runs while paused.
 */
package dp.android.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import dp.android.BaseballSlot.Settings;

/**
 * Runs the frame loop on the main looper, a frame every 16 ms, and shows the frame buffer scaled
 * to fit the view, centred.
 */
public class AndroidFastRenderView extends View implements Runnable {
    AndroidGame game;
    Bitmap framebuffer;
    Handler handler = new Handler(Looper.getMainLooper());
    Rect dstRect = new Rect();
    volatile boolean running = false;
    long startTime;

    public AndroidFastRenderView(AndroidGame game, Bitmap framebuffer) {
        super(game);
        this.game = game;
        this.framebuffer = framebuffer;
    }

    public void resume() {
        running = true;
        // Resetting startTime makes the first deltaTime measure from resume rather than from
        // before the pause.
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, 16);
    }

    public void run() {
        // A run already queued when pause happened returns without posting itself again.
        if (!running)
            return;
        long now = SystemClock.uptimeMillis();
        float deltaTime = (now - startTime) / 1000.0f;
        startTime = now;

        // game.screen is read again for present, so a screen set during update is presented in the
        // same frame.
        game.screen.update(deltaTime);
        game.screen.present(deltaTime);
        invalidate();
        handler.postDelayed(this, 16);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(this);
    }

    /**
     * Keeps the drawn size, its offset and the frame pixels per screen pixel in Settings.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The tighter axis sets the scale. A 720x1280 view gives min(2.25, 2.67) = 2.25, draws at
        // 720x1080 with offset (0, 100), and gives scaleX = 320 / 720, about 0.44.
        float scale = Math.min(w / 320f, h / 480f);
        Settings.m_toDispScaleW = (int) (320 * scale);
        Settings.m_toDispScaleH = (int) (480 * scale);
        Settings.m_dispOffW = (w - Settings.m_toDispScaleW) / 2f;
        Settings.m_dispOffH = (h - Settings.m_toDispScaleH) / 2f;
        Settings.m_scaleX = 320f / Settings.m_toDispScaleW;
        Settings.m_scaleY = 480f / Settings.m_toDispScaleH;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        dstRect.set((int) Settings.m_dispOffW, (int) Settings.m_dispOffH,
                (int) Settings.m_dispOffW + Settings.m_toDispScaleW,
                (int) Settings.m_dispOffH + Settings.m_toDispScaleH);
        canvas.drawBitmap(framebuffer, null, dstRect, null);
    }
}
