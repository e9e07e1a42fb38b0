/*
 * Stores and loads the signed-in user's data and fills avatar and nickname views. The profile,
 * chat account, company info and saved position searches are each written with Java serialization
 * to their own file in the app's private files directory. The get methods return a fresh empty
 * object, or an empty list, when the file is missing or unreadable, so the avatar and logo setters
 * can read, change one field and write back. The push channel id is kept in SharedPreferences
 * instead. The avatar and nickname helpers look up contacts through the chat SDK helper and may
 * query the server, updating the views from the callback.
 */
package com.weldarix.tongxiangbang.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldarix.huanxin.applib.controller.HXSDKHelper;
import com.weldarix.huanxin.chatuidemo.DemoHXSDKHelper;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.biz.contacts.activitys.EventMessage;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.CompanyInfoModel;
import com.weldarix.tongxiangbang.service.model.GroupUserInfoJson;
import com.weldarix.tongxiangbang.service.model.Hx_userMode;
import com.weldarix.tongxiangbang.service.model.SimpleUserInfo;
import com.weldarix.tongxiangbang.service.model.User;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

public class UserUtils {

    private static final String TAG = "UserUtils";


    /**
     * Only the serialized profile file is deleted; the chat-account, company and search files and
     * the push channel id stay on disk.
     */
    public static void quit(Context context) {
        removeUser(context);
    }


    /**
     * 用户ID
     */
    public static String getUserId(Context context) {
        // getUser returns an empty User rather than null when nothing is saved, and a null id
        // becomes an empty string, so callers can test with isEmpty instead of checking for null.
        User u = getUser(context);
        String name = u.getUser_id();
        return name != null ? name : "";
    }


    public static String getchannelId(Context context) {
        // The channel id lives in a private preferences file separate from the serialized objects;
        // a missing key reads back as an empty string.
        SharedPreferences sprf = context.getSharedPreferences("PushYunReceiver", Context.MODE_PRIVATE);
        String channelId = sprf.getString("channelId", "");
        return channelId;
    }


