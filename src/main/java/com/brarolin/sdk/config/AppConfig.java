/*
 * Compile-time constants: debug flag off, a game package name and a release channel name.
 */
package com.brarolin.sdk.config;

public final class AppConfig {
    public static final boolean debug = false;

    // 游戏包名
    public static final String gamePackage = "com.example.gameapp";

    public static final String channel = "release";
}
