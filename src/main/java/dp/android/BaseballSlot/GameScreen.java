/*
 * Runs the slot and its baseball game as a frame-driven state machine on Settings.state, with most
 * of the game's state kept in Settings statics. Each update first moves every animated part, then
 * acts on the current state. A spin runs from the Ready buttons through drawn stop positions,
 * staggered reel stops, wild growth and judging. Then come the hit display, optional
 * double-or-nothing rounds, the coin payout and the game end. After a three-out change, the door
 * bonus sets the opponent's runs before play returns to Ready or the game ends. present draws from
 * the same shared state, pause saves it, and resume moves a half-finished step back to a point
 * that can run again.
 */
package dp.android.BaseballSlot;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;
import java.util.Random;

/**
 * The slot machine and its baseball game. Each spin's best line is a pitch for BaseBall; after
 * three outs the opponent bats through the doors, and a win may be doubled before it is paid.
 */
public class GameScreen extends Screen {
	/**
	 * Shared by rand(int) below for the stop positions and the double lottery.
	 */
	private static Random rand = new Random();

	/**
	 * Frame counter reused by _GS_Stopwait, _GS_ReelReStopWait and _GS_BonusGameEnd, and reset to
	 * 0 on entering each.
	 */
	int ct;
	/**
	 * How many reels have been asked to stop so far, counting 0 to 5 from the left.
	 */
	int stopreel;
	/**
	 * Index of the door touched in the bonus, read once that door has opened.
	 */
	int select;
	BaseBall baseball = new BaseBall();
	DispWin dispwin = new DispWin();
	/**
	 * Payout launches the first idle coin each frame, so at most ten fly at once.
	 */
	DispCoin[] dispcoin = new DispCoin[10];
	Door[] door = new Door[6];
	GirlDouble girldouble = new GirlDouble();

	public GameScreen(Game game) {
		super(game);
		// Array slots start null, and update and present call every element, so all of them are
		// filled here.
		for (int i = 0; i < dispcoin.length; i++) {
			dispcoin[i] = new DispCoin();
		}
		for (int i = 0; i < door.length; i++) {
			door[i] = new Door();
		}
	}

