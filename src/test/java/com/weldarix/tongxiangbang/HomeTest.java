/*
 * Tests the home tab and the main screen's tabs. job uses server calls alone to set up a new
 * recruiter whose company has a name and one job, and returns the job id from the reply's data;
 * these tests and ContactsTest use it to fill the lists. gridRow reads a row of the home list past
 * its header views. The first test follows each banner, hot grid, city area, search and publish
 * entry to the screen it opens. The second posts jobs, pulls the list to refresh, and switches
 * through five tabs.
 */
package com.weldarix.tongxiangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TabHost;

import com.weldarix.tongxiangbang.biz.home.activitys.MainActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.ResumeDetailActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonEnterpriseDataActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.PersonPositionActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.PublishPositionActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.RecommendKnownActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.SearchPositionListActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.SearchPositonActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.TalentRecommendationActivity;
import com.weldarix.tongxiangbang.biz.trends.TrendsDetailNews;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.service.model.CompanyInfoModel;

import org.junit.Test;

import java.util.Map;

public class HomeTest extends AppTest {

	/** A recruiter whose company has a name, with one job, as another phone would make them. */
	@SuppressWarnings("unchecked")
	static String job(String jobName, String professionId, String tradeId, String cityId, String salary, String reward) {
		// Each call registers a fresh recruiter under a new mobile, so no two jobs share a
		// company.
		String boss = newUser(newMobile(), "招聘人", "9");
		server.call("setCompanyInfo", "user_id", boss, "company_name", "桐乡毛衫厂", "address", "桐乡市", "description", "毛衫");
		Map<String, Object> reply = server.call("addJob", "user_id", boss, "job_name", jobName, "trade_id", tradeId,
				"profession_id", professionId, "city_id", cityId, "salary", salary, "address", "桐乡市", "contacts", "王经理",
				"contacts_mobile", "13800000000", "contacts_email", "hr@example.com", "reward", reward, "reward_description",
				"入职满三个月", "duty", "负责开发");
		return (String) reply.get("data");
	}

	private static View gridRow(ListView list, int row) {
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
		// Header views come first in the adapter, so data row 0 sits at the header count.
		return adapter.getView(list.getHeaderViewsCount() + row, null, list);
	}

