package com.anythink.core.common.f;

// Stand-in for the ad library (outside code). Offer setting: plain data holder.
public class o {
    public int i, j, ax, Q, z;

    public int i() { return i; }
    public int j() { return j; }
    public int ax() { return ax; }
    public int Q() { return Q; }
    public int z() { return z; }
}
