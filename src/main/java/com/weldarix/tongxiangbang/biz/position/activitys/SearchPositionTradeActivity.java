/*
 * Lists entries from the home search service's getsearchpositionTrade call in a pull-to-refresh
 * list, one page at a time. initView builds the list and adapter over the shared list field and
 * sends the first request under a progress dialog. The refresh listener resets page and isMore
 * before calling gettrade, and load-more raises page and sets isMore. The reply callback rebuilds
 * list in place and notifies the adapter.
 */
package com.weldarix.tongxiangbang.biz.position.activitys;

import android.widget.ImageButton;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.AppCtx;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.position.adapters.SearchPositionTradeAdapter;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.common.widget.XListView;
import com.weldarix.tongxiangbang.net.content.AppCallback;
import com.weldarix.tongxiangbang.service.model.SearchPositionTradeModel;
import com.weldarix.tongxiangbang.service.model.SearchPositionTradeModeljson;

import java.util.ArrayList;
import java.util.List;

public class SearchPositionTradeActivity extends BaseActivity {
    private TextView ok;
    private ImageButton back;
    XListView listView;
    /** 适配器 */
    SearchPositionTradeAdapter adapter;
    /**
     * Shared with the adapter; only cleared and refilled in place so the adapter keeps the same
     * reference.
     */
    List<SearchPositionTradeModel> list = new ArrayList<SearchPositionTradeModel>();
    int page = 1;
    int parent_id = 1;
    /**
     * True makes a non-empty reply append after the current entries; false makes it replace them.
     */
    boolean isMore = false;
    List<SearchPositionTradeModel> data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_position_trade;
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        return false;
    }

    @Override
    protected void doCreate() {
        initView();

    }

    /**
     * Sends page as a string with an empty second argument. Results arrive through the
     * AppCallback, and both its methods close the dialog.
     */
    final void gettrade() {
        AppCtx.getInstance().getHomeSearchService()
                .getsearchpositionTrade(getApplicationContext(), page + "", "", new AppCallback<SearchPositionTradeModeljson>() {

                    @Override
                    public void callback(final SearchPositionTradeModeljson t) {
                        // Emptying first means a null reply or null data leaves the list blank
                        // before the adapter is notified.
                        list.clear();
                        if (t != null && t.getData() != null) {
                            list.addAll(t.getData());
                        }
                        adapter.notifyDataSetChanged();
                        hideDialog();
                        // Only a non-empty reply reaches this merge. It is stored in data, then
                        // appended at the end when isMore is set, or written over the list
                        // otherwise.
                        if (t != null && t.getData() != null && t.getData().size() > 0) {
                            data = t.getData();
                            if (isMore) {
                                list.addAll(list.size(), data);

                            } else {
                                list.clear();
                                list.addAll(data);
                            }
                            adapter.notifyDataSetChanged();
                            hideDialog();
                        }
                    };

                    @Override
                    public void onError(final Exception e) {
                        // A failed call closes the dialog and shows a toast without touching list.
                        hideDialog();
                        AppCtx.getInstance().showToast("解析失败");
                    }
                });
    }

    private void initView() {

        ok = (TextView) findViewById(R.id.act_signup_ok);
        back = (ImageButton) findViewById(R.id.act_signup_back);
        listView = (XListView) findViewById(R.id.act_require_listview_trade);
        adapter = new SearchPositionTradeAdapter(getApplicationContext(), list);
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(true);
        // Refresh by pulling is enabled here, and load-more is disabled.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                isMore = false;
                page = 1;
                gettrade();
                // stopRefresh is called right after gettrade returns, without waiting for the
                // reply callback.
                listView.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                isMore = true;
                page++;
                gettrade();
                listView.stopLoadMore();
            }
        });
        // Only the initial load shows the progress dialog; refreshes start without one.
        showProgressDialog("正在加载...");
        gettrade();

    }

}
