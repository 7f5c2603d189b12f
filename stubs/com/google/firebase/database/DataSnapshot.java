/*
 * Stand-in for a Firebase Realtime Database read (firebase-database is not served): the value
 * found at a path, a map of its children for an inner node.
 */
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        // Returns stored objects as they are, where Firebase gives maps and plain values.
        return value;
    }
}
