/*
 * A scene with a full-screen backdrop and a 25-wide horizontal line from (60, 700) to (420, 700)
 * that serves as a progress bar. The line starts at scale 0 and is hidden. startProgress restarts
 * one shared ScaleModifier, which sets the line's x scale to 1 and shrinks it to 0 over five
 * seconds while the y scale stays at 1.
 */
package com.privanex.treadmill;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public final class ProgressScene extends Scene {
	private MainActivity activity;
	
	private Line progressLine;
	private Sprite backdropSprite;
	private ScaleModifier scaleModifier;
	
	public ProgressScene(final MainActivity activity) {
		super();

		this.activity = activity;
		
		this.progressLine = new Line(60, 700, 420, 700, 25, activity.vertexBufferManager);
		this.backdropSprite = new OverlaySprite(this, 0, 0, 480, 800, activity.logoRegion, activity.vertexBufferManager);
		
		// These are placeholder values; startProgress resets the modifier before each
		// registration.
		this.scaleModifier = new ScaleModifier(0, 0, 0);
		
		this.attachChild(this.backdropSprite);
		
		this.progressLine.setColor(MainActivity.parseHexChannel("ff"), MainActivity.parseHexChannel("ff"), MainActivity.parseHexChannel("ff"));
		this.attachChild(this.progressLine);
		this.progressLine.setZIndex(11);
		// The line spans 360 units (60 to 420), so a scale centre x of 360 in its local
		// coordinates is its right end, and the line shrinks toward that end.
		this.progressLine.setScaleCenter(360, 0);
		this.progressLine.setScale(0);
		
		this.sortChildren();
	}
	
	public final void startProgress() {
		// Unregistering first lets startProgress be called again mid-run without two modifiers
		// acting on the line.
		this.progressLine.unregisterEntityModifier(this.scaleModifier);
		this.scaleModifier.reset(5, 1, 0, 1, 1);
		this.progressLine.registerEntityModifier(this.scaleModifier);
	}

}