	@Override
	public void update(float deltaTime) {
		// Animations advance every frame whatever the state, before any input is read.
		Settings.credithelpup.move(game);
		Settings.splash.move();
		Settings.info.move();
		baseball.move();
		dispwin.move();
		for (int i = 0; i < dispcoin.length; i++) {
			dispcoin[i].move();
		}
		for (int i = 0; i < door.length; i++) {
			door[i].move();
		}
		girldouble.move();
		Settings.reels.move();

		// The call hands over and empties the touch buffer, so touches not handled this frame are
		// lost; the key events on the next line are drained and dropped.
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		switch (Settings.state) {
		case Settings._GS_Gameover:
		case Settings._GS_Ready:
			// Only touch-downs count. The loop stops at the first touch that starts a spin or
			// replaces the screen, because setScreen has already disposed this one.
			for (int i = 0; i < touchEvents.size(); i++) {
				Input.TouchEvent event = touchEvents.get(i);
				if (event.type == 0 && touchReady(event))
					return;
			}
			break;
		case Settings._GS_Lottery:
			for (int i = 0; i < 5; i++) {
				// Each reel's stop is an index into its strip, from 0 to length - 1.
				Settings.reels.flreel[i][3] = rand(Reels5.reelTbl[i].length);
			}
			Settings.state = Settings._GS_StopSet;
			break;
		case Settings._GS_StopSet:
			Settings.reels.start();
			ct = 0;
			stopreel = 0;
			Settings.state = Settings._GS_Stopwait;
			break;
		case Settings._GS_Stopwait:
			// 左から順に止める
			ct++;
			// Reel k is asked to stop at frame 20 + 8k: reel 0 at 20, reel 1 at 28, and reel 4 at
			// 52. Asking does not halt it at once, so the next test also waits for isStopped.
			if (stopreel < 5 && ct >= 20 + stopreel * 8) {
				Settings.reels.stop(stopreel++);
			}
			if (stopreel == 5 && Settings.reels.isStopped()) {
				// Wilds grow before judging, so a reel showing a wild counts as wild in every row.
				Settings.reels.growWild();
				ct = 0;
				Settings.state = Settings._GS_ReelReStopWait;
			}
			break;
		case Settings._GS_ReelReStopWait:
			// A grown wild reaches its 186 px in 38 frames.
			ct++;
			if (ct > 38) {
				// judge returns the total over all lines and keeps the best line's symbol in
				// hitcode, which becomes the pitch.
				Settings.win = Settings.reels.judge(Settings.bet);
				if (Settings.win > 0) {
					baseball.set(Settings.reels.hitcode);
					Settings.datasNormal[2] = Settings.addSettings(Settings.datasNormal[2], Settings.win);
				}
				Settings.state = Settings._GS_Hitdisp;
			}
			break;
		case Settings._GS_Hitdisp:
			// Waits until both the big-win display and the runner movement have finished.
			if (!baseball.bigwin.isdisping() && baseball.isrunnermoveend() == 0) {
				if (Settings.win > 0)
					Settings.state = Settings._GS_DoubleInit;
				else
					Settings.state = Settings._GS_NormalGameend;
			}
			break;
		case Settings._GS_DoubleInit:
			for (int i = 0; i < touchEvents.size(); i++) {
				Input.TouchEvent event = touchEvents.get(i);
				if (event.type != 0)
					continue;
				if (inBounds(event, 30, 300, 120, 40)) {// DOUBLE
					// originalWin is taken only on the first double of a spin, because the spin
					// resets doubleTry to 0.
					if (Settings.doubleTry == 0)
						Settings.originalWin = Settings.win;
					Settings.datasDouble[7] = Settings.addSettings(Settings.datasDouble[7], Settings.win);
					if (Settings.soundEnabled)
						Assets.se03.play(1);
					Settings.state = Settings._GS_DoubleLottery;
					break;
				}
				if (inBounds(event, 170, 300, 120, 40)) {// TAKE
					if (Settings.soundEnabled)
						Assets.se06.play(1);
					Settings.state = Settings._GS_NormalWinadd;
					break;
				}
			}
			break;
		case Settings._GS_DoubleLottery:
			// 二分の一
			if (rand(2) == 0) {
				Settings.doubleTry++;
				Settings.win = Math.min(Settings.win * 2, Settings._NUM_DOUBLEMAX);
				Settings.datasDouble[8] = Settings.addSettings(Settings.datasDouble[8], Settings.win);
				girldouble.set(Settings.doubleTry, Settings.selectGirl);
				if (Settings.soundEnabled)
					Assets.se04.play(1);
				Settings.state = Settings._GS_DoubleStopwait;
			} else {
				Settings.win = 0;
				if (Settings.soundEnabled)
					Assets.se05.play(1);
				Settings.state = Settings._GS_DoubleEnd;
			}
			break;
		case Settings._GS_DoubleStopwait:
			if (girldouble.isDispEnd()) {
				// After ten successful doubles the win is paid without offering another double.
				if (Settings.doubleTry >= 10)
					Settings.state = Settings._GS_NormalWinadd;
				else
					Settings.state = Settings._GS_DoubleInit;
			}
			break;
		case Settings._GS_DoubleEnd:
			Settings.state = Settings._GS_NormalGameend;
			break;
		case Settings._GS_NormalWinadd:
			dispwin.set("WIN");
			if (Settings.soundEnabled)
				Assets.pay1.play();
			Settings.state = Settings._GS_NormalPayout;
			break;
		case Settings._GS_NormalPayout:
			// About a second for any win, a coin a frame.
			int paid = Math.min(Settings.paid + (Settings.win + 59) / 60, Settings.win);
			// Only the difference from the amount already paid is added to the credit.
			Settings.credit = Settings.addSettings(Settings.credit, paid - Settings.paid);
			Settings.paid = paid;
			for (int i = 0; i < dispcoin.length; i++) {
				// If all ten coins are flying, no coin is launched this frame.
				if (!dispcoin[i].isFlying()) {
					dispcoin[i].flying(false);
					break;
				}
			}
			if (Settings.paid >= Settings.win) {
				Assets.pay1.stop();
				Settings.state = Settings._GS_NormalGameend;
			}
			break;
		case Settings._GS_NormalGameend:
			dispwin.init();
			// Ready is set first so that the change branch below can override it.
			Settings.state = Settings._GS_Ready;
			// スリーアウトチェンジ
			if (baseball.ischange()) {
				// After three outs, a true result from setchange ends the game; otherwise the
				// opponent bats through the doors.
				if (baseball.setchange())
					gameset();
				else
					Settings.state = Settings._GS_BonusGameInit;
			}
			Settings.save(game.getFileIO(), game.getContext());
			break;
		case Settings._GS_BonusGameInit:
			// Each door is reset and given its own index before it can be drawn or touched.
			for (int i = 0; i < door.length; i++) {
				door[i].init();
				door[i].set(i);
			}
			Settings.info.set("OPPONENT AT BAT", 0);
			Assets.bgm4.stop();
			if (Settings.soundEnabled)
				Assets.bgm3.play();
			Settings.state = Settings._GS_BonusGameLottery;
			break;
		case Settings._GS_BonusGameLottery:
			// The first touch-down inside a door selects it, and the rest of that frame's touches
			// are ignored.
			for (int i = 0; i < touchEvents.size(); i++) {
				Input.TouchEvent event = touchEvents.get(i);
				if (event.type == 0 && touchDoor(event))
					break;
			}
			break;
		case Settings._GS_BonusGameStopwait:
			// The chosen door has opened: its card is the opponent's runs.
			if (door[select].pat >= 4) {
				// All doors open so that the cards not chosen are shown as well.
				for (int i = 0; i < door.length; i++) {
					door[i].open();
				}
				baseball.enemyscoreset(door[select].getType());
				Settings.datasBonusGame[0] = Settings.addSettings(Settings.datasBonusGame[0], 1);
				ct = 0;
				Settings.state = Settings._GS_BonusGameEnd;
			}
			break;
		case Settings._GS_BonusGameEnd:
			ct++;
			// The result stays on screen for 120 frames, about two seconds at the 16 ms frame
			// loop.
			if (ct > 120) {
				Settings.info.fadeoff();
				Assets.bgm3.stop();
				if (Settings.soundEnabled)
					Assets.bgm4.play();
				baseball.change = true;
				if (baseball.setchange())
					gameset();
				else
					Settings.state = Settings._GS_Ready;
				Settings.save(game.getFileIO(), game.getContext());
			}
			break;
		}
	}

