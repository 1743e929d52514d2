/*
 * Plays one music asset through a MediaPlayer that the constructor loads and prepares, wrapping
 * any IOException in a RuntimeException. isPrepared records whether the player can start, so stop
 * clears it and play prepares again before starting.
 */
package dp.android.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import dp.android.framework.Music;

import java.io.IOException;

public class AndroidMusic implements Music {
    MediaPlayer mediaPlayer;
    /**
     * True from a successful prepare until the next stop, because a stopped MediaPlayer must be
     * prepared again before start works.
     */
    boolean isPrepared = false;

    public AndroidMusic(AssetFileDescriptor assetDescriptor) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                    assetDescriptor.getStartOffset(), assetDescriptor.getLength());
            mediaPlayer.prepare();
            isPrepared = true;
            assetDescriptor.close();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music", e);
        }
    }

    /**
     * A stopped player is prepared again before it starts.
     */
    public void play() {
        // While the music is playing, play returns at once, so a second call does not restart the
        // track.
        if (mediaPlayer.isPlaying())
            return;
        try {
            if (!isPrepared)
                mediaPlayer.prepare();
            isPrepared = true;
            mediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't play music", e);
        }
    }

    public void stop() {
        if (isPrepared) {
            mediaPlayer.stop();
            isPrepared = false;
        }
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }
}
