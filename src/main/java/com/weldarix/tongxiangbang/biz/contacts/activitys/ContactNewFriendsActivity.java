/*
 * Shows the stored friend invitations and notifications in a list and clears the unread badge of
 * the new-friends entry. doCreate first builds the list from the local invite-message store. It
 * then sets the unread count of the "item_new_friends" contact to zero, if that contact is in the
 * chat SDK's contact list.
 */
package com.weldarix.tongxiangbang.biz.contacts.activitys;

import android.view.View;
import android.widget.ListView;

import com.weldarix.huanxin.applib.controller.HXSDKHelper;
import com.weldarix.huanxin.chatuidemo.DemoHXSDKHelper;
import com.weldarix.huanxin.chatuidemo.db.InviteMessgeDao;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.contacts.adapters.NewFriendsMsgAdapter;
import com.weldarix.tongxiangbang.biz.home.User;
import com.weldarix.tongxiangbang.common.widget.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用申请与通知
 */
public class ContactNewFriendsActivity extends BaseActivity {

    private ListView listview_newfriend;
    private NewFriendsMsgAdapter adapter;

    private void initView() {
        listview_newfriend = (ListView) findViewById(R.id.listview_newfriend);
        InviteMessgeDao dao = new InviteMessgeDao(this);
        List msgs = dao.getMessagesList();
        System.out.println("msgs = " + msgs.size());

        // With no stored messages the adapter is never attached, so the list stays empty.
        if (msgs != null && !msgs.isEmpty()) {
            adapter = new NewFriendsMsgAdapter(this, 1, msgs);
            listview_newfriend.setAdapter(adapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_newfriendsmsg;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("新的朋友");
        titleBar.setTitleTextColor(getResources().getColor(R.color.schooltext));
        titleBar.setLeftImageResource(R.drawable.top_back);
        titleBar.setLeftImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//返回
                finish();
            }
        });
        return true;
    }

    @Override
    protected void doCreate() {
        initView();
        // A null contact list is replaced by an empty map, so the lookup below simply finds
        // nothing.
        Map<String, User> users = ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList();
        if (users == null) {
            users = new HashMap<String, User>();
        }
        //设置申请和通知
        User newFriends = users.get("item_new_friends");
        // Resetting the count on the shared User object clears the badge wherever that entry is
        // shown.
        if (newFriends != null) {
            newFriends.setUnreadMsgCount(0);
        }
    }
}
