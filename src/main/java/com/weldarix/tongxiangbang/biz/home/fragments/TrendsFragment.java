/*
 * Shows a paged news list: getdata posts the current page to the news list URL, parses the JSON
 * reply with Gson and appends its items to list, which backs the adapter. Pull to refresh resets
 * to page 1 and clears the rows first, load more moves on to the next page, and tapping a row
 * opens that item's news detail by id.
 */
package com.weldarix.tongxiangbang.biz.home.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.fragment.BaseFragment;
import com.weldarix.tongxiangbang.biz.trends.TrendsAdapter;
import com.weldarix.tongxiangbang.biz.trends.TrendsDetailNews;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.Trends;
import com.weldarix.tongxiangbang.service.model.TrendsJsonModel;

import java.util.ArrayList;
import java.util.List;

public class TrendsFragment extends BaseFragment {
   PullToRefreshSwipeMenuListView listView;
	TrendsAdapter adapter;
	ArrayList<Trends> list = new ArrayList<>();
	int page = 1;
	/**
	 * Set by the pull listeners; onError reads it to tell whether the failed request was a
	 * load-more page.
	 */
	boolean isMore = false;
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_trends;
	}
	@Override
	protected void initView() {
		listView = (PullToRefreshSwipeMenuListView) findViewById(R.id.listView_home_position);
		adapter = new TrendsAdapter(getActivity(),list);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new PullToRefreshSwipeMenuListView.IXListViewListener() {
			@Override
			public void onLoadMore() {
				System.out.println("进来了吗--》");
				isMore = true;
				page++;
				getdata();
				listView.stopLoadMore();
			}
			@Override
			public void onRefresh() {
				isMore = false;
				page = 1;
				// Clearing before the request leaves the list empty until the reply arrives, which
				// is then appended to an empty list just as on first load.
				list.clear();
				adapter.notifyDataSetChanged();
				getdata();
				listView.stopRefresh();
			}
		});
		showProgressDialog("正在加载...",getActivity());
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked position is reduced by one before indexing, so position 1 opens
				// list.get(0).
				TrendsDetailNews.launch(getActivity(),list.get(position -1).getNews_id());
			}
		});
		getdata();
	}
	final void getdata(){
       UploaddataUtil.dopost(AppUrlMaker.newsList(), new String[][]{{"page", "" + page}},new DoPostCallback(){
		   @Override
		   public void callback(String t) {
			   System.out.println("--t--"+t);
			   hideDialog();
			   // A null reply adds nothing; the dialog has already been closed above.
			   if(t!=null){
				   Gson gson = new Gson();
				   TrendsJsonModel t_date = gson.fromJson(t,TrendsJsonModel.class);
				   List<Trends> data = t_date.getData();
				   // Items are always appended; only onRefresh clears, so a load-more reply adds
				   // to the existing rows.
				   list.addAll(data);
				   adapter.notifyDataSetChanged();

				   // The toast appears only when no rows exist at all after appending, not when a
				   // later page brings nothing new.
				   if (list == null || list.isEmpty()) {
					   Toast.makeText(getActivity(), "没有更多了！", Toast.LENGTH_SHORT).show();
				   }
			   }
		   }
		   @Override
		   public void onError(Exception e) {
			   hideDialog();
			   // 没取到的这一页，下次加载更多时再取
			   if (isMore) {
				   page--;
			   }
			   Toast.makeText(getActivity(), "获取失败，请稍后重试！", Toast.LENGTH_SHORT).show();
		   }
	   });
	}
	private void gethomecourse(){}
	private void getbanner(){}
}
