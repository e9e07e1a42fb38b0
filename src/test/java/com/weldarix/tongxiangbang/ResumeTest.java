/*
 * Tests the resume detail screen and the edit screen that opens the user's own resume. Helpers
 * open a resume and wait for the user name, fetch the experience container, and fill and save the
 * work-experience form. The tests cover the owner's edits of intention, education and light spot
 * through screens that return a result. They also cover failed or empty resume loads that leave
 * every edit button inert, and adding, editing and deleting experiences up to five. The last test
 * checks that another user's resume is read-only.
 */
package com.weldarix.tongxiangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldarix.tongxiangbang.biz.person.activitys.PersonEditActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonEducatHistoryActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonMessageActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonWorkExperienceActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PsersonalLightSpotActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.ResumeDetailActivity;
import com.weldarix.tongxiangbang.common.widget.OptionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.State.Rec;

public class ResumeTest extends AppTest {

	private static ResumeDetailActivity resume(String userId) {
		ResumeDetailActivity resume = open(ResumeDetailActivity.class, new Intent().putExtra("user_id", userId));
		// An empty username means the resume has not loaded yet; callers read other fields only
		// after this.
		until(() -> !text(resume, R.id.tv_username).isEmpty());
		return resume;
	}

	private static LinearLayout experiences(ResumeDetailActivity resume) {
		return (LinearLayout) resume.findViewById(R.id.ll_experience);
	}

	/**
	 * Fills one experience with a fixed profession and dates, changing only the company, then
	 * saves through the title button.
	 */
	private static void writeExperience(PersonWorkExperienceActivity screen, String company) {
		type(screen, R.id.et_company_name, company);
		type(screen, R.id.et_profession, "挡车工");
		type(screen, R.id.et_start_time, "2012.03");
		type(screen, R.id.et_end_time, "2015.06");
		click(screen, R.id.title_right_text);
	}

	@Test
	public void theOwnerEditsIntentionEducationAndLightSpot() {
		String me = newMobile();
		String userId = newUser(me, "小孔", "5");
		login(me, "secret1");
		ResumeDetailActivity resume = resume(userId);
		assertEquals("小孔", text(resume, R.id.tv_username));

		click(resume, R.id.ib_edit_intention);
		OptionActivity intention = forResult(resume, OptionActivity.class);
		ListView rows = (ListView) intention.findViewById(R.id.lv_option_list);
		// Each intention row opens a choice dialog, and picks[row] gives one index per level; for
		// example, row 0 picks 3, which yields the salary range asserted below.
		int[][] picks = { { 3 }, { 0, 1 }, { 1, 0 }, { 1, 1 } };
		for (int row = 0; row < 4; row++) {
			shadowOf(rows).performItemClick(row);
			choose(intention, picks[row]);
		}
		click(intention, R.id.title_right_text);
		returnResult(intention, resume);
		assertEquals("5000-8000", text(resume, R.id.tv_salary));
		assertEquals("Android开发", text(resume, R.id.tv_post));
		assertEquals("纺织服装", text(resume, R.id.tv_trade));
		assertEquals("桐乡", text(resume, R.id.tv_area));

		click(resume, R.id.ib_edit_edu);
		PersonEducatHistoryActivity edu = forResult(resume, PersonEducatHistoryActivity.class);
		type(edu, R.id.et_school_name, "桐乡一中");
		type(edu, R.id.et_professional, "理科");
		((Spinner) edu.findViewById(R.id.education_spinner)).setSelection(2);
		settle();
		click(edu, R.id.ll_graduate);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from zero, so 5 is June; only the year 2015 shows on the resume.
		picker.updateDate(2015, 5, 1);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		click(edu, R.id.title_right_text);
		returnResult(edu, resume);
		assertEquals("桐乡一中", text(resume, R.id.tv_school_name));
		assertEquals("本科", text(resume, R.id.tv_degree));
		assertEquals("2015", text(resume, R.id.tv_graduate));
		assertEquals("桐乡一中", server.state.users.get(userId).s("school_name"));

		click(resume, R.id.ib_edit_feature);
		PsersonalLightSpotActivity spot = forResult(resume, PsersonalLightSpotActivity.class);
		type(spot, R.id.et_content, "吃苦耐劳");
		// A refused description save must keep the screen open with a failure toast; the retry
		// after restore saves it and returns the text.
		stubserver.Faults.refuse("setUserDescription", "202", "该简历不存在");
		click(spot, R.id.title_right_text);
		until(() -> "保存失败..请稍后重试".equals(toast()));
		assertFalse(spot.isFinishing());
		stubserver.Faults.restore();
		click(spot, R.id.title_right_text);
		returnResult(spot, resume);
		assertEquals("吃苦耐劳", text(resume, R.id.tv_description));
		assertEquals("吃苦耐劳", server.state.resumes.get(userId).s("description"));

		// Refreshing the resume shows a success toast and closes the screen.
		click(resume, R.id.btn_refresh);
		until(() -> "发布成功".equals(toast()));
		assertTrue(resume.isFinishing());
	}

