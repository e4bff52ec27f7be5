/*
 * Carries a string value plus an optional XiaoHaoBean.Item and ChatInfo through Java
 * serialization, using getters and setters only.
 */
package com.brarolin.sdk.bean;

import com.brarolin.sdk.utils.tengxunim.otherpart.ChatInfo;

import java.io.Serializable;

public class FloatSerBean implements Serializable {
    /**
     * The fixed version id keeps serialized copies readable across builds. The nested objects must
     * be Serializable or null, or writing fails.
     */
    private static final long serialVersionUID = 1268258818878072852L;
    private String para1 ;
    private XiaoHaoBean.Item xiaoHaoBean ;
    private ChatInfo chatInfo;

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public String getPara1() {
        return para1;
    }

    public XiaoHaoBean.Item getXiaoHaoBean() {
        return xiaoHaoBean;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setPara1(String para1) {
        this.para1 = para1;
    }

    public void setXiaoHaoBean(XiaoHaoBean.Item xiaoHaoBean) {
        this.xiaoHaoBean = xiaoHaoBean;
    }
}
