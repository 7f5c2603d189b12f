/*
 * Stand-in for the Kinvey SDK's callback (the SDK is not served): the outcome of one request.
 */
package com.kinvey.java.core;

public interface KinveyClientCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable error);
}
