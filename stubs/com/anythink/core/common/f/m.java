package com.anythink.core.common.f;

// Stand-in for the ad library (outside code). Offer model: plain data holder.
public class m {
    public String t, c, D, F, x, v, w, y;
    public boolean Q, l, I;
    public int H, G;
    public o p;

    public String t() { return t; }
    public boolean Q() { return Q; }
    public o p() { return p; }
    public String D() { return D; }
    public String F() { return F; }
    public int H() { return H; }
    public String x() { return x; }
    public String v() { return v; }
    public String w() { return w; }
    public String y() { return y; }
    public boolean l() { return l; }
    public boolean I() { return I; }
    public int G() { return G; }
    public String c(o setting) { return c; }
}
