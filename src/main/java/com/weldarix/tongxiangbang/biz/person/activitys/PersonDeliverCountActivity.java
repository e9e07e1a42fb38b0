/*
 * Lists the people who applied to a job, page by page, in a pull-to-refresh list. doCreate reads
 * the from, job_id and hunter_job_id extras, binds the list to an adapter built over the shared
 * users list, and requests page 1. senddeliverCountMessage picks one of three endpoints by the
 * from value and appends each page's users to that list. A pull-down resets to page 1 and a
 * pull-up asks for the next page, both after a 2-second delay on mHandler. Tapping a row opens the
 * state page for that user.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.content.Intent;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.person.adapter.DeliverCountAdapter;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView.IXListViewListener;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.RefreshTime;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.DeliverCountJsonUser;
import com.weldarix.tongxiangbang.service.model.DeliverCountUserModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 投递人数页面的act
 */
public class PersonDeliverCountActivity extends BaseActivity implements IXListViewListener {
	private PullToRefreshSwipeMenuListView listView_position_deliver_count;
	String job_id;
	DeliverCountAdapter adapter;
	/**
	 * The adapter was built over this same list, so every append or clear is followed by
	 * notifyDataSetChanged to redraw it.
	 */
	List<DeliverCountUserModel> users=new ArrayList<DeliverCountUserModel>();
	/**
	 * Next page to request, starting at 1; onLoadMore raises it before each request and onRefresh
	 * sets it back to 1.
	 */
	int page=1;
	private Handler mHandler;
	String hunter_job_id;
	/**
	 * The opening screen's name; it selects the endpoint and is passed on to the state page as
	 * start_type.
	 */
	String isFrom;

