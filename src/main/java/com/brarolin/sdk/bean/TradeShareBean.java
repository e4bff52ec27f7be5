/*
 * Trade-share card: it extends MessageInfo, so it carries whatever fields that base class has. It
 * adds six read-only strings for the trade id, title, game icon and name, price and share text;
 * the price is kept as a string.
 */
package com.brarolin.sdk.bean;

import com.brarolin.sdk.utils.tengxunim.otherpart.MessageInfo;

/**
 * 聊天里的交易分享卡片（customMsg_type 为 tradeShare 的 data）。
 */
public class TradeShareBean extends MessageInfo {
    private String trade_id;
    private String trade_title;
    private String game_icon;
    private String game_name;
    private String trade_price;
    private String share_desc;

    public String getTrade_id() {
        return trade_id;
    }

    public String getTrade_title() {
        return trade_title;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getTrade_price() {
        return trade_price;
    }

    public String getShare_desc() {
        return share_desc;
    }
}
