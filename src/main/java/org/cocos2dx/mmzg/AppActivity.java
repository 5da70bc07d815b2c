package org.cocos2dx.mmzg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qimo.mmzg.mi.R;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game screen: the engine's view with the bottom banner container over it.
 */
public class AppActivity extends Cocos2dxActivity {
    private View mBottomView;

    /**
     * Takes JsHelper.login's messages: what=1 carries the login JSON for JS, what=2 and what=3 a
     * text for the player.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                JsHelper.setLoginResult((String) msg.obj);
            } else {
                Toast.makeText(AppActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBottomView = getLayoutInflater().inflate(R.layout.bottom_view, null);
        addContentView(mBottomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        JsHelper.init(this, mHandler);
    }

    public View getBottomView() {
        return mBottomView;
    }
}
