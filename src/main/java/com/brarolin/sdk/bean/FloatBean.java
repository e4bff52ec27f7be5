/*
 * Bundles a few loosely typed values with optional pay, gift, update, notice and LingRedBean
 * objects, so they can travel between Android components as one Parcelable. Callers fill it
 * through setters. Android then writes it with writeToParcel and rebuilds it through CREATOR,
 * which calls the Parcel constructor. The nested PayBean follows the same Parcelable pattern for
 * order data such as role, server, product and price. Both classes depend on their read order
 * matching their write order exactly.
 */
package com.brarolin.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * 存储一些其他信息的比如礼包，支付，等值
 */

public class FloatBean implements Parcelable {
    private String para1 ;
    private String para2 ;
    private int para3 ;
    private boolean mAutiLogin ;
    private PayBean payBean ;
    private GiftBean.Item giftBean ;
    private UpdateInfoBean updateBean ;
    private NoticeBean.Item noticeBean ;
    private LingRedBean lingRedBean ;

    /**
     * Empty constructor for callers that build the bean field by field; the Parcel constructor is
     * kept for CREATOR.
     */
    public FloatBean() {
    }
    public boolean ismAutiLogin() {
        return mAutiLogin;
    }
    public void setmAutiLogin(boolean mAutiLogin) {
        this.mAutiLogin = mAutiLogin;
    }
    public GiftBean.Item getGiftBean() {
        return giftBean;
    }

    public LingRedBean getLingRedBean() {
        return lingRedBean;
    }

    public NoticeBean.Item getNoticeBean() {
        return noticeBean;
    }

    public String getPara1() {
        return para1;
    }

    public String getPara2() {
        return para2;
    }

    public int getPara3() {
        return para3;
    }

    public PayBean getPayBean() {
        return payBean;
    }

    public UpdateInfoBean getUpdateBean() {
        return updateBean;
    }

    public void setGiftBean(GiftBean.Item giftBean) {
        this.giftBean = giftBean;
    }

    public void setLingRedBean(LingRedBean lingRedBean) {
        this.lingRedBean = lingRedBean;
    }

    public void setNoticeBean(NoticeBean.Item noticeBean) {
        this.noticeBean = noticeBean;
    }

    public void setPara1(String para1) {
        this.para1 = para1;
    }

    public void setPara2(String para2) {
        this.para2 = para2;
    }

    public void setPara3(int para3) {
        this.para3 = para3;
    }

    public void setPayBean(PayBean payBean) {
        this.payBean = payBean;
    }

    public void setUpdateBean(UpdateInfoBean updateBean) {
        this.updateBean = updateBean;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so swapping or skipping one read shifts every later value.
     */
    protected FloatBean(Parcel in) {
        para1 = in.readString();
        para2 = in.readString();
        para3 = in.readInt();
        // Any nonzero byte counts as true, matching the 1 or 0 byte written for mAutiLogin.
        mAutiLogin = in.readByte() != 0;
        // Each nested object is read with its own class loader so the parcel can locate the class,
        // and a null written by writeParcelable comes back as null.
        payBean = in.readParcelable(PayBean.class.getClassLoader());
        giftBean = in.readParcelable(GiftBean.Item.class.getClassLoader());
        updateBean = in.readParcelable(UpdateInfoBean.class.getClassLoader());
        noticeBean = in.readParcelable(NoticeBean.Item.class.getClassLoader());
        lingRedBean = in.readParcelable(LingRedBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor; adding a field means adding it
        // at the same position in both.
        dest.writeString(para1);
        dest.writeString(para2);
        dest.writeInt(para3);
        dest.writeByte((byte) (mAutiLogin ? 1 : 0));
        // The nested types must implement Parcelable for these calls to compile; null fields are
        // allowed and are written as null.
        dest.writeParcelable(payBean, flags);
        dest.writeParcelable(giftBean, flags);
        dest.writeParcelable(updateBean, flags);
        dest.writeParcelable(noticeBean, flags);
        dest.writeParcelable(lingRedBean, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Android uses this creator to rebuild single FloatBean objects and arrays of them from a
     * parcel.
     */
    public static final Creator<FloatBean> CREATOR = new Creator<FloatBean>() {
        @Override
        public FloatBean createFromParcel(Parcel in) {
            return new FloatBean(in);
        }

        @Override
        public FloatBean[] newArray(int size) {
            return new FloatBean[size];
        }
    };




    /**
     * Holds order parameters as strings, including the price, so any numeric use needs parsing by
     * the caller.
     */
    public static class PayBean implements Parcelable {
        private String roleId, serverId;
        private String productName;
        private String productDesc;
        private String originalPrice;
        private String attach;
        private String altAccount;
        private String userId;

        public PayBean(){}


        /**
         * userId is read before altAccount to match writeToParcel; the field declaration order
         * does not matter, only this sequence.
         */
        protected PayBean(Parcel in) {
            roleId = in.readString();
            serverId = in.readString();
            productName = in.readString();
            productDesc = in.readString();
            originalPrice = in.readString();
            attach = in.readString();
            userId = in.readString();
            altAccount = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(roleId);
            dest.writeString(serverId);
            dest.writeString(productName);
            dest.writeString(productDesc);
            dest.writeString(originalPrice);
            dest.writeString(attach);
            // Keep userId and altAccount in this order to match the Parcel constructor.
            dest.writeString(userId);
            dest.writeString(altAccount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PayBean> CREATOR = new Creator<PayBean>() {
            @Override
            public PayBean createFromParcel(Parcel in) {
                return new PayBean(in);
            }

            @Override
            public PayBean[] newArray(int size) {
                return new PayBean[size];
            }
        };

        public String getAltAccount() {
            return altAccount;
        }

        public String getAttach() {
            return attach;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getProductName() {
            return productName;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getServerId() {
            return serverId;
        }

        public String getUserId() {
            return userId;
        }

        public void setAltAccount(String altAccount) {
            this.altAccount = altAccount;
        }

        public void setAttach(String attach) {
            this.attach = attach;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public void setServerId(String serverId) {
            this.serverId = serverId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
