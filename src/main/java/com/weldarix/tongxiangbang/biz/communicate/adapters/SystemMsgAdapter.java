/*
 * Binds a list of system messages into four kinds of list row. getItemViewType sorts each message
 * by its type code string, and getViewTypeCount reports four kinds, so a recycled row only comes
 * back for the same layout. getView inflates a row once, caches its child views in a ViewHolder
 * stored as the row's tag, and then fills them from the message. For personal messages of type
 * "10" that are not yet answered, two buttons post an accept or decline to the agreeHunter URL
 * through UploaddataUtil. A non-empty reply hides the buttons and sets the message's is_set to "1"
 * in the shared list, so later binds skip them.
 */
package com.weldarix.tongxiangbang.biz.communicate.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.AgreeHunterModel;
import com.weldarix.tongxiangbang.service.model.SystemMsg;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SystemMsgAdapter extends BaseAdapter {

	/**
	 * context is used for inflating, for Picasso loads and for the analytics event. data is the
	 * caller's list, held by reference, so its changes, including is_set writes from button
	 * callbacks, appear on the next bind.
	 */
	Context context;
	List<SystemMsg> data;
	private LayoutInflater mInflater;

	/**
	 * These are the row kind numbers that getItemViewType returns. They must stay within 0..3
	 * because getViewTypeCount returns 4.
	 */
	private final int TYPE_IMAGE_ITEM = 0;
	private final int TYPE_TEXT_ITEM = 1;
	private final int TYPE_PERSONAL_ITEM = 2;
	private final int TYPE_COMPENY_ITEM = 3;

	public SystemMsgAdapter(Context context, List<SystemMsg> data) {
		this.context = context;
		this.data = data;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position, not any id from the message.
		return position;
	}

	// Maps the message type code to one of the four row layouts; unknown codes use the text row
	@Override
	public int getItemViewType(int position) {
		String type = data.get(position).type;
		// Example: type "10" gives 2 (personal row), "9" gives 3 (company row), and "7" or a null
		// type falls to the last else and gives 1. Calling equals on the literal keeps a null type
		// from throwing.
		if ("4".equals(type))
			return 0;
		else if ("13".equals(type) || "1".equals(type) || "2".equals(type)
				|| "3".equals(type) || "14".equals(type))
			return 1;
		else if ("10".equals(type) || "5".equals(type) || "6".equals(type))
			return 2;
		else if ("11".equals(type) || "8".equals(type) || "9".equals(type)
				|| "12".equals(type))
			return 3;
		else
			return 1;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType can return, or the list may
		// hand back rows of the wrong layout.
		return 4;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The kind is computed once because it picks both the layout inflated below and the
		// binding branch after it.
		int type = getItemViewType(position);
		ViewHolder holder;
		// A non-null convertView comes from a row of the same view type, so its tagged holder
		// already has the fields this branch binds.
		if (convertView == null) {
			holder = new ViewHolder();
			switch (type) {
			case TYPE_IMAGE_ITEM:
				convertView = mInflater.inflate(R.layout.item_system_msg_image,
						null);
				holder.tv_msg_time = (TextView) convertView
						.findViewById(R.id.tv_msg_time);
				holder.tv_msg_title = (TextView) convertView
						.findViewById(R.id.tv_msg_title);
				holder.tv_msg_date = (TextView) convertView
						.findViewById(R.id.tv_msg_date);
				holder.tv_into_detail = (TextView) convertView
						.findViewById(R.id.tv_into_detail);
				holder.tv_msg_simple_content = (TextView) convertView
						.findViewById(R.id.tv_msg_simple_content);
				holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_msg_image);
				break;

			case TYPE_TEXT_ITEM:
				convertView = mInflater.inflate(R.layout.item_system_msg_text,
						null);
				holder.tv_msg_time = (TextView) convertView
						.findViewById(R.id.tv_msg_time);
				holder.tv_msg_content = (TextView) convertView
						.findViewById(R.id.tv_msg_content);
				holder.iv_system_msg_avatar = (ImageView) convertView
						.findViewById(R.id.img_system_msg_avatar);

				break;

			case TYPE_PERSONAL_ITEM:
				convertView = mInflater.inflate(
						R.layout.item_system_msg_personal, null);
				holder.tv_msg_time = (TextView) convertView
						.findViewById(R.id.tv_msg_time);
				holder.tv_msg_content = (TextView) convertView
						.findViewById(R.id.tv_msg_content);
				holder.iv_system_msg_avatar = (ImageView) convertView
						.findViewById(R.id.img_system_msg_avatar);
				holder.rl_personal_msg_button = (RelativeLayout) convertView
						.findViewById(R.id.rl_personal_msg_button);
				holder.ll_person_msg_tips = (LinearLayout) convertView
						.findViewById(R.id.ll_person_msg_tips);
				holder.btn_attention_cancel = (Button) convertView
						.findViewById(R.id.btn_attention_cancel);
				holder.btn_attention_positive = (Button) convertView
						.findViewById(R.id.btn_attention_positive);

				break;

			case TYPE_COMPENY_ITEM:
				convertView = mInflater.inflate(
						R.layout.item_system_msg_compeny, null);
				holder.tv_msg_time = (TextView) convertView
						.findViewById(R.id.tv_msg_time);
				holder.iv_system_msg_avatar = (ImageView) convertView
						.findViewById(R.id.img_system_msg_avatar);
				holder.tv_msg_content = (TextView) convertView
						.findViewById(R.id.tv_msg_content);
				holder.ll_compeny_msg_simple_content = (LinearLayout) convertView
						.findViewById(R.id.ll_compeny_msg_simple_content);
				holder.ll_compeny_msg_tips = (LinearLayout) convertView
						.findViewById(R.id.ll_compeny_msg_tips);
				holder.tv_isimple_content = (TextView) convertView
						.findViewById(R.id.tv_isimple_content);
				holder.tv_into_tips = (TextView) convertView
						.findViewById(R.id.tv_into_tips);
				break;

			default:
				break;
			}
			// Storing the holder as the tag lets reused rows skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final SystemMsg m = data.get(position);
		switch (type) {
		case TYPE_IMAGE_ITEM:
			holder.tv_msg_title.setText(m.news_title);
			String image_url = m.news_thumb;
			// An empty or null thumbnail URL shows the local placeholder instead. Setting it also
			// replaces any image left over from a recycled row.
			if (!TextUtils.isEmpty(image_url)) {
				Picasso.with(context).load(image_url)
						.into(holder.iv_image);
			} else {
				holder.iv_image.setImageResource(R.drawable.img_default_error_notice);
			}
			holder.tv_msg_simple_content.setText(m.news_description);
			// add_time fills both the time and the date fields.
			holder.tv_msg_time.setText(m.add_time);
			holder.tv_msg_date.setText(m.add_time);

			break;
		case TYPE_TEXT_ITEM:
			// Reuses the image_url local declared in the image case, because all cases of one
			// switch share a scope.
			image_url = m.from_user_avatar;
			if (!TextUtils.isEmpty(image_url)) {
				Picasso.with(context).load(image_url)
						.into(holder.iv_system_msg_avatar);
			} else {
				holder.iv_system_msg_avatar.setImageResource(R.drawable.img_blue_plus);
			}
			holder.tv_msg_content.setText(m.description);
			holder.tv_msg_time.setText(m.add_time);

			break;

		case TYPE_PERSONAL_ITEM:
			image_url = m.from_user_avatar;
			if (!TextUtils.isEmpty(image_url)) {
				Picasso.with(context).load(image_url)
						.into(holder.iv_system_msg_avatar);
			} else {
				holder.iv_system_msg_avatar.setImageResource(R.drawable.img_blue_plus);
			}
			holder.tv_msg_content.setText(m.description);
			holder.tv_msg_time.setText(m.add_time);
			// Among the personal codes, only "10" gets answer buttons. Codes "5" and "6" show the
			// tips block instead.
			if ("10".equals(m.type)) {
				holder.rl_personal_msg_button.setVisibility(View.VISIBLE);
				holder.ll_person_msg_tips.setVisibility(View.GONE);

				// An is_set of "1" means the request was already answered, so the content shows
				// and the buttons are hidden. An is_set of "0" wires both buttons.
				if (data.get(position).getIs_set().equals("1")) {
					holder.tv_msg_content.setVisibility(View.VISIBLE);
					holder.rl_personal_msg_button.setVisibility(View.GONE);
				} else if (data.get(position).getIs_set().equals("0")) {

					// Decline posts type "2", with user_id taken from the recipient, hunter_id
					// from the sender and push_id from the message. The values are read from
					// data.get(position) at click time, not at bind time.
					holder.btn_attention_cancel
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									UploaddataUtil
											.dopost(AppUrlMaker.agreeHunter(),
													new String[][] {
															{
																	"user_id",
																	data.get(
																			position)
																			.getTo_user_id() },
															{
																	"hunter_id",
																	data.get(
																			position)
																			.getFrom_user_id() },
															{ "type", "2" },
															{
																	"push_id",
																	data.get(
																			position)
																			.getPush_id() } },
													new DoPostCallback() {

														@Override
														public void callback(
																String str) {

															// An empty reply leaves the row unchanged, so the
															// buttons stay visible for another try.
															if (!TextUtils
																	.isEmpty(str)) {
																AgreeHunterModel aModel = new Gson()
																		.fromJson(
																				str,
																				AgreeHunterModel.class);

																// Updates the holder captured at bind time. The
																// is_set write makes the next getView for this
																// position take the "1" branch.
																holder.tv_msg_content.setVisibility(View.VISIBLE);
																holder.rl_personal_msg_button.setVisibility(View.GONE);
																data.get(position).setIs_set("1");

															}
														}

														@Override
														public void onError(
																Exception e) {

														}
													});

								}
							});

					holder.btn_attention_positive
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Accept sends the same three ids as decline, but with type
									// "1".
									String[][] s =new String[][]{{"user_id", data.get(
											position).getTo_user_id()},
											{"hunter_id", data.get(
													position).getFrom_user_id()},
											{"type", "1"},
											{"push_id", data.get(
													position).getPush_id()}};
									UploaddataUtil.dopost(AppUrlMaker.agreeHunter(),s,new DoPostCallback() {
														@Override
														public void callback(String str) {
															if (!TextUtils.isEmpty(str)) {
																AgreeHunterModel aModel = new Gson()
																		.fromJson(str,
																				AgreeHunterModel.class);
																// After an accept, the only visible change is hiding
																// the buttons, and then the analytics event is
																// logged with the context.
																holder.rl_personal_msg_button
																		.setVisibility(View.GONE);
																data.get(position).setIs_set("1");
																//umeng    同意猎人
																MobclickAgent.onEvent(context,"xuanshang_id");
															}
														}

														@Override
														public void onError(
																Exception e) {

														}
													});
								}
							});
				}
			} else {
				// Personal codes other than "10" never show buttons, so the visibility is reset
				// here for rows recycled from a type "10" message.
				holder.rl_personal_msg_button.setVisibility(View.GONE);
				holder.ll_person_msg_tips.setVisibility(View.VISIBLE);
			}

			break;
		case TYPE_COMPENY_ITEM:
			image_url = m.from_user_avatar;
			if (!TextUtils.isEmpty(image_url)) {
				Picasso.with(context).load(image_url)
						.into(holder.iv_system_msg_avatar);
			} else {
				holder.iv_system_msg_avatar.setImageResource(R.drawable.img_blue_plus);
			}
			// A company row puts the sender's name in the main text and the description in the
			// summary line.
			holder.tv_msg_content.setText(m.from_user_name);
			holder.tv_isimple_content.setText(m.description);

			holder.tv_msg_time.setText(m.add_time);

			// Code "11" hides the tips block. Codes "8", "9" and "12" show it, and it is set each
			// time because rows are recycled.
			if ("11".equals(m.type)) {
				holder.ll_compeny_msg_tips.setVisibility(View.GONE);
			} else {
				holder.ll_compeny_msg_tips.setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}
		return convertView;
	}

	/**
	 * One holder class serves all four layouts. Each layout fills only its own subset of fields
	 * and leaves the rest null, so each binding branch must touch only the fields of its own row
	 * kind.
	 */
	class ViewHolder {

		TextView tv_msg_time;
		TextView tv_msg_title;
		TextView tv_msg_date;
		TextView tv_into_detail;
		TextView tv_msg_simple_content;
		ImageView iv_image;

		TextView tv_msg_content;
		ImageView iv_system_msg_avatar;

		LinearLayout ll_compeny_msg_simple_content;
		LinearLayout ll_compeny_msg_tips;
		TextView tv_isimple_content;
		TextView tv_into_tips;

		RelativeLayout rl_personal_msg_button;
		LinearLayout ll_person_msg_tips;
		Button btn_attention_cancel;
		Button btn_attention_positive;
	}
}
