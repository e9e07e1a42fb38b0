/*
 * Shows a pull-to-refresh list of recommended jobs for one of four entry points, chosen by the
 * "from" extra, and filters it by area, profession, salary and date. buildTitle sets the title and
 * the isRewadMoney mode. doCreate then picks the endpoint url and starting city, builds the views
 * and loads page 1. getList posts the current filter fields and page number, then fills the shared
 * users list that the adapter reads: page 1 replaces its rows and later pages append. Each filter
 * button opens OptionActivity for a result, and onActivityResult stores the choice and reloads
 * from page 1.
 */
package com.weldarix.tongxiangbang.biz.position.activitys;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.person.ItemData;
import com.weldarix.tongxiangbang.biz.position.adapters.RecommendCompanyAdapter;
import com.weldarix.tongxiangbang.common.utils.LogUtils;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.OptionActivity;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshBase;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshBase.Mode;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshBase.OnRefreshListener2;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshListView;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.RecommendCompanyUserModel;
import com.weldarix.tongxiangbang.service.model.RecommendCompanyjsonUser;

import java.util.ArrayList;
import java.util.List;

public class RecommendKnownActivity extends BaseActivity implements OnClickListener{

	/**
	 * Mode set in buildTitle from the "from" extra: 2 for awardPosition and 1 for the other three
	 * known values. It stays 0 for any other value, and then getList sends no request. The same
	 * value is handed to the adapter.
	 */
	private int isRewadMoney;
	private String from;
	Resources r;
	String url;
	private int width;
	/**
	 * Request codes for the four OptionActivity pickers; onActivityResult switches on them to tell
	 * which filter came back.
	 */
	private final int REQUEST_CODE_CITY_ID=101;
	private final int REQUEST_CODE_PRPFESSION_ID=102;
	private final int REQUEST_CODE_SALARY=103;
	private final int REQUEST_CODE_TIME=104;
	private String city_id=null;
	private String city_name;
	private String profession_id=null;
	private ItemData selected_area;
	private ItemData selected_profession;
	private ItemData selected_salary;
	private String profession_name;
	/**
	 * Sent as "-1" until a picker returns a choice. Once set, salary and selected_date also index
	 * the salary_list and date_list string arrays.
	 */
	private int salary=-1;
	private int selected_date=-1;
	private TextView btn_diqu;
	private TextView btn_position;
	private TextView btn_salary;
	private TextView btn_time;
	LayoutInflater infate;
	PullToRefreshListView listView_recommend_company;
	
	/**
	 * Page of the latest request: pull-down sets it to 1, pull-up adds one, and every filter
	 * change sets it back to 1.
	 */
	int page=1;
	RecommendCompanyAdapter adapter;
	/**
	 * The adapter is built on this same list object, so rows are changed in place and followed by
	 * notifyDataSetChanged instead of replacing the list.
	 */
	List<RecommendCompanyUserModel>users=new ArrayList<RecommendCompanyUserModel>();
	
	
	/**
	 * 获取共有的请求列表
	 */
	final void getList(final int pageNum) {
		showProgressDialog("正在加载...");
		if (isRewadMoney == 1 | isRewadMoney == 2) {
			// Every filter goes out as a name/value string pair, so an unset salary or time is
			// sent as "-1".
			UploaddataUtil
					.dopost(
							url,
							new String[][] {
									{ "user_id",
											UserUtils.getUserId(mContext) },
									{ "city_id", city_id },
									{ "profession_id", profession_id },
									{ "salary", salary + "" },
									{ "time", selected_date + "" },
									{ "page", pageNum + "" } },
							new DoPostCallback() {

								@Override
								public void callback(String result) {
									LogUtils.d("RecommendCompanyAdapter", "RecommendCompanyAdapter------"+result);
									hideDialog();
									// Refresh is ended before parsing, so the pull header resets
									// whether or not a result arrived.
									listView_recommend_company.onRefreshComplete();

									if (result != null) {
										RecommendCompanyjsonUser user = new Gson().fromJson(result, RecommendCompanyjsonUser.class);
										List<RecommendCompanyUserModel> data = user.getData();
										// Page 1 replaces the rows and later pages append. For
										// example, a pull-up after the first load sends page 2 and
										// adds its rows below the first batch.
										if (pageNum == 1) {
											users.clear();
										}
										users.addAll(data);
										adapter.notifyDataSetChanged();
										// 服务端提醒信息
										if (users.size() == 0) {
											// Only when nothing at all is listed after the merge
											// is the server's msg shown in its place.
											showPromptMessage(user.getMsg());
										}

									} else {
										showPromptMessage("获取失败，请稍后重试！");
									}

								}

								@Override
								public void onError(Exception e) {
									hideDialog();
									listView_recommend_company
											.onRefreshComplete();
									showPromptMessage("获取失败，请稍后重试！");
								}

							});
		}

	}
			
