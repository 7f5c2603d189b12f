/*
 * Stand-in for a Firebase Realtime Database path (firebase-database is not served): reads and
 * writes go to FirebaseDatabase's tree at once.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DatabaseReference {
    private final Map<String, Object> root;
    private final List<String> path;

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(Map<String, Object> root, List<String> path) {
        this.root = root;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(Arrays.asList(pathString.split("/")));
        return new DatabaseReference(root, childPath);
    }

    /**
     * A child under a new unique key.
     */
    public DatabaseReference push() {
        // Keys here are random UUIDs, unlike Firebase push keys, which sort by creation time.
        return child(UUID.randomUUID().toString());
    }

    /**
     * Hands the value now at this path (null where there is none) to the listener.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        // Calls back at once on this thread and never calls onCancelled; Firebase calls back
        // later, on the main thread.
        listener.onDataChange(new DataSnapshot(node));
    }

    /**
     * Stores the value at this path, making the parents that are missing, then calls the listener.
     */
    @SuppressWarnings("unchecked")
    public void setValue(Object value, CompletionListener listener) {
        Map<String, Object> node = root;
        for (String key : path.subList(0, path.size() - 1)) {
            node = (Map<String, Object>) node.computeIfAbsent(key, k -> new LinkedHashMap<String, Object>());
        }
        // Keeps the object itself, where Firebase stores its serialized fields.
        node.put(path.get(path.size() - 1), value);
        listener.onComplete(null, this);
    }
}
