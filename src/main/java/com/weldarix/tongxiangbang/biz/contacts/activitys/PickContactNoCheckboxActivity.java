/*
 * Shows the chat SDK's contact usernames in a list with a side index bar and returns the one
 * tapped. Selecting a row sets RESULT_OK with the username under "username" and closes the page,
 * so a caller starts this page for a result.
 */
package com.weldarix.tongxiangbang.biz.contacts.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.easemob.chat.EMContactManager;
import com.weldarix.huanxin.chatuidemo.widget.Sidebar;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.contacts.adapters.ContactAdapter;
import com.weldarix.tongxiangbang.biz.contacts.adapters.FriendListAdapter;
import com.weldarix.tongxiangbang.biz.home.User;
import com.weldarix.tongxiangbang.common.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class PickContactNoCheckboxActivity extends BaseActivity {
    private ListView listView;
    private FriendListAdapter adapter;
    protected ContactAdapter contactAdapter;
    private List<User> contactList;
    private Sidebar sidebar;

    /**
     * Wraps each username the contact manager reports in a User and appends it; it adds to
     * whatever the list holds, so it is called once, right after the list is created.
     */
    private void getContactList() {
        for (String username : EMContactManager.getInstance().getContactUserNames()) {
            contactList.add(new User(username));
        }
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.list);
        sidebar = (Sidebar) findViewById(R.id.sidebar);
        // The sidebar gets the list view so it can move the list when an index entry is used.
        sidebar.setListView(listView);
        // The list must exist before getContactList fills it and before the adapter is built over
        // it.
        contactList = new ArrayList<User>();
        getContactList();

        // 设置adapter
        contactAdapter = new ContactAdapter(this, R.layout.row_contact,
                contactList);
        listView.setAdapter(contactAdapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Delegates so the selection logic lives in one method that takes the row
                // position.
                onListItemClick(position);
            }
        });
    }

    /**
     * 返回
     *
     * @param view
     */
    public void back(View view) {
        finish();
    }

    @Override
    protected boolean buildTitle(TitleBar bar) {
        return false;
    }

    @Override
    protected void doCreate() {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_contact_nocheckbox;
    }

    /**
     * on listitem clicked
     *
     * @param position
     */
    protected void onListItemClick(int position) {

        // The position maps straight to the adapter item, because the adapter was built over
        // contactList in the same order.
        setResult(RESULT_OK, new Intent().putExtra("username", contactAdapter.getItem(position).getUsername()));
        finish();
    }
}
