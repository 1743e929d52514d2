/*
 * Runs a baseball game that slot results drive, keeping all game state in the static Settings
 * fields score, outcount, runner and turn. set(type) turns one result code into a ball, strike,
 * out or hit. It updates the counts and the runners, starts a BigWin effect and may raise
 * nextbatter or change. When change is raised, setchange() closes the half inning, totals the
 * score and decides whether the game is over. move() runs once per frame to step the animation
 * counters, the runners and bigwin, and draw() then renders the scoreboard, the field animations,
 * the counts and the runners from that state.
 */
package dp.android.BaseballSlot;

import dp.android.framework.Graphics;

import java.util.Random;

public class BaseBall {

	private float HOLI = 400;

	private float x = 0f;// x座標
	private float y = 0f;// y座標
	private float disp_x = 100f;
	private float disp_y = 100f;
	private float disp_w = 10f;
	private float disp_h = 10f;

	private float g = 10.0f;
	private float gd = 1.0f;
	private float s = 1.0f;

	public boolean change = false;
	public boolean gameset = false;
	private boolean disping = false;
	private boolean dispend = true;
	public boolean nextbatter = false;
	public boolean xgame = false;

	/**
	 * Last result code passed to set().
	 */
	public int type;
	/**
	 * Frame counter that drives the blinking of the current half inning's score; dispOff() resets
	 * it to 0.
	 */
	public int pt;
	/**
	 * Frame counter that drives every looping field animation in draw().
	 */
	public int pat;

	private static Random rand = new Random();

	BigWin bigwin = new BigWin();

	/**
	 * Frames left of the home-run display: set to 100 on a home run and counted down by move().
	 */
	public int homeruntime=0;

	/**
	 * The unsigned shift makes the value non-negative, so the result lies in 0..q-1; q of 0 throws
	 * ArithmeticException.
	 */
	private static int rand(int q) {
		return (rand.nextInt() >>> 1) % q;
	}

	public BaseBall() {

	}

	public void init() {

	}

	/**
	 * Resets a whole game: turn 0, all ten score rows (nine innings plus the totals row 9), all
	 * three counts and all four runner slots.
	 */
	public void init1game(){
		Settings.feel=3;
		xgame = false;
		Settings.turn = 0;
		for (int i = 0; i < 10; i++) {
			Settings.score[i][0] = 0;
			Settings.score[i][1] = 0;
		}
		Settings.outcount[0] = 0;
		Settings.outcount[1] = 0;
		Settings.outcount[2] = 0;
		for (int i = 0; i < 4; i++) {
			Settings.runner[i].init();
		}
	}

	/**
	 * Row 9 holds the running totals for both sides, so it must be recomputed after any inning
	 * score changes.
	 */
	public void scoresum() {
		int a=0;
		int b=0;
		// scoreの合計を算出 score[9][0],score[9][1]
		for (int j = 0; j < 9; j++) {
			a=a+Settings.score[j][0];
			b=b+Settings.score[j][1];
		}
		Settings.score[9][0]=a;
		Settings.score[9][1]=b;
	}

	/**
	 * Moves every occupied slot by iti, then puts the batter on base iti in a free slot.
	 */
	private void runnershift(int iti) {
		for (int i = 0; i < 4; i++) {
			if (Settings.runner[i].rui != 0) {
				Settings.runner[i].set(iti);
			}
		}
		newrunner(iti);
	}

	/**
	 * True when any of the four slots has rui equal to the given base.
	 */
	private boolean isnumrui(int rui) {
		boolean a = false;
		for (int i = 0; i < 4; i++) {
			if (Settings.runner[i].rui == rui) {
				a = true;
			}
		}
		return a;
	}

	/**
	 * A slot with rui 0 is free. The batter goes into the first one found, and if all four slots
	 * are taken no runner is placed.
	 */
	private void newrunner(int rui) {
		for (int i = 0; i < 4; i++) {
			if (Settings.runner[i].rui == 0) {
				Settings.runner[i].set(rui);
				break;
			}
		}
	}

	/**
	 * A walk moves only forced runners. With first and second both taken, everyone shifts by one.
	 * With only first taken, the runner on first gets restrun = 1 before the batter takes first.
	 * With first empty, only the batter is placed.
	 */
	private void runnershiftfourball() {
		if (isnumrui(1)) {
			if (isnumrui(2)) {
				if (isnumrui(3)) {
					runnershift(1);
				} else {
					runnershift(1);
				}
			} else {
				for (int i = 0; i < 4; i++) {
					if (Settings.runner[i].rui == 1) {
						Settings.runner[i].restrun = 1;
					}
				}

				newrunner(1);
			}
		} else {
			newrunner(1);

		}
	}

