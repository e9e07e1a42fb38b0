/*
 * Tests the position publishing form as a recruiter. recruiter() gives a user a named company,
 * both on the stub server and in local storage, and fill() sets every field and picker to accepted
 * values. The first test submits the form with one bad field at a time, checks each prompt, and
 * checks that no job reached the server. It then publishes and checks the stored job fields. The
 * second opens an existing job by id, checks the loaded labels and saves edits back to the same
 * job.
 */
package com.weldarix.tongxiangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.weldarix.tongxiangbang.biz.position.activitys.PublishPositionActivity;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.service.model.CompanyInfoModel;

import org.junit.Test;

import stubserver.State.Rec;

public class PublishTest extends AppTest {

	/** Logs in a recruiter whose company has a name and returns the user id. */
	static String recruiter() {
		String mobile = newMobile();
		String userId = newUser(mobile, "钱老板", "5");
		server.call("setCompanyInfo", "user_id", userId, "company_name", "钱氏羊毛衫", "address", "桐乡濮院", "description", "");
		login(mobile, "secret1");
		// The company model is also saved on the device, with a name and a status; the first test
		// checks that the form shows this name right after opening.
		UserUtils.saveCompanyInfoModel(org.robolectric.RuntimeEnvironment.getApplication(), new com.google.gson.Gson()
				.fromJson("{\"company_name\":\"钱氏羊毛衫\",\"status\":\"1\"}", CompanyInfoModel.class));
		return userId;
	}

	/**
	 * Sets every field to a value the form accepts; each test then breaks one field at a time to
	 * get one prompt.
	 */
	private static void fill(PublishPositionActivity form) {
		type(form, R.id.EditText_Position_name, "横机工");
		type(form, R.id.EditText_xiangxidizhi, "濮院镇");
		type(form, R.id.EditText_lianxiren, "钱先生");
		type(form, R.id.EditText_dianhua, "13900000000");
		type(form, R.id.EditText_email, "qian@example.com");
		type(form, R.id.EditText_renzhiyaoqiu, "一年经验");
		type(form, R.id.EditText_redajine, "800");
		// The indices chosen in these dialogs are what produce the salary 3, city 5, profession 6
		// and trade 5 asserted in the first test.
		click(form, R.id.RelativeLayout_pay);
		choose(form, 3);
		click(form, R.id.RelativeLayout_director);
		choose(form, 1, 1);
		click(form, R.id.RelativeLayout_leibie);
		choose(form, 1, 0);
		click(form, R.id.RelativeLayout_hangyeleibie);
		choose(form, 1, 0);
	}

	@Test
	public void publishingChecksTheFormAndShowsTheResult() {
		String me = recruiter();
		PublishPositionActivity form = open(PublishPositionActivity.class);
		assertEquals("钱氏羊毛衫", text(form, R.id.TextView_Enterprise_name));
		fill(form);
		// Fields are broken in the order reward, email, name, and each is restored before the
		// next, so each click yields exactly one prompt.
		type(form, R.id.EditText_redajine, "100000");
		click(form, R.id.button_fabu);
		until(() -> "悬赏金额最高限是100000！".equals(prompt(form)));
		type(form, R.id.EditText_redajine, "800");
		type(form, R.id.EditText_email, "qian@");
		click(form, R.id.button_fabu);
		until(() -> "请填写正确的邮箱格式".equals(prompt(form)));
		type(form, R.id.EditText_email, "qian@example.com");
		type(form, R.id.EditText_Position_name, "");
		click(form, R.id.button_fabu);
		until(() -> "请填写职位名称".equals(prompt(form)));
		// None of the refused submits may have created a job for this user.
		assertTrue(server.state.jobs.values().stream().noneMatch(j -> j.s("user_id").equals(me)));

		type(form, R.id.EditText_Position_name, "横机工");
		click(form, R.id.button_fabu);
		// Success is shown by the RelativeLayout_show panel, and for this company the verification
		// panel is shown as well.
		until(() -> form.findViewById(R.id.RelativeLayout_show).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, form.findViewById(R.id.RelativeLayout_renzheng).getVisibility());
		Rec job = server.state.jobs.values().stream().filter(j -> j.s("user_id").equals(me)).findFirst().get();
		assertEquals("横机工", job.s("job_name"));
		assertEquals("3", job.s("salary"));
		assertEquals("5", job.s("city_id"));
		assertEquals("6", job.s("profession_id"));
		assertEquals("5", job.s("trade_id"));
		assertEquals("800", job.s("reward"));
	}

	@Test
	public void editingLoadsThePositionAndSavesItWithTheEmail() {
		String me = recruiter();
		// addJob returns the new job id under data; the reward fields are left empty.
		String jobId = (String) server.call("addJob", "user_id", me, "job_name", "套口工", "trade_id", "5", "profession_id",
				"6", "city_id", "5", "salary", "2", "address", "濮院", "contacts", "钱", "contacts_mobile", "139",
				"contacts_email", "old@example.com", "reward", "", "reward_description", "", "duty", "熟练").get("data");
		PublishPositionActivity form = open(PublishPositionActivity.class, new Intent().putExtra("job_id", jobId));
		until(() -> "套口工".equals(text(form, R.id.EditText_Position_name)));
		// Stored salary 2 and city 5 must come back as their labels when the form loads the job.
		assertEquals("3000-5000", text(form, R.id.TextView_pay));
		assertEquals("桐乡", text(form, R.id.TextView_diyu));
		type(form, R.id.EditText_Position_name, "套口组长");
		type(form, R.id.EditText_email, "new@example.com");
		click(form, R.id.button_fabu);
		until(() -> form.findViewById(R.id.RelativeLayout_show).getVisibility() == View.VISIBLE);
		assertEquals("套口组长", server.state.jobs.get(jobId).s("job_name"));
		assertEquals("new@example.com", server.state.jobs.get(jobId).s("contacts_email"));
	}
}
