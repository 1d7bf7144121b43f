/*
 * Gives the engine's texture loader a stream for the menu image, opened from the activity's
 * assets.
 */
package com.privanex.treadmill;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class MenuTextureOpener implements IInputStreamOpener {
	private MainActivity activity;
	MenuTextureOpener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public InputStream open() throws IOException {
		// Each call opens a new stream; a missing asset surfaces as IOException.
		return activity.getAssets().open("gfx/menu.png");
	}
}
