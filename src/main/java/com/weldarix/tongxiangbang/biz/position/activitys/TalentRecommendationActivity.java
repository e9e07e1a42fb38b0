/*
 * Shows a paged, pull-to-refresh list of resumes filtered by city, profession, relation and time,
 * and opens a person's detail page when a row is tapped. doCreate takes the starting city from the
 * launch intent and loads page 1. Each filter button opens OptionActivity. onActivityResult stores
 * the choice, resets page to 1 and reloads. getList posts the current filters and page number,
 * then clears or appends to the shared users list behind the adapter. Pull down calls onRefresh
 * and pull up calls onLoadMore, and both go through the page field.
 */
package com.weldarix.tongxiangbang.biz.position.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.person.ItemData;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonalDetailActivity;
import com.weldarix.tongxiangbang.biz.position.adapters.SearchResumeAdapter;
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
import com.weldarix.tongxiangbang.service.model.SearchResumeDataModel;
import com.weldarix.tongxiangbang.service.model.SearchResumeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 人才推荐
 */
public class TalentRecommendationActivity extends BaseActivity implements View.OnClickListener, IXListViewListener {
	private TextView btn_diqu;
	private TextView btn_position;
	private TextView btn_relation;
	private TextView btn_time;
	LayoutInflater infate;
	/**
	 * Request codes used to match OptionActivity results back to the button that started them.
	 */
	private final int REQUEST_CODE_CITY_ID = 101;
	private final int REQUEST_CODE_PRPFESSION_ID = 102;
	private final int REQUEST_CODE_RELATION = 106;
	private final int REQUEST_CODE_TIME = 104;

	/**
	 * Last picked ItemData values. They are sent back to the picker as the current selection.
	 */
	private ItemData selected_area;
	private ItemData selected_profession;

	private String city_id = null;
	private String city_name;
	private String profession_id;
	private String profession_name;
	/**
	 * -1 means no selection. These are sent to the server as the strings "-1" until something is
	 * picked.
	 */
	private int selected_date = -1;
	private int selected_relation = -1;	
	private String from;
	private int width;
	Resources r;
	PullToRefreshListView listView_talent_company;
	/** 当前页面，用于分页显示数据 */
	private int page = 1;

	SearchResumeAdapter adapter;
	/**
	 * The list the adapter shows. getList is its only writer: it clears the list on page 1 and
	 * appends on any other page.
	 */
	List<SearchResumeDataModel> users = new ArrayList<SearchResumeDataModel>();
	String url;

	/**
	 * The page parameter hides the field. For example, onRefresh passes 1, so the callback clears
	 * users before adding. onLoadMore passing 3 appends to the rows already loaded.
	 */
	private void getList(final int page) {
		showProgressDialog("正在加载...");
		if ("talent".equals(getIntent().getStringExtra("from"))) {

		}
		url = AppUrlMaker.searchResume();
		Log.d("talent", url);

		UploaddataUtil
				.dopost(url,
						new String[][] { { "user_id", UserUtils.getUser(mContext).getUser_id() }, { "city_id", city_id },
								{ "profession_id", profession_id }, { "relation", selected_relation + "" },
								{ "time", selected_date + "" }, { "page", page + "" } }, new DoPostCallback() {
							@Override
							public void callback(String result) {
								hideDialog();
								// The reply is parsed with Gson, and its code is compared as a
								// string. Codes other than "200" and "500" change neither the list
								// nor its visibility.
								SearchResumeModel model = new Gson().fromJson(result, SearchResumeModel.class);
								if ("200".equals(model.getCode())) {
									listView_talent_company.setVisibility(View.VISIBLE);
									List<SearchResumeDataModel> data = model.getData();
									if (page == 1) {
										users.clear();
									}
									users.addAll(data);
									adapter.notifyDataSetChanged();
								} else if ("500".equals(model.getCode())) {
									if (page == 1) {
										listView_talent_company.setVisibility(View.GONE);
										Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
									} else {
										showPromptMessage("没有更多了！");
									}

								}
								// Called on both the success path and the error path, so the pull
								// indicator stops either way.
								listView_talent_company.onRefreshComplete();
							}

							@Override
							public void onError(Exception e) {
								hideDialog();
								listView_talent_company.onRefreshComplete();
								e.printStackTrace();
								showPromptMessage("获取失败，请稍后重试！");
							}
						});
	}

	@Override
	protected void doCreate() {

		// The extras are read before initView, because initView puts city_name on the area button.
		// city_id from here is sent with the first request.
		from = getIntent().getStringExtra("from");
		city_id = getIntent().getStringExtra("city_id");
		city_name = getIntent().getStringExtra("city_name");

		initView();
		setListence();
		
		getList(page);
	}

