// Stand-in for com.google.firebase.firestore.Source (Firebase Firestore, not served by any registry).
// See README "Stand-ins (stubs/)".
package com.google.firebase.firestore;

/** Where a read is served from. */
public enum Source {
    /** The server if it can be reached, else the local cache. */
    DEFAULT,
    /** The server only. */
    SERVER,
    /** The local cache only. */
    CACHE
}
