/*
 * Lists one group's members for picking. setGroupInfo must come first; loadDataSource with
 * DATA_SOURCE_GROUP_MEMBER_LIST then fetches the members and rebuilds the rows. Row 0 is a
 * built-in "everyone" entry drawn as plain clickable text that reports through
 * OnItemClickListener. Every other row is a check box for one GroupMemberInfo, whose ticks are
 * kept in mSelected and reported through OnSelectChangeListener. The login user is left out, and
 * mData and mSelected are cleared together on each load.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 群成员选择列表：第一行“所有人”只可点击，其余每行一个可勾选的成员（不含自己）
 */
public class ContactListView extends ListView {
    /**
     * The only source this view handles; any other value makes loadDataSource do nothing.
     */
    public static final int DATA_SOURCE_GROUP_MEMBER_LIST = 5;

    private final List<ContactItemBean> mData = new ArrayList<>();
    /**
     * Neither bean class overrides equals or hashCode, so membership here is by object identity.
     */
    private final Set<ContactItemBean> mSelected = new HashSet<>();
    private GroupInfo mGroupInfo;
    private OnItemClickListener mOnItemClickListener;
    private OnSelectChangeListener mOnSelectChangeListener;

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mAdapter is declared further down, but field initializers run before the constructor
        // body, so it is already set here.
        setAdapter(mAdapter);
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        mGroupInfo = groupInfo;
    }

    /**
     * Takes this class's own listener type, so it overloads ListView's method rather than
     * replacing it; rows report clicks through their own view listeners.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        mOnSelectChangeListener = listener;
    }

    public void loadDataSource(int dataSource) {
        // Also returns silently when no group has been set.
        if (dataSource != DATA_SOURCE_GROUP_MEMBER_LIST || mGroupInfo == null) {
            return;
        }
        V2TIMManager.getGroupManager().getGroupMemberList(mGroupInfo.getId(), new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> members) {
                mData.clear();
                // Selections are dropped along with the data because new item objects would never
                // match the old ones.
                mSelected.clear();
                ContactItemBean all = new ContactItemBean();
                all.setNickname("所有人");
                mData.add(all);
                for (V2TIMGroupMemberFullInfo member : members) {
                    // The login user is skipped by comparing user ids.
                    if (member.getUserID().equals(V2TIMManager.getInstance().getLoginUser())) {
                        continue;
                    }
                    GroupMemberInfo info = new GroupMemberInfo();
                    info.setId(member.getUserID());
                    info.setAccount(member.getUserID());
                    info.setNickname(member.getNickName());
                    // Label fallback order: name card, then nickname, then user id; for example,
                    // an empty card and nickname "Li" gives "Li".
                    info.setNameCard(!TextUtils.isEmpty(member.getNameCard()) ? member.getNameCard()
                            : !TextUtils.isEmpty(member.getNickName()) ? member.getNickName() : member.getUserID());
                    mData.add(info);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "获取群成员失败：" + desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types make the recycler hand row 0 only TextViews and other rows only
            // CheckBoxes, which the convertView casts below rely on.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ContactItemBean item = mData.get(position);
            int pad = ScreenUtil.dip2px(12);
            if (position == 0) {
                TextView view = convertView != null ? (TextView) convertView : new TextView(getContext());
                view.setPadding(pad, pad, pad, pad);
                view.setText(item.getNickname());
                // A new listener is set on each bind so it captures the current position and item.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position, item);
                        }
                    }
                });
                return view;
            }
            CheckBox box = convertView != null ? (CheckBox) convertView : new CheckBox(getContext());
            box.setPadding(pad, pad, pad, pad);
            // Detaching the old listener first stops setChecked from firing it, which would
            // otherwise add or remove the recycled row's previous item in mSelected.
            box.setOnCheckedChangeListener(null);
            box.setText(((GroupMemberInfo) item).getNameCard());
            // Check state comes from mSelected, not from the recycled view.
            box.setChecked(mSelected.contains(item));
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mSelected.add(item);
                    } else {
                        mSelected.remove(item);
                    }
                    if (mOnSelectChangeListener != null) {
                        mOnSelectChangeListener.onSelectChange(item, isChecked);
                    }
                }
            });
            return box;
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }

    public interface OnSelectChangeListener {
        void onSelectChange(ContactItemBean contact, boolean selected);
    }
}
