/*
 * Menu sprite, 50 by 50 at (60, 745), that opens an Instagram profile's web address on touch down.
 */
package com.privanex.treadmill;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class InstagramButton extends Sprite {
	private MenuScene scene;
	private MainActivity activity;

	InstagramButton(MenuScene scene, float x, float y, float pWidth,
			float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, MainActivity main) {
		// The position and size arguments are ignored; fixed values are passed instead.
		super(60, 745, 50, 50, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
		this.activity = main;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			try {
				Uri uri=Uri.parse("http://instagram.com/examplestudio");
				Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
				// If no app handles the intent, startActivity throws and the empty catch swallows
				// it, so the tap does nothing.
				scene.activity.startActivity(instagramIntent);
			} catch(Exception e) {
				
			}
		}
		// Returns true for every touch, down or not.
		return true;

	}
}
