/*
 * Shows a company's promotion screen: it fetches the company's info from the server, caches it
 * through UserUtils, and shows its status code in a certification label and in two toggles,
 * huiyuan and mingqi. At most one of the two toggles can be selected. doCreate binds the views,
 * attaches click handlers, then starts the fetch. The toggle handlers read the cached company
 * info, so they can act only once a fetch or an earlier save has stored it. Saving turns the
 * selected toggle into a status string, posts it, replaces the cache with the server's reply and
 * closes the screen.
 */
package com.weldarix.tongxiangbang.biz.person.recruit.activitys;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.AppCtx;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.net.http.impl.GsonRequest;
import com.weldarix.tongxiangbang.service.model.CompanyInfoModel;
import com.weldarix.tongxiangbang.service.model.CompanyModel;

/**
 * 
 * 
 * 类说明 企业推广
 * 
 */
public class PersonEnterprisePromotionActivity extends BaseActivity {

	RelativeLayout RelativeLayout_renzheng, RelativeLayout_huiyuan,
			RelativeLayout_mingqi;
	ImageView ImageView_renzheng, ImageView_huiyuan, ImageView_mingqi;
	TextView TextView_save, TextView_shirenzheng;

	/**
	 * Shows a progress dialog and posts the current user id to the company-info endpoint; the
	 * dialog is hidden on both success and error.
	 */
	private void initData() {

		showProgressDialog("");
		UploaddataUtil.dopost(AppUrlMaker.getCompanyInfo(),
				new String[][] { { "user_id",
						UserUtils.getUserId(mContext) } },
				new DoPostCallback() {

					@Override
					public void callback(String content) {
						hideDialog();
						// An empty reply leaves the screen and the cache untouched.
						if (!TextUtils.isEmpty(content)) {
							CompanyInfoModel getCompanyInfo=new Gson().fromJson(content,
									CompanyModel.class)
									.getData();
							// 没有企业资料时，界面保持原样
							if (getCompanyInfo == null) {
								return;
							}
							// 保存
							UserUtils.saveCompanyInfoModel(mContext, getCompanyInfo);
							// The status drives both blocks below. For example, "5" shows 待审核 and
							// selects nothing, "3" shows 已认证 and preselects huiyuan, and any
							// status other than "1" or "5" (including "6" and "7") shows 已认证.
							System.err.println("initData"+"getStatus"+getCompanyInfo.toString());
							
							// 设置认证状态
							if ("1".equals(getCompanyInfo.getStatus())) {
								// 企业未认证
								TextView_shirenzheng.setText("未认证");
							} else if ("5".equals(getCompanyInfo.getStatus())) {
								// 待审核
								TextView_shirenzheng.setText("待审核");
							} else {
								// 已认证
								TextView_shirenzheng.setText("已认证");
							}
							
							// 设置推广成功状态
							if ("3".equals(getCompanyInfo.getStatus())) {
								// 企业会员
								ImageView_huiyuan.setSelected(true);
							} else if ("4".equals(getCompanyInfo.getStatus())) {
								// 名企
								ImageView_mingqi.setSelected(true);
							}
							// This block only ever sets a selection and never clears one, so this
							// call just brings the backgrounds into line with the preselected
							// toggle.
							setSelected();
							
						}
					}

					@Override
					public void onError(Exception e) {
						// On failure the screen keeps its layout defaults and nothing is cached.
						e.printStackTrace();
						hideDialog();
					}
				});

	}

	/**
	 * Must run before anything else touches these fields, since they stay null until bound here.
	 */
	private void initview() {
		RelativeLayout_renzheng = (RelativeLayout) findViewById(R.id.RelativeLayout_renzheng);
		RelativeLayout_huiyuan = (RelativeLayout) findViewById(R.id.RelativeLayout_huiyuan);
		RelativeLayout_mingqi = (RelativeLayout) findViewById(R.id.RelativeLayout_mingqi);
		ImageView_renzheng = (ImageView) findViewById(R.id.ImageView_renzheng);
		ImageView_huiyuan = (ImageView) findViewById(R.id.ImageView_huiyuan);
		ImageView_mingqi = (ImageView) findViewById(R.id.ImageView_mingqi);
		TextView_save = (TextView) findViewById(R.id.TextView_save);
		TextView_shirenzheng = (TextView) findViewById(R.id.TextView_shirenzheng);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_person_enterprise_promotion;
	}

