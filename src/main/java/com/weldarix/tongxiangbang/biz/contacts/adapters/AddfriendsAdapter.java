/*
 * Binds each AddfriendUserModel in the supplied list to a recycled search-result row showing
 * avatar, name, company, profession, gender, hometown and a relation label. It also wires the
 * row's add button to a two-step friend request. A tap first posts the current user's username and
 * the row's username to the server through UploaddataUtil.dopost. Only when the JSON reply parses
 * with code "200" does it call EMContactManager.addContact; code "201" shows the server's message
 * instead. The list is kept by reference, so later changes to it appear only after the adapter is
 * notified.
 */
package com.weldarix.tongxiangbang.biz.contacts.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.google.gson.Gson;
import com.weldarix.huanxin.chatuidemo.utils.CommonUtils;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.AddfriendUserModel;
import com.weldarix.tongxiangbang.service.model.I_MutiTypesModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 添加好友列表适配器
 */
public class AddfriendsAdapter extends BaseAdapter {
	/**
	 * Used to inflate rows, load images through Picasso, read the current user and show toasts.
	 */
	Context context;
	List<AddfriendUserModel> list;

	public AddfriendsAdapter(Context context, List<AddfriendUserModel> list) {

		this.context = context;
		// Stored as given without copying; getCount and getView read it live, so it must not be
		// null.
		this.list = list;
	}

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The position doubles as the id, so ids do not stay with an entry when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		// Rows are inflated once and their child views cached in a ViewHolder tag. Because a
		// recycled convertView still shows its previous entry, every field below must be set again
		// for each position.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ui_contacts_item_search_addfriends, null);
			viewHolder = new ViewHolder();
			viewHolder.imageView_avatar = (ImageView) convertView
					.findViewById(R.id.image_view_search_addfriends_avatar);
			viewHolder.textView_name = (TextView) convertView
					.findViewById(R.id.text_view_search_addfriends_name);
			viewHolder.textView_position = (TextView) convertView
					.findViewById(R.id.text_view_search_addfriends_position);
			viewHolder.textView_company = (TextView) convertView
					.findViewById(R.id.text_view_search_addfriends_company);
			viewHolder.textView_gender = (TextView) convertView
					.findViewById(R.id.text_view_search_addfriends_gender);
			viewHolder.textView_hometown = (TextView) convertView
					.findViewById(R.id.text_view_search_addfriends_hometown);
			viewHolder.button_add_friend = (Button) convertView
					.findViewById(R.id.btn_add_friends_add_friend);
			viewHolder.textView_relation = (TextView) convertView
					.findViewById(R.id.text_view_add_relation);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// 设置头像
		final String avatar = list.get(position).getAvater();
		Log.i("AddfriendsAdapter", "avatar = " + avatar);
		// A null or empty avatar cancels the recycled row's pending load and sets the default
		// drawable, which also clears the image left by that row.
		if (!TextUtils.isEmpty(avatar)) {
			Picasso.with(context).load(avatar)
					.into(viewHolder.imageView_avatar);
		} else {
			Picasso.with(context).cancelRequest(viewHolder.imageView_avatar);
			viewHolder.imageView_avatar.setImageResource(R.drawable.default_avatar);
		}
		// 设置名字
		viewHolder.textView_name.setText(list.get(position).getTruename());
		// 设置公司
		viewHolder.textView_company.setText(list.get(position).getCompany());
		
		viewHolder.textView_name.setText(list.get(position).getTruename());

		// 设置职业
		viewHolder.textView_position.setText(list.get(position).getProfession_name());
		// 设置性别
		viewHolder.textView_gender.setText(list.get(position).getGender());
		// 设置籍贯
		viewHolder.textView_hometown.setText(list.get(position).getHometown());
		// 添加好友按钮
		Log.d("addfriend", "username" + UserUtils.getHx_User(context).getUsername());
		
		if (CommonUtils. isNetWorkConnected(context)) {
		}
		
		
		// A new listener replaces the old one on every bind, so a recycled button acts on the
		// current position; position is final so the anonymous class can capture it.
		viewHolder.button_add_friend
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 先提交到服务器，成功后调用环信sdk添加联系人
						final String username = list.get(position).getUsername();
						// If the current user has no username the tap does nothing, with no
						// request and no toast.
						if(UserUtils.getHx_User(context).getUsername() != null){
							UploaddataUtil.dopost(AppUrlMaker.addHxFriendTest(),
									new String[][] {
											{ "username",	UserUtils.getHx_User(context).getUsername()},
										{ "friend_username", username} }, new DoPostCallback() {
										
										@Override
										public void callback(String t) {
												
											// A null or empty reply is treated as a failure.
											if (!TextUtils.isEmpty(t)) {
												I_MutiTypesModel model = new Gson().fromJson(t,	I_MutiTypesModel.class);
												// Codes are compared as strings; any code other than
												// "200" or "201" produces no feedback.
												if ("200".equals(model.getCode())) {
													try {// 调用sdk的添加好友方法
														// Sends the contact invitation with a fixed reason
														// text, only after the server has accepted the
														// pairing.
														EMContactManager.getInstance().addContact(username, "请求加你为好友");
														Toast.makeText(context, "请求已发送...", Toast.LENGTH_SHORT).show();
													} catch (EaseMobException e) {
														Toast.makeText(context, "添加失败...", Toast.LENGTH_SHORT).show();
														Log.i("AddFriendsAdapter", "EaseMobException e = " + e.getMessage());
														e.printStackTrace();
													}
												} else if ("201".equals(model.getCode())) {
													Toast.makeText(context, model.getMsg(), Toast.LENGTH_SHORT).show();
												}
											} else {
												Log.i("AddFriendsAdapter", " t = "+ t);
												Toast.makeText(context, "添加失败...", Toast.LENGTH_SHORT).show();
											}
									
										}

										@Override
										public void onError(Exception e) {
											Toast.makeText(context, "添加失败...", Toast.LENGTH_SHORT).show(); 
											Log.i("AddFriendsAdapter", "onError e = "+ e.getMessage());
										}

									});
						}
						
					}
				});
		
		// 判断 关系(1=老乡 2=同事 3=同学)
		viewHolder.imagecode=list.get(position).getRelation();
		// Reset to VISIBLE first because this recycled row may have been hidden by the final
		// branch on an earlier bind. For example, "3" shows 同学, while null or "5" hides the label.
		viewHolder.textView_relation.setVisibility(View.VISIBLE);
		if ("1".equals(viewHolder.imagecode)) {
			viewHolder.textView_relation.setText("老乡");
			
		} else if ("3".equals(viewHolder.imagecode)) {
			viewHolder.textView_relation.setText("同学");
			
		} else if ("2".equals(viewHolder.imagecode)) {
			viewHolder.textView_relation.setText("同事");
			
		}else{
			viewHolder.textView_relation.setVisibility(View.GONE);
		}
		
		

		return convertView;
	}

	/**
	 * Cached child views for one row, stored as the convertView's tag; imagecode holds the
	 * relation code last bound.
	 */
	static class ViewHolder {
		ImageView imageView_avatar;

		TextView textView_name;
		TextView textView_position;
		TextView textView_company;
		TextView textView_gender;
		TextView textView_hometown;
		Button button_add_friend;
		TextView textView_relation;
		String imagecode;
	}
}
