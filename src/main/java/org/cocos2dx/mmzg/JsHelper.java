/*
 * Connects the Cocos JavaScript game with native Android. Static methods show dialogs, open a web
 * activity, run the Mi login and drive the banner and reward video models. Results return to the
 * script by evaluating script strings on the GL thread. init must run first, because it stores the
 * activity and Handler the other methods use and builds both ad models. Login outcomes go to the
 * Handler as messages rather than straight to the script; setLoginResult is the call that forwards
 * a result string into JavaScript.
 */
package org.cocos2dx.mmzg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.mmzg.common.ComWebActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class JsHelper {
	/**
	 * Receives login outcomes: what 1 carries a JSON string with openId and sessionId, 2 a failure
	 * text, 3 an already-logging-in text.
	 */
	public static Handler mHandler;
	public static AppActivity m_Activity;
	public static RewardVideoAdViewModel mRewardVideoModel;
	public static BannerAdViewModel mBannerModel;

	public static void init(Activity activity, Handler handler) {
		m_Activity = (AppActivity)activity;
		mHandler = handler;
		mRewardVideoModel = new RewardVideoAdViewModel();
		mRewardVideoModel.init(m_Activity);
		mBannerModel = new BannerAdViewModel();
		mBannerModel.init(m_Activity);
	}

	/**
	 * Builds a 15-character string: "35" followed by 13 digits, each a Build field's length mod 10
	 * (a BOARD of length 7 gives 7). The string's hashCode becomes the high half of a UUID and the
	 * serial's hashCode the low half, so the same device fields give the same id.
	 */
	public static String getDeviceId() {
		String m_szDevIDShort = "35" + (Build.BOARD.length() % 10)
				+ (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10)
				+ (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
				+ (Build.HOST.length() % 10) + (Build.ID.length() % 10)
				+ (Build.MANUFACTURER.length() % 10)
				+ (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10)
				+ (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10)
				+ (Build.USER.length() % 10);

		String m_szSerial = Build.SERIAL;

		UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(),
				m_szSerial.hashCode());
		return deviceUuid.toString();
	}

	public static void showCommonDialog(final String title, final String message, final String sPositive) {
		// The dialog is built on the UI thread and its script callback runs on the GL thread,
		// hence the two hops.
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final AlertDialog.Builder builder = new AlertDialog.Builder(m_Activity);
				builder.setTitle(title);
				builder.setMessage(message);
				builder.setPositiveButton(sPositive, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						m_Activity.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxJavascriptJavaBridge.evalString("cc.Mgr.PlatformController.dialogCallJS()");
							}
						});
					}
				});
				// Not cancelable, so the dialog closes only through its button, and each close
				// reaches the script.
				builder.setCancelable(false);
				builder.create().show();
			}
		});
	}
	//游客模式
	public static void showGuestModeDialog(final String message) {
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(m_Activity);
				builder.setTitle("温馨提示");
				builder.setMessage(message);
				// The negative button passes 1 and the positive button 0, so the script can tell
				// the two choices apart.
				builder.setNegativeButton("实名认证", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						m_Activity.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxJavascriptJavaBridge.evalString("cc.Mgr.PlatformController.dialogCallJSToGuestMode(1)");
							}
						});
					}
				});
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						m_Activity.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxJavascriptJavaBridge.evalString("cc.Mgr.PlatformController.dialogCallJSToGuestMode(0)");
							}
						});
					}
				});
				builder.setCancelable(false);
				builder.create().show();
			}
		});
	}

	public static void showProtocolWebView(final String html) {
		// The given string is passed unchanged as the "url" extra, and the activity opens without
		// animation.
		m_Activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(m_Activity, ComWebActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.putExtra("url", html);
				m_Activity.startActivity(intent);
			}
		});
	}

	public static void login() {
		MiCommplatform.getInstance().miLogin(m_Activity, new OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
				// 0: login succeeded; -18006: a login is already in progress
				if (code == 0) {
					//获取用户的登陆后的UID（即用户唯一标识）
					try {
						JSONObject params = new JSONObject();
						params.put("openId", accountInfo.getUid());
						params.put("sessionId", accountInfo.getSessionId());

						Message msg = mHandler.obtainMessage();
						msg.what = 1;
						msg.obj = params.toString();

						mHandler.sendMessage(msg);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else if (-18006 == code) {
					Message msg = mHandler.obtainMessage();
					msg.what = 3;
					msg.obj = "正在登录中，不要重复操作";
					mHandler.sendMessage(msg);
				} else {
					Message msg = mHandler.obtainMessage();
					msg.what = 2;
					msg.obj = "登录失败";
					//取消登录或者登录失败
					mHandler.sendMessage(msg);
				}
			}
		});
	}

	public static void setAgreeUserProtocol() {

		// Informs the Mi SDK that the user agreed; nothing is sent back to the script.
		MiCommplatform.getInstance().onUserAgreed(m_Activity);

	}

	public static void setLoginResult(final String result) {
		// quote the value so it is passed to JS as a string literal only
		final String js = "cc.Mgr.PlatformController.callJsLoginComplete(" + JSONObject.quote(result) + ")";
		m_Activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Log.e("login",js);
				Cocos2dxJavascriptJavaBridge.evalString(js);
			}
		});
	}

	/**
	 * Loading and showing both happen in the model, which reports the outcome to the script
	 * itself.
	 */
	public static void showRewardVideo() {
		mRewardVideoModel.requestAd();
	}

	public static void showBanner() {
		// Banner views are changed on the UI thread; loadAd first destroys any banner already
		// shown.
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mBannerModel.loadAd();
			}
		});
	}

	public static void hideBanner() {
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mBannerModel.destroyAd();
			}
		});
	}
}