	/**
	 * outcount[0] counts balls, [1] strikes and [2] outs. Codes 32/128 are a ball, 16/256 a strike
	 * and 64/512 an out. Codes 1024, 2048, 4096 and 8192 advance the runners by 1, 2, 3 or 4
	 * bases. Any other code only stores type and clears nextbatter.
	 */
	public void set(int type) {
		this.type = type;
		nextbatter = false;
		if (type == 32
				|| type == 128) {
			Settings.outcount[0]++;
			// A fourth ball (count going from 3 to 4) is a walk: the count is cleared and the
			// batter is done.
			if (Settings.outcount[0] > 3) {
				Settings.outcount[0] = 0;
				Settings.outcount[1] = 0;
				runnershiftfourball();
				bigwin.set(8);
				nextbatter = true;
				if(Settings.soundEnabled){
					Assets.hit1.play(1.0f);
				}
			} else {
				bigwin.set(6);
				if(Settings.soundEnabled){
					Assets.hit2.play(1.0f);
				}
			}
		} else if (type == 16 || type == 256) {
			Settings.outcount[1]++;
			// Third strike: for example strikes 2 → 3 clears the count and adds an out, and if
			// that out is the third, outs reset and change asks the caller to run setchange().
			if (Settings.outcount[1] > 2) {
				Settings.outcount[0] = 0;
				Settings.outcount[1] = 0;
				Settings.outcount[2]++;
				nextbatter = true;
				if (Settings.outcount[2] > 2) {
					Settings.outcount[2] = 0;
					change = true;
				}
				bigwin.set(9);
			} else {
				bigwin.set(7);
			}
			if(Settings.soundEnabled){
				Assets.hit4.play(1.0f);
			}
		} else if (type == 64
				|| type == 512) {
			Settings.outcount[2]++;
			Settings.outcount[0] = 0;
			Settings.outcount[1] = 0;
			nextbatter = true;
			if (Settings.outcount[2] > 2) {
				Settings.outcount[2] = 0;
				change = true;
			}
			bigwin.set(5);
			if(Settings.soundEnabled){
				Assets.hit4.play(1.0f);
			}
		} else if (type == 1024) {
			Settings.outcount[0] = 0;
			Settings.outcount[1] = 0;
			runnershift(1);

			nextbatter = true;
			bigwin.set(4);
			if(Settings.soundEnabled){
				Assets.hit3.play(1.0f);
			}
		} else if (type == 2048) {
			Settings.outcount[0] = 0;
			Settings.outcount[1] = 0;
			runnershift(2);
			nextbatter = true;
			bigwin.set(3);
			if(Settings.soundEnabled){
				Assets.hit3.play(1.0f);
			}
		} else if (type == 4096) {
			Settings.outcount[0] = 0;
			Settings.outcount[1] = 0;
			runnershift(3);
			nextbatter = true;
			bigwin.set(2);
			if(Settings.soundEnabled){
				Assets.hit3.play(1.0f);
			}
		} else if (type == 8192) {
			Settings.outcount[0] = 0;
			Settings.outcount[1] = 0;
			runnershift(4);
			nextbatter = true;
			bigwin.set(1);

			homeruntime=100;
			if(Settings.soundEnabled){
				Assets.fan7.play(1.0f);
			}
		}
	}

	/**
	 * Does nothing unless change is set. It clears the counts and runners, totals the score and
	 * advances turn, which numbers half innings 0–17. Past turn 17 the game is over. On reaching
	 * turn 17, if column 1's total already exceeds column 0's, the game ends at once and xgame is
	 * set, so drawscore shows a mark in place of that half's score.
	 */
	public boolean setchange() {
		if (change) {
			change = false;
			gameset = false;
			Settings.outcount[0] = 0;
			Settings.outcount[1] = 0;
			Settings.outcount[2] = 0;
			for (int i = 0; i < 4; i++) {
				Settings.runner[i].init();
			}

			scoresum();

			Settings.turn++;
			if (Settings.turn > 17) {
				gameset = true;
			} else if (Settings.turn == 17) {
				if (Settings.score[9][0] >= Settings.score[9][1]) {
					xgame = false;
				} else {
					gameset = true;
					xgame = true;
				}
			}
		}
		return gameset;
	}

	/**
	 * turn/2 is the inning row and turn%2 the side column; for example turn 5 writes score[2][1].
	 */
	public void enemyscoreset(int score) {
		Settings.score[Settings.turn / 2][Settings.turn % 2] = score;
		scoresum();
	}

