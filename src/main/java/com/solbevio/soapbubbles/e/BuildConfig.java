package com.solbevio.soapbubbles.e;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
