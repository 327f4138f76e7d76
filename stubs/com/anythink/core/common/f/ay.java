package com.anythink.core.common.f;

// Stand-in for the ad library (outside code). Unit-group info: plain data holder.
public class ay {
    public long at;

    public long at() { return at; }
}
