/*
 * Checks what starting AppActivity brings up: a visible view tagged BuoyClient.TAG that pause
 * hides, log lines from the ads SDK and HMS, and an update dialog only when a newer version is
 * set.
 */
package org.cocos2d.GameBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.buoy.BuoyClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@After
	public void noNewerVersion() {
		// Clears the newer version after each test so the next start shows no update dialog.
		JosApps.setNewestVersion(0, null);
	}

	@Test
	public void appStartsWithBuoyAndUpdateCheck() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		View buoy = controller.get().getWindow().getDecorView().findViewWithTag(BuoyClient.TAG);
		assertEquals(View.VISIBLE, buoy.getVisibility());
		// HwAds.init logs under this tag, so any line shows the ads SDK was initialised at start.
		assertTrue(ShadowLog.getLogsForTag("HwAds").size() > 0);
		assertTrue(ShadowLog.getLogsForTag("HMSSDK").size() > 0);
		// No newer version is set here, so no update dialog appears.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		controller.pause();
		assertEquals(View.GONE, buoy.getVisibility());
	}

	@Test
	public void newerStoreVersionShowsUpdateDialog() {
		// With a newer version code and name set, the start shows an update dialog.
		JosApps.setNewestVersion(101, "1.0.1");
		Robolectric.buildActivity(AppActivity.class).setup();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
