package com.da.driving.bmx.simulator;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
