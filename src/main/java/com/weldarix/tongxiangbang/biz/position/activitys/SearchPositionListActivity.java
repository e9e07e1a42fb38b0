/*
 * Shows paged job search results for the filters passed in the launching Intent, and saves the
 * searched keyword with its result count as local search history. doCreate reads the filters, and
 * initView binds the pull-to-refresh list to the users list through the adapter before page 1 is
 * fetched. Pulling down resets page to 1 and pulling up increments it. Both paths go through
 * getList, whose callback clears users on page 1 and appends otherwise. A tapped row opens
 * PositionDetailsActivity with that row's job and user ids.
 */
package com.weldarix.tongxiangbang.biz.position.activitys;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.position.adapters.SearchPositionAdapter;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshBase;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshListView;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView.IXListViewListener;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.SearchPositionUserModel;
import com.weldarix.tongxiangbang.service.model.SearchPositionUserdataModel;
import com.weldarix.tongxiangbang.service.model.SearchPositionjsonUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索职位结果列表
 */
public class SearchPositionListActivity extends BaseActivity implements IXListViewListener{
    private Handler mHandler;
    /**
     * Last requested page, counted from 1: onRefresh sets it back to 1 and onLoadMore raises it by
     * one before fetching.
     */
    private int page = 1;//页码默认1
    private List<SearchPositionUserModel> list = new ArrayList<SearchPositionUserModel>();
    /**
     * Backing list handed to the adapter; it is only changed in place (clear/addAll), so the
     * adapter keeps seeing it after notifyDataSetChanged.
     */
    List<SearchPositionUserdataModel> users = new ArrayList<SearchPositionUserdataModel>();
    PullToRefreshListView listView_search_position_list;
    SearchPositionAdapter adapter;
    String user_id = null;//用户id
    String job_name = null;//搜索的关键字
    String city_id = null;//区域id
    String trade_id = null;//行业
    String profession_id = null;//专业
    String salary = null;//薪水
    /**
     * Stays -1 when the Intent has no "time" extra, and is then sent as the string "-1".
     */
    int time = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_position_list;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setLeftImageResource(R.drawable.back_select);
        titleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitleText("职位列表");
        return true;
    }

    @Override
    protected void doCreate() {
        // Each filter is null when the Intent lacks that extra, and getList sends it unchanged.
        user_id = getIntent().getStringExtra("user_id");
        job_name = getIntent().getStringExtra("job_name");
        city_id = getIntent().getStringExtra("city_id");
        trade_id = getIntent().getStringExtra("trade_id");
        profession_id = getIntent().getStringExtra("profession_id");
        time = getIntent().getIntExtra("time", -1);
        initView();
        getList(page);
    }

    private void initView() {
        listView_search_position_list = (PullToRefreshListView) findViewById(R.id.listView_search_position_list);
        adapter = new SearchPositionAdapter(mContext, users);
        listView_search_position_list.setAdapter(adapter);
        // Both pull directions are enabled; the listener below sends pull-down to onRefresh and
        // pull-up to onLoadMore.
        listView_search_position_list.setMode(PullToRefreshBase.Mode.BOTH);
        listView_search_position_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Positions are taken one less to index users, so a click reported at position 1
                // opens users.get(0).
                startActivity(new Intent(SearchPositionListActivity.this,PositionDetailsActivity.class).putExtra("job_id", users.get(pos-1).getJob_id()).putExtra("user_id", users.get(pos-1).getUser_id()));
            }
        });
        listView_search_position_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore();
            }
        });
        mHandler = new Handler();
    }


    @Override
    public void onLoadMore() {
        // Requests the page after the last one, e.g. page 2 becomes 3 and getList(3) is sent.
        page = page+1;
        getList(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getList(page);
    }

    /**
     * 获得列表数据
     * @param page 页码
     */
    private void getList(final int page) {
        showProgressDialog("正在加载");
        // Each inner pair is a parameter name and value, with numbers sent as strings. The final
        // page parameter shadows the field, so the callback sees the page this request asked for.
        UploaddataUtil.dopost(AppUrlMaker.searchJob(), new String[][] { { "user_id", user_id }, { "job_name", job_name }, { "city_id", city_id },{ "trade_id", trade_id },{ "profession_id", profession_id },{ "salary", null },{ "time", time+"" },{ "page", page + "" } },
                new DoPostCallback() {

            @Override
            public void callback(String arg) {
                // The dialog and refresh indicator end before the response is examined, so they
                // stop on every reply, including a null one.
                hideDialog();
                listView_search_position_list.onRefreshComplete();
                System.out.println("———t—————"+arg);
                if(arg!=null){
                    // Gson maps the reply onto SearchPositionjsonUser. Code 200 carries a result
                    // page, and 500 is handled as no results.
                    SearchPositionjsonUser t=new Gson().fromJson(arg, SearchPositionjsonUser.class);
                    if(t.getCode()==200){
                        SearchPositionUserModel model= t.getData();
                        List<SearchPositionUserdataModel> data=model.getData();
                        String total = model.getTotal();
                        // History is written only when a keyword was searched and the server
                        // returned a non-empty total.
                        if(!TextUtils.isEmpty(job_name) && !TextUtils.isEmpty(total)){
                            //将搜索的关键字和结果存放到本地数据中
                            List<Map<String,Object>> map =new ArrayList<Map<String,Object>>();
                            Map<String,Object> json =new HashMap<String, Object>();
                            json.put("job_name", job_name);
                            json.put("total", total);
                            map.addAll(UserUtils.getSearchPosition(mContext));
                            // When three entries are stored, the new one overwrites the third;
                            // with fewer, it is appended unless an equal entry exists. HashMap
                            // equality compares both job_name and total. For example, with two
                            // stored entries, searching "welder" with total "12" appends, and
                            // repeating that search adds nothing.
                            if(map.size()==3){
                                map.set(2, json);
                            }else{
                                if(!map.contains(json)){
                                    map.add(json);
                                }
                            }
                            UserUtils.saveSearchPosition(mContext, map);
                        }
                        // On page 1 the old results are dropped so a refresh replaces them; later
                        // pages append to what is shown.
                        if(page==1){
                            users.clear();
                        }
                        users.addAll(data);
                        adapter.notifyDataSetChanged();
                    }else if(t.getCode()==500){
                        // A 500 on the first page means nothing matched, so the empty view is
                        // shown; on later pages it only reports that no more results exist.
                        if(page==1){
                            showEmptyView();
                        } else {
                            showPromptMessage("没有更多了！");
                        }
                    }
                } else{
                    showPromptMessage("获取失败，请稍后重试！");
                }}
            @Override
            public void onError(Exception e) {
                // A failed request stops the refresh indicator and dialog like a reply does, and
                // leaves users unchanged.
                listView_search_position_list.onRefreshComplete();
                hideDialog();
                showPromptMessage("获取失败，请稍后重试！");
            }
        });
    }
}
