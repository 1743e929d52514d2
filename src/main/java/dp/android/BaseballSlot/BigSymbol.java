/*
 * An animated reel symbol that grows into view. flying() starts it at height 0, reflying() at 174.
 * Each move() adds 5 to the height up to 186, and every second frame it steps pat through 0–13 and
 * wakupat through 0–9. draw() renders it only for type 73712, cropping frame pat from the reel
 * sheet at the current height.
 */
package dp.android.BaseballSlot;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class BigSymbol {
	private static Random rand = new Random();

	private float HOLI = 400;

	private float x = 0f;// x座標
	private float y = 0f;// y座標
	private float disp_x = 100f;
	private float disp_y = 100f;
	private float disp_w = 62f;
	private float disp_h = 186f;
	private float w = 0f;

	private float g = 10.0f;
	private float gd = 1.0f;
	private float s = 1.0f;

	/**
	 * Destination corner of each of the five reels; reelnum indexes it, so a value outside 0–4
	 * throws.
	 */
	private int reelZahyo[][] = { { 3, 184 }, { 66, 184 }, { 129, 184 }, { 192, 184 }, { 255, 184 } };
	public boolean flying = false;
	public int pat = 0;
	public int catpat = 0;
	public int wakupat = 0;
	public int type = 0;
	public int delay = 0;

	public BigSymbol() {
		disp_w = 80;
		disp_h = 0;
		w = 0;
	}

	public void init() {
		flying = false;
	}

	public void flying(int reeltype) {
		type = reeltype;
		pat = 0;
		catpat = 0;
		wakupat = 0;
		delay = 0;
		flying = true;

		w = 0f;// 横（描画しない）
		disp_h = 0;// 縦

	}

	public void reflying(int reeltype) {
		type = reeltype;
		pat = 0;
		catpat = 0;
		wakupat = 0;
		delay = 0;
		flying = true;

		w = 0f;// 横（描画しない）
		disp_h = 174;// 縦

	}

	public int getType() {
		return type;
	}

	public boolean isFlying() {
		return flying;
	}

	public void move() {
		if (flying) {
			// delay alternates 1, 0, 1, 0, so pat and wakupat advance only on every second call.
			delay++;
			if (delay > 1) {
				delay = 0;
			}
			w = 0f;
			// Starting from 0, the height reaches 185 after 37 calls and is capped at 186 on the
			// 38th; from 174 the cap is reached on the third call.
			disp_h += 5;
			if (disp_h > 186) {
				disp_h = 186;
			}
			if (delay == 0) {
				pat++;
				if (pat > 13) {
					pat = 0;
				}
				wakupat++;
				if (wakupat > 9) {
					wakupat = 0;
				}
			}
		}
	}

	public Point getCenter() {
		// disp_x and disp_y never change from 100, and disp_w is 80 from the constructor, so only
		// the y of the centre moves as disp_h grows.
		return new Point((int) (disp_x + (disp_w / 2)), (int) (disp_y + (disp_h / 2)));
	}

	public void draw(Graphics g,int reelnum) {

		if (flying) {

			switch (type) {

			case 73712:
				g.drawPixmap(Assets.reel,
						reelZahyo[reelnum][0], reelZahyo[reelnum][1],
						pat * 62 + 62, 0, 62, (int) disp_h, 63, (int) disp_h+1);
				break;
			}
		}
	}

	private static int rand(int q) {
		return (rand.nextInt() >>> 1) % q;
	}

}
