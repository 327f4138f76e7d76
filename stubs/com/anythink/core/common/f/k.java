package com.anythink.core.common.f;

// Stand-in for the ad library (outside code). Ad offer model: plain data holder.
public class k extends am {
    public int e;
    public String ck, ai;

    public int e() { return e; }
    public String c() { return ck; }
    public String ai() { return ai; }
}
