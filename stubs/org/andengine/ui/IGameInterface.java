// Stand-in for the AndEngine game engine: the game lifecycle a BaseGameActivity runs.
package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public interface IGameInterface {
    EngineOptions onCreateEngineOptions();

    /**
     * Declares no IOException here, unlike AndEngine, so implementations must catch asset errors
     * themselves.
     */
    void onCreateResources(OnCreateResourcesCallback callback);

    void onCreateScene(OnCreateSceneCallback callback);

    void onPopulateScene(Scene scene, OnPopulateSceneCallback callback);

    void onResumeGame();

    void onPauseGame();

    interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene scene);
    }

    interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }
}
