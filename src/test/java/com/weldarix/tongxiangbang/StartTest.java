/*
 * Checks startup without the stub server: the application class is AppCtx, the login URL points to
 * the local stub server's address, and the launcher intent resolves to GuideActivity. Tapping
 * start on the last guide page must open LoginOrRegistActivity and finish the guide.
 */
package com.weldarix.tongxiangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.weldarix.tongxiangbang.app.AppCtx;
import com.weldarix.tongxiangbang.biz.login.activitys.GuideActivity;
import com.weldarix.tongxiangbang.biz.login.activitys.LoginOrRegistActivity;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsGuideAndStartOpensChooser() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof AppCtx);
		assertEquals("http://127.0.0.1:18765/index.php?m=Home&c=Api&a=login", AppUrlMaker.getLoginUrl());
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.weldarix.tongxiangbang");
		assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());
		Activity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
		// the user swipes to the last guide page
		((ViewPager) guide.findViewById(R.id.vp)).setCurrentItem(2);
		// Runs the work posted by the page change before the start view is clicked.
		shadowOf(Looper.getMainLooper()).idle();
		guide.findViewById(R.id.view_three_start).performClick();
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(LoginOrRegistActivity.class.getName(), next.getComponent().getClassName());
		// The guide finishes itself once it has started the chooser screen.
		assertTrue(guide.isFinishing());
	}
}
