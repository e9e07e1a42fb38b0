/*
 * Shows one single-choice list screen whose mode comes from the "start_type" extra: gender,
 * marital state, date, salary, relation, nested profession/trade/area lists, or the job-intention
 * summary. doCreate runs initEnv, initView and initData in that order, so the intent, the shared
 * data list and the mode are ready before prepare sets the title and preselection and initData
 * fills rows from string arrays, an extra list, a Constants cache or a network post. A tap checks
 * one row and either returns the choice with setResult and finish, or opens another OptionActivity
 * with startActivityForResult for a sublist or a summary field. onActivityResult passes nested
 * choices back up, and the Save button posts the collected job-intention ids.
 */
package com.weldarix.tongxiangbang.common.widget;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.person.ItemData;
import com.weldarix.tongxiangbang.biz.person.adapter.OptionAdapter;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.configuration.Constants;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.Area;
import com.weldarix.tongxiangbang.service.model.AreaJson;
import com.weldarix.tongxiangbang.service.model.ExpectJobJson;
import com.weldarix.tongxiangbang.service.model.Profession;
import com.weldarix.tongxiangbang.service.model.ProfessionJson;
import com.weldarix.tongxiangbang.service.model.Trade;
import com.weldarix.tongxiangbang.service.model.TradeJson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选项列表页面，按 start_type 显示不同的选项
 */

