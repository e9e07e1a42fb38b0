/*
 * Lets the user crop a chosen image and upload it to the endpoint given by the caller. doCreate
 * loads the image from the "imagePath" extra, scaled down, and sizes the crop frame to the screen
 * width. The "完成" title button clips the image, saves it as a PNG in the app's external cache, and
 * passes that file to uploadFile. uploadFile sends a multipart POST with the image, the user id
 * and an optional group id. On success it stores the returned data as the company logo or the
 * avatar, depending on which URL was used, returns the local file path with RESULT_OK and closes
 * the screen.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.utils.BitmapUtils;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.PhotoUtil;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.common.widget.clipimage.ClipImageView;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.http.impl.GsonRequest;
import com.weldarix.tongxiangbang.service.model.CallbackModle;

import org.apache.http.Header;

import java.io.File;
import java.io.FileNotFoundException;

public class CompleteInfomationPhotoEditActivity extends BaseActivity {

	ClipImageView imageView;
	/**
	 * Comes from the "url" extra; it is both the upload target and the key for how the reply is
	 * stored.
	 */
	String url;
	/**
	 * Kept from buildTitle so uploadFile can turn the right button off and on.
	 */
	TitleBar mTitleBar;
	/**
	 * Optional; it is sent only when not empty.
	 */
	private String group_id;
	ProgressBar Progress;
	/**
	 * Path of the last saved crop; set before the upload starts and returned to the caller on
	 * success.
	 */
	String headPortrait;
	
	protected boolean buildTitle(TitleBar mTitleBar) {
		this.mTitleBar = mTitleBar;
		mTitleBar.setLeftImageResource(R.drawable.personal_return);

		mTitleBar.setBackgroundResource(R.color.white);
		mTitleBar.setTitleTextColor(getResources().getColor(R.color.tongxiangbang_title_color));
		mTitleBar.setRightText("完成");
		mTitleBar.setRightTextColor(getResources().getColor(R.color.tongxiangbang_title_color));
		mTitleBar.setTitleText("图片裁剪");
		
		mTitleBar.setLeftImageClick(new View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				onBackPressed();
			}
		});
		
		mTitleBar.setRightClick(new View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				showProgressDialog("正在上传...");
				// The clipped bitmap is what gets saved and uploaded, not the full loaded image.
				Bitmap  bitmap=imageView.clip();	
				BitmapUtils.compressBitmap(bitmap, 512L);
				// Putting the millisecond time in the name gives each crop its own file in the
				// cache folder.
				String mImageFile = "head" + System.currentTimeMillis() + ".png";
				String mImagePath = CompleteInfomationPhotoEditActivity.this.getExternalCacheDir() + "/renminheads";
				PhotoUtil.saveBitmap(mImagePath, mImageFile, bitmap, false);
				// Built from the same folder and name that saveBitmap used, so the upload reads
				// the file just written.
				headPortrait = mImagePath + "/" + mImageFile;
				
				try {
					uploadFile(headPortrait, url);
				} catch (Exception e) {
					e.printStackTrace();
					hideDialog();
				}
			}
		});
		return true;
	}

	@Override
	protected void doCreate() {
		WindowManager windowManager = (WindowManager) CompleteInfomationPhotoEditActivity.this
				.getSystemService(WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		imageView = (ClipImageView) findViewById(R.id.city_image);
		imageView.setClip_type(1);
		url = getIntent().getStringExtra("url");
		// May be absent; uploadFile then omits the group_id field.
		group_id = getIntent().getStringExtra("group_id");
		String mImagePath = getIntent().getStringExtra("imagePath");
		
		// The bitmap is loaded through BitmapUtils with bounds of 450 by 600 before display.
		Bitmap bitmap = BitmapUtils.getBitmapCompressed(this, mImagePath,
				450.0F, 600.0F);
		bitmap = BitmapUtils.getRotateBitmap(mImagePath, bitmap);
		imageView.setImageBitmap(bitmap);
		
		// 裁剪框高度与屏幕宽度一致
		ImageView fram = (ImageView)findViewById(R.id.fram);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fram.getLayoutParams();
		// Sets the frame height to the screen width in pixels; for example, 1080 px wide gives a
		// 1080 px tall frame.
		layoutParams.height=displayMetrics.widthPixels;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_complete_information_photo_edit;
	}

	public void uploadFile(String path, final String url)
            throws FileNotFoundException {
        // Turned off while a request is in progress; it is turned back on only in onFailure,
        // because on success the screen closes.
        mTitleBar.setRightImageClickable(false);
        File file = new File(path);
        // Only an existing, non-empty file is sent; otherwise the user sees a toast and no request
        // is made.
        if (file.exists() && file.length() > 0) {
            AsyncHttpClient client = new AsyncHttpClient();
            // The timeout is 30000 ms.
            client.setTimeout(30000);
            RequestParams pm = new RequestParams();
            pm.put("img", file);
            pm.put("user_id", UserUtils.getUserId(this));
            if (!TextUtils.isEmpty(group_id)) {
                pm.put("group_id", group_id);
            }
            client.post(url, pm, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    hideDialog();
                    Toast.makeText(mContext, "上传成功", Toast.LENGTH_LONG).show();
                    // The body is decoded with the platform default charset, then passed through
                    // parseUnicode before Gson reads it.
                    String t = GsonRequest.parseUnicode(new String(responseBody));
                    System.out.println("---上传数据----------"+t);
                    CallbackModle mUploadImageModel = new Gson().fromJson(t,
                            CallbackModle.class);
                    // The URL is compared with the two known endpoints; any other URL stores
                    // nothing but still returns the result.
                    if (url.equals(AppUrlMaker.uploadLogo())) {
                    	 UserUtils.setCompanyInfologo(mContext, mUploadImageModel.getData());
         			} else if (url.equals(AppUrlMaker.getuploadAvatarUrl())) {
         				System.err.println("本地头像"+mUploadImageModel.getData());
         				UserUtils.setuseravatar(mContext, mUploadImageModel.getData());
         			}
                    Intent i = new Intent();
                    // Returns the local file path, not the data from the server.
                    i.putExtra("avatar_path", headPortrait);
                    setResult(RESULT_OK, i);
                    finish();
                }
                public void onRetry(int retryNo) {
                    super.onRetry(retryNo);
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
                    mTitleBar.setRightImageClickable(true);
                    System.out.println("--->图片上传失败"+e.getMessage()+statusCode);
                    Toast.makeText(mContext, "上传失败，请重新上传", Toast.LENGTH_LONG).show();
                    hideDialog();
                }
                @Override
                public void onProgress(int bytesWritten, int totalSize) {
                    super.onProgress(bytesWritten, totalSize);
                    // Logs the percentage as a whole number; for example, 3000 of 12000 bytes
                    // gives 3000 × 1.0 / 12000 × 100 = 25.
                    Log.e("上传 Progress>>>>333>", (int) (bytesWritten * 1.0 / totalSize * 100) + "");
                    Log.e("上传 Progress>>>>>", bytesWritten + " / " + totalSize);
                }
            });
        } else {
            Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
        }
    }

}