	/**
	 * Starts the screen with no extras; everything it shows comes from the server and the cache.
	 */
	public static void launch(Activity context) {
		context.startActivity(new Intent(context,
				PersonEnterprisePromotionActivity.class));

	}

	@Override
	protected boolean buildTitle(TitleBar titleBar) {

		titleBar.setLeftImageResource(R.drawable.ic_back);
		// The back arrow just finishes the screen, without saving the toggle state.
		titleBar.setLeftClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PersonEnterprisePromotionActivity.this.finish();
			}
		});

		titleBar.setTitleText("企业推广");

		return true;

	}

	@Override
	protected void doCreate() {
		// Views are bound before listeners are attached and before the async callback writes to
		// them.
		initview();
		setOnClickListener();
		initData();

	}

	private void setOnClickListener() {

		// 企业认证
		RelativeLayout_renzheng.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the authentication screen only when cached info exists and has a non-empty
				// company name; otherwise it asks for the company info to be completed.
				if (UserUtils.getCompanyInfo(PersonEnterprisePromotionActivity.this) != null
						&& !TextUtils.isEmpty(UserUtils
								.getCompanyInfo(mContext)
								.getCompany_name())) {
					// 企业信息
					PersonEnterpriseAuthenticationActivity
							.launch(PersonEnterprisePromotionActivity.this);
				} else {
					showPromptMessage("请完善企业信息");
				}
			}
		});

		{
			// 企业会员
			RelativeLayout_huiyuan.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Statuses "1" and "5" block the toggle because the company is uncertified or
					// under review, and "6" and "7" block it because a channel review is pending.
					// Any other status flips huiyuan and clears mingqi. For example, with status
					// "3" and huiyuan preselected, a tap leaves neither toggle selected.
					if (UserUtils.getCompanyInfo(PersonEnterprisePromotionActivity.this) != null
							&& !TextUtils.isEmpty(UserUtils.getCompanyInfo(mContext)
									.getCompany_name())) {

						// 检查认证状态
						if ("1".equals(UserUtils.getCompanyInfo(
								PersonEnterprisePromotionActivity.this)
								.getStatus())) {
							// 企业未认证
							showPromptMessage("请认证企业信息");
						} else if ("5".equals(UserUtils.getCompanyInfo(
								PersonEnterprisePromotionActivity.this)
								.getStatus())) {
							// 待审核
							showPromptMessage("认证审核中，暂不能选择推广渠道");
						} else if ("6".equals(UserUtils.getCompanyInfo(
								PersonEnterprisePromotionActivity.this)
								.getStatus())) {
							// 会员审核中
							showPromptMessage("会员审核中，不能重复选择推广渠道");
						} else if ("7".equals(UserUtils.getCompanyInfo(
								PersonEnterprisePromotionActivity.this)
								.getStatus())) {
							// 名企审核中
							showPromptMessage("名企审核中，不能重复选择推广渠道");
						} else {
							ImageView_huiyuan
									.setSelected(!ImageView_huiyuan
											.isSelected());
							if (ImageView_mingqi.isSelected()) {
								ImageView_mingqi.setSelected(false);
							}
							setSelected();
						}

					} else {
						showPromptMessage("请完善企业信息");
					}

				}
			});

			// 名企
			RelativeLayout_mingqi.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// This handler checks only that cached info exists, without the company name
					// test, and then applies the same status gate as the huiyuan handler.
					if (UserUtils.getCompanyInfo(PersonEnterprisePromotionActivity.this) != null) {

						// 检查认证状态
						if ("1".equals(UserUtils.getCompanyInfo(
								PersonEnterprisePromotionActivity.this)
								.getStatus())) {
							// 企业未认证
							showPromptMessage("请认证企业信息");
						} else if ("5".equals(UserUtils.getCompanyInfo(
								PersonEnterprisePromotionActivity.this)
								.getStatus())) {
							// 待审核
							showPromptMessage("认证审核中，暂不能选择推广渠道");
						} else if ("6".equals(UserUtils.getCompanyInfo(
								PersonEnterprisePromotionActivity.this)
								.getStatus())) {
							// 会员审核中
							showPromptMessage("会员审核中，不能重复选择推广渠道");
						} else if ("7".equals(UserUtils.getCompanyInfo(
								PersonEnterprisePromotionActivity.this)
								.getStatus())) {
							// 名企审核中
							showPromptMessage("名企审核中，不能重复选择推广渠道");
						} else {

							// Mirrors the huiyuan handler: flip this toggle, clear the other, then
							// refresh both backgrounds.
							ImageView_mingqi
									.setSelected(!ImageView_mingqi.isSelected());
							if (ImageView_huiyuan.isSelected()) {
								ImageView_huiyuan.setSelected(false);
							}
							setSelected();
						}

					} else {
						showPromptMessage("请完善企业信息");
					}
				}
			});
			// ---设置点击------------
		}

		TextView_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Save stays disabled while the request is in flight, and each callback turns it
				// back on.
				TextView_save.setClickable(false);
				// Stays null when neither toggle is selected. Because the toggles exclude each
				// other, at most one of the two assignments below takes effect.
				String status = null;
				if (ImageView_huiyuan.isSelected()) {
					// 企业会员
					status = "3";
				}
				if (ImageView_mingqi.isSelected()) {
					// 名企
					status = "4";
				}

				System.out.println("---上传数据-----status-----" + status);
				AppCtx.getPersonService().setCompanyPromote(
						PersonEnterprisePromotionActivity.this,
						UserUtils
								.getUserId(PersonEnterprisePromotionActivity.this),
						status, new DoPostCallback() {

							@Override
							public void callback(String content) {

								TextView_save.setClickable(true);
								// The reply is unicode-unescaped before Gson parses it into the
								// same CompanyModel shape that initData reads.
								String str = GsonRequest.parseUnicode(content);
								System.out.println("---上传数据----------" + str);
								Gson gson = new Gson();
								CompanyModel cModel = gson.fromJson(str,
										CompanyModel.class);
								// When the reply carries data, the old cache entry is removed and
								// then replaced with the server's copy, so later screens see the
								// new status.
								if (cModel != null && cModel.getData() != null) {
									// 清除
									UserUtils
											.removeCompanyInfoModel(PersonEnterprisePromotionActivity.this.mContext);
									// 保存
									UserUtils
											.saveCompanyInfoModel(
													PersonEnterprisePromotionActivity.this.mContext,
													cModel.getData());
									System.out.println("企业信息"
											+ UserUtils
													.getCompanyInfo(
															PersonEnterprisePromotionActivity.this.mContext)
													.toString().trim());

									showPromptMessage("保存成功");
								} else {
									showPromptMessage("保存失败");
								}
								// The screen closes after a parsed reply whether or not the save
								// succeeded. On a network error it stays open with Save enabled
								// again.
								finish();
							}

							@Override
							public void onError(Exception e) {
								TextView_save.setClickable(true);
							}
						});

			}
		});

	}

	/**
	 * Sets each toggle's background from its selected flag: ic_pullfresh_arrow2 when selected,
	 * ic_pullfresh_arrow otherwise. It does not change any selection, so callers must update the
	 * flags first.
	 */
	final void setSelected() {
		if (ImageView_mingqi.isSelected()) {
			ImageView_mingqi.setBackground(getResources().getDrawable(
					R.drawable.ic_pullfresh_arrow2));
		} else {
			ImageView_mingqi.setBackground(getResources().getDrawable(
					R.drawable.ic_pullfresh_arrow));
		}
		if (ImageView_huiyuan.isSelected()) {
			ImageView_huiyuan.setBackground(getResources().getDrawable(
					R.drawable.ic_pullfresh_arrow2));
		} else {
			ImageView_huiyuan.setBackground(getResources().getDrawable(
					R.drawable.ic_pullfresh_arrow));
		}
	}

}
