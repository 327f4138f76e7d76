package com.anythink.core.common.f;

// Stand-in for the ad library (outside code). Placement/unit-group model: plain data holder.
public class n {
    public int j;
    public o n;
}
