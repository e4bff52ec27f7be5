/*
 * Holds the app's custom permission names as string constants for code that references them.
 */
package com.calberix.az;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.calberix.az.permission.JPUSH_MESSAGE";
    public static final String RECEIVE="com.calberix.az.permission.sofire.RECEIVE";
  }
}
