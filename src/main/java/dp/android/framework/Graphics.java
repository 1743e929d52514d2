/*
 * Draws into the game's frame buffer: filled rectangles, and whole or cut-out pixmaps, which the
 * nine-argument form scales to the given size.
 */
package dp.android.framework;

public interface Graphics {
    public static enum PixmapFormat {
        RGB565
    }

    public Pixmap newPixmap(String fileName, PixmapFormat format);

    public void drawRect(int x, int y, int width, int height, int color);

    public void drawPixmap(Pixmap pixmap, int x, int y);

    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
            int srcWidth, int srcHeight);

    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
            int srcWidth, int srcHeight, int dstWidth, int dstHeight);
}
