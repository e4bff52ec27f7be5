/*
 * Wraps the Tencent IM V2TIMManager for this SDK. initIm starts the kit, and loginIm signs in as
 * GlobalConfig.userLoginBean, pushes its nickname and avatar, and starts forwarding the total
 * unread count to FirstFragment. logOutIm removes that listener and zeroes the count before
 * logging out, and joinGroup treats the already-a-member error as success. The shared state is
 * mUnreadListener, which login adds and logout removes; the instance is created on the first
 * getInstance call.
 */
package com.brarolin.sdk.utils.tengxunim;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.fragment.FirstFragment;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.tengxunim.otherpart.IUIKitCallBack;
import com.brarolin.sdk.utils.tengxunim.otherpart.TUIKit;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

/**
 * 腾讯通讯：SDK 启动时初始化，登录用户登录聊天，退出登录时退出，进入服务端告知的群
 */
public class TxImUtils {
    private static final String TAG = "TxImUtils";
    /** 聊天服务：已是群成员 */
    private static final int ERR_ALREADY_MEMBER = 10013;
    private static TxImUtils instance;

    /** 总未读数显示在首页的群聊入口上 */
    private final V2TIMConversationListener mUnreadListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            // The IM SDK calls this whenever the total changes, and the long total is narrowed to
            // int for the fragment.
            FirstFragment.setUnReadNum((int) totalUnreadCount);
        }
    };

    public interface LoginCallBack {
        void loginSuccess();
    }

    public static TxImUtils getInstance() {
        if (instance == null) {
            instance = new TxImUtils();
        }
        return instance;
    }

    public void initIm(Context context) {
        if (!TUIKit.init(context)) {
            Log.e(TAG, "im init failed");
        }
    }

    public static boolean isImLogin() {
        // Counts as logged in when the SDK reports a non-empty current user id.
        return !TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser());
    }

    /**
     * 以 SDK 登录的用户登录聊天并同步昵称头像；未登录 SDK 时不做。callBack 可为 null
     */
    public void loginIm(final LoginCallBack callBack) {
        final UserLoginBean bean = GlobalConfig.userLoginBean;
        // In that case callBack is not invoked either.
        if (bean == null || TextUtils.isEmpty(bean.getId())) {
            return;
        }
        // The id and user signature from the login bean authenticate with the IM server, and the
        // result comes back asynchronously.
        V2TIMManager.getInstance().login(bean.getId(), bean.getUserSig(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                info.setNickname(bean.getNicename());
                info.setFaceUrl(bean.getAvatar());
                // The profile update passes a null callback, so its outcome is not observed and
                // does not delay loginSuccess.
                V2TIMManager.getInstance().setSelfInfo(info, null);
                // The listener is registered only after login succeeds, so the unread count
                // follows the signed-in user.
                V2TIMManager.getConversationManager().addConversationListener(mUnreadListener);
                if (callBack != null) {
                    callBack.loginSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                // Failure is only logged; loginSuccess is not called.
                Log.e(TAG, "im login failed: " + code + " " + desc);
            }
        });
    }

    public void logOutIm(final IUIKitCallBack callBack) {
        // The listener is removed and the badge zeroed before logout starts, so the count clears
        // even if logout fails.
        V2TIMManager.getConversationManager().removeConversationListener(mUnreadListener);
        FirstFragment.setUnReadNum(0);
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Success passes null data, and errors pass TAG as their first argument.
                callBack.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(TAG, code, desc);
            }
        });
    }

    /**
     * 加入服务端群状态给出的群；已是成员也算成功
     */
    public void joinGroup(String groupId, final V2TIMCallback callback) {
        // The empty string is the join message sent with the request.
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                // E.g. joining a group the user is already in returns 10013, which reaches
                // callback.onSuccess, so callers need not tell the two cases apart.
                if (code == ERR_ALREADY_MEMBER) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
