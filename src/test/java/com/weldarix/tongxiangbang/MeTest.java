/*
 * Tests for the personal screens: the paged list of one's applications, settings and logout,
 * hidden-company management, feedback, about, contacts, and titled pages. They drive the screens
 * through AppTest helpers and check both what the screens show and the stub server's records
 * (options, hideCompanies, feedbacks, users). rows counts data rows and is reused by MessagesTest.
 * swipeDelete fakes a left swipe by dispatching raw touch events before tapping the row's menu.
 */
package com.weldarix.tongxiangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.weldarix.tongxiangbang.biz.home.activitys.MainActivity;
import com.weldarix.tongxiangbang.biz.login.activitys.LoginOrRegistActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.AboutActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.AddHideCompanyActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.HideCompanyActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.MyDeliverStateActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonManageActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonMeWorkActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonPublishPositionActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonRecordActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonSetActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonSpreadPositionActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.ResumeDetailActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.Person_ContactActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.SuggestionActivity;
import com.weldarix.tongxiangbang.common.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MeTest extends AppTest {

	static int rows(ListView list) {
		// For example, 10 data rows with no header and one footer give 11 - 0 - 1 = 10.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Swipes the row left and taps its menu's first item. */
	static void swipeDelete(ListView list, int index) {
		// getChildAt counts only attached children from the first visible position. The list must
		// therefore be laid out and the row on screen, or row is null.
		View row = list.getChildAt(index + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
		float y = row.getTop() + row.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		// All three events share the down time t. Over 100 ms, x moves from 200 to 100 to 40 at a
		// fixed y, a leftward drag of 160 pixels.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 40, y, 0));
		settle();
		// After settling, the row at the same adapter position is rebuilt, and its child at index
		// 1 takes the click.
		ViewGroup opened = (ViewGroup) list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
		opened.getChildAt(1).performClick();
	}

	@Test
	public void myApplicationsPageOpenTheirStatesAndLeadHome() {
		String me = newMobile();
		String myId = newUser(me, "小何", "5");
		// Setting the profession name lets the state screen show it later.
		server.call("setUserMoreInfo", "user_id", myId, "profession_name", "挡车工", "company", "何家");
		// Eleven applications are one more than the ten rows of the first page, so the eleventh
		// needs a second load.
		for (int i = 0; i < 11; i++) {
			server.call("sendResume", "user_id", myId, "job_id", HomeTest.job("应聘职位" + i, "9", "5", "5", "2", ""),
					"send_truename", "小何");
		}
		MainActivity main = login(me, "secret1");
		main.mTabHost.setCurrentTab(4);
		settle();
		click(main, R.id.layout_personfragment_work);
		PersonMeWorkActivity work = forResult(main, PersonMeWorkActivity.class);
		ListView list = (ListView) work.findViewById(R.id.listView_person_me_work);
		until(() -> rows(list) == 10);
		// a failed page is asked for again by the next load
		stubserver.Faults.fail("sendJobList");
		loadMore(list);
		until(() -> "获取失败，请稍后重试！".equals(prompt(work)));
		stubserver.Faults.restore();
		loadMore(list);
		until(() -> rows(list) == 11);
		tapRow(list, 0);
		MyDeliverStateActivity state = next(work, MyDeliverStateActivity.class);
		ViewGroup steps = (ViewGroup) state.findViewById(R.id.ll_state_list);
		// A single application produces two state steps, and the first is the sending step.
		until(() -> steps.getChildCount() == 2);
		assertEquals("挡车工", text(state, R.id.tv_profession));
		assertEquals("投递简历", ((android.widget.TextView) steps.getChildAt(0).findViewById(R.id.tv_statu)).getText().toString());
		click(state, R.id.check_resume_detail);
		assertEquals(myId, nextIntent(state, ResumeDetailActivity.class).getStringExtra("user_id"));

		// The right title button returns a result to main, which then switches to tab 0.
		click(work, R.id.title_right_text);
		returnResult(work, main);
		assertEquals(0, main.mTabHost.getCurrentTab());
	}

	@Test
	public void settingsSaveTheSwitchesAndScopeAndLogoutLeavesForTheChooser() {
		String me = newMobile();
		String myId = newUser(me, "小施", "5");
		login(me, "secret1");
		PersonSetActivity set = open(PersonSetActivity.class);
		// The message switch starts with the open drawable. One tap saves is_receive_message "1"
		// on the server and swaps the drawable to close.
		until(() -> shadowOf(set.findViewById(R.id.imageView_set_new).getBackground()).getCreatedFromResId() == R.drawable.open);
		click(set, R.id.imageView_set_new);
		until(() -> "1".equals(server.state.options.get(myId).s("is_receive_message")));
		until(() -> shadowOf(set.findViewById(R.id.imageView_set_new).getBackground()).getCreatedFromResId() == R.drawable.close);
		click(set, R.id.imageView_set_sousuo);
		until(() -> "1".equals(server.state.options.get(myId).s("is_search")));
		// a reply without the settings leaves the screen as it was
		stubserver.Faults.refuse("editOption", "201", "修改失败");
		click(set, R.id.imageView_set_sousuo);
		// Settling before restore lets the refused reply be handled while the fault is still
		// active, so only this click is refused.
		settle();
		stubserver.Faults.restore();

		click(set, R.id.relativelayout_set_open);
		View scope = popup();
		// everyone is chosen at first: clear it, then pick 老乡 and 同事
		scope.findViewById(R.id.layout_popupwindow_all).performClick();
		scope.findViewById(R.id.layout_popupwindow_laoxiang).performClick();
		scope.findViewById(R.id.layout_popupwindow_tongshi).performClick();
		scope.findViewById(R.id.layout_popupwindow_confirm).performClick();
		// The two choices made above are saved on the server as the scope "1,3".
		until(() -> "1,3".equals(server.state.options.get(myId).s("scope")));

		Class<?>[] screens = { HideCompanyActivity.class, SuggestionActivity.class, AboutActivity.class };
		int[] rows = { R.id.relativelayout_set_close, R.id.relativelayout_set_yijian, R.id.relativelayout_set_about };
		// screens and rows are parallel arrays: each settings row must start the screen at the
		// same index.
		for (int i = 0; i < 3; i++) {
			click(set, rows[i]);
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) screens[i];
			nextIntent(set, cls);
		}

		// Logging out asks for confirmation first. After confirming, the chooser screen starts,
		// the chat user and the stored user id are null, and the server clears the user's
		// channel_id.
		click(set, R.id.textView_set_back);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_submmit).performClick();
		nextIntent(set, LoginOrRegistActivity.class);
		assertNull(EMChatManager.getInstance().getCurrentUser());
		assertNull(UserUtils.getUser(set).getUser_id());
		until(() -> server.state.users.get(myId).s("channel_id").isEmpty());
	}

	@Test
	public void hiddenCompaniesAreAddedDeletedAndAllCanBeHidden() {
		String me = newMobile();
		String myId = newUser(me, "小张", "5");
		login(me, "secret1");
		String optionId = server.state.options.get(myId).s("option_id");
		// The hide screen takes every current option from the intent, all set to "0" here.
		HideCompanyActivity hide = open(HideCompanyActivity.class, new Intent().putExtra("option_id", optionId)
				.putExtra("user_id", myId).putExtra("is_receive_message", "0").putExtra("is_search", "0")
				.putExtra("is_hide_company", "0").putExtra("scope", "0"));
		ListView list = (ListView) hide.findViewById(R.id.listView_hide_cpmpany);
		settle();
		// Each company is added through AddHideCompanyActivity started for a result. Returning
		// that result refreshes the hide list, which gives two rows.
		for (String company : new String[] { "前东家", "竞争对手" }) {
			click(hide, R.id.imageView_hidecompany_add);
			AddHideCompanyActivity add = forResult(hide, AddHideCompanyActivity.class);
			type(add, R.id.editText_add_hide_company, company);
			click(add, R.id.title_right_text);
			returnResult(add, hide);
		}
		assertEquals(2, rows(list));
		click(hide, R.id.imageView_hidecompany_add);
		AddHideCompanyActivity failing = forResult(hide, AddHideCompanyActivity.class);
		type(failing, R.id.editText_add_hide_company, "第三家");
		// The fault is set after typing, so only the submit request fails. The screen must show
		// "添加失败！" and close its waiting dialog.
		stubserver.Faults.fail("addHideCompany");
		click(failing, R.id.title_right_text);
		until(() -> "添加失败！".equals(prompt(failing)));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		stubserver.Faults.restore();
		click(hide, R.id.imageView_hidecompany_add);
		AddHideCompanyActivity again = forResult(hide, AddHideCompanyActivity.class);
		// A name already in the list is turned away with a toast and is not added a second time.
		type(again, R.id.editText_add_hide_company, "前东家");
		click(again, R.id.title_right_text);
		assertEquals("请不要添加已经屏蔽的企业", toast());

		// A manual layout gives the rows positions on screen, which swipeDelete needs for
		// getChildAt and the touch coordinates.
		list.layout(0, 0, 320, 480);
		swipeDelete(list, 0);
		// Deleting must remove the row both from the list and from the server's hideCompanies
		// records for this user.
		until(() -> rows(list) == 1 && server.state.hideCompanies.stream().filter(h -> h.s("user_id").equals(myId)).count() == 1);

		// Hiding all companies saves is_hide_company "1". Going back then returns open_or_close
		// "1" to the caller.
		click(hide, R.id.imageView_hidecompany_all);
		until(() -> "1".equals(server.state.options.get(myId).s("is_hide_company")));
		hide.onBackPressed();
		assertEquals("1", shadowOf(hide).getResultIntent().getStringExtra("open_or_close"));
	}

	@Test
	public void feedbackAboutContactsAndTheTitledScreens() {
		String me = newMobile();
		String myId = newUser(me, "小孙", "5");
		// Only the user who shares hometown "5" with the tester should appear among the contacts.
		String fellow = newUser(newMobile(), "孙老乡", "5");
		newUser(newMobile(), "外人", "10");
		login(me, "secret1");
		SuggestionActivity feedback = open(SuggestionActivity.class);
		// An empty form is rejected with a toast before anything is sent.
		click(feedback, R.id.title_right_text);
		assertEquals("请填写完整的信息....", toast());
		type(feedback, R.id.et_feedback_content, "希望多些本地岗位");
		type(feedback, R.id.et_feedback_email, me);
		click(feedback, R.id.title_right_text);
		until(feedback::isFinishing);
		assertEquals("感谢您的反馈...", toast());
		assertTrue(server.state.feedbacks.stream().anyMatch(f -> f.s("user_id").equals(myId)));

		assertEquals("版本号：1.0", text(open(AboutActivity.class), R.id.version));

		Person_ContactActivity contacts = open(Person_ContactActivity.class);
		ListView people = (ListView) contacts.findViewById(R.id.listView_person_contact);
		// Reads every adapter position with no header or footer offset, one name per row.
		java.util.function.Supplier<java.util.List<String>> names = () -> {
			java.util.List<String> all = new java.util.ArrayList<>();
			for (int i = 0; i < people.getAdapter().getCount(); i++) {
				all.add(((android.widget.TextView) people.getAdapter().getView(i, null, people)
						.findViewById(R.id.textView_deliver_count_truename)).getText().toString());
			}
			return all;
		};
		until(() -> names.get().contains("孙老乡"));
		assertFalse(names.get().contains("外人"));
		assertFalse(fellow.isEmpty());

		// titles and screens are parallel arrays: each screen must show the title at the same
		// index.
		String[] titles = { "职位管理", "我发布的职位", "我的记录", "我推广的职位" };
		Class<?>[] screens = { PersonManageActivity.class, PersonPublishPositionActivity.class, PersonRecordActivity.class,
				PersonSpreadPositionActivity.class };
		for (int i = 0; i < 4; i++) {
			@SuppressWarnings("unchecked")
			Activity screen = open((Class<? extends Activity>) screens[i]);
			assertEquals(titles[i], text(screen, R.id.title_text));
		}
	}
}
