/*
 * Shows one full-screen link page from other.png, with two banner images and a column of tap rows.
 * Each row opens a store listing by starting an ACTION_VIEW Intent with a market: URI. page stays
 * at 0, so a touch-down on either bottom corner moves it out of range and returns to GameScreen
 * with se02. resume() loads the page into the shared Assets.datasbase, stops the other music and
 * plays bgm1; dispose() stops the music and frees the page image. Settings.credithelpup and
 * Settings.splash advance on every update(), and splash is drawn last.
 */
package dp.android.BaseballSlot;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class OtherAppScreen extends Screen {

    /**
     * page is 0 between events; a tap on either corner changes it and exits.
     */
    int page = 0;

    public OtherAppScreen(Game game) {
        super(game);
    }

    /**
     * Frees the previous shared image, which may be a MydataScreen page, before loading other.png.
     */
    private void LoadAsset(int p) {
        Graphics g = game.getGraphics();

        if (Assets.datasbase != null)
            Assets.datasbase.dispose();
        Assets.datasbase = g.newPixmap("other.png", Graphics.PixmapFormat.RGB565);
    }

    @Override
    public void update(float deltaTime) {
        Settings.credithelpup.move(game);
        Settings.splash.move();

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Key events are drained and ignored.
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);

            // only touch-down events
            if (event.type != 0)
                continue;

            // Left corner, 50x80 at the bottom: page drops to -1, so this tap always exits.
            if (inBounds(event, 0, 400, 50, 80)) // left
            {
                page--;
                if (page < 0) {
                    page = 0;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.se02.play(1f);
                    return;
                }
                if (Settings.soundEnabled)
                    Assets.se01.play(1f);

            }

            // Right corner: page rises to 1, past the single page, so this tap exits too.
            if (inBounds(event, 270, 400, 50, 80)) // right
            {
                page++;
                if (page > 0) {
                    page = 0;
                    game.setScreen(new GameScreen(game));
                    if (Settings.soundEnabled)
                        Assets.se02.play(1f);
                    return;
                }
                if (Settings.soundEnabled)
                    Assets.se01.play(1f);
            }

            // Eleven 220-wide rows start at x=50, clear of both corners: seven rows 30 high every
            // 32 pixels from y=63, then four rows 35 high every 39 pixels from y=316. The first
            // matching row opens its listing and return ends the batch, so one tap opens at most
            // one listing.
            if (inBounds(event, 50, 63, 220, 30))
            {
                // If no installed app handles market: URIs, the tap does nothing.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The id parameter names the package whose listing the store app is asked to show.
                intent.setData(Uri.parse("market://details?id=dp.android.Line8_9004"));
                // Only ActivityNotFoundException is caught, and the return below still ends the
                // batch.
                try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) {}
                return;
            }

            if (inBounds(event, 50, 95, 220, 30))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=dp.android.Line8_9003"));
                try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) {}
                return;
            }

            if (inBounds(event, 50, 127, 220, 30))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=dp.android.Line8_9002"));
                try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) {}
                return;
            }

            if (inBounds(event, 50, 159, 220, 30))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=dp.android.Line8_9001"));
                try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) {}
                return;
            }

            // banner1 is drawn inside this row, at 74,192.
            if (inBounds(event, 50, 191, 220, 30))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=dp.android.Line8_9010"));
                try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) {}
                return;
            }

            if (inBounds(event, 50, 223, 220, 30))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=dp.android.Line8_9005"));
                try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) {}
                return;
            }

            if (inBounds(event, 50, 255, 220, 30))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=dp.android.Line8_9006"));
                try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) {}
                return;
            }

            // The taller rows begin after a 31-pixel gap below the row that ends at y=285.
            if (inBounds(event, 50, 316, 220, 35))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=dp.android.Line25_5004"));
                try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) {}
                return;
            }

            if (inBounds(event, 50, 355, 220, 35))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=dp.android.Line25_5003"));
                try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) {}
                return;
            }

            if (inBounds(event, 50, 394, 220, 35))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=dp.android.Line25_5002"));
                try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) {}
                return;
            }

            // This row matches exactly where banner3 is drawn.
            if (inBounds(event, 50, 433, 220, 35))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=dp.android.DoubleRoulette"));
                try { game.getContext().startActivity(intent); } catch (ActivityNotFoundException e) {}
                return;
            }

        }
    }

    /**
     * Edges are excluded as in MydataScreen, so the first row accepts only 50 < x < 269 and 63 < y
     * < 92.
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

        // The page image is drawn first, then the banners, then splash on top.
        g.drawPixmap(Assets.datasbase, 0, 0);
        // Both banners are scaled from 320x48 sources, and banner3 fills its tap row at 220x35.
        g.drawPixmap(Assets.banner1, 74, 192, 0, 0, 320, 48, 176, 29);
        g.drawPixmap(Assets.banner3, 50, 433, 0, 0, 320, 48, 220, 35);

        Settings.splash.draw(g);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        // Each resume restarts splash and reloads other.png, then switches the music the same way
        // MydataScreen does.
        game.getGraphics();
        Settings.splash.set();
        page = 0;
        LoadAsset(page);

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

        // bgm1 plays only when sound is enabled; the stopped tracks stay silent.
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
        // Only the page image is freed; the banners stay loaded in Assets.
        if (Assets.datasbase != null)
            Assets.datasbase.dispose();
    }

    private void drawNumber(Graphics g, String number, int x, int y) {
        int len = number.length();
        for (int i = 0; i < len; i++) {
            number.charAt(i);
        }
    }

    /**
     * Left-pads n with spaces up to len characters; num2str(7, 3) gives "  7".
     */
    private String num2str(int n, int len) {
        String rc = "" + n;

        while (rc.length() < len)
            rc = " " + rc;
        return (rc);
    }

    /**
     * Truncated percentage, 0 when b is 0; 1 of 3 gives 33.
     */
    private int getpercent(int a, int b) {
        int rc = 0;

        if (b != 0)
            rc = a * 100 / b;
        return (rc);
    }

}
