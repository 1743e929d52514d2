/*
 * Measures the device's frame time before the title screen appears. Each update stores deltaTime,
 * and after 100 frames the average is clamped to 0.016–0.032 seconds, saved through Settings, and
 * the game moves to TitleScreen.
 */
package dp.android.BaseballSlot;

import dp.android.framework.Game;
import dp.android.framework.Screen;

public class BenchMark extends Screen {

	private float[] historyDeltaTime = new float[1000];// 時間の保存配列
	private int ptHistory = 0;// 履歴の書き込み位置
	private float averageDeltaTime = 0;

	public BenchMark(Game game) {
		super(game);

	}

	@Override
	public void update(float deltaTime) {
		// The input events are fetched and their results discarded.
		game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		historyDeltaTime[ptHistory] = deltaTime;

		float sum = 0;
		// Only the first 100 entries are read; all of them have been filled by the time ptHistory
		// passes 99.
		for (int i = 0; i < 100; i++) {
			sum = sum + historyDeltaTime[i];
		}
		averageDeltaTime = sum / 100;
		ptHistory++;
		if (ptHistory > 99) {
			ptHistory = 0;
			// For example, an average of 0.010 is stored as 0.016.
			if (averageDeltaTime > 0.032f) {
				averageDeltaTime = 0.032f;
			}
			if (averageDeltaTime < 0.016f) {
				averageDeltaTime = 0.016f;
			}
			Settings.averageDeltaTime=averageDeltaTime;
			Settings.save(game.getFileIO(), game.getContext());
			game.setScreen(new TitleScreen(game));
		}
	}

	@Override
	public void present(float deltaTime) {
		game.getGraphics();

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

}
