/*
 * Empty interface with no methods declared.
 */
package com.pridevio.sdk.callback;

public interface IGmTopupCallback {
}