	/**
	 * Buttons of _GS_Gameover and _GS_Ready; true when a spin has started or the screen has been
	 * replaced, so the frame's other touches are left.
	 */
	private boolean touchReady(Input.TouchEvent event) {
		// BET down and BET up step the bet by 25, and only while it is above _BET_MIN or below
		// _BET_MAX.
		if (inBounds(event, 2, 414, 48, 30)) {// BET down
			if (Settings.bet > Settings._BET_MIN) {
				Settings.bet -= 25;
				if (Settings.soundEnabled)
					Assets.se01.play(1);
			}
		} else if (inBounds(event, 52, 414, 48, 30)) {// BET up
			if (Settings.bet < Settings._BET_MAX) {
				Settings.bet += 25;
				if (Settings.soundEnabled)
					Assets.se01.play(1);
			}
		} else if (inBounds(event, 240, 414, 78, 64)) {// SPIN
			// A refused spin returns false, so later touches in the same frame are still handled.
			if (Settings.credit < Settings.bet) {
				Settings.info.set("NOT ENOUGH CREDIT", 0);
				return false;
			}
			// A spin after game over starts a fresh baseball game first.
			if (Settings.state == Settings._GS_Gameover) {
				baseball.init1game();
				baseball.clrgameset();
			}
			Settings.info.fadeoff();
			// The bet is taken at once, and the win, the amount paid and the double fields are
			// reset for the new spin.
			Settings.credit -= Settings.bet;
			Settings.win = 0;
			Settings.paid = 0;
			Settings.doubleTry = 0;
			Settings.originalWin = 0;
			Settings.datasNormal[0] = Settings.addSettings(Settings.datasNormal[0], 1);
			Settings.datasNormal[1] = Settings.addSettings(Settings.datasNormal[1], Settings.bet);
			Settings.reels.clear();
			if (Settings.soundEnabled)
				Assets.start01.play(1);
			Settings.state = Settings._GS_Lottery;
			return true;
		} else if (inBounds(event, 2, 448, 48, 30)) {// SHOP
			// setScreen pauses and disposes this screen, which stops its music; true tells the
			// caller to stop using it.
			game.setScreen(new CoinshopScreen(game));
			return true;
		} else if (inBounds(event, 52, 448, 48, 30)) {// DATA
			game.setScreen(new MydataScreen(game));
			return true;
		} else if (inBounds(event, 102, 448, 48, 30)) {// OTHER
			game.setScreen(new OtherAppScreen(game));
			return true;
		} else if (inBounds(event, 152, 448, 48, 30)) {// SOUND
			// The sound toggle is saved at once and returns false, since the screen stays.
			Settings.soundEnabled = !Settings.soundEnabled;
			if (Settings.soundEnabled)
				Assets.bgm4.play();
			else
				Assets.bgm4.stop();
			Settings.save(game.getFileIO(), game.getContext());
		}
		return false;
	}

