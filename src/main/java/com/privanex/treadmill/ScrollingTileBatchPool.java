/*
 * Pool of ScrollingTileBatch columns. New batches are built from the activity's lower layer
 * texture and attached to the running scene. Obtained batches are reset, and recycled ones stop
 * updating and hide. Recycled batches stay attached, so reuse only switches update and visibility
 * back on.
 */
package com.privanex.treadmill;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class ScrollingTileBatchPool extends
		GenericPool<ScrollingTileBatch> {

	private MainActivity activity;

	@Override
	protected ScrollingTileBatch onAllocatePoolItem() {
		final ScrollingTileBatch newTile = new ScrollingTileBatch(activity,
				0, 0, activity.lowerLayerTexture, activity.lowerLayerRegion, activity.tileRowCount);
		// Sorting after attaching lets the batch's z index of 2 take effect among the scene's
		// existing children.
		activity.runningScene.attachChild(newTile);
		activity.runningScene.sortChildren();
		return newTile;
	}

	@Override
	protected void onHandleObtainItem(final ScrollingTileBatch pItem) {
		// reset moves the batch to (480, 0), re-enables updates and visibility, and clears
		// positioned so it can place one follower again.
		pItem.reset();
	}

	@Override
	protected void onHandleRecycleItem(final ScrollingTileBatch pItem) {
		// Stops the physics handler from moving the hidden batch until it is obtained again.
		pItem.setIgnoreUpdate(true);
		pItem.setVisible(false);
	}

	public ScrollingTileBatchPool(MainActivity mainActivity,
			final ITextureRegion pTextureRegion) {
		activity = mainActivity;

		// The region is only checked and not stored; allocation uses activity.lowerLayerRegion.
		if (pTextureRegion == null) {
			throw new IllegalArgumentException(
					"The texture region must not be NULL");
		}
	}
}
