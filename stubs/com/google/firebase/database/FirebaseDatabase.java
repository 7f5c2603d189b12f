/*
 * Stand-in for the Firebase Realtime Database (firebase-database is not served, and the served
 * admin SDK only talks to Google's server): one tree of nested maps, in the process.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    private final LinkedHashMap<String, Object> root = new LinkedHashMap<>();

    public static FirebaseDatabase getInstance() {
        // Needs no FirebaseApp setup, unlike Firebase, whose getInstance throws when none is
        // initialized.
        return instance;
    }

    /**
     * The root of the tree.
     */
    public DatabaseReference getReference() {
        return new DatabaseReference(root, new ArrayList<String>());
    }
}
