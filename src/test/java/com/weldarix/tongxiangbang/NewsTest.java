/*
 * Drives the news tab of the main screen against the stub server. It finds the list on the shown
 * page, checks a first page of ten rows, and makes one load-more fail. It then checks that the
 * next load-more reaches twelve rows and that pulling down goes back to ten. Last, it taps a row
 * and checks the detail screen's title, body and source.
 */
package com.weldarix.tongxiangbang;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.weldarix.tongxiangbang.biz.home.activitys.MainActivity;
import com.weldarix.tongxiangbang.biz.trends.TrendsDetailNews;

import org.junit.Test;

public class NewsTest extends AppTest {

	@Test
	public void newsTabPagesAndOpensAnItem() {
		String me = newMobile();
		newUser(me, "小郑", "5");
		MainActivity main = login(me, "secret1");
		main.mTabHost.setCurrentTab(1);
		settle();
		// main_content may hold several tab pages; the loop keeps the list from the shown one, and
		// if none is shown the list stays null and the header count call below throws.
		ListView list = null;
		for (int c = 0; c < ((android.view.ViewGroup) main.findViewById(R.id.main_content)).getChildCount(); c++) {
			android.view.View page = ((android.view.ViewGroup) main.findViewById(R.id.main_content)).getChildAt(c);
			if (page.isShown()) {
				list = (ListView) page.findViewById(R.id.listView_home_position);
			}
		}
		// Copied into an effectively final local because list is reassigned in the loop and so
		// cannot be captured by the lambdas passed to until.
		ListView news = list;
		int headers = news.getHeaderViewsCount();
		// The adapter's count includes header and footer views, so both are subtracted to get data
		// rows.
		until(() -> news.getAdapter().getCount() - headers - news.getFooterViewsCount() == 10);
		// a failed page is asked for again by the next load
		stubserver.Faults.fail("newsList");
		loadMore(news);
		until(() -> "获取失败，请稍后重试！".equals(toast()));
		stubserver.Faults.restore();
		loadMore(news);
		until(() -> news.getAdapter().getCount() - headers - news.getFooterViewsCount() == 12);
		pullDown(news);
		until(() -> news.getAdapter().getCount() - headers - news.getFooterViewsCount() == 10);

		tapRow(news, 1);
		TrendsDetailNews detail = next(main, TrendsDetailNews.class);
		until(() -> "春季招聘会本周末开幕".equals(text(detail, R.id.TextView_TrendsDetail_title)));
		assertEquals("本周六、周日，春季招聘会在人才市场举行。", text(detail, R.id.wenzhang_content).trim());
		assertEquals("人才市场", text(detail, R.id.TextView_TrendsDetail_from));
	}
}
