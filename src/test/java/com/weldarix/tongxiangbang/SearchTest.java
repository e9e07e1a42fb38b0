/*
 * Robolectric tests of job search and job details. They cover form validation and the filters a
 * search sends as intent extras, the stored search history, paging of results and the empty view,
 * the actions on a job's detail screen, and the refusal to chat with oneself. Jobs are made
 * through HomeTest.job or direct server calls; results are checked through intents, prompts,
 * toasts and server.state.
 */
package com.weldarix.tongxiangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.weldarix.tongxiangbang.biz.contacts.activitys.ChatActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.PositionDetailsActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.SearchPositionListActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.SearchPositonActivity;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.OptionActivity;

import org.junit.Test;

public class SearchTest extends AppTest {

	@Test
	public void searchFormSendsItsFiltersAndKeepsHistory() {
		String me = newMobile();
		newUser(me, "小冯", "5");
		login(me, "secret1");
		// Clears any stored history first, so the later count of exactly one entry comes from this
		// search alone.
		UserUtils.removeSearchPosition(org.robolectric.RuntimeEnvironment.getApplication());
		SearchPositonActivity form = open(SearchPositonActivity.class);
		click(form, R.id.textView_search);
		// A search with no keyword and no filter is refused with this toast.
		assertEquals("请选择条件或者输入关键字！", toast());

		type(form, R.id.edittext_search, "毛衫");
		click(form, R.id.relativelayout_searchposition_address);
		choose(form, 1, 1);
		click(form, R.id.relativelayout_searchposition_hangye);
		choose(form, 1, 1);
		click(form, R.id.relativelayout_searchposition_position);
		choose(form, 0, 1);
		click(form, R.id.relativelayout_searchposition_date);
		choose(form, 2);
		// Choosing row 2 of the date options shows "一周内" and is sent as time 2 in the search
		// intent.
		assertEquals("一周内", text(form, R.id.textView_searchposition_date));
		// the date picker opens again with the chosen row checked
		click(form, R.id.relativelayout_searchposition_date);
		OptionActivity dates = forResult(form, OptionActivity.class);
		ListView rows = (ListView) dates.findViewById(R.id.lv_option_list);
		// Only the chosen row, 2, has its check icon visible; row 1 is shown as invisible.
		assertEquals(View.VISIBLE, rows.getAdapter().getView(2, null, rows).findViewById(R.id.iv_icon).getVisibility());
		assertEquals(View.INVISIBLE, rows.getAdapter().getView(1, null, rows).findViewById(R.id.iv_icon).getVisibility());

		click(form, R.id.textView_search);
		Intent search = nextIntent(form, SearchPositionListActivity.class);
		assertEquals("毛衫", search.getStringExtra("job_name"));
		assertEquals("5", search.getStringExtra("city_id"));
		assertEquals("6", search.getStringExtra("trade_id"));
		assertEquals("3", search.getStringExtra("profession_id"));
		assertEquals(2, search.getIntExtra("time", -1));

		// a search by keyword that finds jobs is kept in the history
		HomeTest.job("毛衫设计师", "3", "6", "5", "3", "");
		SearchPositionListActivity results = open(SearchPositionListActivity.class, search);
		ListView list = ((com.weldarix.tongxiangbang.common.widget.library.PullToRefreshListView) results
				.findViewById(R.id.listView_search_position_list)).getRefreshableView();
		// Waits for at least one result row beyond the header and footer views, since the entry is
		// only kept once the search has found jobs.
		until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		SearchPositonActivity again = open(SearchPositonActivity.class);
		ListView history = (ListView) again.findViewById(R.id.listView_search_position);
		assertEquals(1, history.getAdapter().getCount());
		shadowOf(history).performItemClick(0);
		assertEquals("毛衫", nextIntent(again, SearchPositionListActivity.class).getStringExtra("job_name"));
		// Clearing hides the history section and empties the stored list.
		click(again, R.id.textView_search_position_remove);
		assertEquals(View.GONE, again.findViewById(R.id.relativelayout_record).getVisibility());
		assertTrue(UserUtils.getSearchPosition(again).isEmpty());
	}

