package com.anythink.basead.c;

// Stand-in for the ad library (outside code). Click configuration: plain data holder.
public class e {
    public String c;
}
