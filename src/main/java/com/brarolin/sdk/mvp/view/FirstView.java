/*
 * Panel home that swaps four child fragments in contain_child, one per tab: mine, gift, voucher
 * and chat. showPage builds each page on first use, and after that only hides and shows it. It
 * flips user-visible hints and pauses or resumes the chat page as it is left or reopened. The
 * view's detach listener also pauses chat. initData places the tab column, opens tab 0 and fetches
 * the unread total, and setData passes a member pick into the chat page.
 */
package com.brarolin.sdk.mvp.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarolin.sdk.fragment.ChatFragment;
import com.brarolin.sdk.fragment.DanjinquanFragment;
import com.brarolin.sdk.fragment.GiftFragment;
import com.brarolin.sdk.fragment.MineFragment;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SharedPrefsStore;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * 面板首页：页签列 select_lin（我的、礼包、代金券、群聊）切换 contain_child 里的子页面。
 * 子页面第一次打开时才建，之后隐藏/显示，保留各自状态；群聊页离开（或面板关闭）时暂停、回来时恢复。
 */
public class FirstView extends BaseView implements View.OnClickListener {
    private static final int CHAT = 3;
    private final Fragment mFragment;
    private View mSelectLin;
    private TextView mUnreadTxt;
    /**
     * Shares its index with ids in initView and with mPages. Index 3 is CHAT.
     */
    private final View[] mTabs = new View[4];
    private final BaseFragment[] mPages = new BaseFragment[4];
    private ChatFragment mChatFragment;
    /**
     * -1 means no page is shown yet, so the first showPage skips the hide step.
     */
    private int mCurrent = -1;
    /** 页签列当前所在的一边（SharedPrefsStore 的 leftOrRight 值），-1 为未摆放 */
    private int mSide = -1;

    public FirstView(Context context, Fragment fragment) {
        super(context);
        mFragment = fragment;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
    }

    @Override
    public void initView() {
        mSelectLin = MResourceUtils.getView(mView, "select_lin");
        mUnreadTxt = MResourceUtils.getView(mView, "msg_total_unread");
        String[] ids = {"user_fram", "gift_fram", "coin_fram", "chat_fram"};
        for (int i = 0; i < ids.length; i++) {
            mTabs[i] = MResourceUtils.getView(mView, ids[i]);
            mTabs[i].setOnClickListener(this);
        }
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // 面板关了：群聊页同离开页签一样不再算在显示
                if (mCurrent == CHAT) {
                    // mCurrent equals CHAT only after showPage has built the chat page, so
                    // mChatFragment is set here.
                    mChatFragment.pauseChat();
                }
            }
        });
    }

    @Override
    public void initData() {
        leftOrRight(true);
        showPage(0);
        // 面板关着时来的消息：显示聊天服务记着的总未读数
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long total) {
                // Converts the Long total to int for display.
                setImUnReadNum(total.intValue());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            if (v.getId() == mTabs[i].getId()) {
                showPage(i);
            }
        }
    }

    private BaseFragment createPage(int index) {
        if (index == 0) {
            return MineFragment.newInstance();
        } else if (index == 1) {
            return GiftFragment.newInstance();
        } else if (index == 2) {
            return DanjinquanFragment.newInstance();
        }
        // Any index other than 0 to 2 falls through to the chat page. Only this branch sets
        // mChatFragment.
        mChatFragment = ChatFragment.getInstance();
        return mChatFragment;
    }

    private void showPage(int index) {
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction transaction = mFragment.getChildFragmentManager().beginTransaction();
        // The outgoing page is hidden and marked not visible. Leaving chat also pauses it, which
        // pairs with resumeChat below.
        if (mCurrent >= 0) {
            transaction.hide(mPages[mCurrent]);
            mPages[mCurrent].setUserVisibleHint(false);
            if (mCurrent == CHAT) {
                mChatFragment.pauseChat();
            }
        }
        if (mPages[index] == null) {
            mPages[index] = createPage(index);
            // 加入前设为可见，视图建好后 LazyFragment 即加载数据
            mPages[index].setUserVisibleHint(true);
            transaction.add(MResourceUtils.getViewId(mContext, "contain_child"), mPages[index]);
        } else {
            transaction.show(mPages[index]);
            mPages[index].setUserVisibleHint(true);
            // Resume runs only when an existing chat page is shown again. A chat page that was
            // just added is not resumed here.
            if (index == CHAT) {
                mChatFragment.resumeChat();
            }
        }
        // Lets the switch go through even after the host fragment's state has been saved, though
        // that saved state will not include the switch.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
        // Updated last so the hide step above still sees the previous page.
        mCurrent = index;
    }

    /**
     * 群聊页已加入时才返回它（红包弹框要往它的子页面里加），否则为 null。
     */
    public ChatFragment getChatFragment() {
        // isAdded filters out a chat page that has been created but whose add transaction has not
        // run yet.
        return mChatFragment != null && mChatFragment.isAdded() ? mChatFragment : null;
    }

    /**
     * 群聊页签上的总未读数，0 隐藏，超过 99 显示 99+。
     */
    public void setImUnReadNum(int num) {
        if (mUnreadTxt == null) {
            return;
        }
        mUnreadTxt.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        // Example: 150 shows "99+", 7 shows "7", and 0 hides the badge.
        mUnreadTxt.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    /**
     * 页签列放在面板靠屏幕边的一侧：面板在左（1）时放左边，否则放右边。
     * force 为 false 时（面板左右切换后）只在所在边变了才重排。
     */
    public void leftOrRight(boolean force) {
        int side = SharedPrefsStore.getInstance().getLeftOrRight();
        // The null check covers calls made before initView. With force false, nothing moves unless
        // the stored side has changed.
        if (mSelectLin == null || (!force && side == mSide)) {
            return;
        }
        mSide = side;
        ViewGroup parent = (ViewGroup) mSelectLin.getParent();
        parent.removeView(mSelectLin);
        // The column is removed first, so getChildCount does not count it. Side 1 puts it first,
        // and any other value puts it last.
        parent.addView(mSelectLin, side == 1 ? 0 : parent.getChildCount());
    }

    /**
     * 从群成员选择页回来：切到群聊，把选中的成员（accounts 为账号，nameCards 为名字）作为 @ 填进输入框。
     */
    public void setData(String accounts, String nameCards) {
        // Runs first so that mChatFragment exists before the members are passed on. The chat page
        // is built now if the chat tab was never opened.
        showPage(CHAT);
        if (!TextUtils.isEmpty(accounts)) {
            mChatFragment.setData(accounts, nameCards);
        }
    }
}
