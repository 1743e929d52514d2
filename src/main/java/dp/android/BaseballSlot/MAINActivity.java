/*
 * Entry point for the framework's AndroidGame: its first screen is LoadingScreen, which loads all
 * assets.
 */
package dp.android.BaseballSlot;

import dp.android.framework.Screen;
import dp.android.framework.impl.AndroidGame;

public class MAINActivity extends AndroidGame {

    @Override
    public Screen getStartScreen() {
        return new LoadingScreen(this);
    }

}
