/*
 * The view's listeners add touch downs and ups, mapped back to frame-buffer pixels, and every key
 * event to two buffers. Each getter swaps in a new empty list and returns the old one, so each
 * event is handed out once. All methods are synchronized, so a listener cannot add to a list while
 * it is being swapped.
 */
package dp.android.framework.impl;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import dp.android.BaseballSlot.Settings;
import dp.android.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffers the view's touches, mapped back to the 320x480 frame buffer, and its keys until a
 * screen reads them.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
    List<TouchEvent> touchBuffer = new ArrayList<TouchEvent>();
    List<KeyEvent> keyBuffer = new ArrayList<KeyEvent>();

    public AndroidInput(View view) {
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public synchronized boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        // type 0 is a touch down, 1 a touch up; moves are not reported.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            TouchEvent touchEvent = new TouchEvent();
            touchEvent.type = action == MotionEvent.ACTION_DOWN ? 0 : 1;
            // Subtracts the letterbox offset and multiplies by the frame-per-screen scale. With
            // the 720x1280 example, screen y 640 maps to (640 - 100) x 0.44 = 240. Touches in the
            // bars map outside 0 to 320 or 0 to 480.
            touchEvent.x = (int) ((event.getX() - Settings.m_dispOffW) * Settings.m_scaleX);
            touchEvent.y = (int) ((event.getY() - Settings.m_dispOffH) * Settings.m_scaleY);
            touchBuffer.add(touchEvent);
        }
        // Returning true consumes every touch on the view.
        return true;
    }

    public synchronized boolean onKey(View v, int keyCode, KeyEvent event) {
        keyBuffer.add(event);
        // Returning false lets each key also take the system's usual handling after it is
        // buffered.
        return false;
    }

    public synchronized List<TouchEvent> getTouchEvents() {
        // The old list goes to the caller whole, and new events go into a fresh list.
        List<TouchEvent> events = touchBuffer;
        touchBuffer = new ArrayList<TouchEvent>();
        return events;
    }

    public synchronized List<KeyEvent> getKeyEvents() {
        List<KeyEvent> events = keyBuffer;
        keyBuffer = new ArrayList<KeyEvent>();
        return events;
    }
}
