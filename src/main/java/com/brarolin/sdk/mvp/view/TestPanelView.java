/*
 * Test panel with four buttons that call SdkManager directly: upload a fixed role, open the login
 * view or the first page, start a payment with the typed amount, and log out. It uses no presenter
 * or data setup, so only initView does any work. Each SDK call gets a small callback adapter that
 * shows toasts through this view.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

import org.json.JSONObject;

public class TestPanelView extends BaseView implements View.OnClickListener {

    public TestPanelView(Context context) {
        super(context);
    }

    private TextView upRoleButton;
    private TextView loginFloatButton;
    private TextView payButton;
    private EditText moneyEdit;
    private TextView loginOutButton;

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        upRoleButton=MResourceUtils.getView(mView,"up_role");
        loginFloatButton=MResourceUtils.getView(mView,"login_float");
        moneyEdit=MResourceUtils.getView(mView,"money_edit");
        payButton=MResourceUtils.getView(mView,"pay_txt");
        loginOutButton=MResourceUtils.getView(mView,"login_out_txt");
        upRoleButton.setOnClickListener(this);
        loginFloatButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        loginOutButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped when isFastClick() returns false, as in the other views.
        if (!CommUtils.isFastClick()){
            return;
        }
        if (v.getId()==upRoleButton.getId()){
            uploadRole();
        }
        else if (v.getId()==loginFloatButton.getId()){
            showLogin();
        }
        else if (v.getId()==payButton.getId()){
            submitPay();
        }
        else if (v.getId()==loginOutButton.getId()){
            SdkManager.getInstance().loginOut(false);
        }
    }

    /**
     * The extra role data goes to setGameRole as a JSON string. Any exception is printed and
     * swallowed, so no callback fires in that case.
     */
    private void uploadRole(){
        try {
            JSONObject arr = new JSONObject();
            arr.put("time","20170417");
            SdkManager.getInstance().setGameRole(mContext, "caobawang11", "草霸王", "100", "1","wancms", arr.toString(), new RoleSetCallback(this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showLogin(){
        // A user who is already logged in gets the first page instead of the login view.
        if (GlobalConfig.loggedIn){
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE,false,null,null,3);
        }else{
            SdkManager.getInstance().showLoginView(mContext, new LoginCallbackAdapter(this));
        }
    }

    private void submitPay(){
        // The amount is checked only for emptiness and is passed on as raw text without being
        // parsed here. An empty field shows a toast and stops.
        String sMoney=moneyEdit.getText().toString();
        if (TextUtils.isEmpty(sMoney)){
            showToast("请输入充值金额");
           return;
        }

        SdkManager.getInstance().showPay(mContext, "jkjl", "88", "灵符", "卖灵符", sMoney, "66", new PayCallbackAdapter(this));
    }
}
