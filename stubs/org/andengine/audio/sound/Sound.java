// Stand-in for the AndEngine game engine: a sound loaded into the SoundManager's SoundPool.
package org.andengine.audio.sound;

public class Sound {
    private final SoundManager mManager;
    private final int mSoundID;
    private int mPlayCount;

    Sound(SoundManager manager, int soundID) {
        mManager = manager;
        mSoundID = soundID;
    }

    /**
     * Not part of AndEngine's Sound; counts play calls.
     */
    public int getPlayCount() { return mPlayCount; }

    public void play() {
        mPlayCount++;
        mManager.getSoundPool().play(mSoundID, 1f, 1f, 1, 0, 1f);
    }
}
