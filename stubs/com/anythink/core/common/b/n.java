package com.anythink.core.common.b;

import android.content.Context;

import com.anythink.core.api.IExHandler;

// Stand-in for the ad library (outside code). Holds the app context and the IExHandler.
public class n {
    private static final n a = new n();
    public Context f;
    public IExHandler b;

    public static n a() { return a; }
    public IExHandler b() { return b; }
    public Context f() { return f; }
}
