/*
 * Builds a grey-background scene with full-screen floor and menu sprites and a scaled label on
 * top. The z-indices 0, 1 and 10 order them once sortChildren runs at the end of the constructor.
 */
package com.privanex.treadmill;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

/**
 * The menu's background and overlay with a centred "LOADING..." label; HomeAdsScene builds on it.
 */
public class LoadingScene extends Scene {
	private MainActivity activity;
	
	private Sprite backgroundSprite;
	private Sprite overlaySprite;
	private LabelText loadingText;
	
	public LoadingScene(final MainActivity activity) {
		super();
		
		this.activity = activity;
		
		// All three channels are 0.3, which gives a dark grey wherever the sprites leave gaps.
		this.setBackground(new Background(0.3f, 0.3f, 0.3f));
		
		this.loadingText = new LabelText(activity, 240, 350, "LOADING...", activity.largeFont);
		this.loadingText.setScale(0.9f);
		this.loadingText.setText("LOADING...");
		// Moves the label left by half its width so that it is centred on positionX rather than
		// starting there.
		this.loadingText.setPosition(this.loadingText.positionX - this.loadingText.getWidth()/2, this.loadingText.positionY);
		
		this.attachChild(this.loadingText);
		this.loadingText.setZIndex(10);
		
		this.backgroundSprite = new Sprite(0, 0, 480, 800, activity.floorRegion, activity.vertexBufferManager);
		this.backgroundSprite.setZIndex(0);
		
		this.overlaySprite = new Sprite(0, 0, 480, 800, activity.menuRegion, activity.vertexBufferManager);
		this.overlaySprite.setZIndex(1);
		this.attachChild(this.backgroundSprite);
		this.attachChild(this.overlaySprite);
		
		// Sorting after every child is attached applies the z-indices, because attach order alone
		// would put the label underneath both full-screen sprites.
		this.sortChildren();
	}
	
}