	@Test
	public void resultsPageAndEmptySearchShowsTheEmptyView() {
		String me = newMobile();
		newUser(me, "小陈", "5");
		login(me, "secret1");
		// Twelve matching jobs: a first page of ten, one load-more for the last two, and a further
		// load-more that finds none.
		for (int i = 0; i < 12; i++) {
			HomeTest.job("羊绒挡车工" + i, "9", "5", "4", "2", "");
		}
		SearchPositionListActivity results = open(SearchPositionListActivity.class,
				new Intent().putExtra("job_name", "羊绒挡车工").putExtra("city_id", "4").putExtra("time", -1));
		ListView list = ((com.weldarix.tongxiangbang.common.widget.library.PullToRefreshListView) results
				.findViewById(R.id.listView_search_position_list)).getRefreshableView();
		// Computed once, on the assumption that the header and footer counts don't change while
		// paging.
		int extra = list.getHeaderViewsCount() + list.getFooterViewsCount();
		until(() -> list.getAdapter().getCount() - extra == 10);
		loadMore(list);
		until(() -> list.getAdapter().getCount() - extra == 12);
		loadMore(list);
		until(() -> "没有更多了！".equals(prompt(results)));
		// Row 11, the last of twelve, is job 0, the first one created, so results run from newest
		// to oldest.
		tapRow(list, 11);
		Intent detail = nextIntent(results, PositionDetailsActivity.class);
		assertEquals("羊绒挡车工0", server.state.jobs.get(detail.getStringExtra("job_id")).s("job_name"));

		SearchPositionListActivity none = open(SearchPositionListActivity.class,
				new Intent().putExtra("job_name", "没有这个职位").putExtra("time", -1));
		// A keyword that matches nothing must end with the empty view shown.
		until(() -> none.mEmptyView.getVisibility() == View.VISIBLE);
	}

	@Test
	public void detailsApplyFollowChatAndShare() {
		// The "500" reward is what makes the reward price and the apply-for-reward section appear.
		String jobId = HomeTest.job("毛衫销售", "6", "5", "5", "3", "500");
		String poster = server.state.jobs.get(jobId).s("user_id");
		String me = newMobile();
		newUser(me, "小褚", "5");
		login(me, "secret1");
		PositionDetailsActivity detail = open(PositionDetailsActivity.class,
				new Intent().putExtra("job_id", jobId).putExtra("user_id", poster));
		until(() -> "毛衫销售".equals(text(detail, R.id.TextView_profession_id_value)));
		assertEquals("500元", text(detail, R.id.TextView_Positionreward));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.LinearLayout_shenqingxuanshang).getVisibility());

		// The order counts: the second follow tap and the second apply tap are checked against the
		// state left by the first ones ("已关注" and "已投递过该职位").
		click(detail, R.id.TextView_toudijianli);
		until(() -> "投递成功".equals(prompt(detail)));
		click(detail, R.id.TextView_shenqingxuanshang);
		until(() -> "申请已提交，等待企业同意".equals(prompt(detail)));
		click(detail, R.id.TextView_huanzhi);
		until(() -> "已关注".equals(text(detail, R.id.TextView_huanzhi)));
		click(detail, R.id.TextView_huanzhi);
		until(() -> "已关注".equals(prompt(detail)));
		click(detail, R.id.TextView_toudijianli);
		until(() -> "已投递过该职位".equals(prompt(detail)));

		click(detail, R.id.TextView_zhijiegoutong);
		Intent chat = nextIntent(detail, ChatActivity.class);
		// The chat is keyed by the poster's mobile number.
		assertEquals(server.state.users.get(poster).s("mobile"), chat.getStringExtra("userId"));

		click(detail, R.id.title_right_image);
		// The share stub reports completion for a share with a title and text, after which the app
		// toasts success and the job's share field on the server becomes "1".
		popup().findViewById(R.id.logo_wechat).performClick();
		until(() -> "分享成功".equals(toast()));
		until(() -> "1".equals(server.state.jobs.get(jobId).s("share")));
	}

	@Test
	public void chattingWithYourselfIsRefused() {
		String me = newMobile();
		String userId = newUser(me, "小卫", "5");
		server.call("setCompanyInfo", "user_id", userId, "company_name", "卫氏", "address", "桐乡");
		String jobId = (String) server.call("addJob", "user_id", userId, "job_name", "会计", "salary", "2", "city_id", "5")
				.get("data");
		login(me, "secret1");
		PositionDetailsActivity detail = open(PositionDetailsActivity.class,
				new Intent().putExtra("job_id", jobId).putExtra("user_id", userId));
		until(() -> "会计".equals(text(detail, R.id.TextView_profession_id_value)));
		click(detail, R.id.TextView_zhijiegoutong);
		// The job's poster is the signed-in user, so direct chat is refused with a prompt.
		until(() -> "不能和自己聊天".equals(prompt(detail)));

		// details that never arrive leave follow with no one to follow
		stubserver.Faults.fail("detailJob");
		PositionDetailsActivity failed = open(PositionDetailsActivity.class,
				new Intent().putExtra("job_id", jobId).putExtra("user_id", userId));
		settle();
		click(failed, R.id.TextView_huanzhi);
		settle();
		assertFalse(server.state.follows.stream().anyMatch(f -> f.s("user_id").equals(userId)));
	}
}
