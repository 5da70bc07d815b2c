/*
 * Starts the game screen as the app does, calls JsHelper's static methods as the game's JS would,
 * then checks what reached JS, toasts, dialogs and the banner container. The sign-in and ad SDK
 * classes answer through runnables posted to the main looper, so each test calls idle() before
 * checking anything. Cocos2dxJavascriptJavaBridge.evalString only writes to the log, so the
 * entries under its tag record, in order, every script sent to JS. Robolectric gives each test a
 * fresh activity, but static fields such as AppApplication.miSplashEnd carry over from one test to
 * the next.
 */
package org.cocos2dx.mmzg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.qimo.mmzg.mi.R;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.mmzg.common.ComWebActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game screen as the app does and calls JsHelper as the game's JS would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Every expected script begins with this prefix, followed by the function call.
     */
    private static final String JS = "cc.Mgr.PlatformController.";
    private AppActivity activity;

    @Before
    public void start() {
        // The flag is static and would stay true from an earlier test, so the first test's check
        // would prove nothing unless it is reset here.
        AppApplication.miSplashEnd = false;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs the callbacks that the start posted, such as SDK init answers, before any test
        // looks at the screen or the flags.
        idle();
    }

    private static void idle() {
        // Runs every message that is due now, including runnables queued by other runnables, so
        // one call settles a whole chain of posted answers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What was sent to the game's JS, in order. */
    private static List<String> evaluated() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    private ViewGroup adContainer() {
        return (ViewGroup) activity.findViewById(R.id.view_ad_container);
    }

    private void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, MiMoNewSdk.isNetworkConnected returns false. Loads read it when
        // they are called, not when they answer, so a test must call this before it calls show.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void appStartInitsBothSdksAndTheGameScreen() {
        assertTrue(AppApplication.miSplashEnd);
        // Checks only the first entry under the "TAG" tag.
        assertEquals("mediation config init success", ShadowLog.getLogsForTag("TAG").get(0).msg);
        assertTrue(adContainer().isShown());
        assertEquals(activity, JsHelper.m_Activity);
    }

    @Test
    public void deviceIdStaysForTheSameBuild() {
        String id = JsHelper.getDeviceId();
        assertEquals(id, JsHelper.getDeviceId());
        // Changing only the model must give a different id, which shows that the id is built from
        // Build fields.
        ShadowBuild.setModel(Build.MODEL + "2");
        assertNotEquals(id, JsHelper.getDeviceId());
    }

    @Test
    public void commonDialogButtonCallsJs() {
        JsHelper.showCommonDialog("title", "message", "OK");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The script is sent through runOnGLThread, which posts it, so it reaches the log only
        // after idle.
        idle();
        assertEquals(List.of(JS + "dialogCallJS()"), evaluated());
    }

    @Test
    public void guestModeDialogButtonsTellJsWhichWasChosen() {
        JsHelper.showGuestModeDialog("message");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The negative button was pressed first and maps to 1; the positive button maps to 0.
        assertEquals(List.of(JS + "dialogCallJSToGuestMode(1)", JS + "dialogCallJSToGuestMode(0)"), evaluated());
    }

    @Test
    public void protocolWebViewShowsTheUrl() {
        JsHelper.showProtocolWebView("https://example.com/protocol.html");
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComWebActivity.class.getName(), intent.getComponent().getClassName());
        ComWebActivity web = Robolectric.buildActivity(ComWebActivity.class, intent).setup().get();
        // ComWebActivity sets its WebView as the content view, so the WebView is the first child
        // of android.R.id.content.
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/protocol.html", shadowOf(webView).getLastLoadedUrl());
    }

    /** The account JSON in a callJsLoginComplete script. */
    private static JSONObject loginResult(String script) throws Exception {
        assertTrue(script.startsWith(JS + "callJsLoginComplete(\""));
        // For callJsLoginComplete("{\"openId\":\"a\"}"), the text between the first '(' and the
        // final ')' is a quoted JSON string literal. The prefix itself contains no '('.
        String quoted = script.substring(script.indexOf('(') + 1, script.length() - 1);
        // Wrapping the quoted literal in brackets and reading it as an array element removes the
        // escapes, which gives the raw account JSON.
        return new JSONObject(new JSONArray("[" + quoted + "]").getString(0));
    }

    @Test
    public void loginAfterAgreeingSendsTheAccountToJs() throws Exception {
        JsHelper.setAgreeUserProtocol();
        JsHelper.login();
        idle();
        // The first answer has already run, so mLoggingIn is false again. The uid stays the same
        // for each MiCommplatform instance, while each login gets a new session id from a UUID.
        JsHelper.login();
        idle();
        JSONObject first = loginResult(evaluated().get(0));
        JSONObject second = loginResult(evaluated().get(1));
        assertEquals(first.getString("openId"), second.getString("openId"));
        assertNotEquals(first.getString("sessionId"), second.getString("sessionId"));
    }

    @Test
    public void loginBeforeAgreeingFails() {
        JsHelper.login();
        idle();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertTrue(evaluated().isEmpty());
    }

    @Test
    public void secondLoginWhileTheFirstIsPendingIsRefused() {
        JsHelper.setAgreeUserProtocol();
        JsHelper.login();
        // There is no idle between the two calls, so the second login sees mLoggingIn still true
        // and is refused. Only the first answer reaches JS.
        JsHelper.login();
        idle();
        assertEquals("正在登录中，不要重复操作", ShadowToast.getTextOfLatestToast());
        assertEquals(1, evaluated().size());
    }

    @Test
    public void rewardVideoSucceedsOncePerAd() {
        JsHelper.showRewardVideo();
        idle();
        JsHelper.showRewardVideo();
        idle();
        assertEquals(List.of(JS + "callJsRewardVideoSuccess()", JS + "callJsRewardVideoSuccess()"), evaluated());
    }

    @Test
    public void rewardVideoFailsOffline() {
        goOffline();
        JsHelper.showRewardVideo();
        idle();
        assertEquals(List.of(JS + "callJsRewardVideoFail()"), evaluated());
    }

    @Test
    public void rewardVideoFailsWhenItCannotBeShown() {
        JsHelper.showRewardVideo();
        // The activity is finishing before the posted runnables run, so MMRewardVideoAd answers
        // onAdError with ERROR_SHOW.
        activity.finish();
        idle();
        assertEquals(List.of(JS + "callJsRewardVideoFail()"), evaluated());
    }

    @Test
    public void bannerShowsOnceAndHides() {
        JsHelper.showBanner();
        idle();
        JsHelper.showBanner();
        idle();
        assertEquals(1, adContainer().getChildCount());
        // MMBannerAd sizes its view from the config's viewWidth.
        assertEquals(600, adContainer().getChildAt(0).getLayoutParams().width);
        // The check follows at once, with no idle, so the banner is removed synchronously.
        JsHelper.hideBanner();
        assertEquals(0, adContainer().getChildCount());
    }

    @Test
    public void bannerStaysEmptyOffline() {
        goOffline();
        JsHelper.showBanner();
        idle();
        assertEquals(0, adContainer().getChildCount());
    }
}
