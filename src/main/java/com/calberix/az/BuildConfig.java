package com.calberix.az;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
