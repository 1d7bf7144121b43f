/*
 * Menu sprite at (5, 745) that, on touch down, opens a Facebook page, picking the link form from
 * the installed Facebook app's version. Newer app versions get a facewebmodal link that wraps the
 * web address. Older versions get a profile link, and when the app is missing the web address
 * opens. The outer catch swallows any other exception, so a failed launch leaves the tap without
 * effect.
 */
package com.privanex.treadmill;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class FacebookButton extends Sprite {
	private MenuScene scene;
	private MainActivity activity;

	FacebookButton(MenuScene scene, float x, float y, float pWidth,
			float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, MainActivity main) {
		// The position and size arguments are ignored in favor of the fixed rectangle passed here.
		super(5, 745, 50, 50, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
		this.activity = main;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			try {
				try {
		            // getPackageInfo throws NameNotFoundException when the app isn't installed,
		            // which jumps to the web fallback below.
		            int versionCode = scene.activity.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
		            // For example, versionCode 3002850 or higher takes the facewebmodal link, and
		            // 3002849 takes the profile link.
		            if (versionCode >= 3002850) { //newer versions of fb app
		                Uri uri = Uri.parse("fb://facewebmodal/f?href="
		                		+ "https://www.facebook.com/pages/ExampleStudio/1000000000000000");
		                scene.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		                
		            } else { //older versions of fb app
		        		 try {
		    		            // The lookup is repeated here. If it or the profile launch throws,
		    		            // the inner catch opens the plain web address instead.
		    		            scene.activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
		    		            Log.d("MYLOG", "1");
		    		            scene.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/1000000000000000")));
		    		        } catch (Exception e) {
		    		        	Log.d("MYLOG", "2");
		    		            scene.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( "https://www.facebook.com/pages/ExampleStudio/1000000000000000")));
		    		        }
		            }
		        } catch (PackageManager.NameNotFoundException e) {
		    		scene.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( "https://www.facebook.com/pages/ExampleStudio/1000000000000000")));
		        }
			} catch (Exception e) {

			}
		}
		// Returns true whether or not any link opened.
		return true;

	}
}
