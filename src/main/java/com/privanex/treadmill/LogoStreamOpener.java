/*
 * Supplies the bundled logo image to an AndEngine texture loader by opening the asset gfx/logo.png
 * on each open call.
 */
package com.privanex.treadmill;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class LogoStreamOpener implements IInputStreamOpener {

    private MainActivity activity;

    LogoStreamOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final InputStream open() throws IOException {
        return activity.getAssets().open("gfx/logo.png");
    }
}
