// Stand-in for the AndEngine game engine: holds the scene, update handlers and managers; steps frames on the main looper.
package org.andengine.engine;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * While started, a frame runs every {@link #FRAME_MILLIS} ms of SystemClock.uptimeMillis() as a message on the main
 * looper (so Robolectric's clock drives it): the engine's update handlers, then the scene's onUpdate.
 * Touches are delivered at once, on the calling thread.
 */
public class Engine implements View.OnTouchListener {
    public static final long FRAME_MILLIS = 16;

    private final EngineOptions mOptions;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile Scene mScene;
    private volatile boolean mRunning;
    private long mLastFrameMillis;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float seconds = (now - mLastFrameMillis) / 1000f;
            mLastFrameMillis = now;
            try {
                onUpdate(seconds);
            } finally {
                if (mRunning) mHandler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public Engine(EngineOptions options) {
        mOptions = options;
    }

    public Camera getCamera() { return mOptions.getCamera(); }
    public TextureManager getTextureManager() { return mTextureManager; }
    public FontManager getFontManager() { return mFontManager; }
    public SoundManager getSoundManager() { return mSoundManager; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

    public Scene getScene() { return mScene; }
    public void setScene(Scene scene) { mScene = scene; }

    public void registerUpdateHandler(IUpdateHandler handler) { mUpdateHandlers.add(handler); }
    public void unregisterUpdateHandler(IUpdateHandler handler) { mUpdateHandlers.remove(handler); }

    public synchronized void start() {
        if (mRunning) return;
        mRunning = true;
        mLastFrameMillis = SystemClock.uptimeMillis();
        mHandler.postDelayed(mFrame, FRAME_MILLIS);
    }

    public synchronized void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mFrame);
    }

    /** One frame: the engine's update handlers, then the current scene (its handlers, modifiers, children). */
    public void onUpdate(float secondsElapsed) {
        // Does not update the camera, which AndEngine's engine does on each update.
        for (IUpdateHandler handler : mUpdateHandlers) handler.onUpdate(secondsElapsed);
        Scene scene = mScene;
        if (scene != null) scene.onUpdate(secondsElapsed);
    }

    /**
     * Maps the MotionEvent's pointers from the view (or, if it has no size, the display) into camera coordinates
     * and gives each, as a TouchEvent, to the current scene. Always returns true.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float width = view == null ? 0 : view.getWidth(), height = view == null ? 0 : view.getHeight();
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = (view == null ? Resources.getSystem() : view.getResources()).getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        Camera camera = getCamera();
        // Maps touches by a plain linear scale plus the camera's minimum corner. AndEngine's
        // camera conversion also applies camera rotation, which this ignores. For example, a
        // 480-wide camera on a 960-pixel view halves x.
        float scaleX = camera.getWidth() / width, scaleY = camera.getHeight() / height;
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                deliver(TouchEvent.ACTION_DOWN, event, index, camera, scaleX, scaleY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                deliver(TouchEvent.ACTION_UP, event, index, camera, scaleX, scaleY);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                int action = event.getActionMasked() == MotionEvent.ACTION_MOVE ? TouchEvent.ACTION_MOVE : TouchEvent.ACTION_CANCEL;
                for (int i = 0; i < event.getPointerCount(); i++) deliver(action, event, i, camera, scaleX, scaleY);
                break;
            default:
                break;
        }
        return true;
    }

    private void deliver(int action, MotionEvent event, int index, Camera camera, float scaleX, float scaleY) {
        Scene scene = mScene;
        if (scene == null) return;
        scene.onSceneTouchEvent(new TouchEvent(action, event.getPointerId(index),
                camera.getXMin() + event.getX(index) * scaleX, camera.getYMin() + event.getY(index) * scaleY));
    }
}
