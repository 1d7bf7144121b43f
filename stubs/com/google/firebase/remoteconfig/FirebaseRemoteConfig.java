// Stand-in for Firebase Remote Config: an empty class, used only as a field type.
package com.google.firebase.remoteconfig;

/**
 * Has none of the real class's members.
 */
public class FirebaseRemoteConfig {
}
