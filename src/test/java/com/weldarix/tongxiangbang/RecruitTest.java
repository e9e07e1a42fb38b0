/*
 * Tests the recruiter side against the stub server. It covers the recruit hub's rows and their
 * from extras, and saving company data with a camera-taken logo. It covers licence verification,
 * then promotion as the company status moves on. It also covers paging and acting on posted
 * positions, and moving an applicant through application steps. The tests write company and job
 * records straight through server.call, then read results from server.state and from the locally
 * stored company model. stubserver.Faults makes single calls fail, refuse or answer empty, and
 * restore is called after a faulty step when later calls must succeed.
 */
package com.weldarix.tongxiangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.weldarix.tongxiangbang.biz.person.activitys.CompleteInfomationPhotoEditActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.DeliverStateActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonDeliverCountActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonalDetailActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonAwardManageActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonEnterpriseAuthenticationActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonEnterpriseDataActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonEnterprisePromotionActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonPositionManageActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonRecruitActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.PositionDetailsActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.PublishPositionActivity;
import com.weldarix.tongxiangbang.common.utils.UserUtils;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class RecruitTest extends AppTest {

	/**
	 * Creates and logs in a user and returns its user id; no company record is made here.
	 */
	private static String recruiterLogin() {
		String me = newMobile();
		String userId = newUser(me, "老板", "5");
		login(me, "secret1");
		return userId;
	}

	@Test
	public void hubRowsOpenTheirScreensAndRecruitingNeedsACompanyName() {
		recruiterLogin();
		PersonRecruitActivity hub = open(PersonRecruitActivity.class);
		// rows, screens and from are parallel arrays: the i-th row must start the i-th screen with
		// the i-th from extra, null meaning no extra. The position and resume rows open the same
		// activity and differ only by from.
		int[] rows = { R.id.relativelayout_person_enterprisedata, R.id.relativelayout_person_recruit_promotion,
				R.id.relativelayout_person_position_manage, R.id.relativelayout_resume_manage, R.id.relativelayout_jichashou };
		Class<?>[] screens = { PersonEnterpriseDataActivity.class, PersonEnterprisePromotionActivity.class,
				PersonPositionManageActivity.class, PersonPositionManageActivity.class, PersonAwardManageActivity.class };
		String[] from = { "mine", null, "Manage", "intro", null };
		for (int i = 0; i < rows.length; i++) {
			click(hub, rows[i]);
			@SuppressWarnings("unchecked")
			Intent intent = nextIntent(hub, (Class<? extends Activity>) screens[i]);
			assertEquals(from[i], intent.getStringExtra("from"));
		}
		// The title's right button also opens company data, with from set to the literal string
		// from.
		click(hub, R.id.title_right_text);
		assertEquals("from", nextIntent(hub, PersonEnterpriseDataActivity.class).getStringExtra("from"));
	}

	@Test
	public void companyDataIsSavedWithItsLogoAndLeadsToPublishing() throws Exception {
		String me = recruiterLogin();
		// Opened with from set to from, so a complete save goes on to the publishing screen, as
		// checked at the end.
		PersonEnterpriseDataActivity data = open(PersonEnterpriseDataActivity.class, new Intent().putExtra("from", "from"));
		type(data, R.id.EditText_Enterprise_name, "桐乡织造");
		// A name without an address is refused with a toast.
		click(data, R.id.RelativeLayout_save);
		assertEquals("企业名称和地址不可为空", toast());

		click(data, R.id.roundAngleImageView1);
		// The popup's camera entry starts the camera; takePhoto supplies the picture and forResult
		// picks up the crop screen started with it.
		popup().findViewById(R.id.camera).performClick();
		takePhoto(data);
		CompleteInfomationPhotoEditActivity crop = forResult(data, CompleteInfomationPhotoEditActivity.class);
		click(crop, R.id.title_right_text);
		// Once the crop result is back in the data screen, the logo URL must be in both the server
		// record and the local company model.
		returnResult(crop, data);
		String logo = server.state.company(me).s("logo");
		assertTrue(logo.contains("/files/logo"));
		assertEquals(logo, UserUtils.getCompanyInfo(data).getLogo());

		type(data, R.id.EditText_Enterprise_address, "桐乡市梧桐街道");
		type(data, R.id.EditText_Enterprise_intro, "针织");
		click(data, R.id.RelativeLayout_save);
		// A complete save starts publishing and finishes the data screen.
		nextIntent(data, PublishPositionActivity.class);
		assertEquals("桐乡织造", server.state.company(me).s("company_name"));
		assertEquals("桐乡织造", UserUtils.getCompanyInfo(data).getCompany_name());
		assertTrue(data.isFinishing());
	}

	@Test
	public void verificationThenPromotionFollowTheCompanyStatus() throws Exception {
		String me = recruiterLogin();
		// Gives the company a name and address on the server before verification starts.
		server.call("setCompanyInfo", "user_id", me, "company_name", "认证厂", "address", "桐乡");
		// Built through a controller rather than open so the activity can be recreated below.
		org.robolectric.android.controller.ActivityController<PersonEnterpriseAuthenticationActivity> screen = org.robolectric.Robolectric
				.buildActivity(PersonEnterpriseAuthenticationActivity.class).setup();
		click(screen.get(), R.id.ImageView_qiyelogo);
		popup().findViewById(R.id.camera).performClick();
		// the screen is rebuilt while the camera is in front
		org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(screen.get()).getNextStartedActivityForResult();
		// The camera writes to the URI in EXTRA_OUTPUT, so a 40 by 60 PNG is written at that path
		// before the result is delivered.
		android.net.Uri out = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 60, java.awt.image.BufferedImage.TYPE_INT_RGB), "png",
				new java.io.File(out.getPath()));
		// The result goes to the rebuilt instance with the old request code; the licence upload
		// checked next shows the new instance still found the picture.
		PersonEnterpriseAuthenticationActivity verify = screen.recreate().get();
		shadowOf(verify).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
		until(() -> server.state.company(me).s("license").contains("/files/license"));
		click(verify, R.id.TextView_save);
		// Saving without a registration number is refused with a prompt.
		until(() -> "请填写正确注册号".equals(prompt(verify)));
		type(verify, R.id.EditText_Enterprise_num, "330483000012345");
		click(verify, R.id.TextView_save);
		until(() -> verify.findViewById(R.id.RelativeLayout_show).getVisibility() == View.VISIBLE);
		// After verification is submitted, the server holds status 5, which the promotion screen
		// labels as pending and for which it refuses a channel choice.
		assertEquals("5", server.state.company(me).s("status"));

		PersonEnterprisePromotionActivity waiting = open(PersonEnterprisePromotionActivity.class);
		until(() -> "待审核".equals(text(waiting, R.id.TextView_shirenzheng)));
		click(waiting, R.id.RelativeLayout_huiyuan);
		until(() -> "认证审核中，暂不能选择推广渠道".equals(prompt(waiting)));

		// the reviewer passes the company
		server.state.company(me).put("status", "2");
		PersonEnterprisePromotionActivity promote = open(PersonEnterprisePromotionActivity.class);
		until(() -> "已认证".equals(text(promote, R.id.TextView_shirenzheng)));
		click(promote, R.id.RelativeLayout_mingqi);
		assertTrue(promote.findViewById(R.id.ImageView_mingqi).isSelected());
		click(promote, R.id.TextView_save);
		until(promote::isFinishing);
		assertEquals("7", server.state.company(me).s("status"));
		assertEquals("7", UserUtils.getCompanyInfo(promote).getStatus());

		// a member company sees its channel chosen; a reply without company data changes nothing
		server.state.company(me).put("status", "3");
		PersonEnterprisePromotionActivity member = open(PersonEnterprisePromotionActivity.class);
		until(() -> "已认证".equals(text(member, R.id.TextView_shirenzheng)));
		// With status 3 the huiyuan image is drawn from ic_pullfresh_arrow2.
		assertEquals(R.drawable.ic_pullfresh_arrow2,
				shadowOf(member.findViewById(R.id.ImageView_huiyuan).getBackground()).getCreatedFromResId());
		// A refused company request must leave the locally stored status at 3.
		stubserver.Faults.refuse("getCompanyInfo", "202", "用户不存在");
		PersonEnterprisePromotionActivity none = open(PersonEnterprisePromotionActivity.class);
		settle();
		assertEquals("3", UserUtils.getCompanyInfo(none).getStatus());
	}

	@Test
	public void positionManagementPagesEditsRefreshesPromotesAndDeletes() {
		String me = recruiterLogin();
		server.call("setCompanyInfo", "user_id", me, "company_name", "管理厂", "address", "桐乡");
		// Eleven jobs give one full page of ten plus one row on the second page.
		for (int i = 0; i < 11; i++) {
			server.call("addJob", "user_id", me, "job_name", "管理职位" + i, "salary", "2", "city_id", "5");
		}
		PersonPositionManageActivity manage = open(PersonPositionManageActivity.class, new Intent().putExtra("from", "Manage"));
		ListView list = (ListView) manage.findViewById(R.id.listView_positionmanager);
		// MeTest.rows counts the list's data rows; the first page holds ten and loading more adds
		// the eleventh.
		until(() -> MeTest.rows(list) == 10);
		loadMore(list);
		until(() -> MeTest.rows(list) == 11);
		// Builds the first data row straight from the adapter, past the header views, so its
		// buttons can be clicked; its job is then found on the server by the name shown.
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		String name = ((TextView) row.findViewById(R.id.TextView_profession_id_value)).getText().toString();
		// The name is unique here because each one carries its loop index.
		String jobId = server.state.jobs.values().stream().filter(j -> j.s("job_name").equals(name)).findFirst().get().s("job_id");
		row.findViewById(R.id.TextView_zhiweixiugai).performClick();
		assertEquals(jobId, nextIntent(manage, PublishPositionActivity.class).getStringExtra("job_id"));
		row.findViewById(R.id.TextView_zhijishuaxin).performClick();
		until(() -> "刷新成功".equals(toast()));
		row.findViewById(R.id.TextView_zhiweituiguang).performClick();
		nextIntent(manage, PersonEnterprisePromotionActivity.class);
		// Deleting removes both the row and the server record, so the list goes back to ten.
		row.findViewById(R.id.TextView_zhiweishanchu).performClick();
		until(() -> MeTest.rows(list) == 10);
		assertFalse(server.state.jobs.containsKey(jobId));
		// A plain tap on a row opens the position detail.
		tapRow(list, 0);
		nextIntent(manage, PositionDetailsActivity.class);
	}

	@Test
	public void anApplicantIsPassedAndSeesTheNewStep() {
		String boss = recruiterLogin();
		server.call("setCompanyInfo", "user_id", boss, "company_name", "录用厂", "address", "桐乡");
		String jobId = (String) server.call("addJob", "user_id", boss, "job_name", "质检员", "salary", "2", "city_id", "5")
				.get("data");
		String applicant = newUser(newMobile(), "应聘者", "4");
		// One resume sent to the boss's only job gives exactly one candidate row.
		server.call("sendResume", "user_id", applicant, "job_id", jobId, "send_truename", "应聘者");

		// With from set to intro, the management screen lists jobs whose tap leads to their
		// applicants.
		PersonPositionManageActivity intro = open(PersonPositionManageActivity.class, new Intent().putExtra("from", "intro"));
		ListView jobs = (ListView) intro.findViewById(R.id.listView_positionmanager);
		until(() -> MeTest.rows(jobs) == 1);
		tapRow(jobs, 0);
		PersonDeliverCountActivity applicants = next(intro, PersonDeliverCountActivity.class);
		ListView people = (ListView) applicants.findViewById(R.id.listView_position_deliver_count);
		until(() -> MeTest.rows(people) == 1);
		// the end of the list comes back without rows
		stubserver.Faults.refuse("candidateList", "500", "没有更多了");
		// A refusal with code 500 is shown as the end-of-list toast and the one row is kept.
		loadMore(people);
		until(() -> "没有更多了！".equals(toast()));
		stubserver.Faults.restore();
		assertEquals(1, MeTest.rows(people));
		tapRow(people, 0);
		DeliverStateActivity state = next(applicants, DeliverStateActivity.class);
		ViewGroup steps = (ViewGroup) state.findViewById(R.id.ll_state_list);
		// Two step views load for the candidate; the second is the pending step to act on.
		until(() -> steps.getChildCount() == 2);
		assertEquals("应聘者", text(state, R.id.tv_username));
		View pending = steps.getChildAt(1);
		assertEquals("查看简历", ((TextView) pending.findViewById(R.id.tv_name)).getText().toString());
		// Submitting before choosing pass or fail is refused with a toast.
		pending.findViewById(R.id.btn_submit).performClick();
		assertEquals("请您选择当前的状态...", toast());
		pending.findViewById(R.id.ib_pass1).performClick();
		// A refused status change shows the server's message and adds no step; after restore the
		// same submit adds a third step.
		stubserver.Faults.refuse("setCandidateJobStatus", "201", "无法修改该状态");
		pending.findViewById(R.id.btn_submit).performClick();
		until(() -> "无法修改该状态".equals(prompt(state)));
		stubserver.Faults.restore();
		pending.findViewById(R.id.btn_submit).performClick();
		until(() -> steps.getChildCount() == 3);
		assertEquals("邀请面试", ((TextView) steps.getChildAt(2).findViewById(R.id.tv_name)).getText().toString());

		@SuppressWarnings("unchecked")
		List<Map<String, Object>> mine = (List<Map<String, Object>>) ((Map<String, Object>) server
				.call("sendJobStatus", "user_id", applicant, "job_id", jobId).get("data")).get("send");
		// The applicant's own view of the job now has step 1 on the viewed step and step 0 on the
		// next one.
		assertEquals("查看简历", mine.get(1).get("step_value"));
		assertEquals("1", mine.get(1).get("step"));
		assertEquals("0", mine.get(2).get("step"));

		// opened from a notice with the ids alone, and the status never arrives
		stubserver.Faults.fail("candidateJobStatus");
		DeliverStateActivity unloaded = open(DeliverStateActivity.class, new Intent()
				.putExtra("start_type", "PersonPositionManageActivity").putExtra("job_id", jobId).putExtra("user_id", applicant));
		settle();
		// The avatar takes the applicant from the user_id extra, so it opens the profile even
		// though no status came back.
		click(unloaded, R.id.iv_avatar);
		assertEquals(applicant, nextIntent(unloaded, PersonalDetailActivity.class).getStringExtra("user_id"));
	}
}
