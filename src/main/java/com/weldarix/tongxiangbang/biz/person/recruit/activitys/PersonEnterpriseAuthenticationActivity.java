/*
 * Lets the user submit an enterprise registration number for verification and upload a licence
 * image, either taken with the camera or picked from the gallery. doCreate binds the views and
 * chooses between the input layout and the submitted layout from the cached company status.
 * Tapping the logo opens a popup whose choice starts the camera or the gallery, and
 * onActivityResult resolves a file path and hands it to uploadFile, which posts it with progress
 * shown in the bar. The cacheFile field links the camera launch to its result and is kept across
 * recreation by the save and restore callbacks. The save button sends the number, stores the
 * returned company data, and updates the layout at once.
 */
package com.weldarix.tongxiangbang.biz.person.recruit.activitys;

import android.os.Bundle;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.AppCtx;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.PopupWindows;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.net.http.impl.GsonRequest;
import com.weldarix.tongxiangbang.service.model.CompanyModel;
import com.weldarix.tongxiangbang.service.model.CallbackModle;

import org.apache.http.Header;

import java.io.File;
import java.io.FileNotFoundException;

/** 
* @ClassName: PersonEnterpriseAuthenticationActivity 
* @Description: 企业认证
*/
public class PersonEnterpriseAuthenticationActivity extends BaseActivity
{
	/** 注册号 */
	EditText EditText_Enterprise_num;
	/** 保存 */
	TextView TextView_save;
	/** 没有提交申请前显示 */
	LinearLayout LinearLayout_show;
	/** 申请提交后显示 */
	RelativeLayout RelativeLayout_show;
	/** 申请提交后显示的文字 */
	TextView TextView_show;
	/** 企业LOGO */
	ImageView ImageView_qiyelogo;
	/** 进度条 */
	ProgressBar progressBar1;
    /** 上下文 */
	Context mContext;
	/** 从相册查找 */
	private final int REQUEST_CODE_SELECT_PICTURE = 200;
	/**拍摄照片 */
	private final int REQUEST_CODE_TAKE_PHOTO = 201;
	/** 上传头像的文件(缓存文件) */
	File cacheFile;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// 相机打开期间页面可能被重建，照片的路径要留下
		if (cacheFile != null) {
			// Only the path is stored. onRestoreInstanceState rebuilds the File from it so that
			// the REQUEST_CODE_TAKE_PHOTO branch can still find the image the camera wrote.
			outState.putString("cacheFile", cacheFile.getPath());
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The key is absent when no photo was started, so getString returns null and cacheFile
		// keeps its current value.
		if (savedInstanceState.getString("cacheFile") != null) {
			cacheFile = new File(savedInstanceState.getString("cacheFile"));
		}
	}
	public static void launch(Activity context)
	{
		// No extras are passed; the page reads everything it needs from UserUtils.
		Intent intent = new Intent(context, PersonEnterpriseAuthenticationActivity.class);
		context.startActivity(intent);
	}
	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_qiyerenzheng;
	}
	@Override
	protected boolean buildTitle(TitleBar titleBar)
	{
		titleBar.setLeftImageResource(R.drawable.top_backicon);
		titleBar.setLeftClick(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				PersonEnterpriseAuthenticationActivity.this.finish();

			}
		});
		titleBar.setTitleText("企业认证");
		return true;
	}
	@Override
	protected void doCreate()
	{
		// This is set first because the anonymous listeners below and the upload handlers use
		// mContext for Toasts and UserUtils calls.
		mContext=this;
		
		LinearLayout_show=(LinearLayout) findViewById(R.id.LinearLayout_show);
		RelativeLayout_show=(RelativeLayout) findViewById(R.id.RelativeLayout_show);
		TextView_show=(TextView) findViewById(R.id.TextView_show);
		
		progressBar1=(ProgressBar) findViewById(R.id.progressBar1);
		
		ImageView_qiyelogo=(ImageView) findViewById(R.id.ImageView_qiyelogo);
		ImageView_qiyelogo.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The popup is anchored to the title bar. Its callback receives "1" for the camera
				// and "2" for the gallery; any other value does nothing, and errors are ignored.
				new PopupWindows(mContext,mTitleBar,new DoPostCallback()
				{
					
					@Override
					public void callback(String data)
					{
						if ("1".equals(data))
						{
							//检测sdcard是否可用
							boolean canUseSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
							// The output file lives in the external cache directory, so the check
							// runs before cacheFile is created; when storage is not mounted the
							// method returns and cacheFile is left untouched.
							if (!canUseSDCard)
							{
								Toast.makeText(mContext,"SD卡当前不可用,请检查后重试...", Toast.LENGTH_SHORT).show();
								return;
							}
							//照相
							
							//1.获取File(照相完成之后的缓存文件) (缓存文件 一般放在所在应用程序的缓存目录，该缓存目录在应用被卸载时会自动被删除)
							cacheFile = new File(mContext.getExternalCacheDir().getAbsolutePath(),System.currentTimeMillis()+".jpg");
							//2.准备意图对象
							Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");//照相意图
							//3.告诉意图对象，当照完相之后的文件存在什么地方
							intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cacheFile));
							//4.在应用程序正常运行情况下会一直等着startActivity返回的情况,我们需要监听着startActivity的返回(启动activity的方法,onActivityResult(开启activity之回来时会触发的方法))
							//也就是REQUEST_CODE_TAKE_PHOTO值的应用在onActivityResult的方法中，就能判断该事件是从onActvityResult触发过来的
							startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);//触发startActivityForResult之后会转到该activity的 onActivityResult方法....
						}	
						else if ("2".equals(data))
						{
							//从相册选择
							Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							//所以我们要监听onActvityResult的返回值
							startActivityForResult(intent, REQUEST_CODE_SELECT_PICTURE);
						}
					}
					
					@Override
					public void onError(Exception e)
					{
						
					}
				});
				
			}
		});
		
		TextView_save=(TextView) findViewById(R.id.TextView_save);
		EditText_Enterprise_num=(EditText) findViewById(R.id.EditText_Enterprise_num);
		
		TextView_save.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				String strRenzheng=EditText_Enterprise_num.getText().toString();
				// An empty field never reaches the server. A whitespace-only number still passes,
				// because isEmpty checks only the length.
				if (!TextUtils.isEmpty(strRenzheng))
				{
					AppCtx.getPersonService().setCompanyVerify(mContext,UserUtils.getUserId(mContext), strRenzheng,new DoPostCallback()
					{
						@Override
						public void callback(String data)
						{
							System.out.println("上传数据======="+data);
							
							String json = GsonRequest.parseUnicode(data);
							System.out.println("---上传数据----------"+json);
							
							Gson gson = new Gson();
							// Gson returns null for empty input, so both checks below are needed
							// before company.getData() is read.
							CompanyModel company=gson.fromJson(json, CompanyModel.class);
							if (company!=null&&company.getData()!=null)
							{
								//保存认证信息
								UserUtils.removeCompanyInfoModel(mContext);
								UserUtils.saveCompanyInfoModel(mContext, company.getData());
								
								//以下是显示逻辑
								//通过状态判断控件显示
								if ("5".equals(UserUtils.getCompanyInfo(mContext).getStatus()))
								{
									//申请提交后显示下面的布局(修改申请)
									LinearLayout_show.setVisibility(View.GONE);
									RelativeLayout_show.setVisibility(View.VISIBLE);
								}
								else if ("2".equals(UserUtils.getCompanyInfo(mContext).getStatus()))
								{
									//申请提交后显示下面的布局
									LinearLayout_show.setVisibility(View.GONE);
									RelativeLayout_show.setVisibility(View.VISIBLE);
								   //审核通过
									TextView_show.setText("审核通过");
									TextView_show.setBackgroundResource(R.drawable.button_btn);
								}
								System.out.println("企业信息"+UserUtils.getCompanyInfo(mContext).toString().trim());
								
								showPromptMessage("保存成功");
							}
							else
							{
								// A null model or null data leaves the stored company info as it
								// was.
								showPromptMessage("保存失败");
							}
						}
						
						@Override
						public void onError(Exception e)
						{
							
						}
					});
				}
				else
				{
					showPromptMessage("请填写正确注册号");
				}
			}
		});
		
		//判断现在的认证状态
		if ("5".equals(UserUtils.getCompanyInfo(mContext).getStatus()))
		{
			//申请提交后显示下面的布局
			LinearLayout_show.setVisibility(View.GONE);
			RelativeLayout_show.setVisibility(View.VISIBLE);
		}
		else if ("2".equals(UserUtils.getCompanyInfo(mContext).getStatus()))
		{
			//申请提交后显示下面的布局
			LinearLayout_show.setVisibility(View.GONE);
			RelativeLayout_show.setVisibility(View.VISIBLE);
		   //审核通过
			TextView_show.setText("审核通过");
			TextView_show.setBackgroundResource(R.drawable.button_btn);
		}
		
	}
	
	/**
	 * 当从该activity开启外部activity时，外部activity执行setResult时，onActivityResult会被触发
	 * 那么在触发了onActivityResult方法，requestCode参数就是我们在startActivityForResult中指定的requestCode
	 * resultCode就是结果码，RESULT_OK   RESULT_CANCELED
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		//判断resultCode
		if (resultCode != RESULT_CANCELED )
		{
			//判断是哪个事件（从requestCode参数来判断）
			switch (requestCode)
			{
			case REQUEST_CODE_SELECT_PICTURE:	// 从相册选择图片
				// Only the gallery branch reads the returned Intent; the camera writes to the
				// EXTRA_OUTPUT file instead.
				if(data != null)
		    	{
					String path = null;
					Uri uri = data.getData();
			    	String[] proj = {MediaStore.Images.Media.DATA};
			    	// The DATA column query turns the content Uri into a filesystem path, because
			    	// uploadFile builds a File from a path. A null cursor means nothing is
			    	// uploaded.
			    	Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
			    	if(cursor != null)
			    	{
			    		cursor.moveToFirst();
			    		int columnIndex = cursor.getColumnIndex(proj[0]);  
			    		path = cursor.getString(columnIndex);
			    		cursor.close();	
			    		
			    		try
						{
			    			//执行上传操作
			    			uploadFile(path, AppUrlMaker.uploadLicense());
							// The upload is asynchronous, so the preview appears before the
							// request finishes.
							ImageView_qiyelogo.setImageURI(Uri.parse(path));			
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}		
			    	}						
		    	}
				break;
			case REQUEST_CODE_TAKE_PHOTO:		// 拍摄照片
				//代表用户已经拍完照了
				//就可以执行上传操作
				//判断文件是否存在
				if(cacheFile.exists())
				{	
					//执行上传操作
					try
					{
						// Uri.fromFile(...).getPath() gives back the absolute path of cacheFile.
						uploadFile(Uri.fromFile(cacheFile).getPath(), AppUrlMaker.uploadLicense());
						ImageView_qiyelogo.setImageURI(Uri.parse(Uri.fromFile(cacheFile).getPath()));
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}		
					
				}
				else
				{
					Toast.makeText(mContext,"未捕获拍照的图像...", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	}
		

	/**
	 * The title bar's right image is disabled before the request, and onFailure enables it again.
	 * RequestParams.put with a File declares FileNotFoundException, which is passed on to the
	 * callers' catch blocks. A missing or zero-length file shows a Toast and sends nothing.
	 */
	public void uploadFile(String path,String url) throws FileNotFoundException
	{
		// 设置用户仅能点击一次
		mTitleBar.setRightImageClickable(false);
		
		File file = new File(path);
		if(file.exists() && file.length() > 0)
		{			
			AsyncHttpClient client = new AsyncHttpClient();
			// The timeout is 30000 ms, which is 30 seconds.
			client.setTimeout(30000);
			
			RequestParams httpParams = new RequestParams();
			// The request is a multipart post with the image under "img" and the user id under
			// "user_id".
			httpParams.put("img",file);
			httpParams.put("user_id", UserUtils.getUserId(this));
			System.out.println("---->"+file+"id"+UserUtils.getUserId(this));
			
			client.post(url, httpParams, new AsyncHttpResponseHandler(){
				@Override
				public void onFailure(int statusCode,Header[] headers, 
						byte[] responseBody, Throwable error) 
				{
					mTitleBar.setRightImageClickable(true);
					showPromptMessage("上传图片失败".toString());
					hideDialog();
				}
				
				@Override
				public void onProgress(int bytesWritten, int totalSize) 
				{
					super.onProgress(bytesWritten, totalSize);
					// The percentage is computed only for the log; for example, 512 of 2048 bytes
					// gives 25. The bar's max is set to totalSize, so raw byte counts feed it
					// directly.
					int count = (int) ((bytesWritten * 1.0 / totalSize) * 100);
					progressBar1.setVisibility(View.VISIBLE);
					progressBar1.setMax(totalSize);
					progressBar1.setProgress(bytesWritten);
					// The bar hides once every byte is written, for example at 2048 of 2048.
					if (bytesWritten==totalSize)
					{
						progressBar1.setVisibility(View.GONE);
					}
					Log.e("上传 Progress>>>>333>", count + "");
					Log.e("上传 Progress>>>>>", bytesWritten + " / " + totalSize);
				}
				
				@Override
				public void onRetry(int retryNo) 
				{
					super.onRetry(retryNo);
				}
				
				@Override
				public void onSuccess(int statusCode,Header[] headers, 
						byte[] responseBody) 
				{
					hideDialog();
					Toast.makeText(mContext, "上传成功", Toast.LENGTH_LONG).show();
					
					// The response bytes are decoded with the platform default charset, then
					// passed through GsonRequest.parseUnicode before Gson parses them into
					// CallbackModle.
					String json =GsonRequest.parseUnicode(new String(responseBody));
					//解析
					System.out.println("---上传数据----------"+json);
					Gson gson = new Gson();
					CallbackModle uploadImageModel=gson.fromJson(json, CallbackModle.class);
					
					showPromptMessage("上传图片成功".toString());
				}
			});
		}
		else
		{
			Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
		}
		
	}

}
