package com.anythink.core.common.f;

// Stand-in for the ad library (outside code). Placement setting: plain data holder.
public class an extends o {
    public int aF;

    public int aF() { return aF; }
}
