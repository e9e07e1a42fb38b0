package com.weldarix.tongxiangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.home.activitys.MainActivity;
import com.weldarix.tongxiangbang.biz.login.activitys.LoginActivity;
import com.weldarix.tongxiangbang.common.widget.OptionActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stand-in server and drives screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected static StubServer server;
	private static int mobiles = (int) (System.nanoTime() % 1000000);

	@Before
	public void startServer() throws Exception {
		server = StubServer.start();
		EMChatManager.getInstance().logout();
		// the phone has its storage card in
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
	}

	@org.junit.After
	public void restoreServer() {
		stubserver.Faults.restore();
	}

	/** Runs the main looper until done holds; the server and the chat stand-in answer meanwhile. */
	protected static void until(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Lets pending requests finish: the main looper runs until nothing came back for a while. */
	protected static void settle() {
		long end = System.currentTimeMillis() + 600;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	protected static <T extends Activity> T open(Class<T> cls) {
		return open(cls, new Intent());
	}

	protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
		intent.setClass(RuntimeEnvironment.getApplication(), cls);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Waits for the screen to start another one, checks which, and opens it. */
	protected static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = nextIntent(from, cls);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	protected static Intent nextIntent(Activity from, Class<? extends Activity> cls) {
		final Intent[] started = new Intent[1];
		until(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(cls.getName(), started[0].getComponent().getClassName());
		return started[0];
	}

	protected static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	protected static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The prompt BaseActivity shows at the top of the screen. */
	protected static String prompt(Activity a) {
		return text(a, R.id.id_title);
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static String newMobile() {
		return String.format("139%08d", ++mobiles % 100000000);
	}

	/** Registers a user with complete details on the server, as the app of another phone would. */
	@SuppressWarnings("unchecked")
	protected static String newUser(String mobile, String truename, String hometown) {
		Map<String, Object> reply = server.call("register", "mobile", mobile, "password", "secret1");
		String userId = (String) ((Map<String, Object>) ((Map<String, Object>) reply.get("data")).get("user")).get("user_id");
		server.call("setUserInfo", "user_id", userId, "truename", truename, "gender", "1", "birth_year", "1990",
				"hometown", hometown, "city_id", "2", "mobile_data", mobile);
		return userId;
	}

	/** Logs in through the login screen and returns the home screen it opens. */
	protected static MainActivity login(String mobile, String password) {
		LoginActivity login = open(LoginActivity.class);
		type(login, R.id.ac_login_username, mobile);
		type(login, R.id.ac_login_password, password);
		click(login, R.id.ac_login_login);
		MainActivity main = next(login, MainActivity.class);
		assertNotNull(EMChatManager.getInstance().getCurrentUser());
		return main;
	}

	/**
	 * Picks rows in the option screen that caller opened for a result, one row per level of the
	 * tree, and hands the choice back to caller.
	 */
	protected static void choose(Activity caller, int... rows) {
		OptionActivity option = forResult(caller, OptionActivity.class);
		ListView list = (ListView) option.findViewById(R.id.lv_option_list);
		until(() -> list.getAdapter().getCount() > rows[0]);
		shadowOf(list).performItemClick(rows[0]);
		if (rows.length > 1) {
			choose(option, java.util.Arrays.copyOfRange(rows, 1, rows.length));
		}
		returnResult(option, caller);
	}

	private static final Map<Activity, Integer> requests = new java.util.WeakHashMap<>();

	/** Opens the screen that caller started for a result; returnResult hands its result back. */
	protected static <T extends Activity> T forResult(Activity caller, Class<T> cls) {
		final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
		until(() -> (started[0] = shadowOf(caller).getNextStartedActivityForResult()) != null);
		assertEquals(cls.getName(), started[0].intent.getComponent().getClassName());
		shadowOf(caller).getNextStartedActivity();
		T screen = Robolectric.buildActivity(cls, started[0].intent).setup().get();
		requests.put(screen, started[0].requestCode);
		return screen;
	}

	protected static void returnResult(Activity screen, Activity caller) {
		until(screen::isFinishing);
		shadowOf(caller).callOnActivityResult(requests.get(screen), shadowOf(screen).getResultCode(),
				shadowOf(screen).getResultIntent());
	}

	/** Drags the list down from its top, as a user pulls to refresh. */
	protected static void pullDown(ListView list) {
		long t = android.os.SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 20, 200, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 20, 200, 0));
	}

	/** Taps the list's "查看更多" footer. */
	protected static void loadMore(ListView list) {
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
		View footer = adapter.getView(adapter.getCount() - 1, null, list);
		assertEquals("查看更多", ((TextView) footer).getText().toString());
		footer.performClick();
	}

	/** Taps the row showing data item index, past the list's refresh header. */
	protected static void tapRow(ListView list, int index) {
		shadowOf(list).performItemClick(index + list.getHeaderViewsCount());
	}

	/** Answers the camera the screen opened: a picture is written where it asked for one. */
	protected static void takePhoto(Activity caller) throws java.io.IOException {
		ShadowActivity.IntentForResult camera = shadowOf(caller).getNextStartedActivityForResult();
		shadowOf(caller).getNextStartedActivity();
		assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		android.net.Uri out = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 60, java.awt.image.BufferedImage.TYPE_INT_RGB),
				"png", new java.io.File(out.getPath()));
		shadowOf(caller).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
	}

	/** The content of the popup window shown last. */
	protected static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	protected static BaseActivity base(Activity a) {
		return (BaseActivity) a;
	}
}
