/*
 * An image loaded for drawing; dispose releases it once it is no longer drawn.
 */
package dp.android.framework;

public interface Pixmap {
    public void dispose();
}
