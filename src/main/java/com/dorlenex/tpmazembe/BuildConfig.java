package com.dorlenex.tpmazembe;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
