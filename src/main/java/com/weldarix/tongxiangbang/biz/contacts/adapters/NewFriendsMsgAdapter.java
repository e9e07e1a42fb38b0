/*
 * Lists incoming friend invitations with the sender's nickname, avatar and reason, plus an agree
 * button. A tap posts the agreement to the app server first. Only a "200" reply goes on to accept
 * through the Easemob contact manager, mark the message AGREED in memory and in InviteMessgeDao,
 * and refresh the list. The refresh turns the button into a disabled "已同意".
 */
package com.weldarix.tongxiangbang.biz.contacts.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.google.gson.Gson;
import com.weldarix.huanxin.chatuidemo.db.InviteMessgeDao;
import com.weldarix.huanxin.chatuidemo.domain.InviteMessage;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.I_MutiTypesModel;

import java.util.List;

/**
 * 好友申请列表：同意时先告诉服务器，再通过环信接受申请
 */
public class NewFriendsMsgAdapter extends ArrayAdapter<InviteMessage> {

	public NewFriendsMsgAdapter(Context context, int textViewResourceId, List<InviteMessage> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_invite_msg, null);
		}
		final InviteMessage msg = getItem(position);
		TextView name = (TextView) convertView.findViewById(R.id.name);
		name.setText(msg.getFrom());
		UserUtils.setUserNick(msg.getFrom(), name);
		UserUtils.setUserAvatar(getContext(), msg.getFrom(), (ImageView) convertView.findViewById(R.id.avatar));
		((TextView) convertView.findViewById(R.id.message)).setText(msg.getReason());
		final Button agree = (Button) convertView.findViewById(R.id.btn_agree);
		// The button's label and enabled state come from the stored status on every bind. The
		// listener is also set again each time, so a recycled row always acts on its current
		// message.
		boolean agreed = msg.getStatus() == InviteMessage.InviteMesageStatus.AGREED;
		agree.setText(agreed ? "已同意" : "同意");
		agree.setEnabled(!agreed);
		agree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				acceptInvitation(agree, msg);
			}
		});
		return convertView;
	}

	/**
	 * Sends the logged-in chat username and the inviter's username. The result arrives through the
	 * callback, not as a return value.
	 */
	final void acceptInvitation(final Button agree, final InviteMessage msg) {
		UploaddataUtil.dopost(AppUrlMaker.agreeHxFriend(), new String[][] {
				{ "username", UserUtils.getHx_User(getContext()).getUsername() }, { "friend_username", msg.getFrom() } },
				new DoPostCallback() {
					@Override
					public void callback(String t) {
						// An empty reply leaves model null and shows a generic failure. A non-200
						// code shows the server's own message instead.
						I_MutiTypesModel model = TextUtils.isEmpty(t) ? null : new Gson().fromJson(t, I_MutiTypesModel.class);
						if (model == null || !"200".equals(model.getCode())) {
							Toast.makeText(getContext(), model == null ? "同意失败" : model.getMsg(), Toast.LENGTH_SHORT).show();
							return;
						}
						try {
							// The server has already recorded the agreement by this point. If
							// Easemob throws, the local status stays unchanged and the button
							// stays enabled.
							EMContactManager.getInstance().acceptInvitation(msg.getFrom());
							msg.setStatus(InviteMessage.InviteMesageStatus.AGREED);
							// Saving the status means it survives a reload of the invitation list.
							// It is not kept only in this adapter's copy.
							new InviteMessgeDao(getContext()).updateMessage(msg.getFrom(), InviteMessage.InviteMesageStatus.AGREED);
							notifyDataSetChanged();
						} catch (EaseMobException e) {
							Toast.makeText(getContext(), "同意失败", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onError(Exception e) {
						Toast.makeText(getContext(), "同意失败", Toast.LENGTH_SHORT).show();
					}
				});
	}
}
