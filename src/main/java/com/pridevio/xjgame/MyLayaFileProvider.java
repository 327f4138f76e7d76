/*
 * Subclasses LayaFileProvider without changes, giving it a class in this app's package.
 */
package com.pridevio.xjgame;

import demo.LayaFileProvider;

public class MyLayaFileProvider extends LayaFileProvider {
}
