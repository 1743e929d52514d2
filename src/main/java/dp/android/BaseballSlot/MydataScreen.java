/*
 * Pages through four full-screen information images and keeps only the current one in the shared
 * Assets.datasbase. update() reads touch-downs: the left half of the 320x480 area steps back and
 * the right half steps forward. Stepping before page 0 or past page 3 returns to GameScreen and
 * plays se02. resume() resets to page 0, loads its image and restarts bgm1; dispose() stops the
 * music and frees the image. Settings.credithelpup and Settings.splash advance on every update(),
 * and splash is drawn over the page.
 */
package dp.android.BaseballSlot;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class MydataScreen extends Screen {

    /**
     * page runs from 0 to 3; pt counts update() calls.
     */
    int page = 0;
    int pt = 0;

    public MydataScreen(Game game) {
        super(game);
    }

    /**
     * Frees the old image first, so only one page image is held at a time; any p outside 0-3 loads
     * the page 0 image.
     */
    private void LoadAsset(int p) {
        Graphics g = game.getGraphics();

        if (Assets.datasbase != null)
            Assets.datasbase.dispose();
        switch (p) {
            case 0:
                Assets.datasbase = g.newPixmap("odds.png", Graphics.PixmapFormat.RGB565);
                break;
            case 1:
                Assets.datasbase = g.newPixmap("payline.png",
                        Graphics.PixmapFormat.RGB565);
                break;
            case 2:
                Assets.datasbase = g.newPixmap("description.png",
                        Graphics.PixmapFormat.RGB565);
                break;
            case 3:
                Assets.datasbase = g.newPixmap("sound.png", Graphics.PixmapFormat.RGB565);
                break;
            default:
                Assets.datasbase = g.newPixmap("odds.png", Graphics.PixmapFormat.RGB565);
                break;
        }
    }

    @Override
    public void update(float deltaTime) {
        pt++;

        Settings.credithelpup.move(game);
        Settings.splash.move();

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Key events are fetched and ignored.
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);

            // only touch-down events
            if (event.type != 0)
                continue;

            if (inBounds(event, 0, 0, 160, 480)) // left
            {
                page--;
                // Stepping back from page 0 leaves the viewer; return skips the rest of the event
                // batch.
                if (page < 0) {
                    page = 0;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.se02.play(1f);
                    return;
                }
                if (Settings.soundEnabled)
                    Assets.se01.play(1f);

                LoadAsset(page);

            }

            if (inBounds(event, 160, 0, 160, 480)) // right
            {
                page++;
                // Stepping past page 3 also exits, with page reset to 0.
                if (page > 3) {
                    page = 0;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.se02.play(1f);
                    return;
                }
                if (Settings.soundEnabled)
                    Assets.se01.play(1f);

                LoadAsset(page);

            }

        }
    }

    /**
     * Edges are excluded: the left half accepts only 0 < x < 159 and the right half only 160 < x <
     * 319, so columns 0, 159 and 160 hit neither.
     */
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
                             int height) {
        if (event.x > x && event.x < x + width - 1 && event.y > y
                && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();

        // Every case draws the same way because LoadAsset has already swapped in the current
        // page's image.
        switch (page) {
            case 0:
                g.drawPixmap(Assets.datasbase, 0, 0);
                break;
            case 1:
                g.drawPixmap(Assets.datasbase, 0, 0);
                break;
            case 2:
                g.drawPixmap(Assets.datasbase, 0, 0);
                break;
            case 3:
                g.drawPixmap(Assets.datasbase, 0, 0);
                break;
        }

        Settings.splash.draw(g);

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        game.getGraphics();
        Settings.splash.set();

        page = 0;
        LoadAsset(page);

        // Stops any track another screen left playing before bgm1 starts.
        Assets.bgm1.stop();
        Assets.bgm2.stop();
        Assets.bgm3.stop();
        Assets.bgm4.stop();
        Assets.bgm5.stop();
        Assets.bgm6.stop();
        Assets.bgm7.stop();
        Assets.pay1.stop();
        Assets.pay2.stop();
        Assets.pay3.stop();

        if (Settings.soundEnabled)
            Assets.bgm1.play();
    }

    @Override
    public void dispose() {
        Assets.bgm1.stop();
        Assets.bgm2.stop();
        Assets.bgm3.stop();
        Assets.bgm4.stop();
        Assets.bgm5.stop();
        Assets.bgm6.stop();
        Assets.bgm7.stop();
        Assets.pay1.stop();
        Assets.pay2.stop();
        Assets.pay3.stop();
        if (Assets.datasbase != null)
            Assets.datasbase.dispose();
    }

    /**
     * Digits come from a strip of 9x14 cells at x=435, y=362 in the base image, so '3' is taken
     * from sx=462; a space just moves 9 pixels right.
     */
    private void drawNumber(Graphics g, String number, int x, int y) {
        int len = number.length();
        for (int i = 0; i < len; i++) {
            int code = number.charAt(i);

            if (code == ' ')
            {
                x += 9;
                continue;
            }
            code -= '0';

            g.drawPixmap(Assets.base, x, y, 435 + code * 9, 362, 9, 14);
            x += 9;
        }
    }

    /**
     * Left-pads with spaces up to len; num2str(42, 5) gives "   42", and longer numbers are kept
     * whole.
     */
    private String num2str(int n, int len) {
        String rc = "" + n;

        while (rc.length() < len)
            rc = " " + rc;
        return (rc);
    }

    /**
     * Truncated percentage, 0 when b is 0; 7 of 9 gives 700/9 = 77. a*100 overflows int for any a
     * above 21474836.
     */
    private int getpercent(int a, int b) {
        int rc = 0;

        if (b != 0)
            rc = a * 100 / b;
        return (rc);
    }


}
