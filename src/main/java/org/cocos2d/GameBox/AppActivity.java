/*
 * Forwards the activity lifecycle to the single HUAWEI channel. Each hook calls super first and
 * then the channel.
 */
package org.cocos2d.GameBox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugin.plat.ChannelHUAWEI;

// The game's activity: it hands its lifecycle on to the channel.
public class AppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before the channel call. Until it runs, AppConfig holds the application,
		// so the BannerUtil and NativeUtil casts fail and Module.getActivity returns null.
		AppConfig.setContext(this);
		ChannelHUAWEI.getInstance().onCreate(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ChannelHUAWEI.getInstance().onGameResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ChannelHUAWEI.getInstance().onGamePause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ChannelHUAWEI.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}
}
