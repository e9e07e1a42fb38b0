/*
 * Receives push-service callbacks. On binding, it saves the channel id and posts it to the server
 * along with the user id and type "1". When a notification arrives, it rebroadcasts the custom
 * content's "type" under action "pushshowPoint". When a notification is clicked, it opens
 * CommunicateSetActivity with start_type 1 or 2. The tag and unbind callbacks only log. Every
 * callback ends by calling updateContent, which writes one debug line.
 */
package com.weldarix.tongxiangbang.biz.regist.activitys;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.weldarix.tongxiangbang.biz.communicate.activitys.CommunicateSetActivity;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.configuration.Constants;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushMessageReceiver extends PushMessageReceiver {

    public static final String TAG = MyPushMessageReceiver.class.getSimpleName();

    private void updateContent(Context context, String content) {
        Log.d(TAG, "updateContent");
    }

    @Override
    public void onBind(Context context, int errorCode, String appid,
            String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.d(TAG, responseString);

        // Stored in the shared Constants field so other code can read the channel id, and then
        // read back for the upload below.
        Constants.channelId = channelId;
        // Both callbacks are empty, so neither a server reply nor a failure changes anything here.
        UploaddataUtil.dopost(AppUrlMaker.bindChannelId(), new String[][] {
                {
                        "user_id",
                        UserUtils.getUserId(context)
                }, {
                        "type",
                        "1"
                }, {
                        "channel_id",
                        Constants.channelId
                }
        }, new DoPostCallback() {

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void callback(String result) {
            }
        });

        updateContent(context, responseString);

    }

    @Override
    public void onDelTags(Context context, int errorCode, List<String> sucessTags,
            List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode + " sucessTags=" + sucessTags
                + " failTags=" + failTags + " requestId=" + requestId;
        Log.d(TAG, responseString);

        updateContent(context, responseString);
    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags=" + tags;
        Log.d(TAG, responseString);

        updateContent(context, responseString);
    }

    @Override
    public void onMessage(Context context, String message, String customContentString) {
        String messageString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;
        Log.d(TAG, messageString);

        // 自定义内容获取方式，mykey和myvalue对应透传消息推送时自定义内容中设置的键和值
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                String myvalue = null;
                // isNull is true for a missing key or a JSON null, so getString is only called
                // when a value exists.
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        updateContent(context, messageString);

    }

    @Override
    public void onNotificationArrived(Context context, String title, String description,
            String customContentString) {
        String notifyString = "onNotificationArrived  title=\"" + title
                + "\" description=\"" + description
                + "\" customContent=" + customContentString;
        Log.d(TAG, notifyString);

        // 读取自定义内容中的type并广播出去
        if (!TextUtils.isEmpty(customContentString)) {
            // A missing "type" makes getString throw JSONException, which is caught below, so no
            // broadcast is sent.
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                String myvalue = customJson.getString("type");
                Intent intent = new Intent();
                // Sent with action "pushshowPoint" and the type string under extra "myvalue", so
                // any receiver registered for that action gets it.
                intent.setAction("pushshowPoint");
                intent.putExtra("myvalue", myvalue);
                context.sendBroadcast(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        updateContent(context, notifyString);
    }

    @Override
    public void onNotificationClicked(Context context, String title,
            String description, String customContentString) {

        String notifyString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        Log.d(TAG, notifyString);
        // 根据自定义内容中的type打开对应页面
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                // Unparsable content or a missing "type" jumps to the catch block, and no activity
                // is started.
                customJson = new JSONObject(customContentString);
                String type = customJson.getString("type");
                System.out.println("这个通知类型是———————"+type);
                Intent intent = new Intent(context, CommunicateSetActivity.class);
                // setFlags replaces any earlier flags and addFlags then adds NEW_TASK. NEW_TASK is
                // needed because a receiver's context is not an activity. CLEAR_TOP clears
                // activities above an existing instance in its task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Only the exact string "1" gives start_type 1. Any other value, such as "3",
                // gives 2.
                if("1".equals(type)){
                	intent.putExtra("start_type", 1);
                }else{
                	intent.putExtra("start_type", 2);
                }
                context.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        updateContent(context, notifyString);
    }

    @Override
    public void onSetTags(Context context, int errorCode, List<String> sucessTags,
            List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode + " sucessTags=" + sucessTags
                + " failTags=" + failTags + " requestId=" + requestId;
        Log.d(TAG, responseString);

        updateContent(context, responseString);
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        // Only logs. Unbinding does not clear the stored channel id.
        String responseString = "onUnbind errorCode=" + errorCode + " requestId = " + requestId;
        Log.d(TAG, responseString);

        updateContent(context, responseString);
    }

}
