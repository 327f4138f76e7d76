/*
 * Generic callback that delivers a message and a typed result; PackageDetailLoader uses it for the
 * package detail.
 */
package com.pridevio;

public interface PackageCallback<T> {
    void onResult(String msg, T result);
}