		private void initView() {
			btn_diqu=(TextView)findViewById(R.id.btn_diqu);
			
			btn_diqu.setText(city_name);
			btn_position=(TextView)findViewById(R.id.btn_position);
			btn_salary=(TextView)findViewById(R.id.btn_salary);
			btn_time=(TextView)findViewById(R.id.btn_time);
			//显示内容列表
			listView_recommend_company = (PullToRefreshListView) findViewById(R.id.listView_recommend_company);
		// BOTH turns on pull-down refresh and pull-up paging, which are handled by the listener
		// below.
		listView_recommend_company.setMode(Mode.BOTH);
		listView_recommend_company.getRefreshableView().setSelector(R.color.common_bg);
		//显示内容列表Adapter
		adapter = new RecommendCompanyAdapter(mContext, users,isRewadMoney);
		listView_recommend_company.setAdapter(adapter);
		listView_recommend_company.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// 下拉刷新
				page = 1;
				getList(page);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// 上拉加载
				page++;
				getList(page);

			}
		});
		
		//列表详情页的跳转
				listView_recommend_company
						.setOnItemClickListener(new OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// 点击条目跳转到详情
								startActivity(new Intent(
										RecommendKnownActivity.this,
										PositionDetailsActivity.class)
										.putExtra("job_id", users.get(position-1).getJob_id())
										.putExtra("user_id", users.get(position-1).getUser_id())
										.putExtra("hunter_job_id", users.get(position-1).getHunter_job_id())
										.putExtra("hunter_id", users.get(position-1).getHunter_id())
										);
							}

						});
		
	}
		private void setListence() {
		btn_diqu.setOnClickListener(this);
		btn_position.setOnClickListener(this);
		btn_salary.setOnClickListener(this);
		btn_time.setOnClickListener(this);
	
		
	}
		@Override
		protected boolean buildTitle(TitleBar bar) {
			bar.setLeftImageResource(R.drawable.pagehead_back);
			bar.setLeftClick(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			if ("recommendCompany".equals(getIntent().getStringExtra("from"))) {
			
				bar.setTitleText("名企推荐");
				// 2为悬赏职位，其余为1
				isRewadMoney = 1;

			} else if ("awardPosition".equals(getIntent().getStringExtra("from"))) {
				bar.setTitleText("悬赏职位");
				isRewadMoney = 2;

			} else if ("forYouCustom".equals(getIntent().getStringExtra("from"))) {
				
				bar.setTitleText("为您定制");
				isRewadMoney = 1;

			} else if ("nearByJob".equals(getIntent().getStringExtra("from"))) {
				bar.setTitleText("周边推荐");
				isRewadMoney = 1;

			}
			bar.setRightImageResource(R.drawable.search);
			bar.setRightImageClick(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivity(new Intent(RecommendKnownActivity.this, SearchPositonActivity.class));
				}
			});
			
			return true;
		}
		@Override
		protected void doCreate() {
			from = getIntent().getStringExtra("from");

			
			city_id = getIntent().getStringExtra("city_id");
			city_name = getIntent().getStringExtra("city_name");
			users.clear();
			// The url is chosen from the same four "from" values as in buildTitle. For any other
			// value url stays null and isRewadMoney stays 0, so the first getList sends nothing.
			if ("recommendCompany".equals(getIntent().getStringExtra("from"))) {
				url=AppUrlMaker.searchCompanyJob();
			} else if ("awardPosition".equals(getIntent().getStringExtra("from"))) {
				
				url=AppUrlMaker.searchHunterJob();
			} else if ("forYouCustom".equals(getIntent().getStringExtra("from"))) {
				
				url=AppUrlMaker.searchCustomJob();

			} else if ("nearByJob".equals(getIntent().getStringExtra("from"))) {
				
				url=AppUrlMaker.searchNearbyJob();
			}
			initView();
			setListence();
			getList(page);

		}
		@Override
		protected int getLayoutId() {
			return R.layout.recommend_known_layout;
		}
		
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);

			// Zero is RESULT_CANCELED, so a cancelled picker leaves filters, labels and rows as
			// they were.
			if (resultCode != 0) {
				switch (requestCode) {
				case REQUEST_CODE_CITY_ID:
					ItemData selected_area_item=(ItemData) data.getSerializableExtra("item_data");
					city_id=selected_area_item.id;
					city_name=selected_area_item.name;
					selected_area=selected_area_item;
					
					System.out.println("--city_id--"+city_id+"--city_name--"+city_name);
					btn_diqu.setText(selected_area_item.name);
					// Clears the shown rows at once and loads the first page again.
					users.clear();
					
					// The assignment resets the paging field and passes 1 in one step, so a later
					// pull-up continues with page 2.
					getList(page = 1);
					break;
				case REQUEST_CODE_PRPFESSION_ID:
					selected_profession=(ItemData) data.getSerializableExtra("item_data");
					System.out.println("--selected_profession--"+selected_profession);
					
					btn_position.setText(selected_profession.name);
					profession_id = selected_profession.id;
					users.clear();
					getList(page = 1);
					break;
				case REQUEST_CODE_SALARY:
					// The picker returns the salary as an index into R.array.salary_list,
					// defaulting to -1 if the extra is absent. The button label comes from the
					// returned ItemData's name instead.
					salary=data.getIntExtra("salary_id", -1);
					
					selected_salary=(ItemData) data.getSerializableExtra("item_data");
					System.out.println("--salary_id--"+salary+";   selected_salary_item = "+selected_salary);
					
					String[] salary_show = getResources().getStringArray(R.array.salary_list);
					String stateStr_salary = salary_show[salary];
					System.out.println("--stateStr_salary--"+stateStr_salary);
					btn_salary.setText(selected_salary.name);
					users.clear();
					getList(page = 1);
					break;
				case REQUEST_CODE_TIME:
					// The date comes back as an index into R.array.date_list, and that array entry
					// becomes the button label.
					selected_date=data.getIntExtra("selected_date", -1);

					System.out.println("--selected_date--"+selected_date);
					String[] time_show = getResources().getStringArray(R.array.date_list);
					String stateStr = time_show[selected_date];
					System.out.println("--stateStr--"+stateStr);
					btn_time.setText(stateStr);
					users.clear();
					getList(page = 1);
					break;
				}

			}

			
		}
		@Override
		public void onClick(View v) {
			
			switch (v.getId()) {
			case R.id.btn_diqu:
				// Each picker gets a start_type telling it which list to show and the current
				// selection so it can mark it. The request code routes the answer back to
				// onActivityResult.
				Intent intent1 = new Intent(mContext, OptionActivity.class);
				intent1.putExtra("start_type",
						"select_area");
				intent1.putExtra("selected_area",
						selected_area);
				startActivityForResult(intent1, REQUEST_CODE_CITY_ID);
				break;
			case R.id.btn_position:
				Intent intent2 = new Intent(mContext, OptionActivity.class);
				intent2.putExtra("start_type",
						"select_profession");
				intent2.putExtra(
						"selected_profession",
						selected_profession);

				startActivityForResult(intent2, REQUEST_CODE_PRPFESSION_ID);
				break;
			case R.id.btn_salary:
				Intent intent_salary = new Intent();
				intent_salary.setClass(mContext, OptionActivity.class);
				intent_salary.putExtra("start_type",
						"select_salary");
				intent_salary.putExtra(
						"selected_salary",
						selected_salary);
				startActivityForResult(intent_salary,
						REQUEST_CODE_SALARY);
				break;
			case R.id.btn_time:
				Intent intent_time = new Intent();
				intent_time.setClass(mContext, OptionActivity.class);
				intent_time.putExtra("start_type",
						"select_date");
				intent_time.putExtra(
						"selected_date",
						selected_date);
				startActivityForResult(intent_time,
						REQUEST_CODE_TIME);
				break;

			default:
				break;
			}
			
		}
}
