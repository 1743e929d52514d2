/*
 * Loads every image, music track and sound effect into the static Assets fields in one update()
 * call, then moves on to the next screen. Images are RGB565 pixmaps, music tracks loop at set
 * volumes, and short effects are Sound objects. It then prepares Settings.credithelpup and picks
 * TitleScreen or BenchMark from Settings.averageDeltaTime. present() draws nothing.
 */
package dp.android.BaseballSlot;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Screen;

public class LoadingScreen extends Screen {
    public LoadingScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        // Everything loads synchronously inside this update(), before the screen change at its
        // end.
        Graphics g = game.getGraphics();
        Assets.base = g.newPixmap("base.png", Graphics.PixmapFormat.RGB565);
        Assets.baseBonus = g.newPixmap("basebonus.png", Graphics.PixmapFormat.RGB565);
        Assets.kirakira = g.newPixmap("kamifubuki.png", Graphics.PixmapFormat.RGB565);
        Assets.reel = g.newPixmap("reel.png", Graphics.PixmapFormat.RGB565);
        Assets.wakudai = g.newPixmap("wakudai.png", Graphics.PixmapFormat.RGB565);
        Assets.asciismall = g.newPixmap("asciismall.png", Graphics.PixmapFormat.RGB565);
        Assets.asciibig = g.newPixmap("asciibig.png", Graphics.PixmapFormat.RGB565);
        Assets.info = g.newPixmap("info.png", Graphics.PixmapFormat.RGB565);
        // banner1 and banner3 are drawn by OtherAppScreen.present().
        Assets.banner1 = g.newPixmap("9010.png", Graphics.PixmapFormat.RGB565);
        Assets.banner2 = g.newPixmap("9009.png", Graphics.PixmapFormat.RGB565);
        Assets.banner3 = g.newPixmap("9011.png", Graphics.PixmapFormat.RGB565);

        // Screens start and stop these tracks; MydataScreen.resume(), for example, stops them and
        // then plays bgm1.
        Assets.bgm1 = game.getAudio().newMusic("BGM_01.ogg");
        Assets.bgm2 = game.getAudio().newMusic("BGM_03.ogg");
        Assets.bgm3 = game.getAudio().newMusic("CHANCEBGM_01.ogg");
        Assets.bgm4 = game.getAudio().newMusic("BGM_04.ogg");
        Assets.bgm5 = game.getAudio().newMusic("BONUSBGM_06.ogg");
        Assets.bgm6 = game.getAudio().newMusic("BONUSBGM_07.ogg");
        Assets.bgm7 = game.getAudio().newMusic("BONUSBGM_05.ogg");

        Assets.bgm1.setLooping(true);
        Assets.bgm1.setVolume(1f);
        Assets.bgm2.setLooping(true);
        Assets.bgm2.setVolume(1f);
        Assets.bgm3.setLooping(true);
        Assets.bgm3.setVolume(1f);
        Assets.bgm4.setLooping(true);
        // bgm4 is the only track set below full volume, at 0.8.
        Assets.bgm4.setVolume(0.8f);
        Assets.bgm5.setLooping(true);
        Assets.bgm5.setVolume(1f);
        Assets.bgm6.setLooping(true);
        Assets.bgm6.setVolume(1f);
        Assets.bgm7.setLooping(true);
        Assets.bgm7.setVolume(1f);

        // The four pay tracks are separate Music objects built from one file, so each can start
        // and stop on its own.
        Assets.pay1 = game.getAudio().newMusic("BGM_02.ogg");
        Assets.pay1.setLooping(true);
        Assets.pay1.setVolume(1f);
        Assets.pay2 = game.getAudio().newMusic("BGM_02.ogg");
        Assets.pay2.setLooping(true);
        Assets.pay2.setVolume(1f);
        Assets.pay3 = game.getAudio().newMusic("BGM_02.ogg");
        Assets.pay3.setLooping(true);
        Assets.pay3.setVolume(1f);
        Assets.pay4 = game.getAudio().newMusic("BGM_02.ogg");
        Assets.pay4.setLooping(true);
        Assets.pay4.setVolume(1f);

        // Sound effects are short clips played with play(volume); the data screens play se01 and
        // se02 this way on taps.
        Assets.hit1 = game.getAudio().newSound("HIT_01.ogg");
        Assets.hit2 = game.getAudio().newSound("HIT_02.ogg");
        Assets.hit3 = game.getAudio().newSound("HIT_03.ogg");
        Assets.hit4 = game.getAudio().newSound("HIT_04.ogg");
        Assets.pay = game.getAudio().newSound("PAY_01.ogg");
        Assets.se01 = game.getAudio().newSound("SE_01.ogg");
        Assets.se02 = game.getAudio().newSound("SE_02.ogg");
        Assets.se03 = game.getAudio().newSound("DOUBLE_01.ogg");
        Assets.se04 = game.getAudio().newSound("DOUBLE_02.ogg");
        Assets.se05 = game.getAudio().newSound("DOUBLE_03.ogg");
        // se05 and se06 load the same file as two separate Sound objects.
        Assets.se06 = game.getAudio().newSound("DOUBLE_03.ogg");
        Assets.start01 = game.getAudio().newSound("START_01.ogg");
        Assets.stop01 = game.getAudio().newSound("STOP_01.ogg");
        Assets.fan1 = game.getAudio().newSound("FAN_01.ogg");
        Assets.fan2 = game.getAudio().newSound("FAN_02.ogg");
        Assets.fan3 = game.getAudio().newSound("FAN_03.ogg");
        Assets.fan4 = game.getAudio().newSound("FAN_04.ogg");
        Assets.fan5 = game.getAudio().newSound("FAN_05.ogg");
        Assets.fan6 = game.getAudio().newSound("FAN_06.ogg");
        Assets.fan7 = game.getAudio().newSound("FAN_07.ogg");
        Assets.fan8 = game.getAudio().newSound("FAN_08.ogg");
        Assets.fan9 = game.getAudio().newSound("FAN_09.ogg");
        Assets.fan10 = game.getAudio().newSound("FAN_10.ogg");

        Assets.yokoku1 = game.getAudio().newSound("YOKOKU_01.ogg");
        Assets.yokoku2 = game.getAudio().newSound("YOKOKU_02.ogg");
        Assets.yokoku3 = game.getAudio().newSound("YOKOKU_03.ogg");
        Assets.yokoku4 = game.getAudio().newSound("KOUKA_01.ogg");
        Assets.yokoku5 = game.getAudio().newSound("KOUKA_02.ogg");
        Assets.yokoku6 = game.getAudio().newSound("KOUKA_03.ogg");
        // reelround loads bgm4's file again, but as a Sound rather than as looping Music.
        Assets.reelround = game.getAudio().newSound("BGM_04.ogg");

        // Readies the shared credithelpup object, which the data screens advance with move(game)
        // on each update().
        Settings.credithelpup.set();

        // An average frame time from 0.016 to 0.048 seconds, about 60 down to 21 frames per
        // second, goes to TitleScreen; any other value, including 0, runs BenchMark.
        if (Settings.averageDeltaTime <= 0.048f
                && Settings.averageDeltaTime >= 0.016f)
            game.setScreen(new TitleScreen(game));
        else
            game.setScreen(new BenchMark(game));

    }

    @Override
    public void present(float deltaTime) {
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }
}
