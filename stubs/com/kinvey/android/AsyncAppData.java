/*
 * Stand-in for a Kinvey SDK collection (the SDK is not served and its backend is shut down): it
 * keeps the saved entities in memory, by their "_id".
 */
package com.kinvey.android;

import com.google.api.client.json.GenericJson;
import com.kinvey.java.core.KinveyClientCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AsyncAppData<T extends GenericJson> {
    private final Map<Object, T> entities = new LinkedHashMap<>();

    /**
     * Keeps the entity, under a new "_id" where it has none, then hands it to the callback.
     */
    public void save(T entity, KinveyClientCallback<T> callback) {
        entity.putIfAbsent("_id", UUID.randomUUID().toString());
        entities.put(entity.get("_id"), entity);
        // Here the callback runs before save returns and never fails, unlike the SDK, which
        // reports after a network request.
        callback.onSuccess(entity);
    }

    /**
     * The saved entities, in the order first saved.
     */
    public List<T> getAll() {
        return new ArrayList<>(entities.values());
    }
}
