package com.brarolin.sdk.utils.net;

public class ApiConfig {

    private static String testBaseUrl = "http://203.0.113.10:8081/sdk/"; // 测试服
    private static String releaseBaseUrl = "http://sdk.example/sdk/"; // 正式服
    public static final String userAgreementUrl = getBaseUrl() + "v1/Agreement/index?type=user";


    public static boolean debug;

    public static String getBaseUrl() {
        if (debug) {
            return testBaseUrl;
        }
        return releaseBaseUrl;
    }
}
