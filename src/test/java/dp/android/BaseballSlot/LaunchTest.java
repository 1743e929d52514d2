/*
 * Covers behaviour across launches: the frame-measuring screen on first launch, the title and
 * select screens, the two save files and how loading falls back when they are damaged, and the
 * credit help that tops up a low credit over time. Files are read and written in the activity's
 * private storage through getFileStreamPath. relaunch builds a new activity over the same files
 * and the same static Settings.
 */
package dp.android.BaseballSlot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dp.android.framework.impl.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
    Phone phone = new Phone();

    private File file(String name) {
        return phone.activity.getFileStreamPath(name);
    }

    private void write(String name, String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file(name))) {
            // getBytes uses the platform's default charset, and the record is plain text.
            out.write(text.getBytes());
        }
    }

    @Test
    public void firstLaunchMeasuresThenSecondLaunchGoesStraightToTitle() {
        // BenchMark runs on the first launch and gives way to the title within 100 frames of 16
        // ms.
        phone.launch();
        phone.frames(1);
        assertTrue(phone.screen() instanceof BenchMark);
        phone.frames(100);
        assertTrue(phone.screen() instanceof TitleScreen);
        // Phone moves the clock in 16 ms frames, so the measured average is exactly 0.016.
        assertEquals(0.016f, Settings.averageDeltaTime, 0f);
        // Measuring saves both the primary file and its backup.
        assertTrue(file(".line8_9003").exists() && file(".line8_9003_bk").exists());

        phone.relaunch();
        phone.frames(1);
        // With the measurement saved, the second launch opens on the title at once.
        assertTrue(phone.screen() instanceof TitleScreen);
    }

    @Test
    public void titleTapThenSelectTapReachTheGame() {
        phone.launch();
        phone.frames(101);
        // The first centre press leaves the title for SelectScreen, and the second enters the
        // game.
        phone.press(160, 240);
        assertTrue(phone.screen() instanceof SelectScreen);
        phone.press(160, 240);
        assertTrue(phone.screen() instanceof GameScreen);
    }

    @Test
    public void selectGoesToTheGameByItselfAfter620Frames() {
        phone.launch();
        phone.frames(101);
        phone.tap(160, 240);
        // Without a touch, the select screen stays for 620 frames and gives way within two more.
        phone.frames(620);
        assertTrue(phone.screen() instanceof SelectScreen);
        phone.frames(2);
        assertTrue(phone.screen() instanceof GameScreen);
    }

    @Test
    public void badPrimaryLoadsBackupAndTwoBadFilesGiveDefaults() throws Exception {
        phone.launch();
        phone.frames(101);
        Settings.credit = 777;
        // Saving writes the credit of 777 into both files.
        Settings.save(phone.activity.getFileIO(), phone.activity);
        // The primary's checksum no longer matches.
        String record = new String(Files.readAllBytes(file(".line8_9003").toPath()));
        // Loading then falls back to the backup, which still holds 777.
        write(".line8_9003", record.replaceFirst(",777,", ",778,"));
        phone.relaunch();
        assertEquals(777, Settings.credit);

        // With neither file readable, credit returns to the default 1000, the state is game over,
        // and the next frame starts the measuring screen again.
        write(".line8_9003", "broken");
        write(".line8_9003_bk", "");
        phone.relaunch();
        assertEquals(1000, Settings.credit);
        assertEquals(Settings._GS_Gameover, Settings.state);
        phone.frames(1);
        assertTrue(phone.screen() instanceof BenchMark);
    }

    @Test
    public void creditHelpAddsOneCreditPerTenSecondsOnlyUnder50() {
        Settings.credithelpup = new CreditHelpUp();// as in a new process
        phone.launch();
        phone.frames(101);
        Settings.credit = 40;
        Settings.save(phone.activity.getFileIO(), phone.activity);
        phone.relaunch();
        phone.frames(1);
        // After the title tap, a credit of 40 gains nothing in 560 frames (8.96 s) and one credit
        // by 640 frames (10.24 s).
        phone.tap(160, 240);
        phone.frames(560);
        assertEquals(40, Settings.credit);
        phone.frames(80);
        assertEquals(41, Settings.credit);

        // 45 plus the pending win of 10 is 55, not under 50, so 700 frames (11.2 s) add nothing.
        Settings.credit = 45;
        Settings.win = 10;
        phone.frames(700);
        assertEquals(45, Settings.credit);
    }
}
