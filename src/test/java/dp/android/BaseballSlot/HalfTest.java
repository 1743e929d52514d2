/*
 * Checks the baseball half of the game. Three outs end a half and lead to a door lottery, and the
 * chosen door's card becomes the opponent's runs. The tests also cover how a finished ninth inning
 * moves the level, the double-or-take choice after a win, and a relaunch during that choice.
 * Before each test, a first spin and TAKE bring the game to _GS_Ready. Each test then builds its
 * inning by writing Settings fields directly.
 */
package dp.android.BaseballSlot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dp.android.framework.impl.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HalfTest {
    /** Three outs on the middle line, nothing else: 1x the bet. */
    static final int[] OUTS = { 1, 4, 19, 0, 0 };

    Phone phone = new Phone();

    @Before
    public void toGame() {
        phone.toGame();
        phone.tap(280, 445);// the first spin starts the game
        // The first spin may win or lose, so either state ends the wait.
        phone.until(() -> Settings.state == Settings._GS_Ready || Settings.state == Settings._GS_DoubleInit, 1000);
        phone.tap(230, 320);// TAKE
        phone.until(() -> Settings.state == Settings._GS_Ready, 300);
    }

    /** An out with two out: the third out, taken at once. */
    private void thirdOut() {
        // Only outcount[2] stays set; the other two counters are cleared so that the OUTS spin
        // adds nothing else.
        Settings.outcount[0] = 0;
        Settings.outcount[1] = 0;
        Settings.outcount[2] = 2;
        phone.spin(OUTS);
        phone.tap(230, 320);// TAKE
        // The third out leads to the door lottery, or to game over when it decides the game.
        phone.until(() -> Settings.state == Settings._GS_BonusGameLottery || Settings.state == Settings._GS_Gameover, 300);
    }

    private void tapDoor(int door) {
        GameScreen game = (GameScreen) phone.screen();
        // Lands 50 pixels inside the door's corner at reelZahyo[door], so the tap falls on that
        // door.
        phone.tap(game.door[door].reelZahyo[door][0] + 50, game.door[door].reelZahyo[door][1] + 50);
        phone.until(() -> Settings.state == Settings._GS_Ready || Settings.state == Settings._GS_Gameover, 300);
    }

    @Test
    public void threeOutsLeadToTheDoorsWhoseCardIsTheOpponentsRuns() {
        int turn = Settings.turn;
        thirdOut();
        assertEquals(Settings._GS_BonusGameLottery, Settings.state);
        // The third out moves turn on by one.
        assertEquals(turn + 1, Settings.turn);
        // A tap at 2,2, away from every door, leaves the lottery waiting through ten frames.
        phone.tap(2, 2);
        phone.frames(10);
        assertEquals(Settings._GS_BonusGameLottery, Settings.state);
        GameScreen game = (GameScreen) phone.screen();
        tapDoor(4);
        assertEquals(Settings._GS_Ready, Settings.state);
        // score row turn / 2 is the inning of that half, and its column 1 takes the door's card as
        // the opponent's runs.
        assertEquals(game.door[4].getType(), Settings.score[turn / 2][1]);
        // Picking a door ends the opponent's half as well, moving turn a second time.
        assertEquals(turn + 2, Settings.turn);
        assertEquals(1, Settings.datasBonusGame[0]);
    }

    @Test
    public void aWonGameRaisesTheLevelToFiveAtMost() {
        // Level 4 rises to 5, and level 5 stays at 5.
        for (int level = 4; level <= 5; level++) {
            Settings.level = level;
            // turn / 2 picks the row of score, so turn 16 is row 8, the ninth inning, where a
            // third out can end the game.
            Settings.turn = 16;
            Settings.score[0][0] = 10;// more than any card
            thirdOut();
            // Any door will do: the player's 10 runs beat any card, so the game is won and over.
            tapDoor(0);
            assertEquals(Settings._GS_Gameover, Settings.state);
            assertEquals(5, Settings.level);
            phone.tap(280, 445);// a new game
            phone.frames(1);
            // A new game clears score[9], the row that Play prints as the score.
            assertEquals(0, Settings.score[9][0]);
            phone.until(() -> Settings.state == Settings._GS_Ready || Settings.state == Settings._GS_DoubleInit, 1000);
            phone.tap(230, 320);
            phone.until(() -> Settings.state == Settings._GS_Ready, 300);
        }
    }

    @Test
    public void aGameLostInTheTopOfTheNinthLeavesTheLevel() {
        // The opponent's 3 runs in row 0 make the third out in the top of the ninth end the game
        // at once, without a door, and the level stays at 2.
        Settings.level = 2;
        Settings.turn = 16;
        Settings.score[0][1] = 3;
        thirdOut();
        assertEquals(Settings._GS_Gameover, Settings.state);
        assertEquals(2, Settings.level);
    }

    @Test
    public void doubleTwiceOrNothingAndTakePaysTheWinAsItStands() {
        phone.spin(GameTest.STRIKES);
        int credit = Settings.credit;
        // A win far above the cap shows it: after one won double the win is _NUM_DOUBLEMAX.
        Settings.win = 600000;
        phone.tap(90, 320);// DOUBLE
        phone.frames(2);
        assertEquals(600000, Settings.originalWin);
        // The double is decided at random, so both outcomes are checked: a won double caps the
        // win, and a lost one returns to _GS_Ready with nothing paid.
        if (Settings.win > 0) {
            assertEquals(Settings._NUM_DOUBLEMAX, Settings.win);
            assertEquals(1, Settings.doubleTry);
            assertTrue(phone.until(() -> Settings.state == Settings._GS_DoubleInit, 600));
            phone.tap(230, 320);// TAKE
            phone.until(() -> Settings.state == Settings._GS_Ready, 300);
            // TAKE pays the capped win, not 600000 doubled.
            assertEquals(credit + Settings._NUM_DOUBLEMAX, Settings.credit);
        } else {
            phone.until(() -> Settings.state == Settings._GS_Ready, 300);
            assertEquals(credit, Settings.credit);
        }
    }

    @Test
    public void relaunchDuringTheDoubleComesBackToTheChoice() {
        phone.spin(GameTest.STRIKES);
        // A relaunch right after the winning spin and two presses at the centre come back to the
        // double-or-take choice, with the win of 50 kept.
        phone.relaunch();
        phone.frames(1);
        phone.press(160, 240);
        phone.press(160, 240);
        assertEquals(Settings._GS_DoubleInit, Settings.state);
        assertEquals(50, Settings.win);
    }
}
