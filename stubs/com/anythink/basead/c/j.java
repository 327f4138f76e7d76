package com.anythink.basead.c;

import android.content.Context;

// Stand-in for the ad library (outside code). Click callback: the context to open links from and a Runnable run after the click.
public class j {
    public Context a;
    public Runnable b;
}
