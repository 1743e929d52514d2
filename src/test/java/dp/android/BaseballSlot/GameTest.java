/*
 * Drives the slot game through a Phone under Robolectric and checks the results against the static
 * fields of Settings. The cases are a winning spin and its TAKE, the bet limits, spinning without
 * enough credit, a double tap on SPIN, the bottom-row menu buttons and a relaunch during a spin.
 * Before each test, toGame launches the activity and passes through the first screens to
 * GameScreen. Taps use the game's own pixel coordinates, which Phone maps onto the view.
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
public class GameTest {
    /** Three strikes on the middle line and four on line 7, nothing else: 2x the bet. */
    static final int[] STRIKES = { 0, 19, 2, 19, 0 };

    Phone phone = new Phone();

    @Before
    public void toGame() {
        phone.toGame();
    }

    @Test
    public void spinTakesTheBetPitchesItsBestLineAndPaysTheWin() {
        phone.spin(STRIKES);
        assertEquals(Settings._GS_DoubleInit, Settings.state);
        // 975 is the starting 1000 less the bet of 25; the win of 50 is held and not yet added to
        // credit.
        assertEquals(975, Settings.credit);
        assertEquals(50, Settings.win);
        assertEquals(1, Settings.outcount[1]);
        assertEquals(3, Settings.reels.samepos[0]);
        assertEquals(4, Settings.reels.samepos[7]);
        phone.tap(230, 320);// TAKE
        assertTrue(phone.until(() -> Settings.state == Settings._GS_Ready, 200));
        // 975 plus the paid win of 50 gives 1025.
        assertEquals(1025, Settings.credit);
        assertEquals(50, Settings.paid);
        // datasNormal records one spin, the bet of 25 and the 50 paid.
        assertEquals(1, Settings.datasNormal[0]);
        assertEquals(25, Settings.datasNormal[1]);
        assertEquals(50, Settings.datasNormal[2]);
    }

    @Test
    public void betStaysWithin25And250() {
        // x 25 lowers the bet and x 75 raises it by 25; ten raises from 25 would reach 275, but
        // the bet stops at 250.
        phone.press(25, 428);
        assertEquals(25, Settings.bet);
        for (int i = 0; i < 10; i++) {
            phone.press(75, 428);
        }
        assertEquals(250, Settings.bet);
        phone.press(25, 428);
        assertEquals(225, Settings.bet);
    }

    @Test
    public void spinWithTooLittleCreditTakesNothing() {
        // One credit below the least bet of 25, so tapping SPIN ends the game instead of taking
        // the bet.
        Settings.credit = 24;
        phone.tap(280, 445);
        phone.frames(3);
        assertEquals(24, Settings.credit);
        assertEquals(Settings._GS_Gameover, Settings.state);
        // No spin is counted either.
        assertEquals(0, Settings.datasNormal[0]);
    }

    @Test
    public void twoSpinTapsInOneFrameTakeOneBet() {
        // tap lets no frame run, so both touches reach the game before press lets one frame read
        // them; only one bet of 25 is taken.
        phone.tap(280, 445);
        phone.press(280, 445);
        assertEquals(975, Settings.credit);
        assertEquals(1, Settings.datasNormal[0]);
    }

    @Test
    public void menuButtonsOpenTheirScreensAndComeBack() {
        // Bottom-row buttons from the left: x 25 shop, 75 data, 125 other apps, 175 sound; each
        // screen returns from a different point.
        phone.press(25, 462);
        assertTrue(phone.screen() instanceof CoinshopScreen);
        phone.press(20, 460);
        assertTrue(phone.screen() instanceof GameScreen);
        phone.press(75, 462);
        assertTrue(phone.screen() instanceof MydataScreen);
        phone.press(80, 240);
        assertTrue(phone.screen() instanceof GameScreen);
        phone.press(125, 462);
        assertTrue(phone.screen() instanceof OtherAppScreen);
        phone.press(300, 440);
        assertTrue(phone.screen() instanceof GameScreen);
        phone.press(175, 462);
        // The fourth button stays on GameScreen and leaves sound switched off.
        assertEquals(false, Settings.soundEnabled);
    }

    @Test
    public void relaunchMidSpinStopsAtTheSavedStops() {
        phone.tap(280, 445);
        phone.frames(2);
        for (int i = 0; i < 5; i++)
            Settings.reels.flreel[i][3] = STRIKES[i];
        phone.frames(10);
        // After ten more frames the reels are waiting to be stopped.
        assertEquals(Settings._GS_Stopwait, Settings.state);
        // relaunch destroys the activity and builds a new one over the same Settings, so the stops
        // set before it must still apply.
        phone.relaunch();
        phone.frames(1);
        // Two touches at the centre are needed after the relaunch before the spin finishes within
        // 300 frames.
        phone.press(160, 240);
        phone.tap(160, 240);
        assertTrue(phone.until(() -> Settings.state == Settings._GS_DoubleInit, 300));
        // Same result as the plain winning spin: the bet was taken once, not again after the
        // relaunch.
        assertEquals(975, Settings.credit);
        assertEquals(50, Settings.win);
        assertEquals(1, Settings.outcount[1]);
    }
}
