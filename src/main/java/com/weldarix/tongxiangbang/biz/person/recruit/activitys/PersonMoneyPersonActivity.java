/*
 * Shows a paged list of hunter records for the logged-in user, with pull-to-refresh, load-more,
 * tap to open a person's detail and swipe-to-delete. doCreate builds the list and asks for page 1.
 * Each reply is parsed with Gson and appended to users, the list the adapter was built over, and
 * the adapter is then notified. The page field holds the page to request next: refresh and a
 * successful delete reset it to 1 and clear users, and load-more increments it. Refresh and
 * load-more both run their work 2000 ms later through mHandler.
 */
package com.weldarix.tongxiangbang.biz.person.recruit.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.service.model.I_MutiTypesModel;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonalDetailActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.adapter.PersonMoneyPersonAdapter;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView.IXListViewListener;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.RefreshTime;
import com.weldarix.tongxiangbang.common.widget.swipemenulistview.SwipeMenu;
import com.weldarix.tongxiangbang.common.widget.swipemenulistview.SwipeMenuCreator;
import com.weldarix.tongxiangbang.common.widget.swipemenulistview.SwipeMenuItem;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.MoneyPersonUserModel;
import com.weldarix.tongxiangbang.service.model.MoneyPersonjsonUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 赏金猎人
 */
