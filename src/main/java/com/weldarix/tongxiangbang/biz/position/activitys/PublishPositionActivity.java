/*
 * Shows a form for creating a job posting or, when started with a job_id extra, for editing an
 * existing one. doCreate binds the views and click handlers, and in edit mode getJobData loads the
 * job asynchronously and fills the form through updataUI. The four picker rows open
 * OptionActivity, and onActivityResult stores the chosen name and id. The publish button runs
 * getdata to read and validate every field, and only if it returns true does updata send either
 * addJob or editJob. On success the form scroll view is hidden and the result panel is shown, with
 * the authentication row visible only when the company status is "1".
 */
package com.weldarix.tongxiangbang.biz.position.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.AppCtx;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.person.ItemData;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonEnterpriseAuthenticationActivity;
import com.weldarix.tongxiangbang.common.utils.StringUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.OptionActivity;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.DetailJobModel;
import com.weldarix.tongxiangbang.service.model.DetailJobjsonModel;
import com.umeng.analytics.MobclickAgent;

/**
 * Function: 发布新职位界面
 */
public class PublishPositionActivity extends BaseActivity
{
	EditText EditText_xiangxidizhi,EditText_Position_name,
	EditText_lianxiren,EditText_dianhua,EditText_email,EditText_renzhiyaoqiu,
	EditText_redajine,EditText_redatiaojian;
	TextView TextView_Enterprise_name,TextView_leibie,TextView_diyu,TextView_hangye,TextView_pay;
	ScrollView scrollView1;
	String TAG="PublishPositionActivity";
	/**
	 * Request codes tell onActivityResult which picker returned, so each must be distinct.
	 */
	private final int REQUEST_CODE_SELECT_SALARY = 100;
	private final int REQUEST_CODE_SELECT_AREA = 101;
	private final int REQUEST_CODE_SELECT_PROFESSION = 102;
	private final int REQUEST_CODE_SELECT_TRADE = 103;
	/**
	 * Last items returned by each picker, sent back to OptionActivity as extras. They stay null
	 * until a pick returns, because updataUI sets only the id fields and never these.
	 */
	ItemData selected_salary,selected_area,selected_profession,selected_trade;
	RelativeLayout RelativeLayout_show,RelativeLayout_renzheng;
	/**
	 * Request values sent to the service. The *_id fields are filled only by picker results or
	 * loaded job data, never by typing. reward starts at "0", but getdata overwrites it with the
	 * text field's content before every send.
	 */
	String job_name,salary_id,address,contacts,contacts_mobile,contacts_email,reward="0",reward_description,duty,city_id,profession_id,trade_id;
	String luyong_id,xuanshang_id,zhuanfa_id;
	String job_id;
	Context mContext;

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_fabuzhiwei;
	}

	@Override
	protected boolean buildTitle(TitleBar bar)
	{
		bar.setLeftImageResource(R.drawable.ic_back);
		bar.setLeftClick(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		bar.setTitleText("发布职位");
		return true;
	}

	@Override
	protected void doCreate()
	{
		// Must be set before initview, which passes mContext to UserUtils.getCompanyInfo.
		mContext=this;
		initview();
		setOnClickListener();
		// An absent or empty job_id means a new post; otherwise the form runs in edit mode, and
		// the loaded values appear only after getJobData's callback runs.
		job_id=getIntent().getStringExtra("job_id");
		if(!TextUtils.isEmpty(job_id)){
			getJobData();
		}
	}

	private void initview(){
		TextView_Enterprise_name=(TextView) findViewById(R.id.TextView_Enterprise_name);
		TextView_Enterprise_name.setText(UserUtils.getCompanyInfo(mContext).getCompany_name());
		TextView_pay=(TextView) findViewById(R.id.TextView_pay);
		TextView_diyu=(TextView) findViewById(R.id.TextView_diyu);
		TextView_leibie=(TextView) findViewById(R.id.TextView_leibie);
		TextView_hangye=(TextView) findViewById(R.id.TextView_hangye);
		EditText_xiangxidizhi=(EditText) findViewById(R.id.EditText_xiangxidizhi);
		EditText_Position_name=(EditText) findViewById(R.id.EditText_Position_name);
		EditText_lianxiren=(EditText) findViewById(R.id.EditText_lianxiren);
		EditText_dianhua=(EditText) findViewById(R.id.EditText_dianhua);
		EditText_email=(EditText) findViewById(R.id.EditText_email);
		EditText_renzhiyaoqiu=(EditText) findViewById(R.id.EditText_renzhiyaoqiu);
		EditText_redajine=(EditText) findViewById(R.id.EditText_redajine);
		EditText_redatiaojian=(EditText) findViewById(R.id.EditText_redatiaojian);
		RelativeLayout_show=(RelativeLayout) findViewById(R.id.RelativeLayout_show);
		RelativeLayout_renzheng=(RelativeLayout) findViewById(R.id.RelativeLayout_renzheng);
		// The authentication row opens the enterprise authentication screen and closes this one,
		// so any form contents are dropped.
		RelativeLayout_renzheng.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				PersonEnterpriseAuthenticationActivity.launch(PublishPositionActivity.this);
				finish();
			}
		});
		scrollView1=(ScrollView) findViewById(R.id.scrollView1);
	}
	public static void launch(Activity fromActivity)
	{
		Intent i = new Intent(fromActivity, PublishPositionActivity.class);
		fromActivity.startActivity(i);
	}
	/**
	 * Passing a job_id starts the screen in edit mode (see doCreate).
	 */
	public static void launch(Activity fromActivity,String job_id)
	{
		Intent i = new Intent(fromActivity, PublishPositionActivity.class);
		i.putExtra("job_id", job_id);
		fromActivity.startActivity(i);
	}
	private void setOnClickListener()
	{
		findViewById(R.id.RelativeLayout_pay).setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(PublishPositionActivity.this, OptionActivity.class);
				// start_type tells OptionActivity what to list, and the previous selection is sent
				// along; the pick comes back under the matching request code.
				i.putExtra("start_type", "select_salary");
				i.putExtra("selected_salary", selected_salary);
				startActivityForResult(i, REQUEST_CODE_SELECT_SALARY);
			}
		});
		findViewById(R.id.RelativeLayout_director).setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(PublishPositionActivity.this, OptionActivity.class);
				i.putExtra("start_type", "select_area");
				i.putExtra("selected_area", selected_area);
				startActivityForResult(i, REQUEST_CODE_SELECT_AREA);
				
			}
		});
		findViewById(R.id.RelativeLayout_leibie).setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(PublishPositionActivity.this, OptionActivity.class);
				i.putExtra("start_type", "select_profession");
				i.putExtra("selected_profession", selected_profession);
				startActivityForResult(i, REQUEST_CODE_SELECT_PROFESSION);
				
			}
		});
		findViewById(R.id.RelativeLayout_hangyeleibie).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(PublishPositionActivity.this, OptionActivity.class);
				i.putExtra("start_type", "select_trade");
				i.putExtra("selected_trade", selected_trade);
				startActivityForResult(i, REQUEST_CODE_SELECT_TRADE);
				
			}
		});
		findViewById(R.id.button_fabu).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// getdata both copies the fields into members and shows the prompt for the first
				// failed check, so updata always sends the values validated in this click.
				if (getdata()){
					updata();
				}
			}
		});
	}
	final void updata(){
		
		// The presence of job_id alone chooses between editJob and addJob.
		if(!TextUtils.isEmpty(job_id)){
			editJob();
		}else{
			showProgressDialog("正在发布");
			AppCtx.getPersonService().addJob(mContext,UserUtils.getUserId(mContext), job_name, trade_id, profession_id, city_id, salary_id, address, contacts, contacts_mobile, contacts_email, reward, reward_description, duty, new DoPostCallback(){
				@Override
				public void callback(String content)
				{
					hideDialog();
					System.out.println("发布返回——————————————"+content);
					// Success is judged only by "200" appearing somewhere in the response text;
					// any other non-empty text, or an empty one, counts as failure.
					if (!TextUtils.isEmpty(content)&&content.contains("200")){
						showPromptMessage("发布成功");
						Log.d(TAG, "发布成功 电话===>"+contacts_mobile+"邮箱===>"+contacts_email);
						// On success the result panel replaces the form.
						RelativeLayout_show.setVisibility(View.VISIBLE);
						scrollView1.setVisibility(View.GONE);
						// Company status "1" shows the authentication row in the result panel; any
						// other status hides it.
						if ("1".equals(UserUtils.getCompanyInfo(mContext).getStatus())){
							RelativeLayout_renzheng.setVisibility(View.VISIBLE);
						}else{
							RelativeLayout_renzheng.setVisibility(View.GONE);
						}
						// The analytics event is sent only for a successful new post, not for an
						// edit.
						MobclickAgent.onEvent(PublishPositionActivity.this, "fabu_id");
					}else{
						showPromptMessage("发布失败");
					}
				}
				@Override
				public void onError(Exception e)
				{
					// On a network error only the dialog is closed: no message appears and the
					// form stays as it was.
					hideDialog();
					
				}
			});
		}
		
	}
	/**
	 * Same success rule and result panel as a new post. This call also takes job_id.
	 */
	private void editJob() {
		showProgressDialog("正在发布");
		AppCtx.getPersonService().editJob(mContext,UserUtils.getUserId(mContext),job_id, job_name, trade_id, profession_id, city_id, salary_id, address, contacts, contacts_mobile, contacts_email,
				reward, reward_description, duty, new DoPostCallback(){
			@Override
			public void callback(String content)
			{
				hideDialog();
				System.out.println("发布返回——————————————"+content);
				if (!TextUtils.isEmpty(content)&&content.contains("200")){
					showPromptMessage("修改成功");
					RelativeLayout_show.setVisibility(View.VISIBLE);
					scrollView1.setVisibility(View.GONE);
					if ("1".equals(UserUtils.getCompanyInfo(mContext).getStatus())){
						RelativeLayout_renzheng.setVisibility(View.VISIBLE);
					}else{
						RelativeLayout_renzheng.setVisibility(View.GONE);
					}
				}else{
					showPromptMessage("修改失败");
				}
			}
			@Override
			public void onError(Exception e)
			{
				hideDialog();
				
			}
		});
	}
	/**
	 * Reads all text fields into the member strings, then runs the checks in a fixed order and
	 * stops at the first one that fails, showing one prompt. The contact phone and profession are
	 * never required.
	 */
	final boolean getdata(){
		boolean can=false;
		job_name=EditText_Position_name.getText().toString();
		address=EditText_xiangxidizhi.getText().toString();
		contacts=EditText_lianxiren.getText().toString();
		contacts_mobile=EditText_dianhua.getText().toString();
		contacts_email=EditText_email.getText().toString();
		Log.d(TAG, "电话===>"+contacts_mobile+"邮箱===>"+contacts_email);
		reward=EditText_redajine.getText().toString();
		Log.i(TAG, "reward = "+reward);
		boolean over_limit;
		try {
			// Empty passes and so does "99999", while "100000" fails. Non-numeric text such as
			// "12a" also throws NumberFormatException and so counts as over the limit; a negative
			// value such as "-5" passes.
			over_limit=!TextUtils.isEmpty(reward)&&Integer.parseInt(reward)>=100000;
		} catch (NumberFormatException e) {
			// too large for an int, so above the limit as well
			over_limit=true;
		}
		if (over_limit) {
			showPromptMessage("悬赏金额最高限是100000！");
		}else
		{
			// The reward description and duty are read only when the reward is within the limit.
			reward_description=EditText_redatiaojian.getText().toString();
			duty=EditText_renzhiyaoqiu.getText().toString();
			// Computed before the chain runs, but consulted only after the email has been found
			// non-empty.
			boolean can_email=StringUtil.checkEmail(contacts_email);
			if (TextUtils.isEmpty(job_name)){
				showPromptMessage("请填写职位名称");
				int[] loc=new int[2];
				View v=findViewById(R.id.RelativeLayout_postion_name);
				v.getLocationInWindow(loc);
				// The row is scrolled to about half a row height below the window top. For
				// example, a row at window y 900 with height 100 gives dy = 900 - 150 = 750, which
				// leaves the row at y 150.
				scrollView1.smoothScrollBy(0,(int) (loc[1]-v.getHeight()*1.5));
			}else if (TextUtils.isEmpty(salary_id)){
				showPromptMessage("请选择薪资");
				int[] loc=new int[2];
				View v=findViewById(R.id.RelativeLayout_pay);
				v.getLocationInWindow(loc);
				scrollView1.smoothScrollBy(0,(int) (loc[1]-v.getHeight()*1.5));
			}else if (TextUtils.isEmpty(address)){
				showPromptMessage("请填写详细地址");
			}else if (TextUtils.isEmpty(contacts)){
				showPromptMessage("请填写联系人");
			}else if (TextUtils.isEmpty(contacts_email)){
				showPromptMessage("请填写邮箱地址");
			}else if (!can_email){
				showPromptMessage("请填写正确的邮箱格式");
			}else if (TextUtils.isEmpty(duty)){
				showPromptMessage("请填写任职条件");
			}else if (TextUtils.isEmpty(city_id)){
				showPromptMessage("请选择地域");
			}else if (TextUtils.isEmpty(trade_id)){
				showPromptMessage("请选择行业");
			}else{
				can=true;
			}
		}
		
		return can;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked, so any result carrying data replaces the shown name and id. A
		// null data, such as after backing out, keeps the previous choice.
		if (requestCode == REQUEST_CODE_SELECT_SALARY && data != null){
			selected_salary = (ItemData)data.getSerializableExtra("item_data");
			TextView_pay.setText(selected_salary.getName());
			salary_id=selected_salary.id;
		}
		if (requestCode == REQUEST_CODE_SELECT_AREA && data != null){
			selected_area = (ItemData) data.getSerializableExtra("item_data");
			TextView_diyu.setText(selected_area.getName());
			city_id=selected_area.id;
		}
		if (requestCode == REQUEST_CODE_SELECT_PROFESSION && data != null){
			selected_profession = (ItemData) data.getSerializableExtra("item_data");
			TextView_leibie.setText(selected_profession.getName());
			profession_id=selected_profession.id;
		}
		if (requestCode == REQUEST_CODE_SELECT_TRADE && data != null){
			selected_trade = (ItemData) data.getSerializableExtra("item_data");
			TextView_hangye.setText(selected_trade.getName());
			trade_id=selected_trade.id;
		}
	}
	/**
	 * Fetches the job, parses the response with Gson into DetailJobjsonModel and fills the form
	 * only when its data is non-null. The dialog is hidden after the callback has run, whether or
	 * not the form was filled.
	 */
	public void getJobData(){
		this.showProgressDialog("正在加载...");
		String req_user_id =UserUtils.getUserId(mContext);
		AppCtx.getPersonService().getJob(
				mContext,
				req_user_id,				
				job_id,
				new DoPostCallback(){
					@Override
					public void callback(String content) {
						System.out.println("职位详情---"+content);
						if (!TextUtils.isEmpty(content)) {
							Gson gs = new Gson();
							DetailJobjsonModel data = gs.fromJson(content, DetailJobjsonModel.class);
							DetailJobModel da = data.getData();
							if (da != null) {
								updataUI(da);
							}
						}
						hideDialog();
					}

					@Override
					public void onError(Exception error) {
						hideDialog();
					}

				});
	}
	/**
	 * Copies the job's texts into the fields and sets the four ids directly, so getdata's id
	 * checks pass without re-picking. The reward text is restored too, so the limit check applies
	 * to it again on the next publish.
	 */
	final void updataUI(DetailJobModel model){
		EditText_Position_name.setText(model.getJob().getJob_name());
		EditText_xiangxidizhi.setText(model.getJob().getAddress());
		EditText_lianxiren.setText(model.getJob().getContacts());
		EditText_dianhua.setText(model.getJob().getContacts_mobile());
		EditText_email.setText(model.getJob().getContacts_email());
		Log.d(TAG, "电话===>"+EditText_dianhua+"邮箱===>"+EditText_email);
		EditText_renzhiyaoqiu.setText(model.getJob().getDuty());
		EditText_redajine.setText(model.getJob().getReward());
		EditText_redatiaojian.setText(model.getJob().getReward_description());
		TextView_pay.setText(model.getJob().getSalary_value());
		salary_id=model.getJob().getSalary();
		TextView_diyu.setText(model.getJob().getCity_id_value());
		city_id=model.getJob().getCity_id();
		TextView_leibie.setText(model.getJob().getProfession_id_value());
		profession_id=model.getJob().getProfession_id();
		TextView_hangye.setText(model.getJob().getTrade_id_value());
		trade_id=model.getJob().getTrade_id();
	}
}
