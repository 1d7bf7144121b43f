/*
 * Menu sprite at (115, 745) that, on touch down, opens this app's store details page through a
 * market link.
 */
package com.privanex.treadmill;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class RateAppButton extends Sprite {
	private MenuScene scene;
	private MainActivity activity;

	RateAppButton(MenuScene scene, float x, float y, float pWidth,
			float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, MainActivity main) {
		// The position and size arguments are ignored; fixed values are passed instead.
		super(115, 745, 50, 50, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
		this.activity = main;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			Uri uri = Uri.parse("market://details?id=com.privanex.treadmill");
			final Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
			// An empty result means no store app handles market links, which skips both the launch
			// and the preference update.
			if (scene.activity.getPackageManager()
					.queryIntentActivities(marketIntent, 0).size() > 0) {
				scene.activity.startActivity(marketIntent);
				// feedbackShown is set and saved only after the store was actually launched.
				scene.activity.feedbackShown = true;
				scene.activity.savePreferences();
			}

		}
		// Returns true for every touch, whether or not the store opened.
		return true;

	}
}
