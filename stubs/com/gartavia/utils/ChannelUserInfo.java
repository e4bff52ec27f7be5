// A stand-in for the aggregator host's channel user record; the channel fills it, the host reads the fields.
package com.gartavia.utils;

public class ChannelUserInfo {
    public String channel_deviceid;
    public String channel_token;
    public String channel_userid;
    public String channel_username;

    public void setChannel_deviceid(String channel_deviceid) {
        this.channel_deviceid = channel_deviceid;
    }

    public void setChannel_token(String channel_token) {
        this.channel_token = channel_token;
    }

    public void setChannel_userid(String channel_userid) {
        this.channel_userid = channel_userid;
    }

    public void setChannel_username(String channel_username) {
        this.channel_username = channel_username;
    }
}