public class OptionActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Current choices for the edit_intention summary; each is sent to the child screen as its
	 * preselection and replaced when that child returns in onActivityResult.
	 */
	private ItemData salaryItem;
	private ItemData relationItem;
	private Profession professionItem;
	private Trade tradeItem;
	private Area areaItem;
	private LinearLayout ll_head_layout;
	private LinearLayout ll_job_layout;
	private TextView tv_hot_city;
	private ListView lv_option_list;

	/**
	 * The one list the adapter shows; initData fills it and onItemClick indexes it by tap
	 * position, so in edit_intention rows 0 to 3 are salary, profession, trade and area.
	 */
	List<ItemData> data;
	OptionAdapter adapter;

	// 上一层传过来的值
	private int gender_id;
	private int relation_id;
	private int state_id;
	private int selected_date;

	/**
	 * Defaults to -1 from prepare, so loadLocalData checks no row when the caller gave no
	 * relation.
	 */
	private int selected_relation;
	/**
	 * Ids posted by Save in edit_intention; profession, trade and area stay 0 and salary stays -1
	 * until a child screen returns a choice.
	 */
	int expect_job_id;
	int resume_id;
	int salary_id = -1;
	int profession_id;
	int trade_id;
	int area_id;

	private Intent intent;
	private Resources r;
	/**
	 * Mode key that every branch compares against; prepare may rewrite it before the adapter and
	 * initData read it.
	 */
	String startType;

	private TitleBar bar;

	/**
	 * Request codes 201 to 204 mark which edit_intention field a child is choosing; 205 marks a
	 * nested sublist screen whose result is relayed upward; -100 is used when no summary row
	 * matches.
	 */
	private final int REQUEST_CODE_NONE = -100;
	private final int REQUEST_CODE_SELECT_PROFESSION = 201;
	private final int REQUEST_CODE_SELECT_TRADE = 202;
	private final int REQUEST_CODE_SELECT_AREA = 203;
	private final int REQUEST_CODE_SELECT_SALARY = 204;
	private final int REQUEST_CODE_SELECT_RELATION = 207;
	private final int REQUEST_CODE_SELECT_ITEM = 205;

	@Override
	protected int getLayoutId() {
		return R.layout.act_option_list;
	}

	/**
	 * Keeps the bar for prepare, which sets its title and hides the right button in most modes;
	 * the right Save button only acts in edit_intention.
	 */
	@Override
	protected boolean buildTitle(TitleBar bar) {
		this.bar = bar;
		bar.setBackgroundResource(R.color.title_bar_bg);
		bar.setTitleTextColor(getResources().getColor(R.color.title_bar_text));
		bar.setRightText(getResources().getString(R.string.save));
		bar.setRightTextColor(getResources().getColor(R.color.title_bar_text));
		bar.setLeftImageResource(R.drawable.ic_top_back);
		bar.setLeftBtnClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// RESULT_CANCELED makes a parent OptionActivity skip this result, because
				// onActivityResult ignores canceled results.
				setResult(RESULT_CANCELED);
				OptionActivity.this.finish();
			}
		});
		bar.setRightButtonClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				 // Posts the six ids gathered from the child screens, for example salary 3,
				 // profession 12, trade 0 and city 0 if trade and area were never chosen.
				 if ("edit_intention".equals(startType)) {////设置求职意向		
				 showProgressDialog("正在保存...");
				 UploaddataUtil.dopost(AppUrlMaker.setUserExpectJob(),
				 new String[][] {
				 { "expect_job_id", String.valueOf(expect_job_id) },
				 { "resume_id", String.valueOf(resume_id) },
				 { "salary", String.valueOf(salary_id) },
				 { "trade_id", String.valueOf(trade_id) },
				 { "profession_id", String.valueOf(profession_id) },
				 { "city_id", String.valueOf(area_id) } },
				 new DoPostCallback() {
				
				 @Override
				 public void callback(String t) {
				
				 Log.d("gggg", "===t" + t);
				
				 hideDialog();
				 // A null response only hides the dialog; code "200" returns the parsed data under
				 // "expect_job", any other code keeps the screen open with a prompt.
				 if (t != null) {
				 Intent intent = new Intent();
				 ExpectJobJson gson = new
				 Gson().fromJson(t, ExpectJobJson.class);
				 if ("200".equals(gson
				 .getCode())) {
				 intent.putExtra(
				 "expect_job", gson.data);
					
				 setResult(RESULT_OK, intent);
				 finish();
				 } else {
				 showPromptMessage("信息不完整，请补充！");
				 }
				 }
				 }
				
				 @Override
				
				 public void onError(Exception e) {
				 System.out.println("setUserExpectJob e = " +
				 e.getMessage());
				 hideDialog();
				 Toast.makeText(mContext, "保存失败...请稍后重试",
				 Toast.LENGTH_SHORT).show();
				 }
				 });
				 }
			}
		});
		return true;
	}

	/**
	 * initEnv must run first because it creates data and reads startType; initView then builds the
	 * adapter so initData can notify it, and prepare inside initView sets the preselected indexes
	 * initData uses.
	 */
	@Override
	protected void doCreate() {

		initEnv();
		initView();
		initData();

	}

	private void initData() {
		// Starts from an empty list so every mode fills only its own rows.
		data.clear();

		if ("gender".equals(startType)) {//// 性别选择
			String[] gender = { "保密", "男", "女" };
			// Default 0 checks the first gender row when the caller passed no selection.
			gender_id = intent.getIntExtra("selected_gender", 0);
			loadLocalData(gender, gender_id);
			adapter.notifyDataSetChanged();
		} else if ("hometown".equals(startType)) {/// 家乡选择
		} else if ("current_city".equals(startType)) {/// 当前城市
		} else if ("state".equals(startType)) {/// 婚恋状态
			// state_id was read by prepare, so the caller's state row comes back checked.
			String[] state = r.getStringArray(R.array.list_states);
			loadLocalData(state, state_id);
			adapter.notifyDataSetChanged();
		} else if ("select_date".equals(startType)) {/// 选择时间
			String[] selectDate = r.getStringArray(R.array.select_date);
			loadLocalData(selectDate, selected_date);
			adapter.notifyDataSetChanged();
		} else if ("edit_intention".equals(startType)) {/// 进入设置求职意向
			// This row order is the contract used by onItemClick positions 0 to 3 and by the fixed
			// indexes in onActivityResult.
			String[] selectDate = { r.getString(R.string.salary_range),
					r.getString(R.string.profession),
					r.getString(R.string.trade),
					r.getString(R.string.working_area) };
			// -1 matches no index, so no summary row is shown checked.
			loadLocalData(selectDate, -1);
			adapter.notifyDataSetChanged();
		} else if("select_salary".equals(startType)) {// 选择月薪
			// salary_id is the index parsed from the selected salary item's id, because
			// loadLocalData gives each row its index as id.
			String[] salarys = r.getStringArray(R.array.select_salarys);
			loadLocalData(salarys, salary_id);
			adapter.notifyDataSetChanged();
		} else if("select_relation".equals(startType)) {// 选择关系

			String[] relations = r.getStringArray(R.array.relations);
			loadLocalData(relations, selected_relation);
			adapter.notifyDataSetChanged();
		}
		/**
		 * 行业、职业、地区的处理
		 */
		else if ("select_profession".equals(startType)) {/// 职业
															/// 从本地去获取数据,先进行判断，如果已经下载过了，就不用在进行下载
			ArrayList<Profession> ad = intent.getParcelableArrayListExtra("data");
			// The "data" extra is only set when onItemClick opens this screen for a sublist; at
			// the top level it is absent and rows come from the cache or the server.
			professionItem = (Profession) intent.getSerializableExtra("selected_profession");
			if (professionItem != null) {
				profession_id = Integer.valueOf(professionItem.id);
			}
			System.out.println("三级得到的 professionItem = " + professionItem);
			// Without a passed sublist, the cached Constants.Professionlist is used if filled,
			// otherwise the list is fetched with a post.
			if (ad == null || ad.isEmpty()) {
				showProgressDialog("正在加载...");
				if (!Constants.Professionlist.isEmpty()) {
					List<Profession> profess = Constants.Professionlist;
					data.clear();
					for (Profession profes : profess) {
						data.add(profes);
					}
					adapter.notifyDataSetChanged();
					hideDialog();
				} else {
					UploaddataUtil.dopost(AppUrlMaker.getProfession(), null, new DoPostCallback() {

						@Override
						public void callback(String t) {
							// A null parse result or null data ends the load with the list left
							// empty.
							ProfessionJson gson = new Gson().fromJson(t, ProfessionJson.class);
							if (gson == null || gson.data == null) {
								hideDialog();
								return;
							}
							List<Profession> ad = gson.data;
							data.clear();
							for (Profession profession : ad) {
								data.add(profession);
							}
							adapter.notifyDataSetChanged();
							hideDialog();
						}

						@Override
						public void onError(Exception e) {
							hideDialog();
						}
					});
				}
			} else {
				// Rows are re-marked only when a profession is preselected; with profession_id 12
				// and rows 11 and 12, only row 12 is checked, while with 0 the checked flags stay
				// as passed in.
				for (Profession profession : ad) {
					if (profession_id != 0) {
						if (profession_id == Integer.valueOf(profession.id)) {
							profession.checked = true;
						} else {
							profession.checked = false;
						}
					}
					data.add(profession);
				}
				adapter.notifyDataSetChanged();
			}

		} else if ("select_trade".equals(startType)) {/// 行业

			/// 从本地去获取数据,先进行判断，如果已经下载过了，就不用在进行下载
			ArrayList<Trade> ad = intent.getParcelableArrayListExtra("data");
			// Same three-source load as the profession branch, keyed on the "selected_trade"
			// extra.
			tradeItem = (Trade) intent.getSerializableExtra("selected_trade");
			if (tradeItem != null) {
				trade_id = Integer.valueOf(tradeItem.id);
			}
			System.out.println("三级得到的 tradeItem = " + tradeItem);
			if (ad == null || ad.isEmpty()) {
				if (!Constants.Tradelist.isEmpty()) {
					List<Trade> trade = Constants.Tradelist;
					data.clear();
					for (Trade trad : trade) {
						data.add(trad);
					}
					adapter.notifyDataSetChanged();
					hideDialog();
				} else {
					UploaddataUtil.dopost(AppUrlMaker.getTrade(), null, new DoPostCallback() {

						@Override
						public void callback(String t) {
							TradeJson gson = new Gson().fromJson(t, TradeJson.class);
							if (gson == null || gson.data == null) {
								hideDialog();
								return;
							}
							List<Trade> ad = gson.data;
							data.clear();
							for (Trade profession : ad) {
								data.add(profession);
							}
							adapter.notifyDataSetChanged();

						}

						@Override
						public void onError(Exception e) {
						}
					});
				}
			} else {
				// With trade_id 5 and rows 4 and 5, only row 5 is checked; trade_id 0 leaves the
				// flags untouched.
				for (Trade trade : ad) {
					if (trade_id != 0) {
						if (trade_id == Integer.valueOf(trade.id)) {
							trade.checked = true;
						} else {
							trade.checked = false;
						}
					}
					data.add(trade);
				}
				adapter.notifyDataSetChanged();
			}
		} else if ("select_area".equals(startType)) {/// 地区

			ArrayList<Area> ad = intent.getParcelableArrayListExtra("data");
			// The area selection is read as ItemData and cast to Area; an empty id leaves area_id
			// at 0 so no row is re-marked.
			ItemData selectedArea = (ItemData) intent.getSerializableExtra("selected_area");
			System.out.println("三级得到的 selected_area item = " + selectedArea);
			areaItem = (Area) selectedArea;
			if (selectedArea != null) {
				if (!TextUtils.isEmpty(selectedArea.id)) {
					area_id = Integer.valueOf(selectedArea.id);
				}
			}
			if (ad == null || ad.isEmpty()) {

				showProgressDialog("正在加载...");
				// Rows are appended without a second clear because data was already cleared at the
				// start of initData.
				if (!Constants.Arealist.isEmpty()) {
					List<Area> areas = Constants.Arealist;
					for (Area area : areas) {
						data.add(area);
					}
					adapter.notifyDataSetChanged();
					hideDialog();
				} else {
					UploaddataUtil.dopost(AppUrlMaker.getArea(), null, new DoPostCallback() {

						@Override
						public void callback(String t) {
							AreaJson gson = new Gson().fromJson(t, AreaJson.class);
							if (gson == null || gson.data == null) {
								hideDialog();
								return;
							}
							System.out.println("getArea ---> gson = " + gson);
							List<Area> ad = gson.data;
							for (Area ar : ad) {
								data.add(ar);
							}

							adapter.notifyDataSetChanged();
							hideDialog();
						}

						@Override
						public void onError(Exception e) {
							hideDialog();
						}
					});
				}
			} else {
				// Same marking rule as profession and trade, driven by area_id.
				for (Area area : ad) {
					if (area_id != 0) {
						if (area_id == Integer.valueOf(area.id)) {
							area.checked = true;
						} else {
							area.checked = false;
						}
					}
					data.add(area);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Reads everything later steps depend on: the resources, the launching intent and the mode.
	 */
	private void initEnv() {
		mContext = this;
		r = getResources();
		intent = getIntent();
		startType = intent.getStringExtra("start_type");
		System.out.println("--startType---" + startType);
		// Created here so initView can hand this same list to the adapter.
		data = new ArrayList<ItemData>();
	}

	/**
	 * prepare runs before the adapter is built because it can rewrite startType, and the adapter
	 * receives the rewritten mode.
	 */
	private void initView() {
		ll_head_layout = (LinearLayout) findViewById(R.id.ll_head_layout);
		ll_job_layout = (LinearLayout) findViewById(R.id.ll_job_layout);
		tv_hot_city = (TextView) findViewById(R.id.tv_hot_city);
		lv_option_list = (ListView) findViewById(R.id.lv_option_list);

		prepare(startType);
		// The adapter holds this same list, so later in-place changes only need
		// notifyDataSetChanged.
		adapter = new OptionAdapter(mContext, data, startType);
		lv_option_list.setAdapter(adapter);

		lv_option_list.setOnItemClickListener(this);
	}

	/**
	 * Turns a string array into rows whose id is the array index; with three strings and pos 2,
	 * rows "0", "1", "2" are made and only the third is checked. A pos of -1 or past the end
	 * checks none, and a null array adds nothing.
	 */
	private void loadLocalData(String[] gender, int pos) {
		if (gender != null) {
			for (int i = 0; i < gender.length; i++) {
				ItemData item;
				if (i == pos) {
					item = new ItemData(String.valueOf(i), gender[i], true);
				} else {
					item = new ItemData(String.valueOf(i), gender[i], false);
				}
				data.add(item);
			}
		}
	}

	/**
	 * Sets the title and hides the head layout for each known mode, and reads the preselected
	 * index or ids that mode needs; an unknown mode leaves the layout unchanged.
	 */
	private void prepare(String string) {
		if ("gender" .equals(string)) {
			bar.setTitleText(R.string.choose_gender);
			ll_head_layout.setVisibility(View.GONE);
			bar.hideRight();
			gender_id = intent.getIntExtra("selected_gender", 0);
		} else if ("hometown" .equals(string)) {
			bar.setTitleText(R.string.select_hometown);
			ll_head_layout.setVisibility(View.GONE);
		} else if ("current_city" .equals(string)) {
			bar.setTitleText(R.string.current_city);
			ll_head_layout.setVisibility(View.GONE);
		} else if ("state" .equals(string)) {
			bar.setTitleText(R.string.choose_my_status);
			bar.hideRight();
			ll_head_layout.setVisibility(View.GONE);
			state_id = intent.getIntExtra("selected_state", 0);
		} else if ("edit_intention" .equals(string)) {
			bar.setTitleText(R.string.edit_intention);
			ll_head_layout.setVisibility(View.GONE);
			resume_id = intent.getIntExtra("resume_id", 0);
			expect_job_id = intent.getIntExtra("expect_job_id", 0);
		} else if ("select_salary" .equals(string)) {
			bar.setTitleText(R.string.salary_range);
			bar.hideRight();
			ll_head_layout.setVisibility(View.GONE);
			// The salary item's id is its row index from a select_salary screen, so it becomes
			// salary_id directly.
			salaryItem = (ItemData) intent.getSerializableExtra("selected_salary");
			if (salaryItem != null) {
				salary_id = Integer.valueOf(salaryItem.id);
			}
		} else if ("select_relation" .equals(string)) {
			bar.setTitleText(R.string.relation);
			bar.hideRight();
			ll_head_layout.setVisibility(View.GONE);
			selected_relation = intent.getIntExtra("selected_relation", -1);
		} else if ("select_profession" .equals(string)) {
			bar.setTitleText(R.string.profession);
			bar.hideRight();
			ll_head_layout.setVisibility(View.GONE);
		} else if ("select_trade" .equals(string)) {
			bar.setTitleText(R.string.trade);
			bar.hideRight();
			ll_head_layout.setVisibility(View.GONE);
		} else if ("select_area" .equals(string)) {
			bar.setTitleText(R.string.working_area);
			bar.hideRight();
			ll_head_layout.setVisibility(View.GONE);
		} else if ("select_area_hometown" .equals(string)) {
			bar.setTitleText("请选择家乡");
			bar.hideRight();
			startType = "select_area";
			ll_head_layout.setVisibility(View.GONE);
		} else if ("select_area_city" .equals(string)) {
			bar.setTitleText("当前城市");
			bar.hideRight();
			startType = "select_area";
			ll_head_layout.setVisibility(View.GONE);
		} else if ("select_date" .equals(string)) {
			bar.setTitleText(R.string.select_date);
			bar.hideRight();
			ll_head_layout.setVisibility(View.GONE);
			// Defaults to -1 so no date row is checked unless the caller passes one.
			selected_date = intent.getIntExtra("selected_date", -1);
		}
	}

	/**
	 * Canceled results are ignored; codes 201 to 204 store a summary choice, and code 205 relays a
	 * nested choice back up.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case REQUEST_CODE_SELECT_PROFESSION:/// 顶层的职业
				professionItem = (Profession) data.getSerializableExtra("item_data");
				// The id must parse as an integer, because it is posted as profession_id on Save.
				profession_id = Integer.valueOf(professionItem.id);
				System.out.println("顶层 professionItem = " + professionItem);
				// this.data is the row list, while data here is the returned Intent; row 1 is the
				// profession row built in initData.
				this.data.get(1).result = professionItem;
				adapter.notifyDataSetChanged();
				break;
			case REQUEST_CODE_SELECT_TRADE:/// 顶层的行业
				tradeItem = (Trade) data.getSerializableExtra("item_data");
				trade_id = Integer.valueOf(tradeItem.id);
				System.out.println("顶层 tradeItem = " + tradeItem);
				this.data.get(2).result = tradeItem;
				adapter.notifyDataSetChanged();
				break;
			case REQUEST_CODE_SELECT_AREA:/// 顶层的地区
				areaItem = (Area) data.getSerializableExtra("item_data");
				area_id = Integer.valueOf(areaItem.id);
				System.out.println("顶层 areaItem = " + areaItem);

				this.data.get(3).result = areaItem;
				adapter.notifyDataSetChanged();
				break;
			case REQUEST_CODE_SELECT_SALARY:/// 顶层的月薪
				// The child select_salary screen puts the tapped position under "salary_id", which
				// is the value Save posts.
				salary_id = data.getIntExtra("salary_id", 0);
				salaryItem = (ItemData) data.getSerializableExtra("item_data");
				System.out.println("顶层 salaryItem = " + salaryItem);

				this.data.get(0).result = salaryItem;
				adapter.notifyDataSetChanged();
				break;
			// A nested screen finishes with its leaf, and each level passes it on unchanged, so a
			// chain of sublists unwinds one level per result until the summary screen receives it
			// under code 201, 202 or 203.
			case REQUEST_CODE_SELECT_ITEM:/// 子集的所有，直接返回数据跟新ui
				if ("select_profession" .equals(startType)) {
					professionItem = (Profession) data.getSerializableExtra("item_data");
					profession_id = Integer.valueOf(professionItem.id);
					System.out.println("子层 professionItem = " + professionItem);
					Intent i = new Intent();
					i.putExtra("item_data", (Serializable) professionItem);
					setResult(RESULT_OK, i);
					this.finish();
				} else if ("select_trade" .equals(startType)) {
					ItemData trade = (ItemData) data.getSerializableExtra("item_data");
					trade_id = Integer.valueOf(trade.id);
					System.out.println("子层 tradeItem = " + trade);
					Intent i = new Intent();
					i.putExtra("item_data", trade);
					setResult(RESULT_OK, i);
					this.finish();
				} else if ("select_area" .equals(startType)) {
					ItemData area = (ItemData) data.getSerializableExtra("item_data");
					area_id = Integer.valueOf(area.id);
					System.out.println("子层 areaItem = " + area);
					Intent i = new Intent();
					i.putExtra("item_data", area);
					setResult(RESULT_OK, i);
					this.finish();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Checks only the tapped row, except in edit_intention, where rows are summary fields.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if (!"edit_intention".equals(startType)) {
			for (int i = 0; i < data.size(); i++) {
				if (i == position) {
					data.get(i).setChecked(true);
				} else {
					data.get(i).setChecked(false);
				}
			}
			adapter.notifyDataSetChanged();
		}

		if ("gender" .equals(startType)) {/// 性别选择
			Intent intent = new Intent();
			intent.putExtra("selected_gender", position);
			setResult(RESULT_OK, intent);
			finish();
		} else if ("hometown" .equals(startType)) {/// 家乡选择
		} else if ("current_city" .equals(startType)) {/// 当前城市
		} else if ("state" .equals(startType)) {/// 婚恋状态
			Intent intent = new Intent();
			intent.putExtra("selected_state", position);
			setResult(RESULT_OK, intent);
			finish();
		} else if ("edit_intention" .equals(startType)) {/// 进入设置求职意向

			// Opens a child OptionActivity in the mode for the tapped field, passing the current
			// choice so it opens preselected; the result returns under the matching request code.
			Intent intent = new Intent(mContext, OptionActivity.class);
			int flag = REQUEST_CODE_NONE;
			String key = "start_type";
			String value = "";
			String resultId = "";
			ItemData resultValue = null;
			switch (position) {
			case 0:/// 选择月薪
				value = "select_salary";
				flag = REQUEST_CODE_SELECT_SALARY;
				resultId = "selected_salary";
				resultValue = salaryItem;
				break;
			case 1:/// 职业
				value = "select_profession";
				flag = REQUEST_CODE_SELECT_PROFESSION;
				resultId = "selected_profession";
				resultValue = professionItem;
				break;
			case 2:/// 行业
				value = "select_trade";
				flag = REQUEST_CODE_SELECT_TRADE;
				resultId = "selected_trade";
				resultValue = tradeItem;
				break;
			case 3:/// 地区
				value = "select_area";
				flag = REQUEST_CODE_SELECT_AREA;
				resultId = "selected_area";
				resultValue = areaItem;
				break;
			// A position past 3 launches with an empty mode under REQUEST_CODE_NONE, which
			// onActivityResult has no case for.
			default:
				break;
			}
			intent.putExtra(key, value);
			intent.putExtra(resultId, resultValue);
			System.out.println("传递到下一层 selectedItem = " + resultValue);
			startActivityForResult(intent, flag);
		} else if ("select_salary" .equals(startType)) {/// 选择月薪
			Intent intent = new Intent();
			// Returns the position as salary_id and the row itself, so the parent gets both the
			// index and the label.
			intent.putExtra("salary_id", position);
			intent.putExtra("item_data", data.get(position));
			setResult(RESULT_OK, intent);
			finish();
		} 
		else if ("select_profession" .equals(startType)) {/// 选择职业
			// A profession with children opens another screen on the child list with code 205; a
			// leaf is returned straight to the caller.
			Profession profession = (Profession) data.get(position);
			List<Profession> child = profession.child;
			if (child.size() > 0) {
				Intent intent = new Intent();
				intent.setClass(mContext, OptionActivity.class);
				String key = "start_type";
				String value = "select_profession";
				int flag = REQUEST_CODE_SELECT_ITEM;
				intent.putExtra(key, value);
				intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) child);
				intent.putExtra("selected_profession", (Serializable) professionItem);///// 将所选的id也放入，从新加载的时候是知道要在选择哪一个
				startActivityForResult(intent, flag);
			} else {
				Intent intent = new Intent();
				intent.putExtra("item_data", data.get(position));
				setResult(RESULT_OK, intent);
				finish();
			}
		} else if ("select_trade" .equals(startType)) {/// 选择行业

			// Trades follow the same rule: children open a nested screen, a leaf is returned.
			Trade trade = (Trade) data.get(position);
			List<Trade> child = trade.child;
			if (!child.isEmpty()) {
				Intent intent = new Intent(mContext, OptionActivity.class);
				String key = "start_type";
				String value = "select_trade";
				int flag = REQUEST_CODE_SELECT_ITEM;
				intent.putExtra(key, value);
				intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) child);
				intent.putExtra("selected_trade", (Serializable) tradeItem);///// 将所选的id也放入，从新加载的时候是知道要在选择哪一个
				startActivityForResult(intent, flag);
			} else {
				Intent intent = new Intent();
				intent.putExtra("item_data", data.get(position));
				setResult(RESULT_OK, intent);
				finish();
			}
		} else if ("select_area" .equals(startType)) {/// 选择地区
			// Areas follow the same rule, and the nested screen also runs in "select_area" mode.
			Area area = (Area) data.get(position);
			List<Area> child = area.child;
			if (!child.isEmpty()) {
				Intent intent = new Intent(mContext, OptionActivity.class);
				String key = "start_type";
				String value = "select_area";
				int flag = REQUEST_CODE_SELECT_ITEM;
				intent.putExtra(key, value);
				intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) child);
				intent.putExtra("selected_area", (Serializable) areaItem);///// 将所选的id也放入，从新加载的时候是知道要在选择哪一个
				startActivityForResult(intent, flag);
			} else {
				Intent intent = new Intent();
				intent.putExtra("item_data", data.get(position));
				setResult(RESULT_OK, intent);
				finish();
			}
		} else if ("select_date" .equals(startType)) {/// 选择时间
			// Date and relation return only the tapped position, which the caller passes back as
			// the preselected index next time.
			Intent intent = new Intent();
			intent.putExtra("selected_date", position);
			setResult(RESULT_OK, intent);
			finish();
		}else if ("select_relation" .equals(startType)){/// 选择关系
			Intent intent=new Intent();
			intent.putExtra("selected_relation", position);
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
