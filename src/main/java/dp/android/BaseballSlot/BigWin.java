/*
 * Shows one animated banner graphic cut from the reel atlas, and draws strings from bitmap fonts.
 * set(type) picks the banner's atlas strip and display size and starts it. move() is then called
 * once per frame to advance its vertical position and lifetime counter, and draw() renders it
 * while disping is true. The text helpers read only pat and waku_h from the shared state, so their
 * glyph size changes with pat.
 */
package dp.android.BaseballSlot;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class BigWin
{
	private float src_x, src_y, src_w, src_h;
	private float waku_x, waku_y;
	/**
	 * Current top edge of the banner on screen; set() starts it at 150 and move() drives it from
	 * there.
	 */
	private float end_y;
	public int pat;
	public int wakupat;
	public int type;
	public int delay;
	private float disp_x, disp_y, disp_w, disp_h;

	private float x, y, w, waku_w, waku_h;
	private float velocity, accel, speed;
	private String str;
	private boolean disping;
	private boolean fadeoff;
	private static Random rand = new Random();

	int addnum;

	public BigWin()
	{
		x = 0;
		y = 0;
		waku_w = 480;
		waku_h = 40;
		w = 0;
		velocity = 1;
		accel = 1;
		speed = 1;
		str = "";
		disping = false;
		fadeoff = false;
		pat = 0;
		wakupat = 0;
		type = 0;
		delay = 0;
		disp_x = -disp_w;
		disp_y = 50;
		disp_w = 80;
		disp_h = 0;
		w = 0;
	}

	public void init()
	{
		this.disping = false;
	}

	/**
	 * Types 2 through 9 draw the strip at half its atlas size, and type 1 draws it full size. A
	 * type outside 1..9 keeps the previous strip and size. Starting velocity is 5 to 9 and speed
	 * is 30 to 39.
	 */
	public void set(int type)
	{
		this.type = type;
		disp_x = -waku_w;
		disp_y = 5;
		pat = 0;
		wakupat = 0;
		delay = 0;
		disping = true;
		fadeoff = false;
		w = 0;
		disp_h = 0;
		velocity = rand(5)+5;
		if(velocity > 10) velocity = 10;
		speed = 30+rand(10);
		if(speed > 40) speed = 40;
		end_y = 150;

		switch(this.type){
		case 1:
			disp_y = 240;
			src_w = 295;
			src_h = 45;
			src_y = 558;
			disp_w = 295;
			disp_h = 45;
			break;
		case 2:
			disp_y = 240;
			src_w = 190;
			src_h = 45;
			src_y = 603;
			disp_w = 190/2.0f;
			disp_h = 45/2.0f;
			break;
		case 3:
			disp_y = 240;
			src_w = 190;
			src_h = 45;
			src_y = 648;
			disp_w = 190/2.0f;
			disp_h = 45/2.0f;
			break;
		case 4:
			disp_y = 240;
			src_w = 115;
			src_h = 45;
			src_y = 693;
			disp_w = 115/2.0f;
			disp_h = 45/2.0f;
			break;
		case 5:
			disp_y = 240;
			src_w = 125;
			src_h = 45;
			src_y = 738;
			disp_w = 125/2.0f;
			disp_h = 45/2.0f;
			break;
		case 6:
			disp_y = 240;
			src_w = 150;
			src_h = 45;
			src_y = 783;
			disp_w = 150/2.0f;
			disp_h = 45/2.0f;
			break;
		case 7:
			disp_y = 240;
			src_w = 225;
			src_h = 45;
			src_y = 828;
			disp_w = 225/2.0f;
			disp_h = 45/2.0f;
			break;
		case 8:
			disp_y = 240;
			src_w = 438;
			src_h = 45;
			src_y = 873;
			disp_w = 438/2.0f;
			disp_h = 45/2.0f;
			break;
		case 9:
			disp_y = 240;
			src_w = 352;
			src_h = 45;
			src_y = 918;
			disp_w = 352/2.0f;
			disp_h = 45/2.0f;
			break;
		default:
			break;
		}
	}

	public void fadeoff()
	{
		this.fadeoff = true;
	}
	public int getType()
	{
		return this.type;
	}
	
	public boolean isdisping()
	{
		return this.disping;
	}


	public void move()
	{
		if(this.disping){
			// Type 1 lasts 97 frames. It climbs from 150, speeding up by accel each frame. Once
			// end_y is below 10, velocity loses 5 per frame and pushes the banner back down, so it
			// bounces around the top edge.
			if(this.type == 1)
			{
				delay++;
				if(delay > 96)
				{
					this.disping = false;
				}

				if(end_y < 10)
				{
					velocity -= accel*5;
					if(velocity < 0) velocity = 0;
					this.end_y += velocity;
					// disp_x jitters between -2 and 2; getCenter reads it, but draw does not.
					disp_x = 2-rand(5);
				}
				else
				{
					this.end_y -= velocity;
					velocity += accel;
				}
			}
			else
			{
				// Other types last 49 frames. They fall from 150 toward disp_y (240), then brake
				// by 5 per frame and move back up, settling near that line.
				delay++;

				if(delay > 48)
				{
					this.disping = false;
				}

				if(end_y > disp_y)
				{
					velocity -= accel*5;
					if(velocity < 0) velocity = 0;
					this.end_y -= velocity;
					disp_x = 2-rand(5);
				}
				else
				{
					this.end_y += velocity;
					velocity += accel;
				}
			}
		}
	}

	public Point getCenter() {
		return new Point((int) (disp_x + disp_w / 2),
				(int) (disp_y + disp_h / 2));
	}

	public void draw(Graphics g)
	{
		if(this.disping){
			// Centers the banner on a 320-wide screen; type 2 gives disp_w 95, so x = (320-95)/2+1
			// = 113.
			int x = (320-(int)this.disp_w)/2+1;
			g.drawPixmap(Assets.reel, x, (int)end_y, 555, (int)this.src_y, (int)src_w, (int)src_h, (int)disp_w, (int)disp_h);
		}
	}

	public void drawAsciiBig(Graphics g, String str, int x, int y) {
		int ch;
		// Glyph size grows with pat, from 22 to 29 wide and 22 to 25 tall. At most 17 characters
		// are drawn, centered in 320 px and inside the waku_h band.
		int dw = 22+(pat%8);
		int dh = 22+(pat%4);
		int sw = 43;
		int sh = 46;
		int len = str.length();
		if (len > 17)
			len = 17;
		x += (320 - len * dw) / 2;
		y += ((int) waku_h - dh) / 2;
		int sx, sy;
		for (int i = 0; i < len; i++) {
			ch = str.charAt(i);
			if (ch == 32)
				x += dw;
			else {
				// A space only advances. Codes from 'A' up map to index 10 onward, and lower codes
				// map to ch-48, so digits give 0 to 9. The atlas has 11 columns of 43x46 cells, so
				// 'B' (index 11) reads from (0, 46).
				if (ch >= 65) {
					ch = ch - 65 + 10;
				} else {
					ch = ch - 48;
				}
				sx = (ch %11)*sw;
				sy = (ch / 11)*sh;
				g.drawPixmap(Assets.asciibig, x, y, sx, sy, sw, sh, dw, dh);
				x += dw;
			}
		}
	}
	public void drawAsciiSmall(Graphics g, String str, int x, int y) {
		int ch;
		int dw = 30+(pat%8);
		int dh = 32+(pat%4);
		int sw = 30;
		int sh = 32;
		int len = str.length();
		if (len > 17)
			len = 17;
		x += (320 - len * dw) / 2;
		y += ((int) waku_h - dh) / 2;
		int sx, sy;
		for (int i = 0; i < len; i++) {
			ch = str.charAt(i);
			if (ch == 32)
				x += dw;
			else {
				if (ch >= 65) {
					ch = ch - 65 + 10;
				} else {
					ch = ch - 48;
				}
				// Same mapping over a 16-column atlas of 30x32 cells; here 'G' (index 16) reads
				// from (0, 32).
				sx = (ch %16)*sw;
				sy = (ch / 16)*sh;
				g.drawPixmap(Assets.asciismall, x, y, sx, sy, sw, sh, dw, dh);
				x += dw;
			}
		}
	}
	/**
	 * Same as drawAsciiSmall, but always drawn at the atlas cell size of 30x32.
	 */
	public void drawAsciiSmallNum(Graphics g, String str, int x, int y) {
		int ch;
		int dw = 30;
		int dh = 32;
		int sw = 30;
		int sh = 32;
		int len = str.length();
		if (len > 17)
			len = 17;
		x += (320 - len * dw) / 2;
		y += ((int) waku_h - dh) / 2;
		int sx, sy;
		for (int i = 0; i < len; i++) {
			ch = str.charAt(i);
			if (ch == 32)
				x += dw;
			else {
				if (ch >= 65) {
					ch = ch - 65 + 10;
				} else {
					ch = ch - 48;
				}
				sx = (ch %16)*sw;
				sy = (ch / 16)*sh;
				g.drawPixmap(Assets.asciismall, x, y, sx, sy, sw, sh, dw, dh);
				x += dw;
			}
		}
	}

	/**
	 * Returns plain decimal text; figure has no effect here.
	 */
	public String num2str(int num, int figure) {
		return num + "";
	}


	private static int rand(int range) {
		// The unsigned shift clears the sign bit, so the result lies in 0..range-1; range must be
		// positive.
		return (rand.nextInt() >>> 1) % range;
	}


}
