/*
 * Lists the user's direct or indirect friends page by page and opens a chat on tap. For direct
 * friends only, a long press followed by confirmation deletes the friend. The Intent's start_type
 * picks the title and the list URL in initEnv, and both initView and initData depend on that, so
 * doCreate runs them in that order. The users list is shared by the adapter, the fetch callback
 * and the delete callback. Pulling down reloads page 1 and replaces the list; pulling up fetches
 * the next page and appends it. Each list position from the view is one ahead of its index in
 * users.
 */
package com.weldarix.tongxiangbang.biz.contacts.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.contacts.adapters.FriendListAdapter;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.CallBackPostDetailListener;
import com.weldarix.tongxiangbang.common.widget.PostDetailDialog;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshBase;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshBase.Mode;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshBase.OnRefreshListener2;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshListView;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.I_MutiTypesModel;
import com.weldarix.tongxiangbang.service.model.OneFriendUserModel;
import com.weldarix.tongxiangbang.service.model.OneFriendjsonUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 一度好友界面
 */
public class ContactOneFriendsActivity extends BaseActivity {
    private final String TAG = ContactOneFriendsActivity.class.getSimpleName();
    /**
     * These are the values of the "start_type" extra. A missing extra reads as START_TYPE_ERROR
     * and closes the screen.
     */
    public final static int START_TYPE_ERROR = 0;//未知错误
    public final static int START_TYPE_DIRECT = 1;//一度好友
    public final static int START_TYPE_INDIRECT = 2;//二度好友
    private TitleBar mTitleBar;
    private Intent mIntent;
    private int start_type;
    /**
     * Set only in initEnv, from start_type. Every page request is posted to this URL.
     */
    private String url;

