/*
 * Empty marker type that requestScene takes as its result callback.
 */
package com.pridevio;

public interface RequestResultCallBack {
}
