/*
 * Input that a screen reads each frame, with touches in frame-buffer coordinates.
 */
package dp.android.framework;

import java.util.List;

public interface Input {
    public static class TouchEvent {
        public int type;
        public int x, y;
    }

    public List<TouchEvent> getTouchEvents();

    public List<android.view.KeyEvent> getKeyEvents();
}
