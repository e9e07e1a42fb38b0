/*
 * Shows the signed-in user's jobs as a paged pull-to-refresh list and opens the delivery state of
 * a tapped job. getList posts user_id and a page number, then appends that page's items to users,
 * the list the adapter draws from. Pull-down and pull-up both wait two seconds on mHandler. After
 * the wait, refresh clears the list and reloads page 1, while load-more asks for the next page.
 * page is the shared counter and is rolled back when a request fails. The title's right button
 * hands back=home to the caller and finishes.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.person.adapter.MeWorkAdapter;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.RefreshTime;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.MeWorkUserModel;
import com.weldarix.tongxiangbang.service.model.MeWorkjsonUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 我的工作
 */
public class PersonMeWorkActivity extends BaseActivity implements PullToRefreshSwipeMenuListView.IXListViewListener {
    private PullToRefreshSwipeMenuListView listView_person_me_work;
    private Handler mHandler;//处理线程
    /**
     * Last page requested, starting at 1; refresh resets it, load-more raises it, and onError
     * lowers it.
     */
    int page = 1;
    MeWorkAdapter adapter;
    /**
     * The same list instance is given to MeWorkAdapter, so edits made here show after
     * notifyDataSetChanged.
     */
    List<MeWorkUserModel> users = new ArrayList<>();

    final void getList(int new_page) {
        // Each call opens a progress dialog, which both callbacks close before doing anything
        // else.
        showProgressDialog("正在加载");
        String strings[][] = {
                {"user_id", UserUtils.getUserId(mContext)},
                {"page", new_page + ""}
        };
        UploaddataUtil.dopost(AppUrlMaker.getMeWork(), strings, new DoPostCallback() {
            @Override
            public void onError(Exception e) {

                hideDialog();
                // 这一页没有取到，下次加载再取它
                page = new_page - 1;
                showPromptMessage("获取失败，请稍后重试！");
            }

            @Override
            public void callback(String t) {
                System.out.println("---t--" + t);
                hideDialog();
                if(t!=null){
                    Gson gson = new Gson();
                    MeWorkjsonUser user = gson.fromJson(t, MeWorkjsonUser.class);
                    System.out.println("-user="+user);
                    // Code 200 appends the page after the rows already held; any code other than
                    // 200 or 500 leaves the list as it is, with no message.
                    if (user.getCode() == 200) {
                        List<MeWorkUserModel> data = user.getData();
                        users.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else if (user.getCode() == 500) {
                        /**请求到了结果，但是没有返回更多了*/
                        if (new_page == 1) {
                            showEmptyView();
                        } else {
                            showPromptMessage("没有更多了！");
                        }
                    }
                }else showPromptMessage("获取失败，请稍后重试！");


            }
        });
    }

    private void initView() {
        listView_person_me_work = ((PullToRefreshSwipeMenuListView) findViewById(R.id.listView_person_me_work));
        adapter = new MeWorkAdapter(mContext, users);
        listView_person_me_work.setAdapter(adapter);

        // setup
        listView_person_me_work.setPullRefreshEnable(true);
        listView_person_me_work.setPullLoadEnable(true);
        listView_person_me_work.setXListViewListener(this);
        listView_person_me_work.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(mContext, MyDeliverStateActivity.class);
                // position runs one ahead of the users index, so row 1 opens the job of users[0].
                intent.putExtra("job_id",users.get(position - 1).getJob_id());
                startActivity(intent);
            }
        });
        mHandler = new Handler();
    }

    /**
     * 停止刷新
     */
    final void onLoad() {
        // Shows the time last saved by onRefresh, then ends both the pull-down and pull-up
        // indicators.
        listView_person_me_work.setRefreshTime(RefreshTime.getRefreshTime(getApplicationContext()));
        listView_person_me_work.stopRefresh();
        listView_person_me_work.stopLoadMore();
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setLeftImageResource(R.drawable.btn_back);
        titleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setTitleText("我的工作");
        titleBar.setRightText("去应聘");
        titleBar.setRightTextColor(Color.parseColor("#ffa11a"));
        titleBar.setRightTextSize(16);
        titleBar.setRightButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("PersonMeWorkActivity","setRightButtonClick");
                Intent i =new Intent();
                // The caller receives RESULT_OK with back=home in its result intent.
                i.putExtra("back","home");
                setResult(RESULT_OK,i);
                finish();
            }
        });
        return true;
    }

    @Override
    protected void doCreate() {
        initView();
        // The first load asks for page 1 with no delay.
        getList(page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_me_work;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any progress dialog still showing and drops the refresh or load-more still waiting.
        hideDialog();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The time is stored as month-day hour:minute text for onLoad to pass to the list.
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                String time = sdf.format(new Date());
                RefreshTime.setRefreshTime(getApplicationContext(), time);
                page = 1;
                // Rows are cleared before the reload so that page 1 does not pile onto the old
                // rows.
                users.clear();
                adapter.notifyDataSetChanged();
                getList(page);
                // onLoad runs right after the request is sent, so the indicator stops before the
                // reply arrives.
                onLoad();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                onLoad();
                // page rises before the request; if page 3 fails, onError sets page back to 2, so
                // the next pull asks for 3 again.
                page++;
                getList(page);
            }
        }, 2000);

    }
}
