/*
 * Opens the gfx/fblogo.png asset from the activity's assets when an AndEngine texture source asks
 * for it. Each call to open returns a fresh stream.
 */
package com.privanex.treadmill;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class FacebookLogoOpener implements IInputStreamOpener {
    private MainActivity activity;

    FacebookLogoOpener(MainActivity holder) {
        this.activity = holder;
    }

    @Override
    public final InputStream open() throws IOException{
        return activity.getAssets().open("gfx/fblogo.png");
    }
}
