package com.anythink.core.common.g;

// Stand-in for the ad library (outside code). Click listener type passed through to IExHandler.
public class b {
}
