/*
 * Runs the credit shop screen. Each frame it advances the shared credit timer and splash, then
 * handles touch-down events for two back buttons, a free-credit grant and five purchase buttons.
 * The free grant gives 100 credits when credit is below 50 and the stored next service time has
 * passed; it then pushes that time four hours ahead and saves. present() draws either the ready
 * state or a countdown to that time, resume() loads the background and switches music, and
 * dispose() stops sounds and frees the background.
 */
package dp.android.BaseballSlot;

import android.os.SystemClock;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class CoinshopScreen extends Screen
{
	public CoinshopScreen(Game game)
	{
		super(game);
	}

	@Override
	public void update(float deltaTime)
	{
		Settings.credithelpup.move(game);
		Settings.splash.move();
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched only to clear them; none are handled.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++)
		{
			Input.TouchEvent event = touchEvents.get(i);
			// Only touch-down events (type 0) count, and the first matching button ends the frame
			// with return.
			if (event.type == 0)		//touch down
			{
				if (inBounds(event, 0, 440, 40, 40))
				{
					game.setScreen(new GameScreen(game));
					if (Settings.soundEnabled)
						Assets.se02.play(1);
					return;
				}
				else if(inBounds(event, 280, 440, 40, 40))
				{
					game.setScreen(new GameScreen(game));
					if (Settings.soundEnabled)
						Assets.se02.play(1);
					return;
				}
				
				
				else if(inBounds(event, 15, 65, 135, 115))		//free credits
				{
					long curtime = SystemClock.uptimeMillis();
					// SystemClock.uptimeMillis counts from boot, so the wait is measured in
					// uptime.
					if(curtime-Settings.nextservicetime > 0 && Settings.credit < 50)
					{	
						Settings.credit += 100;
						Settings.nextservicetime = curtime+4*60*60*1000;
						if (Settings.soundEnabled)
							Assets.pay.play(1);
						Settings.save(game.getFileIO(), game.getContext());
						return;
					}
				}
				else if(inBounds(event, 170, 65, 135, 115))
				{
					// Starts a purchase for the chosen product and returns to the game screen
					// right away.
					game.onBuyButtonClicked(Consts.SKU_1);
				    game.setScreen(new GameScreen(game));
		            return;
				}
				else if(inBounds(event, 15, 195, 135, 115))
				{
					game.onBuyButtonClicked(Consts.SKU_2);
				    game.setScreen(new GameScreen(game));
		            return;
				}
				else if(inBounds(event, 170, 195, 135, 120))
				{
					game.onBuyButtonClicked(Consts.SKU_3);
				    game.setScreen(new GameScreen(game));
		            return;
				}
				else if(inBounds(event, 15, 330, 135, 120))
				{
					game.onBuyButtonClicked(Consts.SKU_4);
				    game.setScreen(new GameScreen(game));
		            return;
				}
				else if(inBounds(event, 170, 330, 135, 120))
				{
					game.onBuyButtonClicked(Consts.SKU_5);
				    game.setScreen(new GameScreen(game));
		            return;
				}
			}
		}
	}

	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height)
	{
		// Bounds are exclusive: for (0, 440, 40, 40), only x 1..38 and y 441..478 hit.
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void present(float deltaTime)
	{
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.datasbase, 0, 0);

		long curtime = SystemClock.uptimeMillis();
		// When the wait is over, a credit of 50 or more shows one panel and lower credit shows the
		// claim graphic; otherwise a waiting panel and the countdown are drawn.
		if(curtime-Settings.nextservicetime > 0)		//free credits available
		{
			if(Settings.credit >= 50)
			{
				g.drawPixmap(Assets.base, 28, 110, 320, 361, 113, 42, 113, 42);
			}else{
				g.drawPixmap(Assets.base, 55, 135, 435, 375, 46, 24,59, 30);
			}
		}else{
			g.drawPixmap(Assets.base, 28, 110, 320, 401, 113, 42, 113, 42);

			int time = (int)Math.min(Settings.nextservicetime-curtime, Integer.MAX_VALUE);
			// Uptime restarts at boot, so a stored time can sit far ahead; a wait longer than four
			// hours is reset to now and saved.
			if(time > (4*60*60*1000)){
				Settings.nextservicetime = curtime;
				Settings.save(game.getFileIO(), game.getContext());
				time = 0;
			}
			// For example, 3723000 ms gives 3723 s, then sec 3, min 2 and 1 hour, drawn as
			// "01:02:03".
			time = (time/1000);		//sec
			int sec = time%60;	//sec
			time /= 60;			//min
			int min = time%60;	//min
			time /= 60;			//hour

			String str = num2str(time, 2)+":"+num2str(min, 2)+":"+num2str(sec,2);
			drawNextTime(g, str, 55, 158, 8, 14);
		}

		
		Settings.splash.draw(g);
	}

	public void drawNextTime(Graphics g, String str, int x, int y, int sepx, int h)
	{
		int w = 9;
		int zero = 48;
		
		int len = str.length();
		for(int i=0; i< len; i++)
		{
			int num = str.charAt(i);
			// Digit glyphs are 9 px wide, starting at x 435 on row 362 of the base atlas. ':' uses
			// slot 10, and each character advances by sepx.
			int sx = (num-zero) * w;		
			if(num == 58)		//':' glyph
			{
				sx = 10*w;
			}
			g.drawPixmap(Assets.base, x, y, 435+sx, 362, w, 14);
			x += sepx;
		}
	}

	/**
	 * Left-pads with zeros to figure digits; 5 with figure 2 becomes "05".
	 */
	public String num2str(int num, int figure) {
		String str = num + "";
		int l = str.length();
		for (int i = 0; i < figure - l; i++) {
			str = "0" + str;
		}
		return str;
	}

	@Override
	public void pause()  
    {

	}

	@Override
	public void resume()
	{
		Graphics g = game.getGraphics();
		Settings.splash.set();
		
		// Frees the previous background before loading the shop image in its place.
		if (Assets.datasbase != null)
			Assets.datasbase.dispose();
		Assets.datasbase = g.newPixmap("creditshop.png", Graphics.PixmapFormat.RGB565);

		// Stops every music and payout loop before starting bgm1, so bgm1 does not overlap them.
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
	public void dispose()
	{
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
}
