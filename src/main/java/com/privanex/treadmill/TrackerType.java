/*
 * Lists three kinds of tracker: app, global and ecommerce.
 */
package com.privanex.treadmill;

public enum TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER,
}
