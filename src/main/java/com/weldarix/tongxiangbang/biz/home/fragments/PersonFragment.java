package com.weldarix.tongxiangbang.biz.home.fragments;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.fragment.BaseFragment;
import com.weldarix.tongxiangbang.biz.home.activitys.MainActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.Person_ContactActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonMeWorkActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonMessageActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonSetActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.ResumeDetailActivity;
import com.weldarix.tongxiangbang.biz.person.meaward.activitys.PersonMeAwardActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonRecruitActivity;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;
import com.squareup.picasso.Picasso;

public class PersonFragment extends BaseFragment implements View.OnClickListener {

	private RelativeLayout layout_personfragment_head, layout_personfragment_jianli,
			layout_personfragment_zhaopin, layout_personfragment_work,
			layout_personfragment_reward, layout_personfragment_set,
			layout_personfragment_phone;
	RoundAngleImageView ImageView_personal_avatar;
	TextView TextView_username, TextView_userposition, TextView_userhometown;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_person;
	}

	@Override
	protected void initView() {
		initV();
	}

	private void initV() {
		layout_personfragment_head = (RelativeLayout) findViewById(R.id.layout_personfragment_head);
		layout_personfragment_jianli = (RelativeLayout) findViewById(R.id.layout_personfragment_jianli);
		layout_personfragment_zhaopin = (RelativeLayout) findViewById(R.id.layout_personfragment_zhaopin);
		layout_personfragment_work = (RelativeLayout) findViewById(R.id.layout_personfragment_work);
		layout_personfragment_reward = (RelativeLayout) findViewById(R.id.layout_personfragment_reward);
		layout_personfragment_set = (RelativeLayout) findViewById(R.id.layout_personfragment_set);
		ImageView_personal_avatar = (RoundAngleImageView) findViewById(R.id.ImageView_personal_avatar);
		TextView_username = (TextView) findViewById(R.id.TextView_username);
		TextView_userposition = (TextView) findViewById(R.id.TextView_userposition);
		TextView_userhometown = (TextView) findViewById(R.id.TextView_userhometown);
		findViewById(R.id.layout_personfragment_phone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent mIntent = new Intent();
				mIntent.setClass(getActivity(), Person_ContactActivity.class);
				startActivity(mIntent);
			}
		});
		setListent();
	}

	private void setListent() {
		layout_personfragment_head.setOnClickListener(this);
		layout_personfragment_jianli.setOnClickListener(this);
		layout_personfragment_zhaopin.setOnClickListener(this);
		layout_personfragment_work.setOnClickListener(this);
		layout_personfragment_reward.setOnClickListener(this);
		layout_personfragment_set.setOnClickListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 301: {
				((MainActivity) getActivity()).mTabHost.setCurrentTab(0);
			}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = null;
		switch (v.getId()) {
		case R.id.layout_personfragment_head:
			mIntent = new Intent(new Intent(getActivity(), PersonMessageActivity.class));
			mIntent.putExtra("start_type", PersonFragment.class.getSimpleName());
			mIntent.putExtra("user_id", UserUtils.getUserId(getActivity()));
			startActivity(mIntent);
			break;
		case R.id.layout_personfragment_jianli:
			mIntent = new Intent(getActivity(), ResumeDetailActivity.class);
			mIntent.putExtra("user_id", UserUtils.getUserId(getActivity()));
			startActivity(mIntent);
			break;
		case R.id.layout_personfragment_set:
			startActivity(new Intent(getActivity(), PersonSetActivity.class));
			break;
		case R.id.layout_personfragment_work:
			startActivityForResult(new Intent(getActivity(), PersonMeWorkActivity.class),301);
			break;
		case R.id.layout_personfragment_reward:
			startActivity(new Intent(getActivity(), PersonMeAwardActivity.class));
			break;
		case R.id.layout_personfragment_zhaopin:
			PersonRecruitActivity.launch(getActivity());
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		System.err.println("本地头像" + UserUtils.getUser(getActivity()).getAvatar());
		if (!TextUtils.isEmpty(UserUtils.getUser(getActivity()).getAvatar())) {
			Picasso.with(getActivity()).load(UserUtils.getUser(getActivity()).getAvatar())
					.into(ImageView_personal_avatar);
		} else {
			Picasso.with(getActivity()).load(R.drawable.ic_brokenimg_small)
					.into(ImageView_personal_avatar);
		}
		TextView_username.setText(UserUtils.getUser(getActivity()).getTruename());
		TextView_userposition.setText(UserUtils.getUser(getActivity()).getProfession_name());
		TextView_userhometown.setText("家乡:"
				+ UserUtils.getUser(getActivity()).getHometown_value());
	}
}
