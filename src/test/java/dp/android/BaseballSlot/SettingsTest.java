/*
 * Checks two rules in Settings that need no screen: capped and floored arithmetic, and when the
 * wild help applies.
 */
package dp.android.BaseballSlot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SettingsTest {
    @Test
    public void sumsCapAtNumMaxAndFloorAtZero() {
        // _NUM_MAX - 10 plus 20 goes over the cap and gives _NUM_MAX - 1, while adding exactly 10
        // reaches _NUM_MAX.
        assertEquals(Settings._NUM_MAX - 1, Settings.addSettings(Settings._NUM_MAX - 10, 20));
        assertEquals(Settings._NUM_MAX, Settings.addSettings(Settings._NUM_MAX - 10, 10));
        assertEquals(0, Settings.decSettings(30, 50));
        assertEquals(5, Settings.decSettings(30, 25));
    }

    @Test
    public void helpWildOnlyAtTheLeastBetBeforeAnyWildOrScatterGame() {
        Settings.bet = Settings._BET_MIN;
        assertTrue(Settings.helpWild());
        Settings.bet = 50;
        assertFalse(Settings.helpWild());
        Settings.bet = Settings._BET_MIN;
        Settings.datasWildGame[0] = 1;
        assertFalse(Settings.helpWild());
        // Resets the static counter so that later tests in the same JVM see 0 again.
        Settings.datasWildGame[0] = 0;
    }
}
