/*
 * Lets the user build a job search from a keyword plus optional area, trade, profession and
 * release-time filters, and shows stored past keywords that can be tapped to search again. Each
 * filter row opens OptionActivity with its own request code. onActivityResult stores the returned
 * id or index in a field and shows its label. goSearchPosition reads those fields together with a
 * keyword, either typed or taken from history. It then either shows a toast or starts
 * SearchPositionListActivity with all the filters as extras.
 */
package com.weldarix.tongxiangbang.biz.position.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.person.ItemData;
import com.weldarix.tongxiangbang.biz.position.adapters.SearchPositionRecordAdapter;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.OptionActivity;
import com.weldarix.tongxiangbang.common.widget.TitleBar;

import java.util.List;
import java.util.Map;

public class SearchPositonActivity extends BaseActivity implements View.OnClickListener {
	RelativeLayout relativelayout_record;
	private RelativeLayout relativelayout_searchposition_address, relativelayout_searchposition_hangye,
	relativelayout_searchposition_position, relativelayout_searchposition_date;
	private EditText editText_search;
	private TextView textView_search;
	private TextView textView_serch_head;
	private TextView textView_search_position_remove;

	/**
	 * Each picker is started with one of these codes, and onActivityResult switches on the code to
	 * decide which filter field and label to fill.
	 */
	private final int REQUEST_CODE_ADDRESS = 101;
	private final int REQUEST_CODE_HANGYE = 102;
	private final int REQUEST_CODE_POSITION = 103;
	private final int REQUEST_CODE_DATE = 104;

	private TextView textView_searchposition_address, textView_searchposition_hangye,
	textView_searchposition_position, textView_searchposition_date;

	/**
	 * Filter ids stay null until a picker returns a value. goSearchPosition sends them as city_id,
	 * trade_id and profession_id.
	 */
	private String job_name = null, address_id = null, hangye_id = null, position_id = null;
	/**
	 * -1 means no release time was picked. After a pick it holds an index into the release_time
	 * array and is sent as the "time" extra.
	 */
	private int date_da = -1;
	private ListView listView_search_position;
	private Resources r;
	/**
	 * Only created when stored search history is non-empty.
	 */
	private com.weldarix.tongxiangbang.biz.position.adapters.SearchPositionRecordAdapter adapter;

	@Override	
	protected void doCreate() {
		initView();
	}