    FriendListAdapter adapter;
    PullToRefreshListView oneFriend_listView;
    RelativeLayout contactfragment_relative;
    List<OneFriendUserModel> users = new ArrayList<OneFriendUserModel>();
    /**
     * The last page requested. Pull-down resets it to 1, and pull-up increments it before
     * requesting.
     */
    int page = 1;

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        // Kept so that initEnv can retitle the bar once start_type is known, which requires
        // buildTitle to have run before doCreate.
        mTitleBar = titleBar;
        titleBar.setTitleText("一度好友");
        titleBar.setTitleTextColor(getResources().getColor(R.color.schooltext));
        titleBar.setLeftImageResource(R.drawable.top_back);
        titleBar.setLeftImageClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        return true;
    }

    @Override
    protected void doCreate() {
        mContext = this;
        initEnv();
        initView();
        initData(page);
    }


    private void initEnv() {
        mIntent = getIntent();
        start_type = mIntent.getIntExtra("start_type", START_TYPE_ERROR);
        if (start_type == START_TYPE_ERROR) {
            finish();
        } else if (start_type == START_TYPE_DIRECT) {
            mTitleBar.setTitleText("一度好友");
            url = AppUrlMaker.hxOneFriendsList();
        } else if (start_type == START_TYPE_INDIRECT) {
            mTitleBar.setTitleText("二度好友");
            url = AppUrlMaker.hxTwoFriendsList();
        }
    }

    private void initView() {
        oneFriend_listView = (PullToRefreshListView) findViewById(R.id.oneFriend_listView);
        oneFriend_listView.setMode(PullToRefreshBase.Mode.BOTH);
        oneFriend_listView.getRefreshableView().setSelector(R.color.transparent);
        adapter = new FriendListAdapter(mContext, users);
        oneFriend_listView.setAdapter(adapter);
        //设置无数据时的界面
        contactfragment_relative = (RelativeLayout) findViewById(R.id.contactfragment_relative);
        contactfragment_relative.setVisibility(View.GONE);
        //跳转到聊天界面
        oneFriend_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // For example, tapping the first friend gives position 1, which reads
                // users.get(0).
                String userId = users.get(position - 1).getFriend_username();//数据位置减1
                Intent intent = new Intent(ContactOneFriendsActivity.this, ChatActivity.class);
                intent.putExtra("chatType", 1);
                intent.putExtra("userId", userId);
                intent.putExtra("userName",users.get(position - 1).getTruename());
                startActivity(intent);
            }
        });

        //如果是一度好友进入则可以长按删除好友
        if (start_type == START_TYPE_DIRECT) {
            oneFriend_listView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    pop(position);
                    // Returning true consumes the long press, so the ordinary item click does not
                    // also open a chat.
                    return true;
                }
            });
        }
        //上拉下拉加载更多
        oneFriend_listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pre-increment: after the first load page is 1, so the first pull-up requests
                // page 2.
                initData(++page);
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_onefriends;
    }


    //删除好友对话框
    PostDetailDialog dialog;

    /**
     * The dialog is stored in a field because the confirm branch and deleteHxFriend both need to
     * close it. position is the raw list position and is shifted by one only when users is
     * indexed.
     */
    final void pop(final int position) {
        dialog = new PostDetailDialog(this, R.style.index_postdetail_dialog_style,
                new CallBackPostDetailListener() {

                    @Override
                    public void onclick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.tv_submmit:
                                deleteHxFriend(position, users.get(position - 1).getFriend_username());
                                break;
                        }
                    }
                });

        dialog.setTitle("您确定要删除该好友吗？");
        dialog.show();
    }

    //获取数据
    final void initData(final int pageNum) {
        // The progress dialog opened here is closed on every path, in callback and in onError,
        // together with the pull-to-refresh indicator.
        showProgressDialog("正在加载");
        String user_id = UserUtils.getUser(mContext).getUser_id();
        String uploaddata[][] = new String[][]{{"user_id", user_id}, {"page", String.valueOf(pageNum)}};
        UploaddataUtil.dopost(url, uploaddata, new DoPostCallback() {

            @Override
            public void callback(String t) {
                Gson json = new Gson();
                //状态码
                I_MutiTypesModel model = json.fromJson(t, I_MutiTypesModel.class);
                if (model == null) {
                    // A reply that parses to null goes through onError, so the dialog and the
                    // refresh state are still reset.
                    onError(new Exception("empty reply"));
                    return;
                }
                //获取成功
                if ("200".equals(model.getCode())) {
                    OneFriendjsonUser jsonUser = json.fromJson(t, OneFriendjsonUser.class);
                    // Page 1 replaces the list and later pages append. For example, page 2 after
                    // 20 loaded rows keeps those 20 and adds the new rows after them.
                    if (pageNum == 1) {
                        users.clear();
                    }
                    users.addAll(jsonUser.getData());
                    adapter.notifyDataSetChanged();
                } else if ("500".equals(model.getCode())) {
                    // A "500" reply on page 1 empties the list, so the empty view below appears.
                    // On later pages the rows already loaded are kept.
                    if (pageNum == 1) {
                        users.clear();
                        adapter.notifyDataSetChanged();
                    }
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // The empty-view layout is shown whenever users ends up empty, whatever the reply
                // code was.
                if (users.size() > 0) {
                    contactfragment_relative.setVisibility(View.GONE);
                } else {
                    contactfragment_relative.setVisibility(View.VISIBLE);
                }
                hideDialog();
                oneFriend_listView.onRefreshComplete();
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                hideDialog();
                oneFriend_listView.onRefreshComplete();
            }
        });
    }

    /***
     * 数据处理
     * @param pageNum
     * @param jsonUser
     */
    private void init(int pageNum, OneFriendjsonUser jsonUser) {
        // Same replace-or-append rule as the success branch of initData. Here, though, the empty
        // view depends on whether jsonUser is null rather than on the list size.
        if (jsonUser != null) {
            contactfragment_relative.setVisibility(View.GONE);
            if (pageNum == 1) {
                users.clear();
            }

            users.addAll(jsonUser.getData());
            adapter.notifyDataSetChanged();
        } else {
            contactfragment_relative.setVisibility(View.VISIBLE);
        }
    }

    //调用删除好友
    final void deleteHxFriend(final int position, final String friend_username) {
        // The delete request identifies both sides by chat-service usernames, not by the app user
        // id used for listing.
        String username = UserUtils.getHx_User(this).getUsername();
        // The confirmation is closed before the request starts, so the progress dialog takes its
        // place.
        dialog.cancel();
        showProgressDialog("");
        String uploaddata[][] = new String[][]{{"username", username}, {"friend_username", friend_username}};
        UploaddataUtil.dopost(AppUrlMaker.deleteHxFriend(), uploaddata, new DoPostCallback() {

            @Override
            public void callback(String t) {
                hideDialog();
                if (TextUtils.isEmpty(t)) {
                    Toast.makeText(mContext, "删除失败...请稍后再试..", Toast.LENGTH_SHORT).show();
                } else {
                    Gson json = new Gson();
                    I_MutiTypesModel model = json.fromJson(t, I_MutiTypesModel.class);
                    if ("200".equals(model.getCode())) {
                        // On success the row is removed locally with the same position-minus-one
                        // mapping. The list is not reloaded from the server.
                        users.remove(users.get(position - 1));
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                hideDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any progress dialog still open when the screen is destroyed, such as one left by a
        // request still in progress.
        hideDialog();
    }

}