	@Test
	public void homeTabShowsBannerHotListsAndOpensItsScreens() {
		job("Android工程师", "3", "2", "2", "3", "");
		String me = newMobile();
		newUser(me, "小周", "5");
		MainActivity main = login(me, "secret1");
		ViewPager banner = (ViewPager) main.findViewById(R.id.postionVP_adson);
		// The wait lasts until the banner has an adapter with three pages; the page tagged 1 must
		// then open news item 1.
		until(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
		banner.findViewWithTag("1").performClick();
		assertEquals("1", nextIntent(main, TrendsDetailNews.class).getStringExtra("id"));

		ListView list = (ListView) main.findViewById(R.id.listView_home_position);
		GridView hotProfessions = (GridView) gridRow(list, 0).findViewById(R.id.list_two);
		String first = ((android.widget.TextView) hotProfessions.getAdapter().getView(0, null, hotProfessions)
				.findViewById(R.id.textView_gridView)).getText().toString();
		shadowOf(hotProfessions).performItemClick(0);
		String professionId = nextIntent(main, SearchPositionListActivity.class).getStringExtra("profession_id");
		// The first hot profession's label must match the server's name for the profession id the
		// list screen opens with. The hot trades are checked the same way below.
		assertEquals(first, stubserver.State.name(server.state.professions, professionId));
		GridView hotTrades = (GridView) gridRow(list, 1).findViewById(R.id.list_two);
		first = ((android.widget.TextView) hotTrades.getAdapter().getView(0, null, hotTrades)
				.findViewById(R.id.textView_gridView)).getText().toString();
		shadowOf(hotTrades).performItemClick(0);
		String tradeId = nextIntent(main, SearchPositionListActivity.class).getStringExtra("trade_id");
		assertEquals(first, stubserver.State.name(server.state.trades, tradeId));

		// the city button picks 浙江 / 桐乡; the six areas open their screens with it
		click(main, R.id.button_publish_city);
		// Row 1 is picked at both levels of the tree, and each of the six areas is then expected
		// to pass city_id 5.
		choose(main, 1, 1);
		assertEquals("桐乡", text(main, R.id.button_publish_city));
		GridView areas = (GridView) main.findViewById(R.id.gridView_home_hotPrefecture);
		// Area 0 opens the position screen, areas 1 to 4 open the recommend screen, and area 5
		// opens the talent screen.
		Class<?>[] screens = { PersonPositionActivity.class, RecommendKnownActivity.class, RecommendKnownActivity.class,
				RecommendKnownActivity.class, RecommendKnownActivity.class, TalentRecommendationActivity.class };
		for (int i = 0; i < 6; i++) {
			shadowOf(areas).performItemClick(i);
			@SuppressWarnings("unchecked")
			Intent intent = nextIntent(main, (Class<? extends android.app.Activity>) screens[i]);
			assertEquals("5", intent.getStringExtra("city_id"));
		}
		click(main, R.id.relative_sousuo);
		nextIntent(main, SearchPositonActivity.class);

		// publishing needs a company name first; looking for a job opens the own resume
		click(main, R.id.textView_publish_positionfragment);
		// Without a company name, the publish entry leads to the company-data screen; the third
		// popup entry opens the user's own resume.
		popup().findViewById(R.id.popupwindow_appeal_textview2).performClick();
		nextIntent(main, PersonEnterpriseDataActivity.class);
		popup().findViewById(R.id.popupwindow_appeal_textview3).performClick();
		assertEquals(UserUtils.getUserId(main), nextIntent(main, ResumeDetailActivity.class).getStringExtra("user_id"));
		// The company name is set both on the server and in the locally saved company model before
		// the publish entry is tried again, and it then opens the publish screen.
		server.call("setCompanyInfo", "user_id", UserUtils.getUserId(main), "company_name", "我的公司", "address", "北京");
		UserUtils.saveCompanyInfoModel(main, new com.google.gson.Gson().fromJson("{\"company_name\":\"我的公司\"}",
				CompanyInfoModel.class));
		click(main, R.id.textView_publish_positionfragment);
		popup().findViewById(R.id.popupwindow_appeal_textview2).performClick();
		nextIntent(main, PublishPositionActivity.class);
	}

	@Test
	public void pullingTheHomeListReloadsItAndTheTabsSwitch() {
		String me = newMobile();
		newUser(me, "小吴", "5");
		MainActivity main = login(me, "secret1");
		ListView list = (ListView) main.findViewById(R.id.listView_home_position);
		// This waits for a first load holding more than the header and one row before any new jobs
		// are posted.
		until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);
		// 人事 is a profession only this test posts jobs for
		for (int i = 0; i < 3; i++) {
			job("人事专员", "10", "5", "5", "2", "");
		}
		// The pull-down reload must bring in the newly posted profession, which then shows in the
		// hot grid as 人事.
		pullDown(list);
		until(() -> {
			GridView hot = (GridView) gridRow(list, 0).findViewById(R.id.list_two);
			for (int i = 0; i < hot.getAdapter().getCount(); i++) {
				if ("人事".equals(((android.widget.TextView) hot.getAdapter().getView(i, null, hot)
						.findViewById(R.id.textView_gridView)).getText().toString())) {
					return true;
				}
			}
			return false;
		});

		TabHost tabs = main.mTabHost;
		int[] views = { R.id.listView_home_position, R.id.listView_home_position, R.id.communicatefragment_company,
				R.id.contactsfragment_newfriends, R.id.layout_personfragment_head };
		android.view.ViewGroup pages = (android.view.ViewGroup) main.findViewById(R.id.main_content);
		java.util.Set<View> seen = new java.util.HashSet<>();
		// The tabs are visited ending at 0, so the home list is shown again at the end. views maps
		// each tab index to a view that tab's page must contain.
		for (int i : new int[] { 1, 2, 3, 4, 0 }) {
			tabs.setCurrentTab(i);
			settle();
			View shown = null;
			for (int c = 0; c < pages.getChildCount(); c++) {
				// Exactly one child of the page container may be shown for each tab.
				if (pages.getChildAt(c).isShown()) {
					assertTrue(shown == null);
					shown = pages.getChildAt(c);
				}
			}
			assertTrue(shown.findViewById(views[i]) != null);
			seen.add(shown);
		}
		// Five distinct pages show that each tab displayed its own page.
		assertEquals(5, seen.size());
		assertTrue(list.isShown());
	}
}
