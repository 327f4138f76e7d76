/*
 * Declares one no-argument hook, onFallback, for a fallback step.
 */
package com.pridevio;

public interface LoginFallbackCallback {
    void onFallback();
}
