// Stand-in for the AndEngine game engine: what handlers and modifiers need of an entity.
package org.andengine.entity;

public interface IEntity {
    float getX();
    float getY();
    void setX(float x);
    void setY(float y);
    void setPosition(float x, float y);
    void setScale(float scaleX, float scaleY);
}
