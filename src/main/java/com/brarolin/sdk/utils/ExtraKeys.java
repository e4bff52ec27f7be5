/*
 * String keys for extras passed between fragments, kept in one place so that the sender and the
 * receiver use the same spelling.
 */
package com.brarolin.sdk.utils;

/**
 * Keys for extras passed between fragments
 */
public class ExtraKeys {

    /**
     * Key to identify flow type
     */
    public static final String EXTRA_KEY = "EXTRA_IN_KEY";
    /**
     * Numbered slots for parameters that go with EXTRA_KEY. Each value must stay distinct, or two
     * extras would overwrite each other under one key. Changing a value breaks any code that still
     * uses the old string.
     */
    public static final String EXTRA_PARAM_1 = "EXTRA_IN_PARA_1";
    public static final String EXTRA_PARAM_2 = "EXTRA_IN_PARA_2";
    public static final String EXTRA_PARAM_3 = "EXTRA_IN_PARA_3";

    public static final String EXTRA_PACKAGE_NAME = "EXTRA_IN_PACKAGE_NAME";

    /**
     * 代金券更多
     */
    public static final String DAI_JIN_QUAN_MORE_PAGE = "DAI_JIN_QUAN_MORE_PAGE";

    /**
     * 会员开通页面
     */
    public static final String VIP_OPEN_PAGE = "VIP_OPEN_PAGE";

    /**
     * 出售小号
     */
    public static final String SELL_XIAO_HAO_PAGE = "SELL_XIAO_HAO_PAGE";

    /**
     * 回收小号
     */
    public static final String RECYCLE_XIAO_HAO_PAGE = "RECYCLE_XIAO_HAO_PAGE";

    /**
     * 小号交易详情
     */
    public static final String XIAO_HAO_DETAIL_PAGE = "XIAO_HAO_DETAIL_PAGE";

    /**
     * 账号转账页面
     */
    public static final String ZHAUNZHANG_PAGE = "ZHAUNZHANG_PAGE";
}
