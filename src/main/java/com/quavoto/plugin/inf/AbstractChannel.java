/*
 * Base for channels that supplies an empty activity-result hook, so a channel needing none
 * inherits a no-op.
 */
package com.quavoto.plugin.inf;

import android.app.Activity;
import android.content.Intent;

public abstract class AbstractChannel implements ChannelBase {

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
	}
}
