// Stand-in for the AndEngine game engine: loads sounds from the app's assets.
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public final class SoundFactory {
    private SoundFactory() {}

    /** Throws IOException when the asset is missing (or stored compressed, so openFd fails). */
    public static Sound createSoundFromAsset(SoundManager manager, Context context, String path) throws IOException {
        // Opens the path as given, whereas AndEngine's factory prefixes its asset base path.
        AssetFileDescriptor afd = context.getAssets().openFd(path);
        try {
            return new Sound(manager, manager.getSoundPool().load(afd, 1));
        } finally {
            try { afd.close(); } catch (Exception ignored) { }
        }
    }
}
