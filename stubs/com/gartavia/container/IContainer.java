// A stand-in for the aggregator host's channel container interface, which a channel adapter implements.
package com.gartavia.container;

import android.app.Activity;
import android.content.Intent;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.callback.OnShiMingCallBack;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;

/**
 * Lists the calls the host makes into a channel adapter. These cover init, login, account switch,
 * logout, real-name check, payment and role data. It also forwards the activity lifecycle, back
 * presses, permission results and app exit.
 */
public interface IContainer {
    void doChannelInit(Activity act, OnInitCallBack callback);

    void doChannelSwitchAccount(OnLogoutCallBack logoutCallBack);

    void doChannelLogin(OnChannelLoginCallback callback);

    void doChannelLogout(OnLogoutCallBack logoutCallBack);

    void doChannelShiMing(int age, OnShiMingCallBack callback);

    void doChannelShowFloat();

    void doChannelShowFloat(Activity activity);

    void doChannelHideFloat();

    void doChannelPay(JuHePayInfo payInfo, OnPayCallBack callback);

    void doChannelShowGameCenter();

    void doChannelSubmitGameData(JuHeGameData gameData, String dataType);

    String getChannelSdkVersion();

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void doChannelAppExit(OnAppExitCallBack exitCallBack);

    void onBackPressed(Activity activity);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
