/*
 * Picks the server base URL: a non-empty value from setBaseUrl wins, otherwise debug selects the
 * test server, else release.
 */
package com.brarolin.sdk.utils.net;

public class ApiConfig {

    private static String testBaseUrl = "http://203.0.113.10:8081/sdk/"; // 测试服
    private static String releaseBaseUrl = "http://sdk.example/sdk/"; // 正式服
    private static String hostBaseUrl; // 本机服务（字符串资源 sdk_base_url），设置后优先
    /**
     * Set at class load while debug still holds its default false; only setBaseUrl recomputes it,
     * so changing debug later leaves it unchanged.
     */
    public static String userAgreementUrl = getBaseUrl() + "v1/Agreement/index?type=user";


    public static boolean debug;

    public static void setBaseUrl(String baseUrl) {
        hostBaseUrl = baseUrl;
        userAgreementUrl = getBaseUrl() + "v1/Agreement/index?type=user";
    }

    public static String getBaseUrl() {
        if (hostBaseUrl != null && hostBaseUrl.length() > 0) {
            return hostBaseUrl;
        }
        if (debug) {
            return testBaseUrl;
        }
        return releaseBaseUrl;
    }
}
