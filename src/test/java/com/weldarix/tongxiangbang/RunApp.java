/*
 * The single test advances the main looper in 100 ms steps of simulated time, sleeping 50 ms of
 * real time between steps until a wall-clock deadline passes, then prints the launched activity's
 * view tree depth first.
 */
package com.weldarix.tongxiangbang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Starts the app from its launcher in Robolectric, with the stand-in server in this process, and
 * prints the screen's texts (mvn test -Dtest=RunApp -Dapp.seconds=5). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		StubServer.start();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
		// The app.seconds system property sets the run length, 3 seconds when absent;
		// -Dapp.seconds=5 gives a deadline 5000 ms away.
		long end = System.currentTimeMillis() + 1000L * Integer.getInteger("app.seconds", 3);
		while (System.currentTimeMillis() < end) {
			// idleFor runs the tasks that fall due on the main looper, and the sleep lets work on
			// other threads progress in real time between steps.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
		// Only the launched activity is printed, even if it started another screen while running.
		System.out.println("screen: " + activity.getClass().getName());
		dump(activity.getWindow().getDecorView(), "");
	}

	/**
	 * Each level of nesting adds two spaces; any TextView, Button and EditText included, also
	 * shows its text in quotes.
	 */
	private static void dump(View view, String indent) {
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				dump(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