	@Test
	public void aResumeThatDoesNotLoadEndsTheWaitAndItsButtonsOpenNothing() {
		String me = newMobile();
		String userId = newUser(me, "小邵", "5");
		login(me, "secret1");
		// With an empty reply, the failure toast shows and the progress dialog is closed.
		stubserver.Faults.answer("detailResume", r -> null);
		ResumeDetailActivity empty = open(ResumeDetailActivity.class, new Intent().putExtra("user_id", userId));
		until(() -> "获取个人信息失败...".equals(toast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// A failed request is in force while both the resume screen and the edit screen are
		// opened.
		stubserver.Faults.fail("detailResume");
		ResumeDetailActivity failed = open(ResumeDetailActivity.class, new Intent().putExtra("user_id", userId));
		PersonEditActivity edit = open(PersonEditActivity.class, new Intent().putExtra("user_id", userId));
		settle();
		// Toasts are cleared so the count below covers only the nine clicks: five on the resume
		// screen and four on the edit screen, each showing the load-failure toast.
		org.robolectric.shadows.ShadowToast.reset();
		for (int id : new int[] { R.id.ib_edit_intention, R.id.ib_edit_edu, R.id.ib_add_experience, R.id.ib_edit_feature, R.id.btn_refresh }) {
			click(failed, id);
		}
		for (int id : new int[] { R.id.tag_edit_btn_intention, R.id.tag_edit_btn_edu, R.id.tag_add_btn_experience, R.id.tag_edit_btn_feature }) {
			click(edit, id);
		}
		assertEquals("获取个人信息失败...", toast());
		assertEquals(9, org.robolectric.shadows.ShadowToast.shownToastCount());
		assertNull(shadowOf(failed).getNextStartedActivity());
		assertNull(shadowOf(edit).getNextStartedActivity());
	}

	@Test
	public void workExperiencesAreAddedEditedDeletedUpToFive() {
		String me = newMobile();
		String userId = newUser(me, "小曹", "5");
		login(me, "secret1");
		ResumeDetailActivity resume = resume(userId);
		click(resume, R.id.ib_add_experience);
		PersonWorkExperienceActivity add = forResult(resume, PersonWorkExperienceActivity.class);
		writeExperience(add, "桐乡毛纺厂");
		returnResult(add, resume);
		// The added experience shows as a single child of ll_experience.
		assertEquals(1, experiences(resume).getChildCount());
		assertEquals("桐乡毛纺厂", ((TextView) experiences(resume).getChildAt(0).findViewById(R.id.tv_company_name)).getText().toString());

		// Tapping an experience opens the same form filled in for editing.
		experiences(resume).getChildAt(0).performClick();
		PersonWorkExperienceActivity edit = forResult(resume, PersonWorkExperienceActivity.class);
		assertEquals("桐乡毛纺厂", text(edit, R.id.et_company_name));
		writeExperience(edit, "嘉兴毛纺厂");
		returnResult(edit, resume);
		assertEquals("嘉兴毛纺厂", ((TextView) experiences(resume).getChildAt(0).findViewById(R.id.tv_company_name)).getText().toString());

		// A long press asks for confirmation, and the positive button deletes the experience,
		// which the server record is then checked for.
		experiences(resume).getChildAt(0).performLongClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		until(() -> experiences(resume).getChildCount() == 0);
		@SuppressWarnings("unchecked")
		List<Rec> stored = (List<Rec>) server.state.resumes.get(userId).get("experiences");
		assertTrue(stored.isEmpty());

		// Five experiences are added on the server through the resume id, reaching the cap without
		// the form.
		String resumeId = server.state.resumes.get(userId).s("resume_id");
		for (int i = 0; i < 5; i++) {
			server.call("addUserJobExperience", "resume_id", resumeId, "company_name", "厂" + i, "profession", "工");
		}
		ResumeDetailActivity full = resume(userId);
		until(() -> experiences(full).getChildCount() == 5);
		// At five, the add button shows the cap toast and starts nothing.
		click(full, R.id.ib_add_experience);
		assertEquals("最多添加5条工作经历", toast());
		assertEquals(null, shadowOf(full).getNextStartedActivity());
	}

	@Test
	public void anotherUsersResumeIsReadOnlyAndTheEditScreenOpensTheOwnOne() {
		String me = newMobile();
		String userId = newUser(me, "小严", "5");
		String other = newUser(newMobile(), "别人", "4");
		login(me, "secret1");
		ResumeDetailActivity theirs = resume(other);
		assertEquals("别人", text(theirs, R.id.tv_username));
		// On another user's resume the edit buttons are gone.
		assertEquals(View.GONE, theirs.findViewById(R.id.ib_edit_intention).getVisibility());

		PersonEditActivity edit = open(PersonEditActivity.class, new Intent().putExtra("user_id", userId));
		until(() -> "小严".equals(text(edit, R.id.tv_username)));
		assertEquals(View.VISIBLE, edit.findViewById(R.id.tag_edit_btn_intention).getVisibility());
		// bar_edit opens the profile screen with its fields enabled; after saving, the result
		// updates the name on the edit screen, which stays open.
		click(edit, R.id.bar_edit);
		PersonMessageActivity profile = forResult(edit, PersonMessageActivity.class);
		assertTrue(profile.findViewById(R.id.et_username).isEnabled());
		type(profile, R.id.et_username, "严先生");
		type(profile, R.id.et_company, "严氏");
		type(profile, R.id.et_profession, "经理");
		click(profile, R.id.tv_save);
		returnResult(profile, edit);
		assertEquals("严先生", text(edit, R.id.tv_username));
		assertFalse(edit.isFinishing());
	}
}
