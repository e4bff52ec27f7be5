/*
 * Holds the signed-in user's profile, balances, real-name status, token data and alternate
 * account. Most fields are exposed only through getters; mobile, noticeStatus and mIsDefault are
 * the only ones callers can set. toString joins the fields into one readable line.
 */
package com.brarolin.sdk.bean;

public class UserLoginBean {
    private String id;
    private String username;
    private String avatar;
    private String nicename;
    private String mobile;
    private String cpsName ;//当前用户的渠道名id
    /**
     * Balances such as money, ptb and djq are kept as strings, so arithmetic or comparison
     * requires parsing them first.
     */
    private String money ;//零花币
    private String realname ;
    private long vip_expiry_time ;//vip到期时间
    /**
     * 0 is the default when no value was filled in; other status codes are not interpreted in this
     * class.
     */
    private int isrealname ;// 当前用户的实名认证状态
    private String id_card ;// 当前用户的实名认证的身份证号
    private String userSig ;// 当前用户的腾讯签名,
    private long expire ;// 用户token过期时间
    private String auto_token ;// 自动登录token
    private long create_time ; // 当前用户的数据创建时间
    private String ptb ; // 用户平台币
    private String djq ;  // 优惠券数量
    /**
     * Starts at -1 rather than 0, so a value that was never filled in can be told apart from a
     * real 0.
     */
    private int realType = -1;
    private int noticeStatus ;
    private XiaoHaoBean.Item altaccount ;
    /**
     * A settable flag; nothing else in this class reads it.
     */
    private boolean mIsDefault ;

    public XiaoHaoBean.Item getAltaccount() {
        return altaccount;
    }

    public String getAuto_token() {
        return auto_token;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCpsName() {
        return cpsName;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDjq() {
        return djq;
    }

    public long getExpire() {
        return expire;
    }

    public String getId() {
        return id;
    }

    public String getId_card() {
        return id_card;
    }

    public int getIsrealname() {
        return isrealname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMoney() {
        return money;
    }

    public String getNicename() {
        return nicename;
    }

    public int getNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(int noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public String getPtb() {
        return ptb;
    }

    public int getRealType() {
        return realType;
    }

    public String getRealname() {
        return realname;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getUsername() {
        return username;
    }

    public long getVip_expiry_time() {
        return vip_expiry_time;
    }

    public boolean ismIsDefault() {
        return mIsDefault;
    }

    public void setmIsDefault(boolean mIsDefault) {
        this.mIsDefault = mIsDefault;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not, and a null field prints as the
        // text null. For example, id "7" with no username gives UserLoginBean{id='7',
        // username='null', ...}. altaccount is appended through its own toString.
        return "UserLoginBean{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nicename='" + nicename + '\'' +
                ", mobile='" + mobile + '\'' +
                ", cpsName='" + cpsName + '\'' +
                ", money='" + money + '\'' +
                ", realname='" + realname + '\'' +
                ", vip_expiry_time=" + vip_expiry_time +
                ", isrealname=" + isrealname +
                ", id_card='" + id_card + '\'' +
                ", userSig='" + userSig + '\'' +
                ", expire=" + expire +
                ", auto_token='" + auto_token + '\'' +
                ", create_time=" + create_time +
                ", ptb='" + ptb + '\'' +
                ", djq='" + djq + '\'' +
                ", realType=" + realType +
                ", noticeStatus=" + noticeStatus +
                ", altaccount=" + altaccount +
                '}';
    }
}
