/*
 * Shows a pulsing text banner from sprite-sheet glyphs and, when Settings.win differs from
 * Settings.paid, that difference as a number beneath it. set starts a display and resets the
 * animation counters. move advances pat once every nine calls, and the glyph routines read pat to
 * vary glyph size. In the sheets, digits take cells 0 to 9 and letters from 'A' start at cell 10.
 */
package dp.android.BaseballSlot;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class DispWin {
	private float x = 0;
	private float y = 0;
	private float waku_x, waku_y;
	private float waku_w = 480;
	private float waku_h = 40;
	private float disp_x, disp_y, disp_w, disp_h;
	private float w = 0;
	private boolean disping = false;
	private boolean fadeoff = false;
	private String str = "";
	private static Random rand = new Random();
	
    public int pat = 0;
    public int wakupat = 0;
    public int type = 0;
    public int delay = 0;
	
	public DispWin(){
		disp_x = -disp_w;
		disp_y = 50;
		disp_w = 80;
		disp_h = 0;
		w = 0.0f;
	}
	
	public void init(){
		disping = false;
	}

	public void set(String s){
		str = s;
		disp_x = -waku_w;
		disp_y = 5;
		pat = 0;
		wakupat = 0;
		delay = 0;
		disping = true;
		fadeoff = false;
		w = 0.0f;
		disp_h = 0;
	}

	public void fadeoff(){
		fadeoff = true;
	}

	public int getType(){
		return type;
	}
	
	public boolean isdisping() {
		return disping;
	}
	
	public void move() {
		if (disping) {
			// delay counts 1..8 and then wraps to 0, and pat steps only on the wrap, so pat rises
			// once per nine calls.
			delay++;
			if (delay > 8) {
				delay = 0;
			}
			if(delay == 0){
				pat++;
			}
		}
	}
	
	public Point getCenter(){
		return new Point((int)(disp_x + disp_w / 2), (int)(disp_y + disp_h / 2));
	}
	
	public void draw(Graphics g) {
		if (disping) {
			drawAsciiBig(g, str, 0, 75);
			if(Settings.win - Settings.paid != 0){
				drawAsciiSmallNum(g, num2str(Settings.win - Settings.paid, 8), 0, 100);
			}
		}
	}

	
	public void drawAsciiBig(Graphics g, String s, int x, int y) {
		// Glyph size pulses with pat: width cycles 22..29 and height 22..25.
		int wx = 22 + (pat % 8);
		int wy = 22 + (pat % 4);
		int len = s.length();
		if (len > 17) {
			len = 17;
		}
		// Centres the text in 320 px; for example, five characters at width 22 start at
		// (320-110)/2 = 105, and the text sits vertically inside the 40 px waku_h band.
		x += ((320 - len * wx) / 2);
		y += ((int) waku_h - wy) / 2;
		for (int i = 0; i < len; i++) {
			int c = s.charAt(i);
			if (c == 32) {
				x += wx;
				continue;
			}
			// 'C' becomes 12, which is column 1, row 1 of the 11-column sheet, so the source is
			// (43, 46).
			if (c >= 'A') {
				c -= 'A';
				c += 10;
			}else{
				c -= '0';
			}
			int xx = 43 * (c % 11);
			int yy = 46 * (c / 11);
			g.drawPixmap(Assets.asciibig, x, y, xx, yy, 43, 46, wx, wy);
			x += wx;
		}
	}
	public void drawAsciiSmall(Graphics g, String s, int x, int y) {
		int wx = 30 + (pat % 8);
		int wy = 32 + (pat % 4);
		int len = s.length();
		if (len > 17) {
			len = 17;
		}
		x += ((320 - len * wx) / 2);
		y += ((int) waku_h - wy) / 2;
		for (int i = 0; i < len; i++) {
			int c = s.charAt(i);
			if (c == 32) {
				x += wx;
				continue;
			}
			if (c >= 'A') {
				c -= 'A';
				c += 10;
			}else{
				c -= '0';
			}
			int xx = 30 * (c % 16);
			int yy = 32 * (c / 16);
			g.drawPixmap(Assets.asciismall, x, y, xx, yy, 30, 32, wx, wy);
			x += wx;
		}
	}
	/**
	 * Uses a fixed 30 px advance with no pulsing, and squeezes each 30x32 cell to 30x20.
	 */
	public void drawAsciiSmallNum(Graphics g, String s, int x, int y) {
		int len = s.length();
		if (len > 17) {
			len = 17;
		}
		x += ((320 - len * 30) / 2);
		y += ((int) waku_h - 20) / 2;
		for (int i = 0; i < len; i++) {
			int c = s.charAt(i);
			if (c == 32) {
				x += 30;
				continue;
			}
			if (c >= 'A') {
				c -= 'A';
				c += 10;
			}else{
				c -= '0';
			}
			int xx = 30 * (c % 16);
			int yy = 32 * (c / 16);
			g.drawPixmap(Assets.asciismall, x, y, xx, yy, 30, 32, 30, 20);
			x += 30;
		}
	}
	/**
	 * len is ignored, and the number comes back in plain decimal with no padding.
	 */
	public String num2str(int n, int len){
		return ""+n;
	}

	private static int rand(int max){
		// >>> 1 clears the sign bit so the modulo gives 0..max-1; max must be positive.
		return (rand.nextInt() >>> 1) % max;
	}
}
