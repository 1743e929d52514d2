/*
 * Gives one free credit every ten seconds while credit plus win stays below 50, and shows the
 * seconds left. move() assumes a call every 0.016 s and adds that to tm; each full second takes
 * one count off credit_up_tm. init() or set() starts the count at 10.
 */
package dp.android.BaseballSlot;

import dp.android.framework.Game;
import dp.android.framework.Graphics;

public class CreditHelpUp
{
	private boolean disping;
	private float tm;
	private int credit_up_tm;
	
	public CreditHelpUp()
	{
		disping = false;	
	}
	
	public void init()
	{
		tm = 0;
		credit_up_tm = 10;
	}
	public void set()
	{
		init();
	}
	
	public void move(Game game)
	{	
		tm += 0.016f;
	
		// At 50 or more the countdown is reset and hidden, but tm keeps wrapping so the next
		// second boundary stays in step.
		if(Settings.credit + Settings.win >= 50)
		{
			credit_up_tm = 10;
			disping = false;
			if(tm > 1.0f)
			{
				tm -= 1.0f;
			}
		}
		else 
		{
			disping = true;
			if(tm > 1.0f)
			{
				tm -= 1.0f;
				
				credit_up_tm--;
				if(Settings.credit + Settings.win  < 50 && credit_up_tm <= 0)
				{
					credit_up_tm = 10;
					Settings.credit = Settings.addSettings(Settings.credit, 1);
					// Saves only in the game-over and ready states.
					if(Settings.state == Settings._GS_Gameover || Settings.state == Settings._GS_Ready){
						Settings.save(game.getFileIO(), game.getContext());
					}
				}
			}
		}
	}

	public void draw(Graphics g)
	{
		if(disping){
			drawNumber(g, num2str(credit_up_tm, 2), 210, 429);
		}
	}
	
	private void drawNumber(Graphics g, String str, int x, int y)
	{
		int dw = 9;
		int dh = 14;
		int sw = dw;
		int sh = dh;
		int len = str.length();
		int sx, sy;
		for (int i = 0; i < len; i++) {
			int ch = str.charAt(i);
			if (ch == 32)
				x += dw;
			else {
				ch = ch - 48;
				sx = 435 + ch * sw;
				sy = 362;
				g.drawPixmap(Assets.base, x, y, sx, sy, sw, sh);
				x += dw;
			}
		}
	}
	
	
	/**
	 * Left-pads with spaces, which drawNumber skips, so 7 with figure 2 draws as a gap followed by
	 * 7.
	 */
	private String num2str(int num, int figure) {
		String str = num + "";
		int l = str.length();
		for (int i = 0; i < figure - l; i++) {
			str = " " + str;
		}
		return str;
	}
}
