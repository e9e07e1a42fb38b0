/*
 * Robolectric tests that drive the account screens against a stub server: registration with a
 * texted code, login outcomes, field checks, password reset and push-channel binding. Each test
 * opens an activity, types into views by id, clicks, and follows the next started activity with
 * next(...). It reads server.state for sent codes and stored users, and waits on asynchronous
 * results with until(...). Every test draws fresh mobile numbers from newMobile().
 */
package com.weldarix.tongxiangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.weldarix.tongxiangbang.biz.home.activitys.MainActivity;
import com.weldarix.tongxiangbang.biz.login.activitys.LoginActivity;
import com.weldarix.tongxiangbang.biz.login.activitys.LoginOrRegistActivity;
import com.weldarix.tongxiangbang.biz.login.activitys.LoginPhonePenpleActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.RegisteSuccessNextActivity;
import com.weldarix.tongxiangbang.biz.regist.activitys.FindPassword_Activity;
import com.weldarix.tongxiangbang.biz.regist.activitys.RegistActivity;
import com.weldarix.tongxiangbang.biz.regist.activitys.RetPassword_Activity;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.configuration.Constants;
import com.weldarix.tongxiangbang.service.model.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AccountsTest extends AppTest {

	/**
	 * Walks the full sign-up path: the chooser, registration with the code the server stored for
	 * the number, a follow-up screen, then the details form. The saved user must carry the entered
	 * name and the chosen gender, hometown and city, and the password must log in afterwards.
	 */
	@Test
	public void registerThenFinishDetailsOpensHome() {
		String mobile = newMobile();
		LoginOrRegistActivity chooser = open(LoginOrRegistActivity.class);
		click(chooser, R.id.activity_loginorregist_regist);
		RegistActivity regist = next(chooser, RegistActivity.class);
		type(regist, R.id.editx_regist_name, mobile);
		click(regist, R.id.get_security_code);
		// the code reaches the phone by text message
		until(() -> server.state.codes.containsKey(mobile));
		type(regist, R.id.editx_regist_passport, "pw1234");
		// The code is read only after the wait confirms the server holds one for this number.
		type(regist, R.id.editx_regist_code, server.state.codes.get(mobile));
		click(regist, R.id.register);
		LoginPhonePenpleActivity ask = next(regist, LoginPhonePenpleActivity.class);
		// The new user is already stored locally on the screen after registration, before any
		// details are entered.
		assertEquals(mobile, UserUtils.getUser(ask).getMobile());
		// Registration also signs the mobile into the chat client as its current user, which
		// happens asynchronously.
		until(() -> mobile.equals(EMChatManager.getInstance().getCurrentUser()));

		click(ask, R.id.button_activity_loginphonepenple_ok);
		RegisteSuccessNextActivity details = next(ask, RegisteSuccessNextActivity.class);
		type(details, R.id.et_username, "张三");
		type(details, R.id.et_phone_number, mobile);
		click(details, R.id.rl_gender);
		choose(details, 1);
		// The birthday picker is confirmed with its default date, taken from the latest dialog the
		// shadow recorded.
		click(details, R.id.rl_birthday);
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		click(details, R.id.rl_hometown);
		choose(details, 1, 1);
		click(details, R.id.rl_current_city);
		choose(details, 0, 0);
		// The hometown text is checked on screen before submitting, and again in the saved user
		// below.
		assertEquals("桐乡", text(details, R.id.tv_hometown));
		click(details, R.id.btn_commite);
		next(details, MainActivity.class);

		// Read only after MainActivity has started, so it reflects what the submit step stored.
		User saved = UserUtils.getUser(details);
		assertEquals("张三", saved.getTruename());
		assertEquals("男", saved.getGender_value());
		assertEquals("桐乡", saved.getHometown_value());
		assertEquals("北京", saved.getCity_id_value());
		// Logging in with the original password confirms the server kept the new account.
		login(mobile, "pw1234");
	}

	/**
	 * A code is requested for one number, then submitted with a different number typed. The server
	 * must refuse it, create neither account, and leave the screen where it is.
	 */
	@Test
	public void registrationStopsWhenTheCodeIsRefused() {
		String first = newMobile();
		String mobile = newMobile();
		RegistActivity regist = open(RegistActivity.class);
		type(regist, R.id.editx_regist_name, first);
		click(regist, R.id.get_security_code);
		until(() -> server.state.codes.containsKey(first));
		// the number is changed after the code was sent: registration checks the code of what is typed
		type(regist, R.id.editx_regist_name, mobile);
		type(regist, R.id.editx_regist_passport, "pw1234");
		type(regist, R.id.editx_regist_code, server.state.codes.get(first));
		click(regist, R.id.register);
		until(() -> "验证码错误".equals(toast()));
		assertNull(server.state.userByMobile(first));
		assertNull(server.state.userByMobile(mobile));
		// No activity was started, so the registration screen is still the current one.
		assertNull(shadowOf(regist).getNextStartedActivity());
	}

	/**
	 * Checks three login outcomes: the correct password succeeds, a wrong one shows a prompt, and
	 * an account registered only through a direct server call is sent to the details screen with
	 * its chat user name already saved.
	 */
	@Test
	public void loginAnswersByTheAccountsState() {
		String mobile = newMobile();
		newUser(mobile, "李四", "5");
		login(mobile, "secret1");

		LoginActivity wrong = open(LoginActivity.class);
		type(wrong, R.id.ac_login_username, mobile);
		type(wrong, R.id.ac_login_password, "nope");
		click(wrong, R.id.ac_login_login);
		until(() -> "密码错误".equals(prompt(wrong)));

		String fresh = newMobile();
		// Registers directly on the server with only a mobile and password, so the account has no
		// details yet.
		server.call("register", "mobile", fresh, "password", "pw");
		LoginActivity incomplete = open(LoginActivity.class);
		type(incomplete, R.id.ac_login_username, fresh);
		type(incomplete, R.id.ac_login_password, "pw");
		click(incomplete, R.id.ac_login_login);
		next(incomplete, RegisteSuccessNextActivity.class);
		// The chat user name saved during this login equals the mobile.
		assertEquals(fresh, UserUtils.getHx_User(incomplete).getUsername());
	}

	/**
	 * Runs the same login twice: first with the user's hx_password entry emptied, then with the
	 * server's login reply stubbed to null. Each pass must show the failure toast, close the wait
	 * dialog and start no activity.
	 */
	@Test
	public void loginEndsTheWaitWhenTheReplyOrTheChatAccountIsMissing() {
		String mobile = newMobile();
		String userId = newUser(mobile, "孙七", "4");
		server.state.users.get(userId).put("hx_password", "");
		for (int i = 0; i < 2; i++) {
			if (i == 1) {
				// From the second pass on, the server answers login with null.
				stubserver.Faults.answer("login", r -> null);
			}
			// Toasts are reset so the check below sees this pass's toast, not the one left by the
			// first pass.
			org.robolectric.shadows.ShadowToast.reset();
			LoginActivity login = open(LoginActivity.class);
			type(login, R.id.ac_login_username, mobile);
			type(login, R.id.ac_login_password, "secret1");
			click(login, R.id.ac_login_login);
			until(() -> "登录失败....请稍后再试...".equals(toast()));
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertNull(shadowOf(login).getNextStartedActivity());
		}
	}

	/**
	 * Client-side checks: an empty form and a five-digit number are each rejected with a prompt,
	 * and no progress dialog is left showing.
	 */
	@Test
	public void loginChecksTheFieldsBeforeSending() {
		LoginActivity login = open(LoginActivity.class);
		click(login, R.id.ac_login_login);
		until(() -> "电话号码不能为空".equals(prompt(login)));
		type(login, R.id.ac_login_username, "12345");
		type(login, R.id.ac_login_password, "pw");
		click(login, R.id.ac_login_login);
		until(() -> "您输入的手机号格式不对".equals(prompt(login)));
		// The null check allows for no dialog at all; a dialog that does exist must not be
		// showing.
		assertFalse(((android.app.ProgressDialog) ShadowDialog.getLatestDialog()) != null
				&& ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * Reset path: a wrong code is refused by the server, the right one opens the reset screen,
	 * mismatched passwords are rejected, and the new password then logs in.
	 */
	@Test
	public void findPasswordResetsItAndTheNewOneLogsIn() {
		String mobile = newMobile();
		newUser(mobile, "王五", "4");
		FindPassword_Activity find = open(FindPassword_Activity.class);
		type(find, R.id.ac_register_username, mobile);
		click(find, R.id.get_security_code_btn);
		until(() -> "验证码已发送".equals(prompt(find)));
		type(find, R.id.editText_yanzhengma, "000000");
		click(find, R.id.Button_next);
		// the server checks the code: the reply to the phone holds none
		until(() -> "验证码错误".equals(prompt(find)));
		type(find, R.id.editText_yanzhengma, server.state.codes.get(mobile));
		click(find, R.id.Button_next);
		RetPassword_Activity reset = next(find, RetPassword_Activity.class);
		type(reset, R.id.activity_ret_password, "newpw1");
		type(reset, R.id.activity_ret_confirm_password, "newpw2");
		click(reset, R.id.activity_ret_login);
		// Asserted right after the click with no wait, so the mismatch is caught on the screen
		// before anything is sent.
		assertEquals("两次输入的密码不一致,请确认新密码", toast());
		type(reset, R.id.activity_ret_confirm_password, "newpw1");
		click(reset, R.id.activity_ret_login);
		next(reset, MainActivity.class);
		// the home screen logs the saved chat account in
		until(() -> mobile.equals(EMChatManager.getInstance().getCurrentUser()));
		login(mobile, "newpw1");
	}

	/**
	 * A bind broadcast sets Constants.channelId, and login then stores that channel on the
	 * server's user. A later bind with a new channel updates the server without another login.
	 */
	@Test
	public void pushBindSendsTheChannelAndLoginKeepsIt() {
		String mobile = newMobile();
		String userId = newUser(mobile, "赵六", "4");
		// the push service binds this phone
		Intent bind = new Intent("com.baidu.android.pushservice.action.RECEIVE").setPackage("com.weldarix.tongxiangbang")
				.putExtra("method", "bind").putExtra("channel_id", "channel-7");
		// Sent to this app's package with the method bind and the channel id channel-7.
		RuntimeEnvironment.getApplication().sendBroadcast(bind);
		until(() -> "channel-7".equals(Constants.channelId));
		login(mobile, "secret1");
		assertEquals("channel-7", server.state.users.get(userId).s("channel_id"));

		// putExtra changes the same Intent, so only the channel id differs from the first
		// broadcast.
		RuntimeEnvironment.getApplication().sendBroadcast(bind.putExtra("channel_id", "channel-8"));
		until(() -> "channel-8".equals(server.state.users.get(userId).s("channel_id")));
	}
}
