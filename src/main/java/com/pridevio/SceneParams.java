/*
 * Empty marker type that requestScene takes as its parameter object.
 */
package com.pridevio;

public interface SceneParams {
}
