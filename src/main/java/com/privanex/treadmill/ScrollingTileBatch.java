package com.privanex.treadmill;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Column of rowCount tiles drawn once into a SpriteBatch. It scrolls down, and pooled batches are
 * chained one above another.
 */
public final class ScrollingTileBatch extends SpriteBatch {

	private MainActivity activity;
	private ITextureRegion region;
	
	/** Speed in pixels/s at which the tiles scroll. */
	private float speed;
	private float offset = 0.0f;
	private boolean positioned = false;
	private PhysicsHandler physics;
	int rowCount = 5000;
	
	public ScrollingTileBatch(MainActivity mainActivity, float pX, float pY,
			ITexture pTexture, final ITextureRegion pTextureRegion, final int rc) {
		// rc is both the batch capacity and the number of tiles drawn, so the two always match.
		super(0, 0, pTexture, rc, mainActivity.vertexBufferManager);
		this.activity = mainActivity;
		this.speed = activity.speed;

		
		this.setZIndex(2);
		// Centres the column on x = 240; for example, beltLength 100 gives x = 190.
		this.setPosition(240 - activity.beltLength / 2f, 0);
		// Add a PhysicsHandler to it.
		this.physics = new PhysicsHandler(this);
		registerUpdateHandler(this.physics);

		// Set its velocity to the global scroll speed
		this.physics.setVelocityY(speed);
		// draw the column of tiles
		region = pTextureRegion;
		this.rowCount = rc;
		for (int i = 0; i < this.rowCount; i++) {
			this.draw(region, 0, i * activity.beltHeight, activity.beltLength, activity.beltHeight, 0, 1, 1, 1, 1);
		}
		// submit must follow the draw loop, or the drawn tiles are not uploaded.
		this.submit();
		// Set the position of ScrollingTileBatch
		this.setPosition(240 - activity.beltLength / 2f, 744 - rowCount * activity.beltHeight);

	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// The velocity is re-read every frame, so changes to speed reach live batches.
		this.physics.setVelocityY(activity.speed);
		
		// once it has scrolled below the screen - give it back to the pool
		if (this.getY() > 800) {
			activity.recyclePoolItem(this);
		}
		// once its top reaches the screen top - place the next batch right above it, once.
		if (this.getY() >= 0 && !positioned) {
			// The positioned flag lets each use place only one follower; reset clears it.
			positioned = true;
			final ScrollingTileBatch next = MainActivity.getPoolItem();
			// The follower's bottom edge sits on this batch's top; for example, with the top at y 6,
			// 10 rows of 80 px give y = -794.
			next.setPosition(240 - activity.beltLength / 2f, this.getY() - next.rowCount * activity.beltHeight);
		}

		super.onManagedUpdate(pSecondsElapsed);
	}



	@Override
	public void reset() {
		// The batch is parked at (480, 0); onManagedUpdate sets the real position right after
		// obtaining it.
		this.setPosition(480, 0);
		// Undoes what the pool's recycle handler set.
		this.setIgnoreUpdate(false);
		this.setVisible(true);
		positioned = false;
	}
}
