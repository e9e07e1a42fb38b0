/*
 * Feedback screen: the title bar's right button calls sendFeedBackToServer. That method reads the
 * content and contact fields, validates them, and posts user_id, email and content to the feedback
 * URL through UploaddataUtil. The callback parses the JSON reply into I_MutiTypesModel: code "200"
 * thanks the user and closes the screen, any other code shows the server's msg, and a transport
 * error shows a retry toast. doCreate is empty, so the layout from getLayoutId and the title bar
 * from buildTitle make up the whole setup.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.utils.StringUtil;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.I_MutiTypesModel;

/**
 * 意见反馈
 */
public class SuggestionActivity extends BaseActivity {
    /**
     * 发送反馈信息到服务器上....
     */
    final void sendFeedBackToServer() {
        EditText et_feedback_content = (EditText) findViewById(R.id.et_feedback_content);
        EditText et_feedback_email = (EditText) findViewById(R.id.et_feedback_email);

        String content = et_feedback_content.getText().toString();
        String email = et_feedback_email.getText().toString();

        // The contact field is checked with StringUtil.isMobileNO, so it must hold a phone number
        // in the format that method accepts, even though the value is posted under the "email"
        // key.
        boolean isEmail = StringUtil.isMobileNO(email);

        // Emptiness is tested before format, so a blank field gets the generic fill-in toast
        // rather than the phone-format prompt.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(email)) {
            Toast.makeText(mContext, "请填写完整的信息....", Toast.LENGTH_SHORT).show();
        } else if (!isEmail) {
            showPromptMessage("您输入的电话号码的格式不对，请重新填写！");
        } else {
            // Each inner array is one key/value form parameter, and the user id comes from
            // UserUtils for the current context.
            UploaddataUtil.dopost(AppUrlMaker.feedback(), new String[][]{
                    {"user_id", UserUtils.getUserId(mContext)},
                    {"email", email},
                    {"content", content}}, new DoPostCallback() {

                @Override
                public void callback(String t) {
                    Log.i("SuggestionActivity", "feedback  --- > t = " + t);
                    // An empty reply is ignored: no toast is shown and the screen stays open.
                    if (!TextUtils.isEmpty(t)) {
                        Gson gson = new Gson();
                        I_MutiTypesModel i_mutiTypes = gson.fromJson(t, I_MutiTypesModel.class);
                        // Calling equals on the literal means a null code falls into the else
                        // branch instead of throwing.
                        if ("200".equals(i_mutiTypes.getCode())) { // 成功
                            Toast.makeText(mContext, "感谢您的反馈...", Toast.LENGTH_SHORT).show();
                            // The screen closes only on success, so after a failure the typed text
                            // is still there for another try.
                            SuggestionActivity.this.finish();
                        } else { // 返回失败的信息
                            Toast.makeText(mContext, i_mutiTypes.getMsg(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "发送失败....请稍后重试....", Toast.LENGTH_SHORT)
                            .show();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_suggestion;
    }

    @Override
    protected void doCreate() {
    }

    @Override
    protected boolean buildTitle(TitleBar titleBar) {
        titleBar.setTitleText("意见反馈");
        titleBar.setTitleTextColor(getResources().getColor(R.color.white)); // titleBar text color
        titleBar.setBackgroundResource(R.color.bg_title_bar); // title bar color
        titleBar.setLeftImageResource(R.drawable.back); // left back
        titleBar.setLeftImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuggestionActivity.this.finish();
            }
        });

        titleBar.setRightText("确定");
        titleBar.setRightTextColor(getResources().getColor(R.color.white));
        titleBar.setRightButtonClick(new View.OnClickListener() {
            @Override public void onClick(View v) {
                sendFeedBackToServer();
            }
        });

        return true;
    }
}
