/*
 * Robolectric tests for the position, recommendation and talent list screens, run against the
 * in-process stub server. Each test seeds users and jobs through server.call, logs in, and opens a
 * screen with an intent that carries its mode and city. It then renders rows through the adapter
 * and checks which names appear or disappear. poster seeds a job, list unwraps the pull-to-refresh
 * widget, and column reads one text per data row. stubserver.Faults makes a named request refuse
 * or fail, so the tests can check the prompt and the dismissed waiting dialog.
 */
package com.weldarix.tongxiangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.weldarix.tongxiangbang.biz.person.activitys.PersonalDetailActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.ContactsPositionActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.ContactsPositionDetailActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.ContactsPositionDetailTwoActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.HotPositionActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.PersonPositionActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.PositionDetailsActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.PublishPositionResultActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.RecommendKnownActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.SearchPositionAddressActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.SearchPositionDateActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.SearchPositionPositionActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.SearchPositionTradeActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.TalentRecommendationActivity;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ListsTest extends AppTest {

	/** A user from hometown with a named company and one job in 桐乡. */
	private static String poster(String hometown, String jobName, String professionId, String reward) {
		String userId = newUser(newMobile(), jobName + "老板", hometown);
		server.call("setCompanyInfo", "user_id", userId, "company_name", jobName + "厂", "address", "桐乡");
		return (String) server.call("addJob", "user_id", userId, "job_name", jobName, "trade_id", "5", "profession_id",
				professionId, "city_id", "5", "salary", "2", "address", "桐乡", "contacts", "某", "contacts_mobile", "1",
				"contacts_email", "a@b.cn", "reward", reward, "reward_description", "", "duty", "").get("data");
	}

	/**
	 * The id names a PullToRefreshListView, and the rows live in the inner ListView it returns.
	 * Any header or footer the widget adds is counted by that inner list.
	 */
	private static ListView list(Activity a, int id) {
		return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
	}

	/** The texts of one view in each row of the list. */
	private static List<String> column(ListView list, int id) {
		ListAdapter adapter = list.getAdapter();
		List<String> texts = new ArrayList<>();
		// Skips headers and footers so that index 0 is the first data row. For example, with 1
		// header, 3 jobs and 1 footer, getCount is 5 and i runs from 1 to 3. A null convertView
		// inflates a fresh row, so the text comes from the adapter's current data.
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
			texts.add(((TextView) adapter.getView(i, null, list).findViewById(id)).getText().toString());
		}
		return texts;
	}

	@Test
	public void contactsPositionsComeFromRelatedPeopleAndFilter() {
		// fellowJob and otherJob share hometown "4" with the user who logs in below, and the third
		// job does not. Their professions, "9" and "6", let the filter tell them apart later.
		String fellowJob = poster("4", "杭州毛衫质检", "9", "");
		poster("10", "深圳毛衫质检", "9", "");
		String otherJob = poster("4", "杭州毛衫跟单", "6", "");
		String me = newMobile();
		newUser(me, "小沈", "4");
		login(me, "secret1");
		PersonPositionActivity screen = open(PersonPositionActivity.class, new Intent().putExtra("from", "personposition")
				.putExtra("city_id", "5").putExtra("city_name", "桐乡"));
		ListView list = list(screen, R.id.listView_person_position_company);
		// Waiting for a row that should appear proves the list has loaded, so the absence check on
		// the next line is meaningful.
		until(() -> column(list, R.id.textView_person_position_position).contains("杭州毛衫跟单"));
		assertFalse(column(list, R.id.textView_person_position_position).contains("深圳毛衫质检"));
		assertTrue(column(list, R.id.textview_person_position_tongxue).stream().allMatch("老乡"::equals));

		click(screen, R.id.btn_position);
		// The filter picked here must drop the profession "6" job and keep the profession "9" one,
		// as the following wait requires.
		choose(screen, 2, 0);
		until(() -> !column(list, R.id.textView_person_position_position).contains("杭州毛衫跟单")
				&& column(list, R.id.textView_person_position_position).contains("杭州毛衫质检"));
		// column's index counts data rows only, and getView takes adapter positions, so the header
		// count is added back.
		int row = column(list, R.id.textView_person_position_position).indexOf("杭州毛衫质检") + list.getHeaderViewsCount();
		View view = list.getAdapter().getView(row, null, list);
		// The click goes to a freshly built row, so this checks the listener the adapter attaches
		// to each row. The row must start PositionDetailsActivity carrying the job id.
		view.performClick();
		assertEquals(fellowJob, nextIntent(screen, PositionDetailsActivity.class).getStringExtra("job_id"));
		// The logo opens the poster's profile. The expected user id is read from the stub server's
		// job record.
		view.findViewById(R.id.imageView_person_position_logoimage).performClick();
		assertEquals(server.state.jobs.get(fellowJob).s("user_id"),
				nextIntent(screen, PersonalDetailActivity.class).getStringExtra("user_id"));
		assertFalse(otherJob.equals(fellowJob));

		// a filter with nothing found, then one whose request fails
		stubserver.Faults.refuse("searchContactsJob", "500", "没有找到相关职位");
		click(screen, R.id.btn_position);
		choose(screen, 2, 0);
		until(() -> "没有找到相关职位".equals(prompt(screen)));
		assertEquals(View.GONE, screen.findViewById(R.id.listView_person_position_company).getVisibility());
		// A failed request shows the generic retry prompt. The latest dialog must also be closed,
		// so the wait ends on failure.
		stubserver.Faults.fail("searchContactsJob");
		click(screen, R.id.btn_position);
		choose(screen, 2, 0);
		until(() -> "获取失败，请稍后重试！".equals(prompt(screen)));
		assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void recommendationListsAnswerByTheirRule() {
		// All three jobs share hometown "9" with the user. Only the first has a reward, and the
		// second's company gets status "4" written straight into the server state.
		poster("9", "悬赏缝纫工", "2", "600");
		String famous = poster("9", "名企设计师", "2", "");
		server.state.company(server.state.jobs.get(famous).s("user_id")).put("status", "4");
		poster("9", "定制文员", "9", "");
		String me = newMobile();
		newUser(me, "小韩", "9");
		login(me, "secret1");
		// Each case gives the screen mode, a job that must appear, and a job that must not. An
		// empty third entry asserts that no row has an empty title.
		String[][] cases = { { "awardPosition", "悬赏缝纫工", "名企设计师" }, { "recommendCompany", "名企设计师", "悬赏缝纫工" },
				{ "forYouCustom", "定制文员", "" }, { "nearByJob", "定制文员", "" } };
		for (String[] c : cases) {
			RecommendKnownActivity screen = open(RecommendKnownActivity.class,
					new Intent().putExtra("from", c[0]).putExtra("city_id", "5").putExtra("city_name", "桐乡"));
			ListView list = list(screen, R.id.listView_recommend_company);
			until(() -> column(list, R.id.textView_search_position_position).contains(c[1]));
			assertFalse(column(list, R.id.textView_search_position_position).contains(c[2]));
			// The reward column adds a unit suffix, so the reward "600" shows as "600元".
			if ("awardPosition".equals(c[0])) {
				int row = column(list, R.id.textView_search_position_position).indexOf("悬赏缝纫工");
				assertEquals("600元", column(list, R.id.textview_search_position_rewardmoney).get(row));
			}
		}
		// the profession filter is sent, and the list starts again from its first page
		RecommendKnownActivity custom = open(RecommendKnownActivity.class,
				new Intent().putExtra("from", "forYouCustom").putExtra("city_id", "5").putExtra("city_name", "桐乡"));
		ListView list = list(custom, R.id.listView_recommend_company);
		// Before any filter, the custom list also shows the profession "2" job. The check after
		// filtering shows that the list was replaced rather than appended to.
		until(() -> column(list, R.id.textView_search_position_position).contains("悬赏缝纫工"));
		click(custom, R.id.btn_position);
		choose(custom, 2, 0);
		until(() -> column(list, R.id.textView_search_position_position).contains("定制文员"));
		assertFalse(column(list, R.id.textView_search_position_position).contains("悬赏缝纫工"));
	}

	@Test
	public void talentSearchListsRelatedResumesAndOpensThem() {
		// The fellow shares hometown "7" with the user who logs in, and the other user does not.
		String fellow = newUser(newMobile(), "才俊老乡", "7");
		newUser(newMobile(), "外乡人", "10");
		String me = newMobile();
		newUser(me, "小杨", "7");
		login(me, "secret1");
		TalentRecommendationActivity screen = open(TalentRecommendationActivity.class,
				new Intent().putExtra("from", "talent").putExtra("city_id", "2").putExtra("city_name", "北京"));
		ListView list = list(screen, R.id.listView_talent_company);
		until(() -> column(list, R.id.textView_talent_name).contains("才俊老乡"));
		assertFalse(column(list, R.id.textView_talent_name).contains("外乡人"));
		click(screen, R.id.btn_relation);
		choose(screen, 2);
		// Relation option 2 may either hide the list or reload it without the fellow, so both
		// outcomes satisfy the wait.
		until(() -> !list.isShown() || !column(list, R.id.textView_talent_name).contains("才俊老乡"));
		click(screen, R.id.btn_relation);
		choose(screen, 0);
		// Option 0 must bring the list back and show the fellow again.
		until(() -> list.isShown() && column(list, R.id.textView_talent_name).contains("才俊老乡"));
		tapRow(list, column(list, R.id.textView_talent_name).indexOf("才俊老乡"));
		assertEquals(fellow, nextIntent(screen, PersonalDetailActivity.class).getStringExtra("user_id"));
	}

	@Test
	public void listScreensEndTheirWaitWhenTheRequestFails() {
		String me = newMobile();
		newUser(me, "小严", "5");
		login(me, "secret1");
		Intent where = new Intent().putExtra("city_id", "5").putExtra("city_name", "桐乡");
		// Each case gives the screen, its start intent and the request to fail. The trade and
		// profession pickers need no extras; the other two need a city and a mode.
		Object[][] cases = { { SearchPositionTradeActivity.class, new Intent(), "trade" },
				{ SearchPositionPositionActivity.class, new Intent(), "profession" },
				{ TalentRecommendationActivity.class, new Intent(where).putExtra("from", "talent"), "searchResume" },
				{ RecommendKnownActivity.class, new Intent(where).putExtra("from", "recommendCompany"), "searchCompanyJob" } };
		for (Object[] c : cases) {
			// The fault is set before open so that the screen's first load is the request that
			// fails.
			stubserver.Faults.fail((String) c[2]);
			@SuppressWarnings("unchecked")
			Activity screen = open((Class<? extends Activity>) c[0], (Intent) c[1]);
			// Captured just after open, this is the dialog the screen showed for its load. The
			// screen must close it and stay open.
			android.app.Dialog wait = org.robolectric.shadows.ShadowDialog.getLatestDialog();
			until(() -> !wait.isShowing());
			assertFalse(screen.isFinishing());
		}
	}

	@Test
	public void theOtherPositionScreensOpen() {
		SearchPositionTradeActivity trades = open(SearchPositionTradeActivity.class);
		ListView tradeList = (ListView) trades.findViewById(R.id.act_require_listview_trade);
		// The trade and profession pickers must each show exactly three data rows, with headers
		// and footers excluded.
		until(() -> tradeList.getAdapter().getCount() - tradeList.getHeaderViewsCount() - tradeList.getFooterViewsCount() == 3);
		SearchPositionPositionActivity professions = open(SearchPositionPositionActivity.class);
		ListView professionList = (ListView) professions.findViewById(R.id.act_require_listview_trade);
		until(() -> professionList.getAdapter().getCount() - professionList.getHeaderViewsCount()
				- professionList.getFooterViewsCount() == 3);
		// These screens are opened with no extras. The test only checks that none of them finishes
		// on start.
		for (Class<? extends Activity> cls : java.util.Arrays.asList(SearchPositionAddressActivity.class,
				SearchPositionDateActivity.class, ContactsPositionActivity.class, ContactsPositionDetailActivity.class,
				ContactsPositionDetailTwoActivity.class, HotPositionActivity.class, PublishPositionResultActivity.class)) {
			assertFalse(open(cls).isFinishing());
		}
	}
}
