package dp.android.BaseballSlot;

import dp.android.framework.Graphics;

import java.util.Random;

/**
 * Five reels of symbol codes with three rows showing, judged on eight lines.
 */
public class Reels5 {
	private static Random rand = new Random();

	private int reelZahyo[][] = { { 3, 184 }, { 66, 184 }, { 129, 184 }, { 192, 184 }, { 255, 184 } };

	/**
	 * Symbol codes in the order of their 62x62 cells in reel.png, from (0,964).
	 */
	static final int[] symbolTbl = { 32, 128, 16, 256, 64, 512, 1024, 2048, 4096, 8192, 73712 };
	/**
	 * Pay for 3, 4 and 5 in a line, as a multiple of the bet, in the order of symbolTbl.
	 */
	static final int[][] payTbl = {
			{ 1, 1, 2 }, { 1, 1, 2 }, { 1, 1, 2 }, { 1, 1, 2 }, { 1, 1, 2 }, { 1, 1, 2 },
			{ 1, 2, 5 }, { 2, 4, 10 }, { 3, 8, 20 }, { 10, 30, 100 }, { 20, 50, 200 } };
	static final int[][] reelTbl = {
			{ 32, 16, 64, 128, 1024, 256, 512, 32, 2048, 16, 64, 128, 4096, 256, 1024, 512, 8192, 32, 16, 73712 },
			{ 16, 128, 32, 512, 1024, 64, 256, 73712, 16, 2048, 32, 128, 512, 4096, 64, 256, 8192, 1024, 32, 16 },
			{ 64, 32, 256, 16, 1024, 128, 73712, 512, 32, 2048, 16, 256, 64, 4096, 128, 1024, 32, 8192, 512, 16 },
			{ 128, 16, 512, 32, 64, 1024, 256, 16, 64, 32, 2048, 128, 64, 4096, 512, 16, 1024, 32, 8192, 256 },
			{ 256, 32, 16, 1024, 128, 64, 512, 32, 2048, 16, 8192, 128, 256, 4096, 64, 32, 512, 16, 1024, 128 } };
	/**
	 * The row of each reel on the eight lines.
	 */
	static final int[][] lineTbl = {
			{ 1, 1, 1, 1, 1 }, { 0, 0, 0, 0, 0 }, { 2, 2, 2, 2, 2 }, { 0, 1, 2, 1, 0 },
			{ 2, 1, 0, 1, 2 }, { 0, 0, 1, 2, 2 }, { 2, 2, 1, 0, 0 }, { 1, 0, 1, 2, 1 } };

	/**
	 * Per reel: [0] spinning, [1] stop asked, [3] stop position, [4] position shown, in pixels
	 * from the top of the strip.
	 */
	public int[][] flreel = new int[5][5];
	public int[] samepos = new int[8];
	public BigSymbol[] bigsymbol = new BigSymbol[5];
	public SmallSymbol[][] smallsymbol = new SmallSymbol[5][3];
	public int hitcode = 0;// 一番多く払う列の図柄

	public Reels5() {
		for (int i = 0; i < 5; i++) {
			bigsymbol[i] = new BigSymbol();
			for (int j = 0; j < 3; j++) {
				smallsymbol[i][j] = new SmallSymbol();
			}
		}
	}

	public void randomPos() {
		for (int i = 0; i < 5; i++) {
			flreel[i][3] = rand(reelTbl[i].length);
			flreel[i][4] = flreel[i][3] * 62;
		}
	}

	// 前回の当たり表示を消す
	public void clear() {
		for (int i = 0; i < 5; i++) {
			bigsymbol[i].init();
			for (int j = 0; j < 3; j++) {
				smallsymbol[i][j].init();
			}
		}
		for (int i = 0; i < 8; i++) {
			samepos[i] = 0;
		}
	}

	public void start() {
		for (int i = 0; i < 5; i++) {
			flreel[i][0] = 1;
			flreel[i][1] = 0;
		}
	}

	/**
	 * The reel jumps three symbols ahead of its stop, so it stops six frames later.
	 */
	public void stop(int i) {
		flreel[i][1] = 1;
		flreel[i][4] = (flreel[i][3] + 3) % reelTbl[i].length * 62;
	}

	public boolean isStopped() {
		for (int i = 0; i < 5; i++) {
			if (flreel[i][0] != 0)
				return false;
		}
		return true;
	}

	/**
	 * The code showing in row 0..2 of reel i; a reel whose wild has grown is wild in every row.
	 */
	public int getSymbol(int i, int row) {
		if (bigsymbol[i].isFlying())
			return 73712;
		return reelTbl[i][(flreel[i][4] / 62 + row) % reelTbl[i].length];
	}

	// ワイルドが見えているリールは大きなワイルドになる
	public void growWild() {
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 3; j++) {
				if (getSymbol(i, j) == 73712) {
					bigsymbol[i].flying(73712);
					break;
				}
			}
		}
	}

	/**
	 * Judges the eight lines: the codes from the first reel on, ANDed, must stay non-zero over
	 * three reels or more. Returns the win and keeps the code of the line that pays most.
	 */
	public int judge(int bet) {
		int win = 0;
		int best = 0;
		hitcode = 0;
		for (int l = 0; l < 8; l++) {
			int code = getSymbol(0, lineTbl[l][0]);
			int n = 1;
			while (n < 5 && (code & getSymbol(n, lineTbl[l][n])) != 0) {
				code &= getSymbol(n, lineTbl[l][n]);
				n++;
			}
			samepos[l] = 0;
			if (n < 3)
				continue;
			samepos[l] = n;
			int pay = payTbl[index(code)][n - 3] * bet;
			if (pay > best) {
				best = pay;
				hitcode = code;
			}
			win += pay;
			for (int i = 0; i < n; i++) {
				smallsymbol[i][lineTbl[l][i]].flying(getSymbol(i, lineTbl[l][i]));
			}
		}
		return win;
	}

	public void move() {
		for (int i = 0; i < 5; i++) {
			if (flreel[i][0] != 0) {
				// 31 px a frame, downwards
				int len = reelTbl[i].length * 62;
				flreel[i][4] = (flreel[i][4] - 31 + len) % len;
				if (flreel[i][1] != 0 && flreel[i][4] == flreel[i][3] * 62) {
					flreel[i][0] = 0;
					if (Settings.soundEnabled)
						Assets.stop01.play(1);
				}
			}
			bigsymbol[i].move();
			for (int j = 0; j < 3; j++) {
				smallsymbol[i][j].move();
			}
		}
	}

	public void draw(Graphics g) {
		for (int i = 0; i < 5; i++) {
			int off = flreel[i][4] % 62;
			// Four cells cut to the 186 px window of the reel.
			for (int r = 0; r < 4; r++) {
				int top = r * 62 - off;
				int y0 = Math.max(top, 0);
				int y1 = Math.min(top + 62, 186);
				if (y1 <= y0)
					continue;
				int s = index(reelTbl[i][(flreel[i][4] / 62 + r) % reelTbl[i].length]);
				g.drawPixmap(Assets.reel, reelZahyo[i][0], reelZahyo[i][1] + y0, s * 62, 964 + y0 - top, 62, y1 - y0);
			}
			bigsymbol[i].draw(g, i);
			for (int j = 0; j < 3; j++) {
				smallsymbol[i][j].draw(g, i, j);
			}
		}
	}

	private static int index(int code) {
		int i = 0;
		while (symbolTbl[i] != code)
			i++;
		return i;
	}

	private static int rand(int q) {
		return (rand.nextInt() >>> 1) % q;
	}
}
