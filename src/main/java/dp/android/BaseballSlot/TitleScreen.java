/*
 * Title screen. On resume it loads title.png and starts the title music. present draws the title
 * with a blinking prompt and the splash fade. Any type-0 touch inside the screen opens
 * SelectScreen with a sound. dispose stops the music and releases the image.
 */
package dp.android.BaseballSlot;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class TitleScreen extends Screen {
	int pat,pt;

    public TitleScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
		Settings.splash.move();
		// pat drives the prompt blink, 16 frames on and 16 off.
		pat++;
		pt++;
		pt++;
		if(pt>407)pt=407;
			
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if(event.type == 0) {
                // Strict bounds, so touches on the outer pixel rows or columns are ignored.
                if(inBounds(event, 0, 0, 320, 480 ) ) {
                    game.setScreen(new SelectScreen(game));
					if(Settings.soundEnabled)Assets.se01.play(1);//スタート
					return;
                }
            } 
        }
    }
    
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        if(event.x > x && event.x < x + width - 1 && 
                event.y > y && event.y < y + height - 1) 
            return true;
        else
            return false;
    }
    
    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
		g.drawPixmap(Assets.datasbase,0,0,0,0,320,480);
		if((pat/16)%2==0)g.drawPixmap(Assets.base,107,400,320,284,110,36);
		//スプラッシュ
		Settings.splash.draw(g);
		
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        Graphics g = game.getGraphics();
		// Releasing the previous image first keeps repeated resumes from holding two copies.
		if(Assets.datasbase!=null)Assets.datasbase.dispose();
		Assets.datasbase=g.newPixmap("title.png",Graphics.PixmapFormat.RGB565);
		
		//音楽再生
		if (Settings.soundEnabled)Assets.bgm1.play();	//ロビー
		
    }

    @Override
    public void dispose() {
		Assets.bgm1.stop();
		// The title image is released here, so resume must reload it before present runs again.
		if(Assets.datasbase!=null)Assets.datasbase.dispose();
    }
}
