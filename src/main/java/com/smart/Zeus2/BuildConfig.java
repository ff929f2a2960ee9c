package com.smart.Zeus2;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean(null);
}