	/**
	 * Scales dp by the screen density and truncates the result, e.g. 10 dp at density 1.5 gives 15
	 * px.
	 */
	private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }
	/**
	 * 初始化view，并设置listview的子项的点击事件
	 */
    private void initView() {
        listView_position_deliver_count = (PullToRefreshSwipeMenuListView) findViewById(R.id.listView_position_deliver_count);
        adapter = new DeliverCountAdapter(mContext, users);
        listView_position_deliver_count.setAdapter(adapter);
        listView_position_deliver_count.setPullRefreshEnable(true);
        listView_position_deliver_count.setPullLoadEnable(true);
        listView_position_deliver_count.setXListViewListener(this);
        mHandler = new Handler();
        listView_position_deliver_count.setOnItemClickListener(new OnItemClickListener() {
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
        		//跳转到投递状态页面，携带数据
        		System.out.println("--arg2---"+(position-1));
        		Intent intent= new Intent();
        		intent.setClass(mContext, DeliverStateActivity.class);
        		// The position is shifted by one, so list position 1 maps to the first user. The
        		// model goes into the intent whole, so it must be Serializable or Parcelable.
        		DeliverCountUserModel u=users.get(position-1);
        		System.out.println("--u--"+u);
				intent.putExtra("user", u);
				intent.putExtra("start_type", isFrom);
        		startActivity(intent);
        	}
		});
    }

	@Override
	protected int getLayoutId() {
		return R.layout.activity_person_deliver_count;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 离开页面时丢掉还在等待的刷新和加载
		mHandler.removeCallbacksAndMessages(null);
	}
	/**
	 * 自定义标题栏
	 */
	@Override
	protected boolean buildTitle(TitleBar bar) {
		bar.setLeftImageResource(R.drawable.back_icon);
		bar.setLeftClick(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bar.setTitleText("投递人数");
		return true;
	}
	/**
	 * 获取上一个界面传过来的值
	 */
	@Override
	protected void doCreate() {
		isFrom = getIntent().getStringExtra("from");
		System.out.println("--isFrom--"+isFrom);
		job_id = getIntent().getStringExtra("job_id");
		System.out.println("--job_id--"+job_id);
		hunter_job_id = getIntent().getStringExtra("hunter_job_id");
		initView();
		senddeliverCountMessage(page);
	}
	
	/**
	 * 用分页的思想，获取投递人数的数据
	 */
	final void senddeliverCountMessage(final int pageNum){
		showProgressDialog("正在加载");
		if("PersonAwardPositionActivity".equals(getIntent().getStringExtra("from"))){
			UploaddataUtil.dopost(AppUrlMaker.myHunterCandidateList(),new String[][]{{"job_id",job_id},{"page",pageNum+""}},new DoPostCallback() {

				@Override
				public void callback(String t) {
					hideDialog();
					System.out.println("-t="+t);
					if(t!=null){
						DeliverCountJsonUser deliverCountJsonUser=new Gson().fromJson(t, DeliverCountJsonUser.class);
						List<DeliverCountUserModel> data = deliverCountJsonUser.getData();
						System.out.println("!!投递人数="+data.size());
						if("200".equals(deliverCountJsonUser.getCode())){
							users.addAll(data);
							adapter.notifyDataSetChanged();
						}else if("500".equals(deliverCountJsonUser.getCode())){
							if(pageNum==1){
								showEmptyView();
							}else{
								showPromptMessage("没有更多了！");
							}
						}else{
							showPromptMessage("获取失败，请稍后重试！");
						}
					}
				}

				@Override
				public void onError(Exception e) {
					hideDialog();
				}
			});
		}else if("PersonMeAwardPersonActivity".equals(getIntent().getStringExtra("from"))){
			// Works like the branch above but also sends hunter_job_id; an unknown code is only
			// logged here, and a null reply shows the failure prompt.
			UploaddataUtil.dopost(AppUrlMaker.hunterCandidateList(),new String[][]{{"job_id",job_id},{"page",pageNum+""},{"hunter_job_id",hunter_job_id}},new DoPostCallback() {

				@Override
				public void callback(String t) {
					hideDialog();
					System.out.println("-t=xuanshang"+t);
					if(t!=null){
						DeliverCountJsonUser deliverCountJsonUser=new Gson().fromJson(t, DeliverCountJsonUser.class);
						List<DeliverCountUserModel> data = deliverCountJsonUser.getData();
						System.out.println("投递人数="+(data == null ? 0 : data.size()));
						System.out.println("投递人数=getCode"+deliverCountJsonUser.getCode());
						if("200".equals(deliverCountJsonUser.getCode())){
							users.addAll(data);
							System.out.println("users = "+users);
							adapter.notifyDataSetChanged();
						}else if("500".equals(deliverCountJsonUser.getCode())){
							if(pageNum==1){
								showEmptyView();
							}else{
								showPromptMessage("没有更多了！");
							}
						}else{
							System.out.println("error");
						}
					}else{
						showPromptMessage("获取失败，请稍后重试！");
					}

				}

				@Override
				public void onError(Exception e) {
					hideDialog();
				}
			});
		}else if("PersonPositionManageActivity".equals(isFrom)){
			// This endpoint's reply code is not checked: any non-null data is appended, and an
			// empty or missing page shows a no-more toast.
			UploaddataUtil.dopost(AppUrlMaker.deliverCount(), new String[][]{{"job_id",job_id},{"page",pageNum+""}},new DoPostCallback() {
			
			@Override
			public void callback(String t) {
				hideDialog();
				System.out.println("投递人数——————————————"+t);
				if(t!=null){
					DeliverCountJsonUser deliverCountJsonUser=new Gson().fromJson(t, DeliverCountJsonUser.class);
					List<DeliverCountUserModel> data = deliverCountJsonUser.getData();
					System.out.println("投递人数——————————————"+(data == null ? 0 : data.size()));
					if (data != null) {
						users.addAll(data);
					}
					adapter.notifyDataSetChanged();
					if(data==null||data.isEmpty())
					Toast.makeText(PersonDeliverCountActivity.this, "没有更多了！", Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void onError(Exception e) {
				hideDialog();
			}
		});
		}
	}

	@Override
	public void onLoadMore() {
		// After 2 s the pull indicators are stopped first, then page is raised and requested. The
		// page stays raised even when the reply is an error or empty, so the next pull-up asks for
		// the page after it.
		mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            	onLoad();
            	page++;
            	senddeliverCountMessage(page);
            }
        }, 2000);
	}

	@Override
	public void onRefresh() {
		mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            	SimpleDateFormat format = new SimpleDateFormat(
                        "MM-dd HH:mm", Locale.getDefault());
                // Stores the time as month-day hour:minute, which onLoad then shows in the list
                // header.
                RefreshTime.setRefreshTime(getApplicationContext(), format.format(new Date()));
            	// Page and list are reset, and the adapter told, before the request, so page 1
            	// replaces the old rows instead of being appended to them.
            	page=1;
            	users.clear();
            	adapter.notifyDataSetChanged();
            	senddeliverCountMessage(page);
                onLoad();
            }
        }, 2000);
	}
	/**
	 * Shows the last stored refresh time and ends both pull indicators; callers run it right
	 * around the request, not when the reply arrives.
	 */
	final void onLoad() {
		listView_position_deliver_count.setRefreshTime(RefreshTime.getRefreshTime(getApplicationContext()));
		listView_position_deliver_count.stopRefresh();
		listView_position_deliver_count.stopLoadMore();
	}
}
