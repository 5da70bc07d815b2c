/*
 * Declares the contract for a platform SDK wrapper. The wrapper receives a GLSurfaceView, a
 * Context for setup, and the host activity's lifecycle, activity-result, configuration,
 * saved-state, new-intent and back-press callbacks.
 */
package org.cocos2dx.gamecenter.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

public interface SDKInterface {

	public void setGLSurfaceView(GLSurfaceView mGlSurfaceView);

	public void init(Context context);

	public void onActivityResult(int requestCode, int resultCode, Intent data);

	public void onStart();

	public void onRestart();

	public void onResume();

	public void onPause();

	public void onStop();

	public void onDestroy();

	public void onConfigurationChanged(Configuration newConfig);

	public void onSaveInstanceState(Bundle outState);

	public void onRestoreInstanceState(Bundle savedInstanceState);

	public void onNewIntent(Intent intent);

	public void onBackPressed();
	
}
