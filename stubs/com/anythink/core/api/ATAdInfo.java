package com.anythink.core.api;

// Stand-in for the reward-video ad SDK (outside code).
public class ATAdInfo {
    private final String a;

    public ATAdInfo(String placementId) { a = placementId; }

    @Override
    public String toString() { return "ATAdInfo{placementId=" + a + "}"; }
}
