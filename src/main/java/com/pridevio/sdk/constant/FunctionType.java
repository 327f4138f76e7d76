/*
 * Enum that declares no constants, so it has no values at all.
 */
package com.pridevio.sdk.constant;

public enum FunctionType {
}
