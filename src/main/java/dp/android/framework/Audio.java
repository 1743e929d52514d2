/*
 * Creates streamed music and short sound effects from asset file names.
 */
package dp.android.framework;

public interface Audio {
    public Music newMusic(String fileName);

    public Sound newSound(String fileName);
}
