package com.weldarix.tongxiangbang.biz.home.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.fragment.BaseFragment;
import com.weldarix.tongxiangbang.biz.communicate.activitys.CommunicatePersonActivity;
import com.weldarix.tongxiangbang.biz.communicate.activitys.CommunicateSetActivity;

import java.util.Map;

public class CommunicateFragment extends BaseFragment implements View.OnClickListener {

	private RelativeLayout communicatefragment_company, communicatefragment_person,
			communicatefragment_quanzi, communicatefragment_set;

	private void setListence() {
		communicatefragment_company.setOnClickListener(this);
		communicatefragment_person.setOnClickListener(this);
		communicatefragment_quanzi.setOnClickListener(this);
		communicatefragment_set.setOnClickListener(this);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_communicate;
	}

	@Override
	protected void initView() {
		communicatefragment_company = (RelativeLayout) findViewById(R.id.communicatefragment_company);
		communicatefragment_person = (RelativeLayout) findViewById(R.id.communicatefragment_person);
		communicatefragment_quanzi = (RelativeLayout) findViewById(R.id.communicatefragment_quanzi);
		communicatefragment_set = (RelativeLayout) findViewById(R.id.communicatefragment_set);

		iv_personal_unread_pointer = (ImageView) findViewById(R.id.iv_personal_unread_pointer);
		iv_group_unread_pointer = (ImageView) findViewById(R.id.iv_group_unread_pointer);
		iv_personal_qiyesixin_unread_pointer = (ImageView) findViewById(R.id.iv_personal_qiyesixin_unread_pointer);
		iv_personal_xitongtongzhi_unread_pointer = (ImageView) findViewById(R.id.iv_personal_xitongtongzhi_unread_pointer);
		setListence();
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent();
		switch (v.getId()) {
		case R.id.communicatefragment_company: {
			mIntent.setClass(getActivity(), CommunicateSetActivity.class);
			mIntent.putExtra("start_type", 2);
			iv_personal_qiyesixin_unread_pointer.setVisibility(View.GONE);
			startActivity(mIntent);
		}
			break;
		case R.id.communicatefragment_person: {
			mIntent.setClass(getActivity(), CommunicatePersonActivity.class);
			mIntent.putExtra("start_type", EMConversation.EMConversationType.Chat);
			startActivity(mIntent);
		}
			break;
		case R.id.communicatefragment_quanzi: {
			mIntent.setClass(getActivity(), CommunicatePersonActivity.class);
			mIntent.putExtra("start_type", EMConversation.EMConversationType.GroupChat);
			startActivity(mIntent);
		}
			break;
		case R.id.communicatefragment_set: {
			mIntent.setClass(getActivity(), CommunicateSetActivity.class);
			mIntent.putExtra("start_type", 1);
			iv_personal_xitongtongzhi_unread_pointer.setVisibility(View.GONE);
			startActivity(mIntent);
		}
			break;

		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (receiver != null) {
			getActivity().unregisterReceiver(receiver);
		}
		if (pushreceiver != null) {
			getActivity().unregisterReceiver(pushreceiver);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		updataPoint();
		// release the receivers registered on an earlier resume before registering new ones
		if (receiver != null) {
			getActivity().unregisterReceiver(receiver);
		}
		if (pushreceiver != null) {
			getActivity().unregisterReceiver(pushreceiver);
		}
		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				updataPoint();
				getActivity().removeStickyBroadcast(intent);
			}
		};
		IntentFilter intentFilter = new IntentFilter("showPoint");
		getActivity().registerReceiver(receiver, intentFilter);
		pushreceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				String type = intent.getStringExtra("myvalue");
				if ("1".equals(type)) {
					iv_personal_xitongtongzhi_unread_pointer.setVisibility(View.VISIBLE);
				} else {
					iv_personal_qiyesixin_unread_pointer.setVisibility(View.VISIBLE);
				}
				getActivity().removeStickyBroadcast(intent);
			}
		};
		IntentFilter intentFilterpush = new IntentFilter("pushshowPoint");
		getActivity().registerReceiver(pushreceiver, intentFilterpush);
	}

	private BroadcastReceiver receiver;
	private BroadcastReceiver pushreceiver;
	private ImageView iv_group_unread_pointer, iv_personal_unread_pointer;
	ImageView iv_personal_qiyesixin_unread_pointer, iv_personal_xitongtongzhi_unread_pointer;

	void updataPoint() {
		iv_personal_unread_pointer.setVisibility(View.INVISIBLE);
		iv_group_unread_pointer.setVisibility(View.INVISIBLE);
		Map<String, EMConversation> conversations = EMChatManager.getInstance()
				.getAllConversations();
		for (Map.Entry<String, EMConversation> entry : conversations.entrySet()) {
			EMConversation conversation = entry.getValue();
			if (conversation.getUnreadMsgCount() > 0) {
				EMConversationType type = conversation.getType();
				if (EMConversationType.Chat.equals(type)) {
					iv_personal_unread_pointer.setVisibility(View.VISIBLE);
					continue;
				}
				if (EMConversationType.GroupChat.equals(type))
					iv_group_unread_pointer.setVisibility(View.VISIBLE);
			}
		}
	}
}
