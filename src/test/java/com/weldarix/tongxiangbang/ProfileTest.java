/*
 * Tests the person tab and the profile screens reached from it. The first test pairs each row of
 * the tab, in order, with the activity it starts, and checks that the first two pass the user id.
 * The second edits the own profile and has a malformed email refused before saving. It then checks
 * the saved values on the stub server and in the locally stored user, and opens another user's
 * profile read-only. The third writes a blank image into the cache dir, runs the crop screen on
 * it, and checks the uploaded avatar URL and the returned file path.
 */
package com.weldarix.tongxiangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.weldarix.tongxiangbang.biz.home.activitys.MainActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.CompleteInfomationPhotoEditActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonMeWorkActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonMessageActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonSetActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.Person_ContactActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.ResumeDetailActivity;
import com.weldarix.tongxiangbang.biz.person.meaward.activitys.PersonMeAwardActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonRecruitActivity;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class ProfileTest extends AppTest {

	@Test
	public void personTabShowsTheUserAndOpensEachRow() {
		String me = newMobile();
		String userId = newUser(me, "小秦", "5");
		MainActivity main = login(me, "secret1");
		main.mTabHost.setCurrentTab(4);
		settle();
		assertEquals("小秦", text(main, R.id.TextView_username));
		assertEquals("家乡:桐乡", text(main, R.id.TextView_userhometown));
		// rows and screens are parallel arrays: the i-th row must start the i-th activity, so both
		// must change together.
		int[] rows = { R.id.layout_personfragment_head, R.id.layout_personfragment_jianli, R.id.layout_personfragment_zhaopin,
				R.id.layout_personfragment_work, R.id.layout_personfragment_reward, R.id.layout_personfragment_set,
				R.id.layout_personfragment_phone };
		Class<?>[] screens = { PersonMessageActivity.class, ResumeDetailActivity.class, PersonRecruitActivity.class,
				PersonMeWorkActivity.class, PersonMeAwardActivity.class, PersonSetActivity.class, Person_ContactActivity.class };
		for (int i = 0; i < rows.length; i++) {
			click(main, rows[i]);
			@SuppressWarnings("unchecked")
			Intent intent = nextIntent(main, (Class<? extends Activity>) screens[i]);
			// Only the first two screens are checked for the user_id extra; the rest are checked
			// only for their target class.
			if (i < 2) {
				assertEquals(userId, intent.getStringExtra("user_id"));
			}
		}
	}

	@Test
	public void editingTheProfileSavesItAndKeepsTheGender() {
		String me = newMobile();
		String userId = newUser(me, "小许", "5");
		login(me, "secret1");
		PersonMessageActivity edit = open(PersonMessageActivity.class,
				new Intent().putExtra("start_type", "PersonFragment").putExtra("user_id", userId));
		// The label read here, and the stored gender checked after saving, show that the save
		// leaves the gender as it was.
		assertEquals("男", text(edit, R.id.tv_gender));
		type(edit, R.id.et_username, "许先生");
		type(edit, R.id.et_company, "许氏纺织");
		type(edit, R.id.et_profession, "厂长");
		// A malformed email is typed first so the save is refused with a prompt and the screen
		// stays open.
		type(edit, R.id.et_email, "xu@");
		click(edit, R.id.tv_save);
		until(() -> "请填写正确的邮箱格式！".equals(prompt(edit)));
		type(edit, R.id.et_email, "xu@example.com");
		click(edit, R.id.rl_current_state);
		// choose picks entries in the dialog the clicked row opens: index 1 for the state, then 2
		// and 0 for the city, which the test expects to store city_id 7 and the status text
		// checked below.
		choose(edit, 1);
		click(edit, R.id.rl_current_city);
		choose(edit, 2, 0);
		click(edit, R.id.tv_save);
		// The screen finishing is what the test waits on before reading the server record and the
		// local user.
		until(edit::isFinishing);
		assertEquals("1", server.state.users.get(userId).s("gender"));
		assertEquals("许氏纺织", server.state.users.get(userId).s("company"));
		assertEquals("7", server.state.users.get(userId).s("city_id"));
		// Status text and name are read from the user kept on the device by UserUtils, not from
		// the server record.
		assertEquals("离职，正在找工作", UserUtils.getUser(edit).getStatus_value());
		assertEquals("许先生", UserUtils.getUser(edit).getTruename());

		// another user's profile is read from the server and cannot be changed
		String other = newUser(newMobile(), "邻居", "4");
		// Opened without start_type, the screen is a viewer: the name field is disabled, save is
		// hidden and the gender row has no click listener.
		PersonMessageActivity view = open(PersonMessageActivity.class, new Intent().putExtra("user_id", other));
		until(() -> "邻居".equals(text(view, R.id.et_username)));
		assertFalse(view.findViewById(R.id.et_username).isEnabled());
		assertEquals(View.INVISIBLE, view.findViewById(R.id.tv_save).getVisibility());
		assertFalse(view.findViewById(R.id.rl_gender).hasOnClickListeners());
	}

	@Test
	public void aCroppedPictureIsUploadedAsTheAvatar() throws Exception {
		String me = newMobile();
		String userId = newUser(me, "小吕", "5");
		login(me, "secret1");
		// A 40 by 60 PNG is written to the cache dir so the crop screen has a real file to open.
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
		ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", picture);
		// The url extra is the avatar upload URL, so the cropped result is expected in the user's
		// avatar field.
		CompleteInfomationPhotoEditActivity crop = open(CompleteInfomationPhotoEditActivity.class, new Intent()
				.putExtra("imagePath", picture.getPath()).putExtra("url", AppUrlMaker.getuploadAvatarUrl()));
		click(crop, R.id.title_right_text);
		until(crop::isFinishing);
		String avatar = server.state.users.get(userId).s("avatar");
		// The stored avatar must be a URL under the stub server's files path, and the local user
		// copy must match it exactly.
		assertTrue(avatar.startsWith("http://127.0.0.1:18765/files/avatar"));
		assertEquals(avatar, UserUtils.getUser(crop).getAvatar());
		// The crop screen also returns the local path of the cropped file in its result; a
		// non-empty file there shows it was written.
		String path = org.robolectric.Shadows.shadowOf(crop).getResultIntent().getStringExtra("avatar_path");
		assertTrue(new File(path).length() > 0);
	}
}
