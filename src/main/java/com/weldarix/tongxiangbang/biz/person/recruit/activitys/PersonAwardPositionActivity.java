/*
 * Pages a reward job list from the server into a pull-to-refresh list. doCreate maps the "from"
 * extra to isManage, builds the adapter over users and loads page 1. getList posts the user id and
 * page number to the awardPosition endpoint and parses the reply with Gson. On code 200 it appends
 * the rows. On code 500 it shows the empty view on page 1 or a no-more message on later pages.
 * Pull gestures wait two seconds, then either fetch the next page or reset to page 1 and reload.
 * The same extra also sets the title and the screen an item tap opens.
 */
package com.weldarix.tongxiangbang.biz.person.recruit.activitys;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonDeliverCountActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.adapter.PersonAwardPositionAdapter;
import com.weldarix.tongxiangbang.biz.position.activitys.PositionDetailsActivity;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.RefreshTime;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.JobManageModel;
import com.weldarix.tongxiangbang.service.model.JobManagejsonModel;
import com.weldarix.tongxiangbang.service.model.MeAwardTuijianUserModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @todo  推荐人才或者悬赏职位的列表详情页面
 *
 */

public class PersonAwardPositionActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener {
    private TitleBar bar;
    private PullToRefreshSwipeMenuListView listView_award_position;
    /**
     * Rows shown by the adapter. getList appends to it, onRefresh clears it and item taps index
     * into it, so it must match what the adapter displays.
     */
    List<JobManageModel> users = new ArrayList<>();
    private List<MeAwardTuijianUserModel> users_meAward = new ArrayList<>();
    PersonAwardPositionAdapter adapter;
    /**
     * One-based page number sent to the server. onLoadMore raises it and onRefresh sets it back to
     * 1.
     */
    int page = 1;
    /**
     * 1 for "position", 2 for "person". It stays 0 when the extra is missing or unrecognized, and
     * then getList sends no request.
     */
    int isManage;
    private Handler mHandler;

    /**
     * The parameter shadows the page field. The callback uses this captured value to tell an empty
     * first page from the end of the list.
     */
    final void getList(final int page) {
        showProgressDialog("正在加载");
        // Both modes call the same endpoint with the same parameters. The mode matters only to the
        // adapter.
        if ((isManage == 1) | (isManage == 2)) {
            UploaddataUtil.dopost(AppUrlMaker.awardPosition(), new String[][]{{"user_id", UserUtils.getUser(mContext).getUser_id()}, {"page", page + ""}}, new DoPostCallback() {
                @Override
                public void callback(String code) {
                    hideDialog();
                    // A null reply string gets the retry message. Non-null text is assumed to be
                    // JSON with a code and a data list.
                    if (code != null) {
                        System.out.println("———callback—————" + code);
                        JobManagejsonModel model = new Gson().fromJson(code, JobManagejsonModel.class);
                        List<JobManageModel> data = model.data;
                        // The code is concatenated with "" so the check works whatever type
                        // getCode returns: 200 becomes "200".
                        if ("200".equals(model.getCode() + "")) {
                            // Pages are appended, not replaced. Loading pages 1 and 2 leaves both
                            // pages' rows in users.
                            users.addAll(data);
                            adapter.notifyDataSetChanged();
                        } else if ("500".equals(model.getCode() + "")) {
                            // A 500 reply on page 1 means the list is empty. On any later page it
                            // means the previous page was the last one.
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
                    // Failures only dismiss the dialog. No message is shown and page is not rolled
                    // back.
                    hideDialog();
                }
            });
        }
    }


    private void initView() {
        listView_award_position = (PullToRefreshSwipeMenuListView) findViewById(R.id.listView_award_position);
        // The adapter gets users and isManage. Later code changes users in place and then calls
        // notifyDataSetChanged.
        adapter = new PersonAwardPositionAdapter(mContext, users, isManage);
        listView_award_position.setAdapter(adapter);
        listView_award_position.setPullRefreshEnable(true);
        listView_award_position.setPullLoadEnable(true);
        listView_award_position.setXListViewListener(this);
        mHandler = new Handler();
        System.out.println("打赏管理" + getIntent().getStringExtra("from"));
        listView_award_position.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is shifted down by one before indexing, so position 1
                // selects users.get(0).
                String job_id = users.get(position - 1).getJob_id();
                if ("person".equals(getIntent().getStringExtra("from"))) {
                    startActivity(new Intent(PersonAwardPositionActivity.this, PersonDeliverCountActivity.class).putExtra("from", "PersonAwardPositionActivity").putExtra("job_id", job_id));
                } else if ("position".equals(getIntent().getStringExtra("from"))) {
                    PositionDetailsActivity.launch(PersonAwardPositionActivity.this, job_id, UserUtils.getUserId(mContext), "", "");
                }
            }
        });
    }

    /**
     * 停止刷新和加载,并设置刷新时间
     */
    final void onLoad() {
        // Shows the last refresh time that onRefresh stored and collapses both the refresh and
        // load-more indicators.
        listView_award_position.setRefreshTime(RefreshTime.getRefreshTime(getApplicationContext()));
        listView_award_position.stopRefresh();
        listView_award_position.stopLoadMore();
    }

    @Override
    protected boolean buildTitle(TitleBar bar) {
        this.bar = bar;
        if ("person".equals(getIntent().getStringExtra("from"))) {
            bar.setTitleText("推荐人才");
        } else if ("position".equals(getIntent().getStringExtra("from"))) {
            bar.setTitleText("悬赏职位");
        }
        bar.setLeftImageResource(R.drawable.back_icon);
        bar.setLeftClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_award_positon;
    }

    @Override
    protected void doCreate() {

        if ("position".equals(getIntent().getStringExtra("from"))) {
            isManage = 1;
        } else if ("person".equals(getIntent().getStringExtra("from"))) {
            isManage = 2;
        }
        initView();
        getList(page);
    }

    @Override
    public void onLoadMore() {
        // After two seconds, stops the indicators and requests the next page. After the first
        // load, page goes from 1 to 2.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
                page++;
                getList(page);
            }
        }, 2000);
    }

    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stores the current time as month-day hour:minute, for example "03-07 14:05", for
                // onLoad to show on the next refresh.
                SimpleDateFormat sDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                RefreshTime.setRefreshTime(getApplicationContext(), sDateFormat.format(new Date()));
                // Resets the page and empties the list before fetching, so page 1 does not get
                // appended after stale rows.
                page = 1;
                users.clear();
                adapter.notifyDataSetChanged();
                getList(page);
                // Runs right after getList is called, not in its callback, so the indicator can
                // stop before the new rows arrive.
                onLoad();
            }
        }, 2000);
    }
}
