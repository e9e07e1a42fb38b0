/*
 * Lists jobs for a user in one of three modes chosen by the "from" extra that launch sets:
 * "Manage", "intro" or "meCompany". The mode decides the title, which user id and type go to the
 * job list service, and where a tapped row leads. getdata appends each successful page to data,
 * the list the adapter was built over. Refresh clears data and restarts at page 1, load-more asks
 * for the next page, and a failed request moves page back by one.
 */
package com.weldarix.tongxiangbang.biz.person.recruit.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.AppCtx;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonDeliverCountActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.adapter.PostionManageAdapter;
import com.weldarix.tongxiangbang.biz.position.activitys.PositionDetailsActivity;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView.IXListViewListener;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.RefreshTime;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.JobManageModel;
import com.weldarix.tongxiangbang.service.model.JobManagejsonModel;

import java.util.ArrayList;
import java.util.List;

public class PersonPositionManageActivity extends BaseActivity implements IXListViewListener{
private PullToRefreshSwipeMenuListView listView_positionmanager;
/**
 * Set again on every getdata call from the mode.
 */
String  user_id;
/**
 * Set in doCreate before initUI and getdata, which both use it.
 */
Context ctx;
/**
 * Read once in doCreate for the adapter; the other checks read the intent extra again.
 */
String  from;
PostionManageAdapter adapter;
/**
 * "1" for "Manage" and "meCompany", "2" for "intro" and any other value.
 */
String type;
/**
 * Page most recently requested; onError moves it back when that page fails.
 */
int  page = 1;
List<JobManageModel> data =new ArrayList<JobManageModel>();
	
