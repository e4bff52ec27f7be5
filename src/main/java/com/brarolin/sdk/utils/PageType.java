package com.brarolin.sdk.utils;

/**
 * Identifies which SDK page to show. Where a constant has a trailing comment, that comment names
 * the page.
 */
public enum PageType {
    ACCOUNT_LOGIN_FLOAT,//账号登录悬浮
    RANDOM_LOGIN_FLOAT,//游客登录悬浮
    REGISTER_FLOAT,//注册悬浮
    NORMAL_REGISTER_FLOAT,//账号注册方式的完成注册
    FIND_PSD_ONE,//找回密码（一）
    FIND_PSD_TWO,//找回密码（二）
    SELECT_XIAOHAO,//小号选择页
    REAL_NAME_PAGE,//实名认证页面
    REAL_NAME_STATUS_PAGE,//实名认证状态页面
    FIRST_PAGE,//首页
    MINE_PAGE,//我的
    CHANGE_PSD_PAGE,//账号管理-修改密码
    PHONE_BIND_PAGE,//账号管理-手机绑定界面
    CHANGE_PHONE_PAGE,//手机换绑页
    PAY_PAGE,//充值-选择支付方式等功能页面
    WX_PAY_RESULT_PAGE,//微信支付返回-判断是否支付成功结果页
    GIFT_PAGE,//礼包页面
    GIFT_DETAIL_PAGE,//礼包详情页
    MORE_GAME_PAGE,//更多游戏页
    UPDATE_PAGE,//版本更新页面
    KEFU_PAGE,//客服页面
    H5_PAGE,//H5页面
    XIAO_HAO_MANAGER,//小号管理
    NOTICE_PAGE,//通知详情页
    NOTICE_LIST_PAGE,
    NOTICE_DETAIL_PAGE,//公告详情页
    GONGGAO_PAGE,//公告列表页
    USER_DETAIL_PAGE,
    GROUP_AT_SELECT_PAGE,
    RED_LING_PAGE ;

}
