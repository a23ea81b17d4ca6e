package com.ixlaria.data.cleaner;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
