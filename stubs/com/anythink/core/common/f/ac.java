package com.anythink.core.common.f;

// Stand-in for the ad library (outside code). Saved offer model: plain data holder.
public class ac extends m {
    public int cFlag;
    public String d;

    public int c() { return cFlag; }
    public String d() { return d; }
}
