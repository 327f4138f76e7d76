package com.anythink.core.common.f;

// Stand-in for the ad library (outside code). Offer model of the ad library's own offers.
public class am extends m {
}
