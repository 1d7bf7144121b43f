// Stand-in for the AndEngine game engine: keeps recycled items for reuse.
package org.andengine.util.adt.pool;

import java.util.ArrayDeque;

public abstract class GenericPool<T> {
    private final ArrayDeque<T> mAvailable = new ArrayDeque<>();

    protected abstract T onAllocatePoolItem();

    protected void onHandleObtainItem(T item) {}

    protected void onHandleRecycleItem(T item) {}

    /** A recycled item if there is one, else a new one; then onHandleObtainItem. */
    public synchronized T obtainPoolItem() {
        T item = mAvailable.isEmpty() ? onAllocatePoolItem() : mAvailable.pop();
        onHandleObtainItem(item);
        return item;
    }

    public synchronized void recyclePoolItem(T item) {
        if (item == null) throw new IllegalArgumentException("Cannot recycle null item!");
        onHandleRecycleItem(item);
        if (!mAvailable.contains(item)) mAvailable.push(item);
    }
}
