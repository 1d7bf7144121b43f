/*
 * A menu sprite that, on touch down, starts a DelayedActionThread. That thread posts the consent
 * dialog to the UI thread, because touch handling runs outside it.
 */
package com.privanex.treadmill;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class DelayedActionSprite extends Sprite {
	final MenuScene scene;
	private MainActivity activity;

	DelayedActionSprite(MenuScene scene, float x, float y, float pWidth,
			float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, MainActivity main) {
		// The x, y, width and height arguments are ignored. The sprite always sits at (115, 745),
		// sized 50 by 50, the same rectangle RateAppButton uses.
		super(115, 745, 50, 50, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
		this.activity = main;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		if (pSceneTouchEvent.isActionDown()) {
			new DelayedActionThread(this).start();
		}
		// Returns true for every touch, so each one is consumed whether or not it started the
		// thread.
		return true;

	}
}
