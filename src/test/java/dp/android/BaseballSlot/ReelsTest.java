/*
 * Checks Reels5's line judging without Android. Each test places the five reels, calls judge with
 * a bet of 25, and reads the matched count per line from samepos and the matched symbol code from
 * hitcode.
 */
package dp.android.BaseballSlot;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The line rules, with the reels' positions set by the test; rows show strip[p], [p+1], [p+2]. */
public class ReelsTest {
    Reels5 reels = new Reels5();

    private int judge(int... positions) {
        for (int i = 0; i < 5; i++)
            reels.flreel[i][4] = positions[i] * 62;
        // judge returns the pay for the bet of 25.
        return reels.judge(25);
    }

    @Test
    public void aWildInTheMiddleStandsForTheSymbolsAroundIt() {
        judge(6, 6, 0, 0, 0);// 32, wild, 32, 16
        assertEquals(3, reels.samepos[0]);
        assertEquals(32, reels.hitcode);
    }

    @Test
    public void aHomeRunIsMatchedOnlyByHomeRuns() {
        judge(15, 6, 16, 0, 0);// 8192, wild, 8192
        assertEquals(0, reels.samepos[0]);
    }

    @Test
    public void threeInALineWinAndTwoLose() {
        // Three 32s on the middle line pay 25, once the bet; two pay nothing.
        assertEquals(25, judge(6, 1, 0, 0, 0));// 32, 32, 32, 16
        assertEquals(3, reels.samepos[0]);
        assertEquals(0, judge(6, 1, 2, 0, 0));// 32, 32, 16
        assertEquals(0, reels.samepos[0]);
    }

    @Test
    public void aLineOfWildsOnlyIsTheWildsOwnCode() {
        judge(18, 6, 5, 17, 0);// wild, wild, wild, 8192
        assertEquals(3, reels.samepos[0]);
        assertEquals(73712, reels.hitcode);
    }

    @Test
    public void aGrownWildCountsInAllThreeRows() {
        judge(6, 7, 0, 0, 0);// 32, 16 under a wild on top, 32
        assertEquals(0, reels.samepos[0]);
        // growWild lets the wild cover all three rows of its column, so the 16 beside it no longer
        // breaks the line.
        reels.growWild();
        judge(6, 7, 0, 0, 0);
        assertEquals(3, reels.samepos[0]);
        assertEquals(32, reels.hitcode);
    }
}
