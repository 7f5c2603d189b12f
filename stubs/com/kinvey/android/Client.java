/*
 * Stand-in for the Kinvey Android SDK's client (the SDK is not served and its backend is shut
 * down). Its collections live in this object, in the process.
 */
package com.kinvey.android;

import com.google.api.client.json.GenericJson;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Client {
    private final Map<String, AsyncAppData<?>> collections = new HashMap<>();
    private final User user = new User();

    /**
     * The collection of that name, made on first use.
     */
    @SuppressWarnings("unchecked")
    public <T extends GenericJson> AsyncAppData<T> appData(String collectionName, Class<T> entityClass) {
        // The entityClass argument is ignored here, while the SDK uses it to parse the
        // collection's records.
        return (AsyncAppData<T>) collections.computeIfAbsent(collectionName, name -> new AsyncAppData<T>());
    }

    /**
     * The signed-in user.
     */
    public User user() {
        return user;
    }

    public static class User {
        private final String id = UUID.randomUUID().toString();

        public String getId() {
            return id;
        }
    }
}