	/**
	 * Binds the views and sends filter-row and search clicks to onClick. It then loads the stored
	 * keyword history, which decides whether the record block is shown and whether its listeners
	 * are attached.
	 */
	private void initView() {

		relativelayout_searchposition_address = (RelativeLayout) findViewById(R.id.relativelayout_searchposition_address);
		relativelayout_searchposition_hangye = (RelativeLayout) findViewById(R.id.relativelayout_searchposition_hangye);
		relativelayout_searchposition_position = (RelativeLayout) findViewById(R.id.relativelayout_searchposition_position);
		relativelayout_searchposition_date = (RelativeLayout) findViewById(R.id.relativelayout_searchposition_date);
		editText_search = (EditText) findViewById(R.id.edittext_search);
		textView_search = (TextView) findViewById(R.id.textView_search);
		textView_serch_head = (TextView) findViewById(R.id.textView_serch_head);
		textView_serch_head.setOnClickListener(this);
		textView_search_position_remove = (TextView) findViewById(R.id.textView_search_position_remove);
		textView_search.setOnClickListener(this);
		textView_searchposition_address = (TextView) findViewById(R.id.textView_searchposition_address);
		textView_searchposition_hangye = (TextView) findViewById(R.id.textView_searchposition_hangye);
		textView_searchposition_position = (TextView) findViewById(R.id.textView_searchposition_position);
		textView_searchposition_date = (TextView) findViewById(R.id.textView_searchposition_date);
		relativelayout_searchposition_address.setOnClickListener(this);
		relativelayout_searchposition_position.setOnClickListener(this);
		relativelayout_searchposition_hangye.setOnClickListener(this);
		relativelayout_searchposition_date.setOnClickListener(this);
		relativelayout_record = (RelativeLayout) findViewById(R.id.relativelayout_record);
		listView_search_position=(ListView) findViewById(R.id.listView_search_position);
		// Each history entry is a map that is read for its "job_name" key when tapped.
		final List<Map<String, Object>> searchPosition = UserUtils.getSearchPosition(mContext);
		System.out.println("--list---list----"+searchPosition);
		// With null or empty history the record block is hidden, and neither the clear listener
		// nor the item listener is attached.
		if(searchPosition!=null&&!searchPosition.isEmpty()){
			System.out.println("--!null---");
			adapter = new SearchPositionRecordAdapter(mContext, searchPosition);
			listView_search_position.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			textView_search_position_remove.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Only the stored history and the block's visibility change here. The
					// in-memory list held by the adapter is left as it is.
					UserUtils.removeSearchPosition(mContext);
					Toast.makeText(mContext, "已清空搜索记录！", Toast.LENGTH_LONG).show();
					relativelayout_record.setVisibility(View.GONE);
				}
			});
			listView_search_position.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					// A tapped entry searches with its stored keyword plus whatever filters are
					// currently picked, and the text box is ignored.
					Map<String, Object> map_job_name = searchPosition.get(position);
					String job_name_recode = map_job_name.get("job_name").toString();
					System.out.println("--job_name_recode---"+job_name_recode);
					goSearchPosition(job_name_recode);
				}
			});
		}else{
			System.out.println("--null---");
			relativelayout_record.setVisibility(View.GONE);
		}
	}

	/**
	 * Sends user_id, the keyword and the current filter fields to SearchPositionListActivity. For
	 * example, with only a release time picked (date_da = 2) and no keyword, every value checked
	 * below is empty, so the toast shows and nothing starts, because date_da is not part of the
	 * check.
	 */
	final void goSearchPosition(final String job_name_recode) {
		String user_id = UserUtils.getUser(mContext).getUser_id();
		// salary is always null here, so its isEmpty test always passes and only the keyword and
		// the three ids decide the outcome.
		String salary = null;
		System.out.println("----user_id="+user_id+"-----job_name"+job_name_recode+"----address_id="+address_id+"------hangye_id"+hangye_id+"------position_id"+position_id+"-----salary"+salary+"-------date_da"+date_da);
		if (TextUtils.isEmpty(job_name_recode)&& TextUtils.isEmpty(address_id) && TextUtils.isEmpty(hangye_id)
				&& TextUtils.isEmpty(position_id) && TextUtils.isEmpty(salary)) {
			Toast.makeText(mContext, "请选择条件或者输入关键字！", Toast.LENGTH_SHORT).show();
			System.out.println("----不能全为null");
		} else {
			startActivity(new Intent(this, SearchPositionListActivity.class).putExtra("user_id", user_id).putExtra("job_name", job_name_recode)
					.putExtra("city_id", address_id).putExtra("trade_id", hangye_id).putExtra("profession_id", position_id)
					.putExtra("time", date_da));
		}
	}

	/**
	 * Entry point for other screens. It needs no extras, because all the state is built on this
	 * screen.
	 */
	public static void launch(Activity activity) {
		activity.startActivity(new Intent(activity, SearchPositonActivity.class));
	}

	@Override
	protected boolean buildTitle(TitleBar bar) {
		bar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
		bar.setBackgroundResource(R.color.dark_blue);
		bar.setTitleTextColor(getResources().getColor(R.color.blue));
		bar.setTitleText(getResources().getString(R.string.talent));
		bar.setRightText(getResources().getString(R.string.search));
		bar.setRightTextColor(getResources().getColor(R.color.blue));
		bar.setLeftImageResource(R.drawable.back);
		bar.setLeftBtnClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		bar.hideRight();
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_search_positon;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_CANCELED) {
			return;
		}
		switch (requestCode) {
		case REQUEST_CODE_ADDRESS:
			ItemData address = (ItemData) data.getSerializableExtra("item_data");
			Log.i("", "REQUEST_CODE_ADDRESS ---> address = " + address);
			address_id = address.id;
			textView_searchposition_address.setText(address.name);
			break;
		case REQUEST_CODE_HANGYE:
			ItemData hangye = (ItemData) data.getSerializableExtra("item_data");
			Log.i("", "REQUEST_CODE_hangye ---> hangye = " + hangye);
			hangye_id = hangye.id;
			textView_searchposition_hangye.setText(hangye.name);
			break;
		case REQUEST_CODE_POSITION:
			ItemData position = (ItemData) data.getSerializableExtra("item_data");
			Log.i("", "REQUEST_CODE_position ---> position = " + position);
			position_id = position.id;
			textView_searchposition_position.setText(position.name);
			break;
		case REQUEST_CODE_DATE:
			// Falls back to 0 if the extra is missing. The value is used directly as an index into
			// release_time, so it must lie within that array.
			date_da = data.getIntExtra("selected_date", 0);
			String stateStr = getResources().getStringArray(R.array.release_time)[date_da];
			System.out.println("--date_da--" + date_da);
			System.out.println("--stateStr--" + stateStr);
			textView_searchposition_date.setText(stateStr);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.textView_serch_head:
			if (TextUtils.isEmpty(editText_search.getText().toString().trim())) {
				System.out.println("----null");
				job_name = null;
			} else{
				System.out.println("----!null");
				job_name = editText_search.getText().toString().trim();
			}
			goSearchPosition(job_name);
			break;
		case R.id.relativelayout_searchposition_address:
			// Every picker is the same OptionActivity, and the start_type extra selects which list
			// it offers.
			intent = new Intent(mContext, OptionActivity.class);
			intent.putExtra("start_type", "select_area");
			startActivityForResult(intent, REQUEST_CODE_ADDRESS);
			break;
		case R.id.relativelayout_searchposition_hangye:
			intent = new Intent(mContext, OptionActivity.class);
			intent.putExtra("start_type", "select_trade");
			startActivityForResult(intent, REQUEST_CODE_HANGYE);
			break;
		case R.id.relativelayout_searchposition_position:
			intent = new Intent(mContext, OptionActivity.class);
			intent.putExtra("start_type", "select_profession");
			startActivityForResult(intent, REQUEST_CODE_POSITION);
			break;
		case R.id.relativelayout_searchposition_date:
			intent = new Intent();
			intent.setClass(mContext, OptionActivity.class);
			intent.putExtra("start_type", "select_date");
			// The current choice goes out under "selected_date", and is -1 while nothing is picked.
			intent.putExtra("selected_date", date_da);
			startActivityForResult(intent, REQUEST_CODE_DATE);
			break;
		case R.id.textView_search:
			if (TextUtils.isEmpty(editText_search.getText().toString().trim())) {
				System.out.println("----null");
				job_name = null;
			} else{
				System.out.println("----!null");
				job_name = editText_search.getText().toString().trim();
			}
			goSearchPosition(job_name);
			break;

		default:
			break;
		}
	}
}
