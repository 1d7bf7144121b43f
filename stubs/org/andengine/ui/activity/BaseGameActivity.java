// Stand-in for the AndEngine game engine: an Activity that runs the game lifecycle and feeds touches to the engine.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * onCreate: engine options, the Engine, and a plain View as content (the render surface) whose touches go to
 * the engine. First onResume: onCreateResources -> onCreateScene -> engine.setScene -> onPopulateScene, each
 * on its callback, then onResumeGame (starts frames). Later onResume: onResumeGame; onPause: onPauseGame.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
    /** Public: the app reads it from classes outside the activity. */
    public Engine mEngine;
    protected View mRenderView;
    private boolean mGameCreationStarted, mGameCreated, mResumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEngine = new Engine(onCreateEngineOptions());
        // A plain View stands in for AndEngine's RenderSurfaceView, so nothing is drawn.
        mRenderView = new View(this);
        mRenderView.setOnTouchListener(mEngine);
        setContentView(mRenderView);
    }

    public View getRenderView() { return mRenderView; }
    public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
    public FontManager getFontManager() { return mEngine.getFontManager(); }
    public SoundManager getSoundManager() { return mEngine.getSoundManager(); }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        if (!mGameCreationStarted) {
            mGameCreationStarted = true;
            createGame();
        } else if (mGameCreated) {
            onResumeGame();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        if (mGameCreated) onPauseGame();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only stops the engine here; AndEngine also destroys resources and calls onGameDestroyed.
        if (mEngine != null) mEngine.stop();
    }

    private void createGame() {
        onCreateResources(() -> onCreateScene(scene -> {
            mEngine.setScene(scene);
            onPopulateScene(scene, () -> {
                mGameCreated = true;
                if (mResumed) onResumeGame();
            });
        }));
    }

    @Override
    public synchronized void onResumeGame() {
        mEngine.start();
    }

    @Override
    public synchronized void onPauseGame() {
        mEngine.stop();
    }

    /** Touches the window did not consume (e.g. the render view is not laid out) still reach the engine. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mEngine != null ? mEngine.onTouch(mRenderView, event) : super.onTouchEvent(event);
    }
}
