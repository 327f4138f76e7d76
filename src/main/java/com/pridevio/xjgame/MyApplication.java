/*
 * Application subclass that keeps YLGameApplication's startup unchanged by calling its onCreate.
 */
package com.pridevio.xjgame;

import com.fenmevel.core.YLGameApplication;

public class MyApplication extends YLGameApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }

}
