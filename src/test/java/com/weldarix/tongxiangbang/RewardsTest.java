/*
 * Robolectric tests of the reward-job flows, one from the publisher's side and one from the
 * hunter's. Each test first builds the same fixture by calling the stub server directly through
 * rewardJob, then logs one party in, opens that party's hub screen and walks its entries in turn.
 * Checks read list cells, the extras of the intents started on taps, prompts and toasts. Ids the
 * app never shows (push ids, hunter job ids, fee status) are read from server.state, which also
 * confirms that the app's requests took effect.
 */
package com.weldarix.tongxiangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.weldarix.tongxiangbang.biz.contacts.activitys.ChatActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.DeliverStateActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonDeliverCountActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonalDetailActivity;
import com.weldarix.tongxiangbang.biz.person.meaward.activitys.PersonAwardCompanyActivity;
import com.weldarix.tongxiangbang.biz.person.meaward.activitys.PersonMeAwardActivity;
import com.weldarix.tongxiangbang.biz.person.meaward.activitys.PersonMeAwardMoneyManageActivity;
import com.weldarix.tongxiangbang.biz.person.meaward.activitys.PersonMeAwardPersonActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonAwardManageActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonAwardPositionActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonMoneyPersonActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.PositionDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State.Rec;

public class RewardsTest extends AppTest {
	/**
	 * Set only by rewardJob, so each test must call it before reading any of them.
	 */
	private String publisher, publisherMobile, hunter, hunterMobile, applicant, jobId, hunterJobId;

	/** A reward job, a hunter the publisher agreed to, and an applicant the hunter brought. */
	private void rewardJob() {
		publisherMobile = newMobile();
		publisher = newUser(publisherMobile, "悬赏老板", "5");
		server.call("setCompanyInfo", "user_id", publisher, "company_name", "悬赏公司", "address", "桐乡");
		// The reply's "data" holds the new job's id; the reward of "500" is what makes it a reward
		// job.
		jobId = (String) server.call("addJob", "user_id", publisher, "job_name", "打样师", "salary", "3", "city_id", "5",
				"reward", "500").get("data");
		hunterMobile = newMobile();
		hunter = newUser(hunterMobile, "赏金猎人", "5");
		server.call("addHunter", "hunter_truename", "赏金猎人", "hunter_id", hunter, "user_id", publisher, "job_id", jobId);
		// findFirst().get() throws NoSuchElementException, failing the test, if addHunter left no
		// such push for this publisher.
		Rec request = server.state.pushes.stream().filter(p -> p.s("type").equals("10") && p.s("to_user_id").equals(publisher))
				.findFirst().get();
		server.call("agreeHunter", "user_id", publisher, "hunter_id", hunter, "type", "1", "push_id", request.s("push_id"));
		hunterJobId = server.state.hunterJobs.stream().filter(h -> h.s("hunter_id").equals(hunter)).findFirst().get()
				.s("hunter_job_id");
		applicant = newUser(newMobile(), "被推荐人", "4");
		// Passing hunter_job_id marks this resume as the hunter's recommendation, unlike the
		// direct application sent in the first test.
		server.call("sendResume", "user_id", applicant, "job_id", jobId, "send_truename", "被推荐人", "hunter_job_id", hunterJobId);
	}

	/**
	 * Returns only once MeTest.rows reports at least one row, so cell reads that follow don't run
	 * before the list has loaded.
	 */
	private static ListView list(android.app.Activity a, int id) {
		ListView list = (ListView) a.findViewById(id);
		until(() -> MeTest.rows(list) > 0);
		return list;
	}

