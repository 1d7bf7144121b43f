// Stand-in for the AndEngine game engine: a node of the scene tree (position, size, scale, rotation, children, handlers, modifiers).
package org.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

/**
 * Transform (scene = parent space): local point -> scaled about the scale centre -> rotated (degrees, clockwise
 * on screen) about the rotation centre (always the middle) -> moved by (x, y). Scale centre defaults to the middle.
 * Lists are copy-on-write, so app threads may attach children or register handlers while a frame runs.
 */
public class Entity implements IEntity, ITouchArea {
    protected float mX, mY, mWidth, mHeight;
    protected float mScaleX = 1, mScaleY = 1, mScaleCenterX = Float.NaN, mScaleCenterY = Float.NaN;
    protected float mRotation, mAlpha = 1;
    protected boolean mVisible = true, mIgnoreUpdate;
    protected int mZIndex;
    protected Entity mParent;
    protected final List<Entity> mChildren = new CopyOnWriteArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<>();
    private final List<EntityModifier> mModifiers = new CopyOnWriteArrayList<>();

    public Entity() {}

    public Entity(float x, float y) { mX = x; mY = y; }

    public Entity(float x, float y, float width, float height) { this(x, y); mWidth = width; mHeight = height; }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public void setX(float x) { mX = x; }
    public void setY(float y) { mY = y; }
    public void setPosition(float x, float y) { mX = x; mY = y; }
    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public void setSize(float width, float height) { mWidth = width; mHeight = height; }

    public float getScaleX() { return mScaleX; }
    public void setScale(float scale) { setScale(scale, scale); }
    public void setScale(float scaleX, float scaleY) { mScaleX = scaleX; mScaleY = scaleY; }
    public void setScaleCenter(float x, float y) { mScaleCenterX = x; mScaleCenterY = y; }
    public void setRotation(float degrees) { mRotation = degrees; }

    public float getAlpha() { return mAlpha; }
    public void setAlpha(float alpha) { mAlpha = alpha; }
    /**
     * Colour and blend settings are dropped here; AndEngine stores them for drawing.
     */
    public void setColor(float red, float green, float blue) {}
    public void setBlendFunction(int sourceFactor, int destinationFactor) {}
    public boolean isVisible() { return mVisible; }
    public void setVisible(boolean visible) { mVisible = visible; }
    public void setIgnoreUpdate(boolean ignoreUpdate) { mIgnoreUpdate = ignoreUpdate; }
    public void setZIndex(int zIndex) { mZIndex = zIndex; }
    public void dispose() {}

    // ---- tree ----
    public List<Entity> getChildren() { return mChildren; }

    public void attachChild(Entity child) {
        if (child.mParent != null) throw new IllegalStateException("Entity already has a parent");
        child.mParent = this;
        mChildren.add(child);
    }

    public boolean detachSelf() {
        Entity parent = mParent;
        if (parent == null) return false;
        mParent = null;
        return parent.mChildren.remove(this);
    }

    /** Stable sort by z-index. */
    public void sortChildren() {
        mChildren.sort((a, b) -> Integer.compare(a.mZIndex, b.mZIndex));
    }

    // ---- update ----
    public void registerUpdateHandler(IUpdateHandler handler) { mUpdateHandlers.add(handler); }
    public boolean unregisterUpdateHandler(IUpdateHandler handler) { return mUpdateHandlers.remove(handler); }
    public void registerEntityModifier(EntityModifier modifier) { mModifiers.add(modifier); }
    public boolean unregisterEntityModifier(EntityModifier modifier) { return mModifiers.remove(modifier); }

    /** One frame for this entity and its subtree, unless updates are ignored. */
    public void onUpdate(float secondsElapsed) {
        if (!mIgnoreUpdate) onManagedUpdate(secondsElapsed);
    }

    protected void onManagedUpdate(float secondsElapsed) {
        for (IUpdateHandler handler : mUpdateHandlers) handler.onUpdate(secondsElapsed);
        for (EntityModifier modifier : mModifiers) {
            modifier.onUpdate(secondsElapsed, this);
            if (modifier.isFinished()) mModifiers.remove(modifier);
        }
        for (Entity child : mChildren) child.onUpdate(secondsElapsed);
    }

    /**
     * Empty in this stub; AndEngine's reset restores the initial position, scale, rotation and
     * colour and resets its modifiers and children.
     */
    public void reset() {}

    /** Never called: there is no renderer. */
    protected void preDraw(GLState glState, Camera camera) {}

    // ---- touch ----
    /** Scene coordinates to this entity's local coordinates, through all its parents. */
    public float[] convertSceneToLocalCoordinates(float x, float y) {
        if (mParent != null) {
            float[] p = mParent.convertSceneToLocalCoordinates(x, y);
            x = p[0];
            y = p[1];
        }
        x -= mX;
        y -= mY;
        if (mRotation != 0) {
            float cx = mWidth / 2, cy = mHeight / 2, dx = x - cx, dy = y - cy;
            double r = Math.toRadians(mRotation), cos = Math.cos(r), sin = Math.sin(r);
            x = (float) (cx + dx * cos + dy * sin);
            y = (float) (cy - dx * sin + dy * cos);
        }
        float sx = Float.isNaN(mScaleCenterX) ? mWidth / 2 : mScaleCenterX, sy = Float.isNaN(mScaleCenterY) ? mHeight / 2 : mScaleCenterY;
        return new float[] { sx + (x - sx) / mScaleX, sy + (y - sy) / mScaleY };
    }

    /** Whether the scene point lies on this entity; visibility does not matter. */
    public boolean contains(float x, float y) {
        if (mScaleX == 0 || mScaleY == 0) return false;
        float[] l = convertSceneToLocalCoordinates(x, y);
        return l[0] >= 0 && l[0] <= mWidth && l[1] >= 0 && l[1] <= mHeight;
    }

    public boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        return false;
    }
}
