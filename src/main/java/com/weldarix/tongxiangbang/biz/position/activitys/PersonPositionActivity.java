/*
 * Shows a paged, pull-to-refresh list of jobs fetched from a server, filtered by city, profession,
 * salary and time. doCreate takes the starting city from the launching intent, builds the views,
 * wires the listeners and loads page 1. Each filter button opens OptionActivity for a result, and
 * onActivityResult stores the choice and reloads. Pull-down and pull-up go through onRefresh and
 * onLoadMore, which both call getList. getList posts the current filter fields and merges the
 * parsed jobs into the shared users list that the adapter displays.
 */
package com.weldarix.tongxiangbang.biz.position.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.person.ItemData;
import com.weldarix.tongxiangbang.biz.position.adapters.PersonPositionAdapter;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.OptionActivity;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshBase;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshBase.Mode;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshBase.OnRefreshListener2;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshListView;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView.IXListViewListener;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.PersonPositionDetailUserModel;
import com.weldarix.tongxiangbang.service.model.PersonPositionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述：人脉职位
 */
public class PersonPositionActivity extends BaseActivity implements OnClickListener, IXListViewListener {
	/**
	 * Request codes tell onActivityResult which filter screen answered. Each must match the code
	 * passed to startActivityForResult in onClick.
	 */
	private final int REQUEST_CODE_CITY_ID = 101;
	private final int REQUEST_CODE_PRPFESSION_ID = 102;
	private final int REQUEST_CODE_SALARY = 103;
	private final int REQUEST_CODE_TIME = 104;
	private Context context;
	private TextView btn_diqu;
	private TextView btn_position;
	private TextView btn_salary;
	private TextView btn_time;
	PullToRefreshListView listView_person_position_company;
	PersonPositionAdapter adapter;
	LayoutInflater infate;
	String url;
	/**
	 * city_id may come from the launching intent, while profession_id stays null until a
	 * profession is picked. Both are sent as they are in the post parameters.
	 */
	private String city_id = null;
	private String city_name;
	private String profession_id = null;
	/**
	 * salary and selected_date start at -1 and are posted as "-1" until the user makes a choice.
	 */
	private int salary = -1;
	/**
	 * page is 1-based. onRefresh and every filter result reset it to 1, and onLoadMore increments
	 * it.
	 */
	private int page = 1;
	/**
	 * This is the same list object the adapter holds. getList changes it in place and then calls
	 * notifyDataSetChanged, so reassigning the field would leave the adapter showing a stale list.
	 */
	List<PersonPositionDetailUserModel> users = new ArrayList<PersonPositionDetailUserModel>();
	PersonPositionModel personData;
	Resources r;
	private int selected_date = -1;
	private ItemData selected_area;
	private ItemData selected_profession;
	private ItemData selected_salary;