	/**
	 * Adapter positions include header views, so row 0 in a list with one header is read from
	 * position 1; a null convertView makes the adapter build a fresh row view.
	 */
	private static String cell(ListView list, int row, int id) {
		View view = list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void thePublisherSeesItsRewardJobsApplicantsAndHunters() {
		rewardJob();
		// a colleague from another hometown, and one applicant who came without a hunter
		server.call("setUserMoreInfo", "user_id", publisher, "company", "悬赏公司");
		// Giving the hunter the publisher's company is what the relation cell later shows as "同事".
		server.call("setUserMoreInfo", "user_id", hunter, "hometown", "4", "company", "悬赏公司");
		// No hunter_job_id here, so this applicant must not count: the recommended-talents cell
		// below still reads "1".
		server.call("sendResume", "user_id", newUser(newMobile(), "直接投递", "4"), "job_id", jobId, "send_truename", "直接投递");
		login(publisherMobile, "secret1");
		PersonAwardManageActivity hub = open(PersonAwardManageActivity.class);
		// All three entries are opened from the same hub; each next(hub, ...) call picks up the
		// screen that the latest click started.
		click(hub, R.id.relativelayout_person_xuanshangzhiwei);
		PersonAwardPositionActivity positions = next(hub, PersonAwardPositionActivity.class);
		ListView jobs = list(positions, R.id.listView_award_position);
		assertEquals("打样师", cell(jobs, 0, R.id.TextView_profession_id_value));
		tapRow(jobs, 0);
		assertEquals(jobId, nextIntent(positions, PositionDetailsActivity.class).getStringExtra("job_id"));

		click(hub, R.id.relativelayout_person_tuijianrencai);
		PersonAwardPositionActivity talents = next(hub, PersonAwardPositionActivity.class);
		ListView recommended = list(talents, R.id.listView_award_position);
		assertEquals("1", cell(recommended, 0, R.id.TextView_toudirenshu));
		tapRow(recommended, 0);
		PersonDeliverCountActivity applicants = next(talents, PersonDeliverCountActivity.class);
		assertEquals("被推荐人", cell(list(applicants, R.id.listView_position_deliver_count), 0,
				R.id.textView_deliver_count_truename));

		click(hub, R.id.relativelayout_person_shangjinlieren);
		PersonMoneyPersonActivity hunters = next(hub, PersonMoneyPersonActivity.class);
		ListView people = list(hunters, R.id.listView_person_money_person);
		assertEquals("赏金猎人", cell(people, 0, R.id.textView_money_person_name));
		assertEquals("同事", cell(people, 0, R.id.textView_money_person_relation));
		tapRow(people, 0);
		assertEquals(hunter, nextIntent(hunters, PersonalDetailActivity.class).getStringExtra("user_id"));
		// Lays the list out at 320×480 so the swipe in MeTest.swipeDelete has row bounds to act
		// on.
		people.layout(0, 0, 320, 480);
		// While refused, deleteHunter answers code 201 with this message: the toast must show it
		// and the row must stay. restore puts the saved action back, so the second swipe really
		// deletes, which is checked in server state.
		stubserver.Faults.refuse("deleteHunter", "201", "删除失败");
		MeTest.swipeDelete(people, 0);
		until(() -> "删除失败".equals(toast()));
		assertEquals("赏金猎人", cell(people, 0, R.id.textView_money_person_name));
		stubserver.Faults.restore();
		MeTest.swipeDelete(people, 0);
		until(() -> server.state.hunterJobs.stream().noneMatch(h -> h.s("hunter_id").equals(hunter)));
	}

	/**
	 * The hunter's view of the same fixture: its recommended jobs, the applicant's progress, the
	 * publishing companies and the fee actions, whose outcome depends on how far the applicant has
	 * been hired.
	 */
	@Test
	public void theHunterFollowsItsTalentsCompaniesAndFees() {
		rewardJob();
		login(hunterMobile, "secret1");
		PersonMeAwardActivity hub = open(PersonMeAwardActivity.class);
		click(hub, R.id.relativelayout_me_award_tuijianrencai);
		PersonMeAwardPersonActivity talents = next(hub, PersonMeAwardPersonActivity.class);
		ListView jobs = list(talents, R.id.listView_me_award_person);
		assertEquals("打样师", cell(jobs, 0, R.id.textView_me_award_person_position));
		// The company name comes from the publisher's setCompanyInfo call in rewardJob.
		assertEquals("悬赏公司", cell(jobs, 0, R.id.textView_me_award_person_company));
		tapRow(jobs, 0);
		PersonDeliverCountActivity applicants = next(talents, PersonDeliverCountActivity.class);
		tapRow(list(applicants, R.id.listView_position_deliver_count), 0);
		DeliverStateActivity state = next(applicants, DeliverStateActivity.class);
		ViewGroup steps = (ViewGroup) state.findViewById(R.id.ll_state_list);
		// Waits for the two step views to be built before inspecting the second one.
		until(() -> steps.getChildCount() == 2);
		// the hunter only watches the waiting step
		assertTrue(steps.getChildAt(1).findViewById(R.id.btn_submit) == null);
		click(state, R.id.btn_contact_to_hunter);
		// The contact button leads to the publisher's profile, not to a chat.
		assertEquals(publisher, nextIntent(state, PersonalDetailActivity.class).getStringExtra("user_id"));

		click(hub, R.id.relativelayout_me_award_company);
		PersonAwardCompanyActivity companies = next(hub, PersonAwardCompanyActivity.class);
		assertEquals("悬赏公司", cell(list(companies, R.id.listView_award_company), 0, R.id.textView_award_company_company));

		click(hub, R.id.relativelayout_me_award_shangjin_manage);
		PersonMeAwardMoneyManageActivity fees = next(hub, PersonMeAwardMoneyManageActivity.class);
		ListView money = list(fees, R.id.listView_me_award_money_manage);
		assertEquals("被推荐人", cell(money, 0, R.id.textView_awardmoney_name));
		tapRow(money, 0);
		// reward_1 opens a confirmation dialog; submitting it before any hiring stage yields the
		// "not yet hired" prompt and leaves the dialog closed.
		popup().findViewById(R.id.reward_1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.action_submit).performClick();
		until(() -> "被推荐人还未录用".equals(prompt(fees)));
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());

		// the publisher hires and pays through the applicant's stages
		for (int stage = 2; stage <= 6; stage++) {
			// Five calls, for stages 2 through 6, each with status "1".
			server.call("setCandidateJobStatus", "user_id", applicant, "job_id", jobId, "id", String.valueOf(stage), "status", "1");
		}
		// The list is pulled down to reload it. The wait needs both the fee row's status "1" on
		// the server and a drawable first row, so the tap below lands on fresh data.
		pullDown(money);
		until(() -> "1".equals(server.state.fees.stream().filter(f -> f.s("hunter_id").equals(hunter)).findFirst().get()
				.s("status")) && money.getAdapter().getView(money.getHeaderViewsCount(), null, money) != null);
		tapRow(money, 0);
		// reward_2 confirms the fee, moving its server status from "1" to "2".
		popup().findViewById(R.id.reward_2).performClick();
		until(() -> "确认成功".equals(prompt(fees)));
		assertEquals("2", server.state.fees.stream().filter(f -> f.s("hunter_id").equals(hunter)).findFirst().get().s("status"));

		tapRow(money, 0);
		popup().findViewById(R.id.reward_3).performClick();
		Intent chat = nextIntent(fees, ChatActivity.class);
		// The chat is keyed by the publisher's mobile number, not its user id.
		assertEquals(publisherMobile, chat.getStringExtra("userId"));
	}
}
