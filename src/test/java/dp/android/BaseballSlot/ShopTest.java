/*
 * Exercises the screens reached from the game's bottom row: free credits and paid items in the
 * coin shop, the data pages, the other-apps list that opens store pages, and the payout percentage
 * from real spins. Each test starts at GameScreen through toGame. Purchases go through the game's
 * StoreBilling, which answers every purchase as unpaid until storePays sets it to pay.
 */
package dp.android.BaseballSlot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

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
public class ShopTest {
    Phone phone = new Phone();

    @Before
    public void toGame() {
        phone.toGame();
    }

    @Test
    public void freeCreditsOnceUnder50ThenAfterFourHours() {
        phone.press(25, 462);// SHOP
        Settings.credit = 40;
        // 40 plus 100 free credits gives 140, and the next free service is four hours (14,400,000
        // ms) ahead, within 100 ms.
        phone.press(80, 120);
        assertEquals(140, Settings.credit);
        assertEquals(SystemClock.uptimeMillis() + 4 * 60 * 60 * 1000, Settings.nextservicetime, 100);
        // A second press before that time adds nothing.
        Settings.credit = 40;
        phone.press(80, 120);
        assertEquals(40, Settings.credit);

        // With the time cleared but credit at 50, which is not under 50, nothing is given and the
        // shop stays open.
        Settings.nextservicetime = 0;
        Settings.credit = 50;
        phone.press(80, 120);
        assertEquals(50, Settings.credit);
        assertTrue(phone.screen() instanceof CoinshopScreen);
    }

    @Test
    public void purchasesPayOnlyWhenTheStorePays() {
        phone.press(25, 462);
        // An unpaid purchase still returns to the game but leaves credit at 1000.
        phone.press(237, 120);// 500 credits
        assertTrue(phone.screen() instanceof GameScreen);
        assertEquals(1000, Settings.credit);

        phone.press(25, 462);
        phone.storePays();
        phone.press(237, 255);// 2000 credits
        assertTrue(phone.screen() instanceof GameScreen);
        // Once the purchase is paid, the item adds Consts.ITEM_3 to credit.
        assertEquals(1000 + Consts.ITEM_3, Settings.credit);
    }

    @Test
    public void bothShopReturnsReachTheGame() {
        phone.press(25, 462);
        // The shop has two return points, top-left and bottom-right.
        phone.press(20, 460);
        assertTrue(phone.screen() instanceof GameScreen);
        phone.press(25, 462);
        phone.press(300, 460);
        assertTrue(phone.screen() instanceof GameScreen);
    }

    @Test
    public void dataPagesWalkForwardAndBackToTheGame() {
        phone.press(75, 462);// DATA
        for (int page = 1; page <= 3; page++) {
            // The right half steps forward through pages 1 to 3, and a fourth step returns to the
            // game.
            phone.press(240, 240);
            assertEquals(page, ((MydataScreen) phone.screen()).page);
        }
        phone.press(240, 240);
        assertTrue(phone.screen() instanceof GameScreen);
        phone.press(75, 462);
        phone.press(240, 240);
        // The left half steps back, from page 1 to 0 and then from page 0 to the game.
        phone.press(80, 240);
        assertEquals(0, ((MydataScreen) phone.screen()).page);
        phone.press(80, 240);
        assertTrue(phone.screen() instanceof GameScreen);
    }

    @Test
    public void otherAppRowsOpenTheStoreAndACornerReturns() {
        phone.press(125, 462);// OTHER
        // The top and bottom rows each start a view intent for a store page of another app.
        phone.press(160, 80);
        Intent intent = shadowOf(phone.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=dp.android.Line8_9004", intent.getDataString());
        phone.press(160, 450);
        assertEquals("market://details?id=dp.android.DoubleRoulette",
                shadowOf(phone.activity).getNextStartedActivity().getDataString());
        // With activity checking on and no activity to handle the intent, starting it fails, and
        // the screen stays on OtherAppScreen.
        shadowOf(phone.activity.getApplication()).checkActivities(true);// no store app
        phone.press(160, 80);
        assertTrue(phone.screen() instanceof OtherAppScreen);
        phone.press(25, 440);
        assertTrue(phone.screen() instanceof GameScreen);
    }

    @Test
    public void payoutPercentageFromRealSpins() {
        // With no bets made yet, the percentage is 0.
        assertEquals(0, Settings.getbeaseOut());
        phone.spin(GameTest.STRIKES);// 50
        phone.tap(230, 320);
        phone.until(() -> Settings.state == Settings._GS_Ready, 300);
        phone.spin(HalfTest.OUTS);// 25
        phone.tap(230, 320);
        phone.until(() -> Settings.state == Settings._GS_Ready, 300);
        // 50 + 25 = 75 paid for two bets of 25, 50 in all, gives 150 percent.
        assertEquals(150, Settings.getbeaseOut());
    }
}
