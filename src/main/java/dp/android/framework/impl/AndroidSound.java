/*
 * Plays one sound that was loaded into a SoundPool, found by its id.
 */
package dp.android.framework.impl;

import android.media.SoundPool;

import dp.android.framework.Sound;

public class AndroidSound implements Sound {
    int soundId;
    SoundPool soundPool;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundId = soundId;
        this.soundPool = soundPool;
    }

    public void play(float volume) {
        // Same volume on both channels, priority 0, no loop, rate 1.
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }
}
