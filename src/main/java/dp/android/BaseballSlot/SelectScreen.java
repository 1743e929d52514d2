/*
 * Lobby screen shown between the title and the game. On resume it starts the fade-in, drops the
 * base image, loads girl.png, stops the other tunes, starts the lobby music and resets the frame
 * counter. present layers the pay table, the girl and a marker that blinks at the row for
 * Settings.level. update moves to GameScreen with the start sound, either by itself after 620
 * frames or on any type-0 touch inside the screen.
 */
package dp.android.BaseballSlot;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class SelectScreen extends Screen {
	int pt;

	
    public SelectScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
		pt++;
		// Counts updates since resume, so the game starts after 621 frames without a touch.
		if(pt>620){
			game.setScreen(new GameScreen(game));
			if (Settings.soundEnabled)Assets.se02.play(1);//スタート
			return;
		}
		Settings.credithelpup.move(game);
		Settings.splash.move();
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if(event.type == 0) {
                if(inBounds(event, 0, 0, 320, 480 ) ) {
                    game.setScreen(new GameScreen(game));
					if(Settings.soundEnabled)Assets.se02.play(1);//スタート
					return;
                }
            } 
        }
    }
    
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        // The comparisons are strict and the far edge is reduced by one, so for 320 wide only x
        // 1..318 hits.
        if(event.x > x && event.x < x + width - 1 && 
                event.y > y && event.y < y + height - 1) 
            return true;
        else
            return false;
    }

	private int[][] sizetbl={
		{165,480},//level=0
		{190,480},//level=1
		{159,480},//level=2
		{0,0},
	};
	
	private void LoadAsset(){
        Graphics g=game.getGraphics();
		if(Assets.base!=null)Assets.base.dispose();
		if(Assets.girl!=null)Assets.girl.dispose();
		Assets.girl=g.newPixmap("girl.png",Graphics.PixmapFormat.RGB565);
	}

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
		//支払表
		g.drawPixmap(Assets.baseBonus,0,0,0,0,321,481,321,481);
		//女の子
		g.drawPixmap(Assets.girl,90,0,0,0,230,480);
		g.drawPixmap(Assets.girl,98,35,0,636,148,28);//吹き出し
		//支払表
		g.drawPixmap(Assets.baseBonus,0,200,0,480,321,261);
		// The marker is shown for 16 frames and hidden for 16. Its y is 200+level*45, so level 2
		// gives 290.
		if((pt/16)%2==0)g.drawPixmap(Assets.baseBonus,270,200+Settings.level*45,320,216,41,41);

		//スプラッシュ
		Settings.splash.draw(g);		
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
		// Restarting the splash here fades in each return to this screen.
		Settings.splash.set();
		//素材ロード
		LoadAsset();
		Assets.bgm3.stop();
		Assets.bgm4.stop();
		if (Settings.soundEnabled)Assets.bgm2.play();	//ロビー
		// Resetting pt restarts the auto-start timer on every resume.
		pt=0;
    }

    @Override
    public void dispose() {
		Assets.bgm2.stop();
    }
}
