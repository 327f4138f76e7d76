package com.anythink.core.d;

// Stand-in for the ad library (outside code). Placement setting model: plain data holder.
public class h {
    public int af, c;
    public long ag;

    public int af() { return af; }
    public int c() { return c; }
    public long ag() { return ag; }
}
