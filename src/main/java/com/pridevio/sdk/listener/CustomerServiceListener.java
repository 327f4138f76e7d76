/*
 * Empty listener interface that declares no callback methods to implement.
 */
package com.pridevio.sdk.listener;

public interface CustomerServiceListener {
}
