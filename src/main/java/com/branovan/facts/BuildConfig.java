package com.branovan.facts;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
