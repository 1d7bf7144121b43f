// Stand-in for the AndEngine game engine: stretch the camera to fill the whole view.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
