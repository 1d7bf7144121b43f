// Stand-in for the AndEngine game engine: what the game asks of the engine (only the camera is used).
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();
    private final TouchOptions mTouchOptions = new TouchOptions();

    /**
     * Only the camera is kept here; AndEngine also stores fullscreen, orientation and resolution
     * policy.
     */
    public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation, IResolutionPolicy resolutionPolicy, Camera camera) {
        mCamera = camera;
    }

    public Camera getCamera() { return mCamera; }
    public AudioOptions getAudioOptions() { return mAudioOptions; }
    public TouchOptions getTouchOptions() { return mTouchOptions; }

    public static class AudioOptions {
        public AudioOptions setNeedsMusic(boolean needsMusic) { return this; }
        public AudioOptions setNeedsSound(boolean needsSound) { return this; }
    }

    public static class TouchOptions {
        public TouchOptions setNeedsMultiTouch(boolean needsMultiTouch) { return this; }
    }
}