	public boolean isDisping() {
		return disping;
	}

	public boolean isDispEnd() {
		return dispend;
	}

	/**
	 * Sum of isrestrun() over all four slots.
	 */
	public int isrunnermoveend() {
		int a = 0;
		for (int i = 0; i < 4; i++) {
			a = a + Settings.runner[i].isrestrun();
		}
		return a;
	}

	public boolean ischange() {
		return change;
	}

	public boolean isgameset() {
		return gameset;
	}

	public boolean isnextbatter() {
		return nextbatter;
	}

	public void clrchange() {
		change = false;
	}

	public void clrgameset() {
		gameset = false;
	}

	public void clrnextbatter() {
		nextbatter = false;
	}
	public int gethomeruntime(){
		return homeruntime;
	}

	public void move() {

		pt++;
		pat++;

		if(homeruntime>0){
			homeruntime--;
		}

		for (int i = 0; i < 4; i++) {
			Settings.runner[i].move();
		}

		bigwin.move();

	}

	public void dispOff() {
		disping = false;
		pt = 0;
	}

	/**
	 * Draws level+1 pairs of frame cells. Scores of finished halves go at x = inning*17+139, with
	 * y 14 for column 0 and 29 for column 1. The current half blinks 16 frames on and 16 off until
	 * the game ends. The totals are drawn 3 wide at x 292.
	 */
	public void drawscore(Graphics g) {
		/**
		 * スコアを表示
		 */
		// スコア枠を表示
		for (int i = 0; i < Settings.level + 1; i++) {
			g.drawPixmap(Assets.base, i * 16 + 8, 17, 435, 412, 7, 21);
			g.drawPixmap(Assets.base, i * 16 + 16, 17, 435, 412, 7, 21);
		}
		// スコアを表示
		for (int i = 0; i < Settings.turn; i++) {// i=回
			drawScoreNum(g, num2str(Settings.score[i / 2][i % 2],2), i / 2 * 17 + 139, 14 + (i % 2) * 15);
		}
		// 現在の回のスコア（試合中は点滅）
		if (gameset) {
			// xgame marks a half that was never played, so the sprite at source (380,444) replaces
			// its number.
			if (xgame) {
				g.drawPixmap(Assets.base, (Settings.turn / 2) * 17 + 139 + 7 - 1, (Settings.turn % 2) * 15 + 14,
						380, 444, 7, 10);
			} else {
				drawScoreNum(g, num2str(Settings.score[Settings.turn / 2][Settings.turn % 2],2),
						(Settings.turn / 2) * 17 + 139, (Settings.turn % 2) * 15 + 14);
			}
		} else {
			if ((pt / 16) % 2 == 0) {
				drawScoreNum(g, num2str(Settings.score[Settings.turn / 2][Settings.turn % 2],2),
						(Settings.turn / 2) * 17 + 139, (Settings.turn % 2) * 15 + 14);
			}
		}
		drawScoreNum(g, num2str(Settings.score[9][0],3), 292, 14);
		drawScoreNum(g, num2str(Settings.score[9][1],3), 292, 29);
	}

