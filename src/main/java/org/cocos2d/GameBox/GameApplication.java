/*
 * At process start it points AppConfig at the application, starts the channel, then hands the
 * application to the ad module; AppActivity.onCreate later swaps in the activity.
 */
package org.cocos2d.GameBox;

import android.app.Application;

import com.quavoto.module.products.HWADSModule;
import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugin.plat.ChannelHUAWEI;

public class GameApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppConfig.setContext(this);
		ChannelHUAWEI.getInstance().onApplicationStart(this);
		HWADSModule.getInstance().doApplicationOnCreate(this);
	}
}
