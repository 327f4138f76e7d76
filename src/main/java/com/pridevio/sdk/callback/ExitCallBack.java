/*
 * Passed to MWPlugin.exitGame; its exit method takes no arguments.
 */
package com.pridevio.sdk.callback;

public interface ExitCallBack {
    void exit();
}