	private void initView() {
		btn_diqu = (TextView) findViewById(R.id.btn_diqu);
		btn_diqu.setText(city_name);
		btn_position = (TextView) findViewById(R.id.btn_position);

		btn_relation = (TextView) findViewById(R.id.btn_relation);
		btn_relation.setText("关系");

		btn_time = (TextView) findViewById(R.id.btn_time);
		listView_talent_company = (PullToRefreshListView) findViewById(R.id.listView_talent_company);
		// BOTH enables both gestures: pulling down resets to page 1, and pulling up fetches the
		// next page.
		listView_talent_company.setMode(PullToRefreshBase.Mode.BOTH);
		listView_talent_company.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				onRefresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				onLoadMore();
			}

		});
		adapter = new SearchResumeAdapter(mContext, users);
		Log.d("Talent", "users" + users);
		listView_talent_company.setAdapter(adapter);
		listView_talent_company.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(TalentRecommendationActivity.this, PersonalDetailActivity.class);
				// The tapped position is shifted down by one before indexing users, so the row at
				// position 1 maps to users.get(0).
				i.putExtra("user_id", users.get(position - 1).getUser_id());
				startActivity(i);
			}
		});
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		width = metrics.widthPixels;
	}

	private void setListence() {
		btn_diqu.setOnClickListener(this);
		btn_position.setOnClickListener(this);
		btn_relation.setOnClickListener(this);
		btn_time.setOnClickListener(this);
	}

	@Override
	protected boolean buildTitle(TitleBar bar) {
		bar.setLeftImageResource(R.drawable.back);
		bar.setLeftClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The title text is only set when the screen was opened with from = "talent".
		if ("talent".equals(getIntent().getStringExtra("from"))) {
			bar.setTitleText("英才推荐");
		}
		bar.setRightImageResource(R.drawable.ic_search);
		// The search icon opens SearchPositonActivity without passing any of this screen's
		// filters.
		bar.setRightImageClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(TalentRecommendationActivity.this, SearchPositonActivity.class));
			}
		});
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_talent_recommendation;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_CANCELED) {
			return;
		}
		// The page is reset before the switch, so every accepted pick reloads from the first page
		// and replaces the list.
		page=1;
		switch (requestCode) {
		case REQUEST_CODE_CITY_ID:
			selected_area = (ItemData) data.getSerializableExtra("item_data");
			city_id = selected_area.id;
			city_name = selected_area.name;
			System.out.println("--city_id--" + city_id + "--city_name--" + city_name);
			btn_diqu.setText(city_name);
			getList(page);
			break;
		case REQUEST_CODE_PRPFESSION_ID:
			selected_profession = (ItemData) data.getSerializableExtra("item_data");
			profession_id = selected_profession.id;
			profession_name = selected_profession.name;
			System.out.println("--profession_id--" + profession_id + "--profession_name--" + profession_name);
			btn_position.setText(profession_name);
			getList(page);
			break;
		case REQUEST_CODE_TIME:
			// Defaults to -1 when missing. The value is then used as an index into release_time.
			selected_date = data.getIntExtra("selected_date", -1);
			System.out.println("--selected_date--" + selected_date);
			String stateStr = getResources().getStringArray(R.array.release_time)[selected_date];
			System.out.println("--stateStr--" + stateStr);
			btn_time.setText(stateStr);
			getList(page);
			break;
		case REQUEST_CODE_RELATION:
			// Defaults to 0 when missing. The value is used as an index into relation_array.
			selected_relation = data.getIntExtra("selected_relation", 0);
			String stateStr02 = getResources().getStringArray(R.array.relation_array)[selected_relation];
			btn_relation.setText(stateStr02);
			getList(page);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_diqu:
			intent = new Intent(mContext, OptionActivity.class);
			intent.putExtra("start_type", "select_area");
			// The previous selection goes to the picker along with the start type.
			intent.putExtra("selected_area", selected_area);
			startActivityForResult(intent, REQUEST_CODE_CITY_ID);
			break;
		case R.id.btn_position:
			intent = new Intent(mContext, OptionActivity.class);
			intent.putExtra("start_type", "select_profession");
			intent.putExtra("selected_profession", selected_profession);
			startActivityForResult(intent, REQUEST_CODE_PRPFESSION_ID);
			break;
		case R.id.btn_relation:
			intent = new Intent();
			intent.setClass(mContext, OptionActivity.class);
			intent.putExtra("start_type", "select_relation");
			intent.putExtra("selected_relation", selected_relation);
			startActivityForResult(intent, REQUEST_CODE_RELATION);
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
		// Increments the shared page before fetching, so the callback appends the new page's rows.
		page++;
		getList(page);
	}

	@Override
	public void onRefresh() {
		// Going back to page 1 makes the callback clear users before refilling.
		page = 1;
		getList(page);
	}
}
