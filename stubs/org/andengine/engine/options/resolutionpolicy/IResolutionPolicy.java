// Stand-in for the AndEngine game engine: how the camera is fitted to the screen.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