	/**
	 * url is assigned only when the "from" extra equals "personposition". Otherwise the request
	 * uses whatever url already holds.
	 */
	private void getList(final int page) {
		showProgressDialog("正在加载...");
		if ("personposition".equals(getIntent().getStringExtra("from"))) {
			url = AppUrlMaker.searchContactsJob();
		}
		// Numeric filters are sent as strings through concatenation. For example, salary -1
		// becomes "-1" and page 3 becomes "3".
		UploaddataUtil.dopost(url, new String[][] {
				{ "user_id", UserUtils.getUser(mContext).getUser_id() }, { "city_id", city_id },
				{ "profession_id", profession_id }, { "salary", "" + salary }, { "time", "" + selected_date },
				{ "page", "" + page } }, new DoPostCallback() {

			@Override
			public void onError(Exception e) {
				// The error path also ends the refresh, so the pull indicator stops and a later
				// pull can start a new load.
				hideDialog();
				listView_person_position_company.onRefreshComplete();
				showPromptMessage("获取失败，请稍后重试！");
			}

			@Override
			public void callback(String response) {
				hideDialog();
				listView_person_position_company.onRefreshComplete();
				if (response != null) {
					Gson gson = new Gson();
					personData = gson.fromJson(response, PersonPositionModel.class);
					if ("200".equals(personData.getCode())) {
						listView_person_position_company.setVisibility(View.VISIBLE);
						// Each job is paired with the user at the same index. The user list must
						// be at least as long as the job list, because index i is read from both.
						for (int i = 0; i < personData.getData().getJob().size(); i++) {
							personData.getData().getJob().get(i).personPositionUserImageModel = personData
									.getData().getUser().get(i);
						}
					} else if ("500".equals(personData.getCode())) {
						// Code "500" on page 1 hides the list and shows the server's message. On a
						// later page it only reports that no more results exist.
						if (page == 1) {
							listView_person_position_company.setVisibility(View.GONE);
							showPromptMessage(personData.getMsg());
						} else {
							showPromptMessage("没有更多了！");
						}
					}
					// Page 1 replaces the shown list and later pages append to it. The job list is
					// added whenever the response carries one, not only for code 200.
					if (page == 1) {
						users.clear();
					}
					if (personData.getData() != null) {
						users.addAll(personData.getData().getJob());
					}
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	private void initView() {
		btn_diqu = (TextView) findViewById(R.id.btn_diqu);
		btn_diqu.setText(city_name);
		btn_position = (TextView) findViewById(R.id.btn_position);
		btn_salary = (TextView) findViewById(R.id.btn_salary);
		btn_time = (TextView) findViewById(R.id.btn_time);
		listView_person_position_company = (PullToRefreshListView) findViewById(R.id.listView_person_position_company);
		// BOTH enables pull-down and pull-up, which the listener below routes to onRefresh and
		// onLoadMore.
		listView_person_position_company.setMode(Mode.BOTH);
		adapter = new PersonPositionAdapter(context, users);
		listView_person_position_company.setAdapter(adapter);
		listView_person_position_company.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				onRefresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				onLoadMore();
			}
		});

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

	}

	private void setListence() {
		btn_diqu.setOnClickListener(this);
		btn_position.setOnClickListener(this);
		btn_salary.setOnClickListener(this);
		btn_time.setOnClickListener(this);
	}

	@Override
	protected boolean buildTitle(TitleBar titleBar) {
		titleBar.setLeftImageResource(R.drawable.title_bar_back);
		titleBar.setLeftClick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The title is set only when the screen was opened with "from" equal to "personposition".
		if ("personposition".equals(getIntent().getStringExtra("from"))) {
			titleBar.setTitleText("人脉职位");
		}
		return true;
	}

	@Override
	protected void doCreate() {
		context = this;
		city_id = getIntent().getStringExtra("city_id");
		city_name = getIntent().getStringExtra("city_name");
		initView();
		setListence();
		getList(page);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_person_position;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than a cancel counts as a selection. Each branch stores it, relabels
		// its button and reloads from the first page.
		if (resultCode != Activity.RESULT_CANCELED) {
			switch (requestCode) {
			case REQUEST_CODE_CITY_ID:
				// The picked item supplies both the id posted to the server and the name shown on
				// the button and kept in city_name.
				ItemData cityItem = (ItemData) data.getSerializableExtra("item_data");
				selected_area = cityItem;
				btn_diqu.setText(selected_area.name);
				this.city_id = selected_area.id;
				this.city_name = selected_area.name;
				// The assignment sets the field before the call, so a later onLoadMore continues
				// from page 2.
				getList(page = 1);
				break;
			case REQUEST_CODE_PRPFESSION_ID:
				ItemData professionItem = (ItemData) data.getSerializableExtra("item_data");
				selected_profession = professionItem;
				btn_position.setText(selected_profession.name);
				this.profession_id = selected_profession.id;
				getList(page = 1);
				break;
			case REQUEST_CODE_SALARY:
				// salary defaults to 0 when the extra is missing, not to the initial -1.
				salary = data.getIntExtra("salary_id", 0);
				ItemData salaryItem = (ItemData) data.getSerializableExtra("item_data");
				selected_salary = salaryItem;
				btn_salary.setText(selected_salary.name);
				getList(page = 1);
				break;
			case REQUEST_CODE_TIME:
				selected_date = data.getIntExtra("selected_date", -1);
				System.out.println("--selected_date--" + selected_date);
				// selected_date is used as an index into date_array. For example, index 2 shows
				// the array's third label on the button.
				String[] stateStrArr = getResources().getStringArray(R.array.date_array);
				String stateStr = stateStrArr[selected_date];
				System.out.println("--stateStr--" + stateStr);
				btn_time.setText(stateStr);
				getList(page = 1);
				break;
			default:
				break;
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Each case passes the current selection to OptionActivity and sets start_type to choose
		// which option list it shows. The matching request code sends the result back to the right
		// branch of onActivityResult.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_diqu:
			intent.setClass(mContext, OptionActivity.class);
			intent.putExtra("start_type", "select_area");
			intent.putExtra("selected_area", selected_area);
			startActivityForResult(intent, REQUEST_CODE_CITY_ID);
			break;
		case R.id.btn_position:
			intent.setClass(mContext, OptionActivity.class);
			intent.putExtra("start_type", "select_profession");
			intent.putExtra("selected_profession", selected_profession);
			startActivityForResult(intent, REQUEST_CODE_PRPFESSION_ID);
			break;
		case R.id.btn_salary:
			intent = new Intent();
			intent.setClass(mContext, OptionActivity.class);
			intent.putExtra("start_type", "select_salary");
			intent.putExtra("selected_salary", selected_salary);
			startActivityForResult(intent, REQUEST_CODE_SALARY);
			break;
		case R.id.btn_time:
			intent = new Intent();
			intent.setClass(mContext, OptionActivity.class);
			intent.putExtra("start_type", "select_date");
			intent.putExtra("selected_date", selected_date);
			startActivityForResult(intent, REQUEST_CODE_TIME);
			break;

		default:
			break;
		}

	}

	@Override
	public void onLoadMore() {
		// The page is incremented before the request, so a pull-up after the first load asks for
		// page 2.
		page++;
		getList(page);
	}

	@Override
	public void onRefresh() {
		// Resetting to page 1 makes getList clear users before adding the new results, so the list
		// is replaced rather than extended.
		page = 1;
		getList(page);
	}

}