	private boolean touchDoor(Input.TouchEvent event) {
		for (int i = 0; i < door.length; i++) {
			// Door i's hit box comes from door[i].reelZahyo[i], shifted 4 px right and 101x105 in
			// size; the first door that matches wins.
			if (inBounds(event, door[i].reelZahyo[i][0] + 4, door[i].reelZahyo[i][1], 101, 105)) {
				select = i;
				door[i].select();
				Settings.state = Settings._GS_BonusGameStopwait;
				return true;
			}
		}
		return false;
	}

	// 試合終了、勝てばレベルアップ
	private void gameset() {
		Settings.info.set("GAME SET", 1);
		// The level rises only when score[9][0] is above score[9][1], and it never passes 5.
		if (Settings.score[9][0] > Settings.score[9][1] && Settings.level < 5)
			Settings.level++;
		Settings.state = Settings._GS_Gameover;
	}

	private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
		// Both edges are excluded and so is the last pixel inside, so x = 2 with width 48 accepts
		// 3 to 48.
		if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.base, 0, 0, 0, 0, 320, 480);
		baseball.draw(g);
		// Relies on the bonus states being numbered in order from _GS_BonusGameInit to
		// _GS_BonusGameEnd; within that range the doors are drawn instead of the reels.
		if (Settings.state >= Settings._GS_BonusGameInit && Settings.state <= Settings._GS_BonusGameEnd) {
			for (int i = 0; i < door.length; i++) {
				door[i].draw(g, i);
			}
		} else {
			Settings.reels.draw(g);
		}
		dispwin.draw(g);
		for (int i = 0; i < dispcoin.length; i++) {
			dispcoin[i].draw(g);
		}
		Settings.info.draw(g);

		// num2str pads to a fixed width: 8 digits for credit and win, 3 for bet.
		drawNumber(g, baseball.num2str(Settings.credit, 8), 40, 396);
		drawNumber(g, baseball.num2str(Settings.bet, 3), 150, 396);
		drawNumber(g, baseball.num2str(Settings.win, 8), 226, 396);

		g.drawPixmap(Assets.base, 2, 414, 0, 480, 48, 30);// BET down
		g.drawPixmap(Assets.base, 52, 414, 48, 480, 48, 30);// BET up
		g.drawPixmap(Assets.base, 240, 414, 0, 540, 78, 64);// SPIN
		g.drawPixmap(Assets.base, 2, 448, 96, 480, 48, 30);// SHOP
		g.drawPixmap(Assets.base, 52, 448, 144, 480, 48, 30);// DATA
		g.drawPixmap(Assets.base, 102, 448, 192, 480, 48, 30);// OTHER
		// The SOUND icon's source cell follows the current sound setting.
		g.drawPixmap(Assets.base, 152, 448, Settings.soundEnabled ? 240 : 0, Settings.soundEnabled ? 480 : 510, 48, 30);// SOUND
		if (Settings.state == Settings._GS_DoubleInit) {
			// Drawn only in _GS_DoubleInit, at the same rectangles the touch tests in update use.
			g.drawPixmap(Assets.base, 30, 300, 120, 604, 120, 40);// DOUBLE
			g.drawPixmap(Assets.base, 170, 300, 0, 604, 120, 40);// TAKE
		}
		girldouble.draw(g);

		Settings.credithelpup.draw(g);
		Settings.splash.draw(g);
	}

	/**
	 * Digits from the 9x14 strip at (435,362) of base.png; a space only advances.
	 */
	private void drawNumber(Graphics g, String number, int x, int y) {
		for (int i = 0; i < number.length(); i++) {
			int code = number.charAt(i);
			if (code != ' ')
				g.drawPixmap(Assets.base, x, y, 435 + (code - '0') * 9, 362, 9, 14);
			x += 9;
		}
	}

	@Override
	public void pause() {
		// Saving here keeps the state, credit and symbols across the activity's pause.
		Settings.save(game.getFileIO(), game.getContext());
	}

	/**
	 * Loads base.png again, which SelectScreen disposes, restores the symbols that the save says
	 * are flying, and carries on from the saved state.
	 */
	@Override
	public void resume() {
		Graphics g = game.getGraphics();
		// The old pixmap is released before it is replaced.
		if (Assets.base != null)
			Assets.base.dispose();
		Assets.base = g.newPixmap("base.png", Graphics.PixmapFormat.RGB565);
		Settings.splash.set();
		if (Settings.soundEnabled)
			Assets.bgm4.play();

		for (int i = 0; i < 5; i++) {
			// Flying symbols are restarted with the type they had.
			if (Settings.reels.bigsymbol[i].flying)
				Settings.reels.bigsymbol[i].reflying(Settings.reels.bigsymbol[i].type);
			for (int j = 0; j < 3; j++) {
				if (Settings.reels.smallsymbol[i][j].flying)
					Settings.reels.smallsymbol[i][j].reflying(Settings.reels.smallsymbol[i][j].type);
			}
		}
		// A spin under way stops again at its saved stops; a payout, a double or the doors start
		// their step again.
		if (Settings.state == Settings._GS_Stopwait)
			Settings.state = Settings._GS_StopSet;
		if (Settings.state == Settings._GS_NormalPayout)
			Settings.state = Settings._GS_NormalWinadd;
		// Covers only the states strictly between _GS_DoubleInit and _GS_DoubleEnd. A double
		// already won keeps its doubled win, and the offer is made again.
		if (Settings.state > Settings._GS_DoubleInit && Settings.state < Settings._GS_DoubleEnd)
			Settings.state = Settings._GS_DoubleInit;
		// _GS_BonusGameEnd is not reset, so a bonus whose result is already shown finishes
		// normally.
		if (Settings.state > Settings._GS_BonusGameInit && Settings.state < Settings._GS_BonusGameEnd)
			Settings.state = Settings._GS_BonusGameInit;
	}

	@Override
	public void dispose() {
		// All three looping tracks stop, so no music plays on after a screen change.
		Assets.bgm3.stop();
		Assets.bgm4.stop();
		Assets.pay1.stop();
	}

	private static int rand(int q) {
		// The >>> 1 clears the sign bit, so the result is 0 to q - 1; q must be positive.
		return (rand.nextInt() >>> 1) % q;
	}
}