public class PersonMoneyPersonActivity extends BaseActivity implements IXListViewListener{
	private PullToRefreshSwipeMenuListView listView_person_money_person;
	PersonMoneyPersonAdapter adapter;
	/**
	 * Rows behind the adapter; every reply appends here, so each reset clears it and notifies the
	 * adapter before asking again.
	 */
	List<MoneyPersonUserModel> users = new ArrayList<MoneyPersonUserModel>();
	/**
	 * Page number sent with the next getList call; the reply handler reads getList's own
	 * parameter, not this field.
	 */
	int page = 1;
	/**
	 * Created in initView and used only to delay the refresh and load-more work.
	 */
	private Handler mHandler;
	@Override
	protected boolean buildTitle(TitleBar bar) {
		bar.setLeftImageResource(R.drawable.back_bt_selector);
		bar.setLeftClick(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PersonMoneyPersonActivity.this.finish();
			}
		});
		bar.setTitleText("赏金猎人");
		return true;
	}

	@Override
	protected void doCreate() {
		initView();
		getList(page);
	}
	
	/**
	 * Shows a dialog and posts user_id and page as strings (page 3 is sent as "3"); the reply is
	 * either appended, turned into an empty view or end-of-list prompt on code "500", or reported
	 * as a failure when the reply is null.
	 */
	final void getList(int page) {
		showProgressDialog("正在加载");
		UploaddataUtil.dopost(AppUrlMaker.moneyPerson(), new String[][] { { "user_id", UserUtils.getUser(mContext).getUser_id() },{"page",page+""} },
				new DoPostCallback() {
					
					@Override
					public void callback(String t) {
						hideDialog();
						Log.d("-----", "====t"+t);
						if (t != null) {
							Gson gson= new Gson();
							MoneyPersonjsonUser model= gson.fromJson(t, MoneyPersonjsonUser.class);
							List<MoneyPersonUserModel> data = model.getData();
							// Concatenating turns the code into text, so the check matches
							// whatever type getCode returns.
							if ("200".equals(""+model.getCode())) {
								users.addAll(data);
								adapter.notifyDataSetChanged();
								if (page <= data.size()) {
									Log.d("pppp", "relation"+model.getData().get(page-1).getRelation());
								}
							} else if("500".equals(""+model.getCode())){
								// page here is this call's parameter, so "500" on page 1 means
								// there is nothing at all, while on a later page it means the data
								// has run out.
								if (page == 1) {
									showEmptyView();
								} else {
									showPromptMessage("没有更多了！");
								}
								
							}
						} else {
							showPromptMessage("获取失败，请稍后重试！");
						}
					}
					
					@Override
					public void onError(Exception e) {
						// A failed request only closes the dialog; no message is shown.
						hideDialog();
						
					}
				});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_money_person_listview;
	}


	/**
	 * Binds the list to users, turns on both pull directions, and sets up taps, the swipe delete
	 * menu and the handler.
	 */
	private void initView(){
		listView_person_money_person = (PullToRefreshSwipeMenuListView) findViewById(R.id.listView_person_money_person);
		adapter = new PersonMoneyPersonAdapter(mContext, users);
		listView_person_money_person.setAdapter(adapter);
		listView_person_money_person.setPullRefreshEnable(true);
		listView_person_money_person.setPullLoadEnable(true);
		listView_person_money_person.setXListViewListener(this);
		listView_person_money_person.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(PersonMoneyPersonActivity.this, PersonalDetailActivity.class);
				// List positions run one ahead of users, so the row at position 1 opens users[0],
				// passing its hunter id as user_id.
				intent.putExtra("user_id", users.get(position-1).getHunter_id());
				startActivity(intent);
			}
		});
		
		// The no-argument Handler binds to the thread calling initView, so the delayed runnables
		// run on the UI thread.
		mHandler = new Handler();
		
		//创建滑动菜单
		SwipeMenuCreator creator = new SwipeMenuCreator() {

            // One red delete item per row, 90 dp wide; at a density of 2.0 that is 180 px.
            @Override
            public void create(SwipeMenu menu) {
                // 创建一个滑动item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // 设置背景色
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // 设置宽度
                deleteItem.setWidth(dp2px(90));
                // 设置图标
                deleteItem.setIcon(R.drawable.ic_delete);
                // 加到创建的滑动菜单上
                menu.addMenuItem(deleteItem);
            }
        };
        // 设置滑动菜单
        listView_person_money_person.setMenuCreator(creator);
        
        // 选中滑动菜单
        listView_person_money_person.setOnMenuItemClickListener(new PullToRefreshSwipeMenuListView.OnMenuItemClickListener() {
            // The creator adds only one item, so index is not checked; the record id of the swiped
            // row is sent with the user id.
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // 选中某一item后
            	String id = users.get(position).getId();
            	System.out.println("删除"+id);
            	
            	UploaddataUtil.dopost(AppUrlMaker.deleteHunter(),
        				new String[][] { { "user_id", UserUtils.getUser(mContext).getUser_id() },{"id",id} },new DoPostCallback() {
							
							@Override
							public void onError(Exception e) {
								
							}
							
							@Override
							public void callback(String t) {
								System.out.println("———t————"+t);
								// Gson returns null for a null reply, so a missing reply and a
								// non-"200" code both end in the failure toast with the list
								// unchanged.
								I_MutiTypesModel m = new Gson().fromJson(t, I_MutiTypesModel.class);
								if (m == null || !"200".equals(m.getCode())) {
									Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
									return;
								}
								Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
				            	// A "200" reply clears the list and reloads from page 1, so the
				            	// removed row disappears.
				            	page = 1;
				            	users.clear();
				            	adapter.notifyDataSetChanged();
								getList(page);
							}
						});
            }
        });
        
        // 添加滑动监听
        listView_person_money_person.setOnSwipeListener(new PullToRefreshSwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                // 开始
            }

            @Override
            public void onSwipeEnd(int position) {
                // 结束
            }
        });
        
        
	}
	
	/**
     * 将dp转px
     */
    final int dp2px(int dp) {
        // Scales by the screen density and truncates: 90 dp at density 1.5 gives 135 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
	
	/**
	 * Shows the stored refresh time and stops both the refresh and load-more indicators; both
	 * listener callbacks call it.
	 */
	final void onLoad() {
		listView_person_money_person.setRefreshTime(RefreshTime
				.getRefreshTime(getApplicationContext()));
		listView_person_money_person.stopRefresh();
		listView_person_money_person.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		// After 2 s, records the time, restarts from page 1 and stops the indicator at once,
		// without waiting for the reply.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm",
						Locale.getDefault());
				// Saved before onLoad reads it back, so the header shows this refresh's time, such
				// as "03-14 09:05".
				RefreshTime.setRefreshTime(getApplicationContext(),
						format.format(new Date()));
				
				page = 1;
				users.clear();
				adapter.notifyDataSetChanged();
				getList(page);
				onLoad();
			}
		}, 2000);
	
	}

	@Override
	public void onLoadMore() {
		// After 2 s, stops the indicator and asks for the next page; after page 1 this requests
		// page 2.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				onLoad();
				page++;
				getList(page);
			}
		}, 2000);
	}

}
