/*
 * Menu sprite, 305 by 50 at (170, 745), that opens a store page on touch down, chosen by the
 * activity's storeVariant. Variants 1 and 2 open fixed Play Store web addresses in the Play Store
 * app. Any other value opens a market search for the publisher, and only if some activity can
 * handle it.
 */
package com.privanex.treadmill;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class PlayStoreButton extends Sprite {
	private MenuScene scene;
	private MainActivity activity;

	PlayStoreButton(MenuScene scene, float x, float y, float pWidth,
			float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, MainActivity main) {
		// The position and size arguments are ignored in favor of the fixed rectangle.
		super(170, 745, 305, 50, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
		this.activity = main;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			if (scene.activity.storeVariant == 1) {
				Intent visitPlayStore = new Intent(Intent.ACTION_VIEW);
				visitPlayStore
						.setData(Uri
								.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
				// setPackage sends the intent straight to the Play Store app instead of letting
				// the system offer a choice of handlers.
				visitPlayStore.setPackage("com.android.vending");
				scene.activity.startActivity(visitPlayStore);
			} else if (scene.activity.storeVariant == 2) {
				Intent visitPlayStore = new Intent(Intent.ACTION_VIEW);
				visitPlayStore
						.setData(Uri
								.parse("https://play.google.com/store/apps/collection/cluster?clp=igM4ChkKEzczODM4ODQ4MjAxMjY4OTc2NjMQCBgDEhkKEzczODM4ODQ4MjAxMjY4OTc2NjMQCBgDGAA%3D:S:ANO1ljIrGCw&gsr=CjuKAzgKGQoTNzM4Mzg4NDgyMDEyNjg5NzY2MxAIGAMSGQoTNzM4Mzg4NDgyMDEyNjg5NzY2MxAIGAMYAA%3D%3D:S:ANO1ljK_kqc"));
				visitPlayStore.setPackage("com.android.vending");
				scene.activity.startActivity(visitPlayStore);
			} else {
				Uri uri = Uri.parse("market://search?q=pub:ExampleStudio");
				final Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
				// queryIntentActivities returns an empty list when nothing handles market links,
				// and then the tap does nothing.
				if (scene.activity.getPackageManager()
						.queryIntentActivities(marketIntent, 0).size() > 0) {
					scene.activity.startActivity(marketIntent);
				}
			}

		}
		// Returns true for every touch, whichever branch ran.
		return true;

	}
}