    public static void putchannelId(Context context, String channelId) {
        SharedPreferences sprf = context.getSharedPreferences("PushYunReceiver", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sprf.edit();
        ed.putString("channelId", channelId);
        ed.commit();
    }

    /**
     * 保存user对象
     */
    public static void saveUser(Context context, User user) {
        try {
            // Each save overwrites user.txt with one serialized object, so User and everything it
            // references must be Serializable; a failure is only printed, and the caller is not
            // told the profile was not stored.
            FileOutputStream fos = new FileOutputStream(context.getFilesDir() + "/user.txt");
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(user);
            oos.flush();
            oos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取user对象
     */
    public static User getUser(Context context) {
        // This empty User is returned when the file is missing, truncated or was written by an
        // incompatible class; every exception is swallowed, so a read failure looks the same as a
        // logged-out state.
        User user = new User();
        try {
            FileInputStream fis = new FileInputStream(context.getFilesDir() + "/user.txt");
            ObjectInputStream ois = new ObjectInputStream(fis);
            user = (User) ois.readObject();
            ois.close();
        } catch (Exception e) {

        }
        return user;
    }

    /**
     * 删除User对象
     */
    public static void removeUser(Context context) {
        // With the file gone, the next getUser returns an empty User, which stands for no
        // logged-in user.
        File file = new File(context.getFilesDir() + "/user.txt");
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 保存Hx_user对象
     */
    public static void saveHx_User(Context context, Hx_userMode user) {
        try {
            // Uses the same scheme as saveUser but a separate file, hx_user.txt, so the chat
            // account can be cleared without touching the app profile.
            FileOutputStream fos = new FileOutputStream(context.getFilesDir() + "/hx_user.txt");
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(user);
            oos.flush();
            oos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Hx_user对象
     */
    public static Hx_userMode getHx_User(Context context) {
        Hx_userMode u = new Hx_userMode();
        try {
            FileInputStream fis = new FileInputStream(context.getFilesDir() + "/hx_user.txt");
            ObjectInputStream ois = new ObjectInputStream(fis);
            u = (Hx_userMode) ois.readObject();
            ois.close();
        } catch (Exception e) {

        }
        return u;
    }

    /**
     * 删除Hx_User对象
     */
    public static void removeHx_User(Context context) {
        File file = new File(context.getFilesDir() + "/hx_user.txt");
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 保存CompanyInfoModel对象
     */
    public static void saveCompanyInfoModel(Context context, CompanyInfoModel companyInfoModel) {
        try {
            FileOutputStream fos = new FileOutputStream(context.getFilesDir() + "/CompanyInfo.txt");
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(companyInfoModel);
            oos.flush();
            oos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取CompanyInfoModel对象
     */
    public static CompanyInfoModel getCompanyInfo(Context context) {
        // Returns an empty CompanyInfoModel when nothing is saved; setCompanyInfologo relies on
        // this to skip a null check.
        CompanyInfoModel u = new CompanyInfoModel();
        try {
            FileInputStream fis = new FileInputStream(context.getFilesDir() + "/CompanyInfo.txt");
            ObjectInputStream ois = new ObjectInputStream(fis);
            u = (CompanyInfoModel) ois.readObject();
            ois.close();
        } catch (Exception e) {

        }
        return u;
    }

    /**
     * 删除CompanyInfoModel对象
     */
    public static void removeCompanyInfoModel(Context context) {
        File file = new File(context.getFilesDir() + "/CompanyInfo.txt");
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 修改企业会话的头像URL
     *
     * @param logo
     */
    public static void setCompanyInfologo(Context context, String logo) {
        // The whole model is reloaded, one field is changed and the model is rewritten; with no
        // saved file, a new model carrying only the logo is stored.
        CompanyInfoModel companyInfo = getCompanyInfo(context);
        companyInfo.setLogo(logo);
        saveCompanyInfoModel(context, companyInfo);
    }

    /**
     * 保存查询的职位list对象
     */
    public static void saveSearchPosition(Context context, List<Map<String, Object>> list) {
        try {
            // Overwrites list.txt with the whole list; every map value must be Serializable, or
            // the write fails and the error is only printed.
            FileOutputStream fos = new FileOutputStream(context.getFilesDir() + "/list.txt");
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(list);
            oos.flush();
            oos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取查询的职位list对象
     */
    public static List<Map<String, Object>> getSearchPosition(Context context) {
        // Returns a new ArrayList with the stored entries copied in, or an empty one on any read
        // error; changing the result does not affect the file until it is saved again.
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        try {
            FileInputStream fis = new FileInputStream(context.getFilesDir() + "/list.txt");
            ObjectInputStream ois = new ObjectInputStream(fis);
            list.addAll((List<Map<String, Object>>) ois.readObject());
            ois.close();
        } catch (Exception e) {

        }
        return list;
    }

    /**
     * 删除查询的职位list对象
     */
    public static void removeSearchPosition(Context context) {
        File file = new File(context.getFilesDir() + "/list.txt");
        if (file.exists()) {
            file.delete();
        }
    }


    /**
     * 保存user的头像
     *
     * @param avater
     */
    public static void setuseravatar(Context context, String avater) {
        // Like setCompanyInfologo, this reloads the full profile, sets only the avatar and saves
        // it; with no saved profile, a blank User holding just the avatar is written.
        User user = getUser(context);
        user.setAvatar(avater);
        saveUser(context, user);
    }

    /**
     * 根据username获取相应用户信息
     *
     * @param username
     */
    public static com.weldarix.tongxiangbang.biz.home.User getUserInfo(String username) {
        com.weldarix.tongxiangbang.biz.home.User user = null;
        DemoHXSDKHelper demoHXSDKHelper = (DemoHXSDKHelper) HXSDKHelper.getInstance();
        Map<String, com.weldarix.tongxiangbang.biz.home.User> contactsMap = demoHXSDKHelper.getContactList();
        if (contactsMap == null) {
            // With no contact map, a placeholder User named after the username is returned, and
            // its nick is left unset.
            user = new com.weldarix.tongxiangbang.biz.home.User(username);
        } else {
            // The map hands back the stored contact object itself, so filling in a missing nick
            // below also changes the cached contact entry.
            user = contactsMap.get(username);
            if (user == null) {
                user = new com.weldarix.tongxiangbang.biz.home.User(username);
            }
            // In this branch an unknown username such as "u42" becomes a new User("u42") with nick
            // "u42", so views have a name to show.
            if (user != null && TextUtils.isEmpty(user.getNick())) {
                user.setNick(username);
            }
        }

        return user;
    }

    /**
     * 设置用户头像
     *
     * @param username
     */
    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        com.weldarix.tongxiangbang.biz.home.User user = getUserInfo(username);
        if (user != null) {
            // The avatar is fetched from the server by username; the avatar field on the cached
            // contact is not used here.
            loadUserAvatarFromServer(context, username, imageView);
        }
    }

    /**
     * 设置当前用户头像
     */
    public static void setCurrentUserAvatar(Context context, ImageView imageView) {
        DemoHXSDKHelper demoHXSDKHelper = (DemoHXSDKHelper) HXSDKHelper.getInstance();
        // The signed-in user's record comes from the SDK's profile manager, not from the
        // serialized user.txt profile.
        com.weldarix.tongxiangbang.biz.home.User user = demoHXSDKHelper.getUserProfileManager().getCurrentUserInfo();
        if (user != null && user.getAvatar() != null) {
            // The default avatar is the placeholder while the URL loads; with no user or no avatar
            // URL, the default drawable is loaded directly.
            Picasso.with(context).load(user.getAvatar()).placeholder(R.drawable.default_avatar).into(imageView);
        } else {
            Picasso.with(context).load(R.drawable.default_avatar).into(imageView);
        }
    }

    public static void setGroupAvatar(Context context, String uesrId, ImageView imageView) {
        // Unlike setUserAvatar, this uses only the avatar already on the cached contact and makes
        // no server request.
        com.weldarix.tongxiangbang.biz.home.User user = getUserInfo(uesrId);
        if (user != null && user.getAvatar() != null) {
            Picasso.with(context).load(user.getAvatar()).placeholder(R.drawable.default_avatar).into(imageView);
        } else {
            Picasso.with(context).load(R.drawable.default_avatar).into(imageView);
        }
    }

    /**
     * 设置用户昵称
     */
    public static void setUserNick(final String username, final TextView textView) {
        // The user is looked up before the request so the callback can store the fetched real name
        // as its nick.
        final com.weldarix.tongxiangbang.biz.home.User user = getUserInfo(username);

        //请求一下用户昵称
        String url = AppUrlMaker.getConversationUser();
        String userId = username;
        String[][] params = {
                {"user_id", userId},
        };
        UploaddataUtil.dopost(url, params, new DoPostCallback() {

            @Override
            public void callback(String t) {
                Log.i(TAG, "loadUserAvatarFromServer --- > t = " + t);
                Gson gson = new Gson();
                // The response is parsed as GroupUserInfoJson, whose data field carries the user's
                // id, real name and avatar.
                GroupUserInfoJson temp = gson.fromJson(t, GroupUserInfoJson.class);
                SimpleUserInfo userInfo = temp.data;

                user.setNick(userInfo.truename);
                textView.setText(userInfo.truename);
                // The user id is kept in the view's tag under R.id.tag_user_name, so code that
                // handles the view can tell which user it shows.
                textView.setTag(R.id.tag_user_name, userInfo.user_id);

                EventMessage eventMessage = new EventMessage();
                eventMessage.setName(userInfo.truename);
                // The event is posted as sticky, so subscribers that register later still receive
                // the latest name.
                EventBus.getDefault().postSticky(eventMessage);
            }

            @Override
            public void onError(Exception e) {
                // On failure the raw username is shown instead of a real name, and no event is
                // posted.
                textView.setText(username);
            }
        });
    }


    /**
     * 从服务器加载用户头像
     */
    private static void loadUserAvatarFromServer(final Context context, String username,
                                                 final ImageView imageView) {
        String url = AppUrlMaker.getConversationUser();
        String userId = username;
        String[][] params = {
                {"user_id", userId},
        };
        UploaddataUtil.dopost(url, params, new DoPostCallback() {

            @Override
            public void callback(String t) {
                Log.i(TAG, "loadUserAvatarFromServer --- > t = " + t);
                Gson gson = new Gson();
                GroupUserInfoJson temp = gson.fromJson(t, GroupUserInfoJson.class);
                SimpleUserInfo userInfo = temp.data;
                // An empty avatar URL falls back to the bundled default image.
                if (!TextUtils.isEmpty(userInfo.avatar)) {
                    Picasso.with(context).load(userInfo.avatar).into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.default_avatar);
                }
            }

            @Override
            public void onError(Exception e) {
                // Errors are only printed, so the ImageView keeps whatever image it already had.
                e.printStackTrace();
            }
        });
    }

}
