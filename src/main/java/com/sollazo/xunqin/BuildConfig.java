package com.sollazo.xunqin;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