	@Override
	protected boolean buildTitle(TitleBar bar) {
		// Any other "from" value leaves the title unset.
		if ("Manage".equals(getIntent().getStringExtra("from"))) {
			bar.setTitleText("职位管理");
		}else if ("intro".equals(getIntent().getStringExtra("from"))) {
			bar.setTitleText("应聘简历");
		}else if ("meCompany".equals(getIntent().getStringExtra("from"))){
			bar.setTitleText("我的企业");
		}
		bar.setLeftImageResource(R.drawable.back_bt_selector);
		bar.setLeftClick(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PersonPositionManageActivity.this.finish();
			}
		});
		return true;
	}

	@Override
	protected void doCreate() {
		// ctx and from must be set before initUI, since the adapter is built with both.
		ctx = this;
		from =getIntent().getStringExtra("from");
		initUI();
		getdata(page);
	}
	
	/**
	 * page is final so the reply handler sees the page this call asked for, not whatever the field
	 * holds later.
	 */
	private void getdata(final int page) {
		showProgressDialog("正在加载");
		
		if ("meCompany".equals(getIntent().getStringExtra("from"))) {
			// "meCompany" lists the jobs of the user passed as follow_user_id; every other mode
			// uses the logged-in user.
			user_id = getIntent().getStringExtra("follow_user_id");
			type = "1" ;
		} else  if ("intro".equals(getIntent().getStringExtra("from"))){
			user_id =UserUtils.getUserId(ctx);
			type = "2" ;
		} else  if ("Manage".equals(getIntent().getStringExtra("from"))){
			type = "1" ;
			user_id =UserUtils.getUserId(ctx);
		}else {
			user_id =UserUtils.getUserId(ctx);
			type = "2" ;
		}
		AppCtx.getPersonService().jobList(ctx, user_id, page, type, new DoPostCallback() {
			@Override
			public void onError(Exception e) {
				hideDialog();
				// 没取到的这一页，下次加载更多时再取
				PersonPositionManageActivity.this.page = page - 1;
				showPromptMessage("获取失败，请稍后重试！");
			}

			@Override
			public void callback(String t) {
				hideDialog();
				System.out.println("-职位管理="+t);
				
				if (t!=null) {
					Gson gson = new Gson();
					JobManagejsonModel jobManagejson = gson.fromJson(t, JobManagejsonModel.class);
					List<JobManageModel>  lance = jobManagejson.data;
					// A "200" page is appended to what earlier pages loaded.
					if ("200".equals(jobManagejson.getCode())) {
						data.addAll(jobManagejson.data);
						adapter.notifyDataSetChanged();
					}else if("500".equals(jobManagejson.getCode())){
						// "500" on page 1 means no jobs at all and shows the empty view; on a
						// later page it only reports the end of the list.
						if (page == 1) {
							showEmptyView();
						} else {
							showPromptMessage("没有更多了！");
						}
					}
					
				}else{
					// A null reply shows a failure prompt, but unlike onError it leaves page as it
					// is.
					showPromptMessage("获取失败，请稍后重试！");
				}
				
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_position_manger;
	}
	private int dp2px(int dp) {
	    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
	            getResources().getDisplayMetrics());
	}
	
	
	
	private void initUI(){
		listView_positionmanager = (PullToRefreshSwipeMenuListView)findViewById(R.id.listView_positionmanager);
		adapter = new PostionManageAdapter(ctx,data,from);
		listView_positionmanager.setAdapter(adapter);
		listView_positionmanager.setPullRefreshEnable(true);
		listView_positionmanager.setPullLoadEnable(true);
		listView_positionmanager.setXListViewListener(this);
		
		listView_positionmanager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Positions run one ahead of data, so position 1 is data[0]; "intro" opens the
			// application count for the job, "meCompany" opens its details with the job owner,
			// "Manage" opens its details for the current user, and any other mode does nothing.
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
		// 判断是否为应聘简历
		if ("intro".equals(getIntent().getStringExtra("from"))) {
			String  job_id  = data.get(position-1).getJob_id();
			System.out.println("----job_id---"+job_id);
				Intent  intent = new Intent(PersonPositionManageActivity.this,PersonDeliverCountActivity.class);
				intent.putExtra("from", "PersonPositionManageActivity");
				intent.putExtra("job_id", job_id);
				System.out.println("----intent---"+intent);
				startActivity(intent);
				
		} else  if ("meCompany".equals(getIntent().getStringExtra("from"))){
			System.out.println("----meCompany---");
			startActivity(new Intent(PersonPositionManageActivity.this, PositionDetailsActivity.class)
			.putExtra("job_id", data.get(position-1).getJob_id())
			.putExtra("user_id", data.get(position-1).getUser_id()));
		}else if ("Manage".equals(getIntent().getStringExtra("from"))){
			String  job_id  = data.get(position-1).getJob_id();
			PositionDetailsActivity.launch(PersonPositionManageActivity.this, job_id, UserUtils.getUserId(mContext), "", "");
		}
			}
		});
	}
	
    // 启动
  		 public static void launch(Activity activity,String vaule) {
  			// vaule becomes the "from" extra, which has to be one of the three mode strings for
  			// the title and taps to work.
  			Intent intent = new Intent(activity, PersonPositionManageActivity.class);
  			intent.putExtra("from", vaule);
  			activity.startActivity(intent);
  		}
  	 
  	    @Override
  	 	public void onRefresh() {
  	 		// Runs at once with no delay; onLoad stops the indicator before the reply arrives.
  	 		page = 1;
  	 		data.clear();
  	 		getdata(page);
  	 		onLoad();
  	 	}
  	 
  	    @Override
  		public void onLoadMore() {
  	 		// Stops the indicator and moves to the next page, e.g. from 2 to 3; if that request
  	 		// fails, page goes back to 2.
  	 		onLoad();
  			page ++;
  			getdata(page);
  	 	}
  	 	
  	/**
  	 * Shows the stored refresh time and stops both list indicators.
  	 */
  	private void onLoad() {
  		listView_positionmanager.setRefreshTime(RefreshTime
  				.getRefreshTime(getApplicationContext()));
  		listView_positionmanager.stopRefresh();
  		listView_positionmanager.stopLoadMore();
  	}

}
