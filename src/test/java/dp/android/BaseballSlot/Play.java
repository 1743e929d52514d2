/*
 * Reads the script named by the play system property line by line and runs each known command on
 * one launched Phone. After each command it prints the current screen and the game counters. Lines
 * with an unknown first word are skipped and print nothing. Screenshots are written as PNG files
 * under target/play.
 */
package dp.android.BaseballSlot;

import dp.android.framework.impl.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/**
 * The start: MAINActivity on a phone-sized display, driven by a script of lines
 * (wait N, tap X Y, shot NAME, relaunch). Run as mvn -B test -Dtest=Play -Dplay=SCRIPT.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
    @Test
    public void play() throws Exception {
        String script = System.getProperty("play", "");
        // An empty property, or one that begins with $, falls back to the example script.
        if (script.isEmpty() || script.startsWith("$"))
            script = "src/test/java/dp/android/BaseballSlot/example.play";
        Phone phone = new Phone().launch();
        for (String line : Files.readAllLines(new File(script).toPath())) {
            // The line is trimmed and split on runs of whitespace; an empty line gives one empty
            // word, which matches no command.
            String[] w = line.trim().split("\\s+");
            if (w[0].equals("wait"))
                phone.frames(Integer.parseInt(w[1]));
            else if (w[0].equals("tap"))
                phone.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
            else if (w[0].equals("shot"))
                phone.shot(new File("target/play/" + w[1] + ".png"));
            else if (w[0].equals("relaunch"))
                phone.relaunch();
            else
                continue;
            // bso shows the three outcount slots, and score shows both columns of score row 9.
            System.out.println(line.trim() + " -> " + phone.screen().getClass().getSimpleName()
                    + " state=" + Settings.state + " credit=" + Settings.credit + " bet=" + Settings.bet
                    + " win=" + Settings.win + " paid=" + Settings.paid + " turn=" + Settings.turn
                    + " bso=" + Settings.outcount[0] + "/" + Settings.outcount[1] + "/" + Settings.outcount[2]
                    + " score=" + Settings.score[9][0] + "-" + Settings.score[9][1] + " level=" + Settings.level);
        }
    }
}