	public void draw(Graphics g) {
		drawscore(g);

		// pat/4 cycles through 0–23, and only phases 0–5 draw a frame of this growing sprite, so
		// it shows for 24 of every 96 frames. For example, pat 20 gives phase 5, the largest
		// frame.
		if(pat/4 % 24==5){
			g.drawPixmap(Assets.base, 11, 79, 509, 337, 30, 25);
		}
		if(pat/4 % 24==4){
			g.drawPixmap(Assets.base, 39, 96, 539, 337, 27, 23);
		}
		if(pat/4 % 24==3){
			g.drawPixmap(Assets.base, 63, 111, 566, 337, 23, 20);
		}
		if(pat/4 % 24==2){
			g.drawPixmap(Assets.base, 82, 125, 589, 337, 20, 17);
		}
		if(pat/4 % 24==1){
			g.drawPixmap(Assets.base, 99, 136, 609, 337, 16, 14);
		}
		if(pat/4 % 24==0){
			g.drawPixmap(Assets.base, 114, 146, 625, 337, 12, 11);
		}

		// Mirror of the sequence above on the right side, using the same phases.
		if(pat/4 % 24==5){
			g.drawPixmap(Assets.base, 279, 79, 479, 337, 30, 25);
		}
		if(pat/4 % 24==4){
			g.drawPixmap(Assets.base, 254, 96, 452, 337, 27, 23);
		}
		if(pat/4 % 24==3){
			g.drawPixmap(Assets.base, 234, 111, 429, 337, 23, 20);
		}
		if(pat/4 % 24==2){
			g.drawPixmap(Assets.base, 218, 125, 409, 337, 20, 17);
		}
		if(pat/4 % 24==1){
			g.drawPixmap(Assets.base, 205, 136, 393, 337, 16, 14);
		}
		if(pat/4 % 24==0){
			g.drawPixmap(Assets.base, 194, 146, 381, 337, 12, 11);
		}


		// レベルによって画像を切り替える
		if(Settings.level<5){
			g.drawPixmap(Assets.base, 175, 97, 779, 284, 142, 100);
		}else{
			g.drawPixmap(Assets.base, 175, 97, 637, 284, 142, 100);
		}

		// Phases 0–3 of a 14-phase cycle (56 frames) show the four frames; the other 10 phases
		// draw nothing here.
		if(pat/4 %(7*2)==0){
			g.drawPixmap(Assets.base, 271, 103, 728, 384, 40, 40);
		}
		if(pat/4 %(7*2)==1){
			g.drawPixmap(Assets.base, 243, 135, 696, 384, 32, 32);
		}
		if(pat/4 %(7*2)==2){
			g.drawPixmap(Assets.base, 214, 154, 670, 384, 26, 26);
		}
		if(pat/4 %(7*2)==3){
			g.drawPixmap(Assets.base, 188, 163, 650, 384, 20, 20);
		}

		// The two sprite pairs swap every 8 frames.
		if((pat/8) %2==0){
			g.drawPixmap(Assets.base, 63, 373, 435, 433, 18, 20);
		}
		if((pat/8) %2==1){
			g.drawPixmap(Assets.base, 82, 373, 435, 433, 18, 20);
		}
		if((pat/8) %2==1){
			g.drawPixmap(Assets.base, 221, 373, 435, 433, 18, 20);
		}
		if((pat/8) %2==0){
			g.drawPixmap(Assets.base, 240, 373, 435, 433, 18, 20);
		}

		// level
		g.drawPixmap(Assets.base, 103, 375, 484, 375+((5-Settings.level)*15), 115, 15);

		// ボール・ストライク・アウトのカウント
		g.drawPixmap(Assets.base, 2, 121, 779, 384, 79, 73);
		// One 15-pixel-spaced lamp is drawn per ball, per strike and per out, on rows 125, 149 and
		// 173.
		for (int i = 0; i < Settings.outcount[0]; i++) {
			g.drawPixmap(Assets.base, 29 + 15 * i, 125, 435, 399, 14, 14);
		}
		for (int i = 0; i < Settings.outcount[1]; i++) {
			g.drawPixmap(Assets.base, 29 + 15 * i, 149, 435, 399, 14, 14);
		}
		for (int i = 0; i < Settings.outcount[2]; i++) {
			g.drawPixmap(Assets.base, 29 + 15 * i, 173, 435, 399, 14, 14);
		}
		for (int i = 0; i < 4; i++) {

			// ランナーのいる塁を点滅
			if ((pat/16) % 2 == 0) {
				switch (Settings.runner[i].rui) {
				case 1:
					g.drawPixmap(Assets.base, 199, 105, 348, 337, 33, 24);
					break;
				case 2:
					g.drawPixmap(Assets.base, 143, 63, 348, 337, 33, 24);
					break;
				case 3:
					g.drawPixmap(Assets.base, 87, 105, 348, 337, 33, 24);
					break;
				}
			}
			Settings.runner[i].draw(g);
		}

		bigwin.draw(g);

	}

	/**
	 * Each digit is taken from a 6-pixel-wide glyph strip: ch - 48 turns '0'–'9' into 0–9. A space
	 * draws nothing but still moves x on by 6, which keeps padded numbers right-aligned.
	 */
	public void drawScoreNum(Graphics g, String str, int x, int y) {
		int len = str.length();
		for (int i = 0; i < len; i++) {
			char ch = str.charAt(i);
			int ascii;
			if (ch != ' ') {
				ascii = ch - 48;
				g.drawPixmap(Assets.base, x, y, 320 + (ascii * 6), 444, 7, 10);
			}
			x += 6;
		}
	}

	/**
	 * Left-pads with spaces up to len: 7 with len 2 gives " 7". A number longer than len is
	 * returned unchanged, for example 123 stays "123".
	 */
	public String num2str(int score, int len) {
		String data = "" + score;
		int l = data.length();
		for (int i = 0; i < len - l; i++) {
			data = " " + data;
		}
		return data;
	}
}
