package com.weldarix.tongxiangbang.biz.home.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChat;
import com.weldarix.huanxin.applib.controller.HXSDKHelper;
import com.weldarix.huanxin.chatuidemo.DemoHXSDKHelper;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.fragment.BaseFragment;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ContactAddFriendsActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ContactCompanyActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ContactGroupsActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ContactMakeGroupsActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ContactNewFriendsActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ContactOneFriendsActivity;
import com.weldarix.tongxiangbang.biz.home.User;
import com.weldarix.tongxiangbang.common.widget.MenuPopupWindows;
import com.weldarix.tongxiangbang.net.content.AppCallback;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends BaseFragment implements View.OnClickListener {

	private RelativeLayout contactsfragment_newfriends, contactsfragment_goodfriends,
			contactsfragment_bestfriends, contactsfragment_groups, contactsfragment_company;

	private ImageView iv_new_contact;
	MenuPopupWindows pw;
	private List<String> listpopupwindow = new ArrayList<String>();
	TextView contactsfragment_newfriends_count;

	private void initPopUpWindow() {
		popupwindowDatas();
		pw = new MenuPopupWindows(getActivity(), titleBar, listpopupwindow, new AppCallback<String>() {
			@Override
			public void onError(Exception e) {

			}

			@Override
			public void callback(String _return) {
				if ("1".equals(_return)) {
					startActivity(new Intent(getActivity(), ContactAddFriendsActivity.class));
				} else {
					startActivity(new Intent(getActivity(), ContactMakeGroupsActivity.class));
				}
				pw.dismiss();
			}
		});
	}

	private void popupwindowDatas() {
		listpopupwindow.clear();
		listpopupwindow.add("添加好友");
		listpopupwindow.add("发起群聊");
	}

	private void setListener() {
		contactsfragment_newfriends.setOnClickListener(this);
		contactsfragment_goodfriends.setOnClickListener(this);
		contactsfragment_bestfriends.setOnClickListener(this);
		contactsfragment_groups.setOnClickListener(this);
		contactsfragment_company.setOnClickListener(this);
		iv_new_contact.setOnClickListener(this);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_contacts;
	}

	@Override
	protected void initView() {
		contactsfragment_newfriends = (RelativeLayout) findViewById(R.id.contactsfragment_newfriends);
		contactsfragment_goodfriends = (RelativeLayout) findViewById(R.id.contactsfragment_goodfriends);
		contactsfragment_bestfriends = (RelativeLayout) findViewById(R.id.contactsfragment_bestfriends);
		contactsfragment_groups = (RelativeLayout) findViewById(R.id.contactsfragment_groups);
		contactsfragment_company = (RelativeLayout) findViewById(R.id.contactsfragment_company);
		iv_new_contact = (ImageView) findViewById(R.id.iv_new_contact);
		contactsfragment_newfriends_count = (TextView) findViewById(R.id.contactsfragment_newfriends_count);
		setListener();
		EMChat.getInstance().setAppInited();

	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent();
		switch (v.getId()) {

		case R.id.contactsfragment_bestfriends:
			mIntent.setClass(getActivity(), ContactOneFriendsActivity.class);
			mIntent.putExtra("start_type", 2);
			startActivity(mIntent);
			break;
		case R.id.contactsfragment_company:
			startActivity(new Intent(getActivity(), ContactCompanyActivity.class));
			break;
		case R.id.contactsfragment_groups:
			startActivity(new Intent(getActivity(), ContactGroupsActivity.class));
			break;
		case R.id.contactsfragment_goodfriends:
			mIntent.setClass(getActivity(), ContactOneFriendsActivity.class);
			mIntent.putExtra("start_type", 1);
			startActivity(mIntent);
			break;
		case R.id.contactsfragment_newfriends:
			startActivity(new Intent(getActivity(), ContactNewFriendsActivity.class));
			break;
		case R.id.iv_new_contact:
			initPopUpWindow();
			pw.start(iv_new_contact);
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList() != null) {
			User newFriends = ((DemoHXSDKHelper) HXSDKHelper.getInstance())
					.getContactList().get("item_new_friends");
			if (newFriends != null) {
				if (newFriends.getUnreadMsgCount() == 0) {
					contactsfragment_newfriends_count.setVisibility(View.GONE);
				} else {
					contactsfragment_newfriends_count.setText("" + newFriends.getUnreadMsgCount());
					contactsfragment_newfriends_count.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
