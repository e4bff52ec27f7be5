/*
 * Adapts the SdkManager channel SDK to the IContainer interface, relaying its login, logout,
 * payment and role reporting to the caller's callbacks. The Activity set by doChannelInit or
 * onCreate is used for login, payment, role reporting and the exit dialog. doChannelSubmitGameData
 * caches the role and server fields that doChannelPay later sends, so game data should be
 * submitted before paying. Login and payment results arrive asynchronously through anonymous
 * listeners that forward to the callbacks passed into each call. Most lifecycle hooks and the
 * float, game-center and real-name methods do nothing or only log.
 */
package com.gartavia.container;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.brarolin.sdk.bean.LoginReturnBean;
import com.brarolin.sdk.bean.PayBackBean;
import com.brarolin.sdk.interfaces.LoginCallBack;
import com.brarolin.sdk.interfaces.PayCallLister;
import com.brarolin.sdk.interfaces.RoleSetLister;
import com.brarolin.sdk.utils.PayStatus;
import com.brarolin.sdk.utils.SdkManager;
import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.callback.OnShiMingCallBack;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class JuHeSdkContainer_07072 implements IContainer{
	private Activity activity;
	private String userid_07072;
	private String accesstokenString;
	private String username_07072;
	
	private OnChannelLoginCallback lcb;
	private OnPayCallBack pcb;
	
	/**
	 * Cached by doChannelSubmitGameData; role_id and server_id are sent with each payment, and all
	 * five stay null until game data is first submitted.
	 */
	private String role_id,role_name,server_id,server_name,role_level;
	
	private boolean isSwitchLogin = false;
	private int status_logout = 0;
	
	
	@Override
	public void doChannelInit(Activity act, OnInitCallBack callback) {
		// Stored for later SDK calls; init reports success at once with a null argument and makes
		// no SDK call.
		this.activity = act;
		Log.d("kxd", "do 07072 init");
		callback.onInitSuccess(null);
	}

	@Override
	public void doChannelSwitchAccount(OnLogoutCallBack logoutCallBack) {
		// Switching account is handled as a plain logout and reported as successful right after
		// loginOut is called, with no SDK result awaited.
		SdkManager.getInstance().loginOut();
		logoutCallBack.onLogoutSuccess("channel 07072sdk logout");
	}
	@Override
	public void doChannelLogin(final OnChannelLoginCallback callback) {
		Log.d("kxd", "do 07072 login");
		lcb = callback;
		// Needs activity to have been set by doChannelInit or onCreate; the outcome arrives later
		// through the listener below.
		SdkManager.getInstance().showLoginView(activity,new LoginCallBack() {
			
			@Override
			public void onLoginSuccess(LoginReturnBean loginReturnBean) {
				// The SDK username serves as both channel user id and user name, and the sign
				// becomes the channel token.
				userid_07072 = loginReturnBean.getUsername();
				accesstokenString = loginReturnBean.getSign();
				username_07072 = loginReturnBean.getUsername();

				
				ChannelUserInfo channelUserInfo = new ChannelUserInfo();
				// The login time, turned into a string, fills the device id field.
				channelUserInfo.setChannel_deviceid(""+loginReturnBean.getLogin_time());
				channelUserInfo.setChannel_token(accesstokenString);
				channelUserInfo.setChannel_userid(userid_07072);
				channelUserInfo.setChannel_username(username_07072);
				
				
				callback.onLoginSuccess(channelUserInfo);
				
				
			}
			
			@Override
			public void onLoginOut(LoginReturnBean loginReturnBean, int code) {
				Log.d("kxd", " 07072 onLoginOut");
				// A logout raised from the SDK's own view is reported through the login callback,
				// since no logout callback is held here.
				callback.onLogoutSuccess("logout");
			}
		});
		
		
		
	}

	@Override
	public void doChannelLogout(OnLogoutCallBack logoutCallBack) {
		Log.d("kxd", "do 07072 logout");
		SdkManager.getInstance().loginOut();
		logoutCallBack.onLogoutSuccess("channel 07072sdk logout");
	}

	@Override
	public void doChannelShiMing(int age,final OnShiMingCallBack callback) {
		
	}

	@Override
	public void doChannelShowFloat() {
		Log.d("kxd", "do 07072 ShowFloat");
		
	}
	@Override
	public void doChannelShowFloat(Activity activity) {
		Log.d("kxd", "do 07072 ShowFloat");
		
	}

	@Override
	public void doChannelHideFloat() {
		Log.d("kxd", "do 07072 HideFloat");
		
	}

	@Override
	public void doChannelPay(JuHePayInfo payInfo, final OnPayCallBack callback) {
		pcb = callback;
		Log.d("kxd", "do 07072 Pay");
		  // role_id and server_id come from the latest doChannelSubmitGameData call; the product
		  // name is passed twice, along with the price and the getJuHeOrderId value.
		  SdkManager.getInstance().showPay(activity, role_id, server_id, payInfo.getProductName(),payInfo.getProductName(),payInfo.getProductPrice(), payInfo.getJuHeOrderId(), new PayCallLister() {
			
			@Override
			public void payBackResult(PayBackBean payBackBean) {
				// Only SUCCESS and FAIL reach the callback; on success the bean's string form is
				// the result, while NO_STATUS or any other status produces no callback.
				if(payBackBean.getStatus() == PayStatus.SUCCESS){
					callback.onPaySuccess(payBackBean+"");
				}else if(payBackBean.getStatus() == PayStatus.FAIL){
					// Both the code and the message are the FAIL constant's string form, with an
					// empty third argument.
					callback.onPayFailed(PayStatus.FAIL+"",PayStatus.FAIL.toString(), "");
				}else if(payBackBean.getStatus() == PayStatus.NO_STATUS){
					
				}
			}
		});


	}

	@Override
	public void doChannelShowGameCenter() {
		
	}

	@Override
	public void doChannelSubmitGameData(JuHeGameData gameData, String dataType) {
		Log.d("kxd", "do 07072 SubmitGameData "+dataType);
		// These fields are overwritten for every data type, so a later payment uses the role from
		// the most recent submission of any type.
		role_id = gameData.getRoleId();
		role_name = gameData.getRoleName();
		server_id = gameData.getServerId();
		server_name = gameData.getServerName();
		role_level = gameData.getRoleLevel();
		
		
		// Create-role, level-up and role-login each make the same setGameRole call with a fixed
		// JSON literal as extra data, and the role-set result is ignored; other types only update
		// the cached fields.
		if(dataType.equals(JuHeConstants.JUHE_DATA_CREATE_ROLE)){
			
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject("{\"a\":\"123456\",\"b\":{\"a\":\"21612\"}}");
				SdkManager.getInstance().setGameRole(activity, role_id, role_name, role_level, server_id, server_name,jsonObject.toString(), new RoleSetLister() {
					
					@Override
					public void setRoleSuccess() {
						
					}
					
					@Override
					public void setRoleFail() {
						
					}
				});
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			
			
		}else if(dataType.equals(JuHeConstants.JUHE_DATA_ROLE_LEVELUP)){
			
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject("{\"a\":\"123456\",\"b\":{\"a\":\"21612\"}}");
				SdkManager.getInstance().setGameRole(activity, role_id, role_name, role_level, server_id, server_name,jsonObject.toString(), new RoleSetLister() {
					
					@Override
					public void setRoleSuccess() {
						
					}
					
					@Override
					public void setRoleFail() {
						
					}
				});
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			
			
		}else if(dataType.equals(JuHeConstants.JUHE_DATA_ROLE_LOGIN)){
			
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject("{\"a\":\"123456\",\"b\":{\"a\":\"21612\"}}");
				SdkManager.getInstance().setGameRole(activity, role_id, role_name, role_level, server_id, server_name,jsonObject.toString(), new RoleSetLister() {
					
					@Override
					public void setRoleSuccess() {
						
					}
					
					@Override
					public void setRoleFail() {
						
					}
				});
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
		
		
	}

	@Override
	public String getChannelSdkVersion() {
		return "V1.1.7";
	}

	@Override
	public void onCreate(Activity activity) {
		// Replaces the Activity used by later SDK calls and by the exit dialog.
		this.activity = activity;
	}

	@Override
	public void onStart(Activity activity) {
		
	}

	@Override
	public void onRestart(Activity activity) {
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void onNewIntent(Intent intent) {
		
	}

	@Override
	public void onPause(Activity activity) {
	
	}

	@Override
	public void onResume(Activity activity) {
	
	}

	@Override
	public void onStop(Activity activity) {
		
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void doChannelAppExit(final OnAppExitCallBack exitCallBack) {
		// Without an Activity no dialog can be built, so exiting is handed back to the game
		// through GameExit.
		if(activity != null){
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			 builder.setTitle("结束游戏");
			 builder.setMessage("确认现在结束游戏吗？");
			 // The keep-playing button only dismisses the dialog, leaving the game running.
			 builder.setPositiveButton("再玩一会", new DialogInterface.OnClickListener() {
	             @Override
	            public void onClick(DialogInterface dialog, int which) {
	            }
	        });

	        //退出
	        builder.setNegativeButton("确认结束", new DialogInterface.OnClickListener() {
	             @Override
	            public void onClick(DialogInterface dialog, int which) {	
	            	   // Finishes the Activity and notifies the callback before the process is
	            	   // killed; System.exit runs only if killProcess returns.
	            	   activity.finish();		    
	            	    exitCallBack.ChannelSDKExit();
	            	    android.os.Process.killProcess(android.os.Process.myPid());
	            	    System.exit(0);
	            }
	        });
	        // The back key can cancel the dialog, which, like the keep-playing button, triggers no
	        // exit callback.
	        builder.setCancelable(true);
	        builder.show();
	        
		}else{
			exitCallBack.GameExit();
		}
		
		
	

	}

	@Override
	public void onBackPressed(Activity activity) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		Log.d("kxd", "channel onRequestPermissionsResult");
	}

}
