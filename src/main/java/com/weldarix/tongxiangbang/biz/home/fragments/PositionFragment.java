/*
 * Builds the job home tab: a list whose header holds an auto-scrolling ad banner, a search bar and
 * a six-entry shortcut grid, and whose rows are two position groups. initView wires the views and
 * starts the first load through gethomecourse, whose callback fills the rows and hands the ad list
 * to initViewPager. The city picked through onClick and onActivityResult is stored in city_id and
 * city_name and sent with every grid shortcut. The publish label opens a popup that leads either
 * to publishing a position or to the user's resume.
 */
package com.weldarix.tongxiangbang.biz.home.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.AppCtx;
import com.weldarix.tongxiangbang.app.fragment.BaseFragment;
import com.weldarix.tongxiangbang.biz.person.ItemData;
import com.weldarix.tongxiangbang.biz.person.activitys.ResumeDetailActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonEnterpriseDataActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.PersonPositionActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.PublishPositionActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.RecommendKnownActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.SearchPositonActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.TalentRecommendationActivity;
import com.weldarix.tongxiangbang.biz.position.adapters.BannerAdapter;
import com.weldarix.tongxiangbang.biz.position.adapters.GridView_HotPrefecture_Adapter;
import com.weldarix.tongxiangbang.biz.position.adapters.ListView_PublishPosition_Adapter;
import com.weldarix.tongxiangbang.biz.trends.TrendsDetailNews;
import com.weldarix.tongxiangbang.common.utils.ScreenUtils;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.AutoScrollViewPager;
import com.weldarix.tongxiangbang.common.widget.MenuPopupWindows;
import com.weldarix.tongxiangbang.common.widget.OptionActivity;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView;
import com.weldarix.tongxiangbang.net.content.AppCallback;
import com.weldarix.tongxiangbang.service.model.BannerModel;
import com.weldarix.tongxiangbang.service.model.HotPositionModeljson;
import com.weldarix.tongxiangbang.service.model.PublishPosition;

import java.util.ArrayList;
import java.util.List;

public class PositionFragment extends BaseFragment implements View.OnClickListener{
	private String TAG = "PositionFragment";
	ImageView ImageView_home_shaixuan;
	private Button button_shaixuan;
	Animation upAnim, downAnim;// 上下动画
	LayoutInflater infate;
	private TextView textView_publish_positionfragment;
	PublishPosition p = null;
	Resources r;
	MenuPopupWindows pw;
	PullToRefreshSwipeMenuListView listView;
	ListView_PublishPosition_Adapter listView_PublishPosition_Adapter;
	List<PublishPosition> list = new ArrayList<PublishPosition>();
	/*heard里的东西*/
	/*  neader区域图片滚动*/
	private AutoScrollViewPager vp;
	/* 热门专区 布局*/
	private GridView gridView_home_hotPrefecture;
	private GridView_HotPrefecture_Adapter gridView_hotPrefecture_adapter;
	private List<String> listPrefecture = new ArrayList<>();
	private RelativeLayout relative_sousuo;
	/**
	 * Default city sent with the grid shortcuts until the user picks another one with the city
	 * button; both values are changed together in onActivityResult.
	 */
	String city_id = "2";
	String city_name = "北京";

	/*bannner 图片*/
	List<BannerModel> bannerlist = new ArrayList<>();
	/**
	 * One ImageView per banner ad that has a thumbnail URL; rebuilt by initViewPager and handed to
	 * a new BannerAdapter each time.
	 */
	private List<View> viewList = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home_position;
	}

	@Override
	protected void initView() {
		Log.i("PositionFragment", "initView");
		/*职位发布*/
		textView_publish_positionfragment = (TextView)findViewById(R.id.textView_publish_positionfragment);
		button_shaixuan=(Button) findViewById(R.id.button_publish_city);
		setListence();

		// The header is inflated without a parent and later added with addHeaderView, so the
		// search bar, banner and grid scroll together with the list rows.
		View heardView = ((LayoutInflater) getActivity()
				.getSystemService(getActivity().LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.index_position_heard, null);

		relative_sousuo = (RelativeLayout)heardView.findViewById(R.id.relative_sousuo);
		relative_sousuo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SearchPositonActivity.launch(getActivity());
			}
		});
		//热门专区
		gridView_home_hotPrefecture = (GridView) heardView.findViewById(R.id.gridView_home_hotPrefecture);
		vp = (AutoScrollViewPager) heardView.findViewById(R.id.postionVP_adson);
		// The labels must be filled before the grid adapter is built from listPrefecture.
		message();
		gridView_hotPrefecture_adapter = new GridView_HotPrefecture_Adapter(getActivity(),listPrefecture);
		gridView_home_hotPrefecture.setAdapter(gridView_hotPrefecture_adapter);
		gridView_home_hotPrefecture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Every shortcut forwards the current city_id and city_name; positions 1 to 4 open
				// the same activity and differ only in the from extra, e.g. position 3 sends
				// recommendCompany.
				switch (position) {
					case 0:
						startActivity(new Intent(getActivity(), PersonPositionActivity.class).putExtra("from","personposition").putExtra("city_id",city_id).putExtra("city_name",city_name));
                        break;
					case 1:
						System.out.println("-----city_id=="+city_id);
						System.out.println("-----city_name=="+city_name);
						startActivity(new Intent(getActivity(), RecommendKnownActivity.class).putExtra("from", "awardPosition").putExtra("city_id",city_id).putExtra("city_name", city_name));
                        break;
					case 2:
						startActivity(new Intent(getActivity(), RecommendKnownActivity.class).putExtra("from", "forYouCustom").putExtra("city_id",city_id).putExtra("city_name", city_name));
                        break;
					case 3:
						startActivity(new Intent(getActivity(), RecommendKnownActivity.class).putExtra("from", "recommendCompany").putExtra("city_id",city_id).putExtra("city_name", city_name));
                        break;
					case 4:
						startActivity(new Intent(getActivity(), RecommendKnownActivity.class).putExtra("from", "nearByJob").putExtra("city_id",city_id).putExtra("city_name", city_name));
                        break;
					case 5:
						startActivity(new Intent(getActivity(), TalentRecommendationActivity.class).putExtra("from", "talent").putExtra("city_id",city_id).putExtra("city_name", city_name));

						break;
				}
			}
		});
		vp.startAutoScroll();
		/*发布列表*/
		listView = (PullToRefreshSwipeMenuListView) findViewById(R.id.listView_home_position);
        // Adding the header before setAdapter keeps it above all data rows.
        listView.addHeaderView(heardView);
		listView_PublishPosition_Adapter = new ListView_PublishPosition_Adapter(list,getActivity());
		listView.setAdapter(listView_PublishPosition_Adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new PullToRefreshSwipeMenuListView.IXListViewListener() {
			@Override
			public void onLoadMore() {
				// Both pull actions set page and isMore, call gethomecourse, and then return the
				// list header or footer to rest right after the request is issued.
				isMore = true;
				page++;
				gethomecourse();
				listView.stopLoadMore();
			}
			@Override
			public void onRefresh() {
				isMore = false;
				page = 1;
				gethomecourse();
				listView.stopRefresh();
			}
		});
		// The dialog opened here is closed in both the success and the error callback of
		// gethomecourse.
		showProgressDialog("正在加载...",getActivity());
		gethomecourse();
	}


	int page = 1;
	RequestQueue mQueue;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// mQueue is only created once a banner image is requested, so it can still be null here.
		if (mQueue != null) {
			mQueue.stop();
		}
	}
	boolean isMore = false;
	/*获取职位发布*/
	final void gethomecourse(){
		Log.i("PositionFragment", "gethomecourse");
		AppCtx.getInstance().getHomeService().gethomeposition(getActivity(), "", new AppCallback<HotPositionModeljson>(){
			@Override
			public void callback(HotPositionModeljson modeljson) {

				// A null model leaves the rows and banner as they were; only the dialog is closed.
				if(modeljson!=null){
					// The rows are cleared and rebuilt as exactly two groups, hot professions then
					// hot trades, so each load replaces the list instead of appending to it.
					list.clear();
					   p = new PublishPosition();
					p.setTitle("热门职位");
					p.setList(modeljson.getData().getHot_profession());
					list.add(p);
					p = new PublishPosition();
					p.setTitle("热门行业");
					p.setList(modeljson.getData().getHot_trade());
					list.add(p);
					System.out.println("----list"+list);
					listView_PublishPosition_Adapter.notifyDataSetChanged();
					// ViewPager 实现图片自动播放
					bannerlist = modeljson.getData().getAd();
					// The banner list field is replaced by the ads of this response before
					// initViewPager rebuilds the pages from it.
					initViewPager();
				}
				hideDialog();
			}

			@Override
			public void onError(Exception e) {
				hideDialog();
				AppCtx.getInstance().showToast("获取失败");
			}
		});
	}

	/**
	 * Request code for the city picker started in onClick; onActivityResult matches on it.
	 */
	private final int REQUEST_CODE_SELECT_CITY = 206;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than cancel is read, so the picker has to return an ItemData under
		// item_data; the button label and both city fields are updated from it.
		if (resultCode != Activity.RESULT_CANCELED) {
			switch (requestCode) {
				case REQUEST_CODE_SELECT_CITY:  //城市
					ItemData city = (ItemData) data
							.getSerializableExtra("item_data");
					button_shaixuan.setText(city.name);
					System.out.println("--city.id-"+city.id);
					Log.d("--city.id-",""+city.id);
					System.out.println("--city.name-"+city.name);
					city_id = city.id;
					city_name = city.name;
					break;
				default:
					break;
			}
		}
	}

	private List<String> listpopupwindow = new ArrayList<>();
	/*PopUpwindow*/
	private void initPopUpWindow(){
		listpopupwindow.clear();
		listpopupwindow.add("招聘");
		listpopupwindow.add("求职");
		// The popup and its two-entry list are rebuilt on every publish click, and the menu is
		// dismissed after any choice.
		pw = new MenuPopupWindows(getActivity(), titleBar, listpopupwindow, new AppCallback<String>() {
			@Override
			public void callback(String s) {
				// For the value 1, a user with no stored company info or an empty company name is
				// sent to fill in enterprise data first; publishing opens only otherwise.
				if ("1".equals(s)) {
					if (UserUtils.getCompanyInfo(getActivity()) == null
							|| TextUtils.isEmpty(UserUtils.getCompanyInfo(getActivity()).getCompany_name())) {
						PersonEnterpriseDataActivity.launch(getActivity(), "from");
					} else {
						PublishPositionActivity.launch(getActivity());
					}
				} else {
					// 求职
					ResumeDetailActivity.launch(getActivity(), UserUtils.getUserId(getActivity()));
				}
				pw.dismiss();
			}

			@Override
			public void onError(Exception e) {

			}
		});
	}

	/**图片轮播*/
	final void initViewPager(){
		// With no ads, viewList is not cleared, so the pages from the previous call are set again
		// in a new adapter.
		if(bannerlist.size()>0){
			viewList.clear();
			for (int i = 0; i < bannerlist.size(); i++) {
				final ImageView view  = new ImageView(getActivity());
				// Ads with an empty thumbnail get no page, so the pager can hold fewer pages than
				// bannerlist has entries.
				if(view!=null&&!TextUtils.isEmpty(bannerlist.get(i).getThumb())){
					final int p = ScreenUtils.getScreenWidth(getActivity());
					ImageRequest imageRequest = new ImageRequest(bannerlist.get(i).getThumb(), new Response.Listener<Bitmap>() {
						@Override
						public void onResponse(Bitmap response) {
							System.out.println("图片大小++++++++++"+response.getWidth()+"高"+ response.getHeight());
							ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
							// Layout params are null until the view has been added to a parent, so
							// a response that arrives earlier sets the bitmap without resizing the
							// view.
							if (layoutParams != null) {
								layoutParams.width = p;
								// The height keeps the bitmap's aspect ratio at full screen width;
								// e.g. width 1080 and a 640x320 image give 1080*320/640 = 540, and
								// multiplying before dividing keeps integer precision.
								layoutParams.height = p*response.getHeight()/response.getWidth();
								view.setLayoutParams(layoutParams);
							}
							System.out.println("view大小++++++++"+p+"+++"+view.getWidth()+"高"+view.getHeight());
							view.setImageBitmap(response);
						}
					}, 0, 0, Bitmap.Config.RGB_565, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							view.setImageResource(R.drawable.ic_default);
						}
					});
					// 所有广告图共用一个请求队列，页面销毁时停掉
					if (mQueue == null) {
						mQueue = Volley.newRequestQueue(getActivity());
					}
					mQueue.add(imageRequest);
					// The news id is kept in the view tag so the click listener can read it back;
					// an empty id makes the click do nothing.
					view.setTag(bannerlist.get(i).getNews_id());
					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String newsid = (String) v.getTag();
							if(!TextUtils.isEmpty(newsid)){
								TrendsDetailNews.launch(getActivity(),newsid);
							}
						}
					});
					viewList.add(view);
				}
			}
		}
		// Runs even when bannerlist is empty, so the pager always receives an adapter once a
		// response has arrived.
		BannerAdapter adapter = new BannerAdapter(viewList);
		vp.setAdapter(adapter);
	}

	private void setListence(){
		textView_publish_positionfragment.setOnClickListener(this);
		button_shaixuan.setOnClickListener(this);
	}
	/**
	 * Appends six labels whose indexes 0 to 5 are the positions handled by the grid click switch
	 * in initView.
	 */
	private void message() {
		listPrefecture.add("人脉职位");
		listPrefecture.add("悬赏职位");
		listPrefecture.add("为您定制");
		listPrefecture.add("名企推荐");
		listPrefecture.add("周边推荐");
		listPrefecture.add("英才推荐");
	}

	@Override
	public void onClick(View v) {
		// The city button opens the area picker for a result; the publish label builds the popup
		// before showing it anchored to itself, since pw stays null until initPopUpWindow runs.
		switch (v.getId()){
			case R.id.button_publish_city:
				Intent intent = new Intent(getActivity(), OptionActivity.class);
				intent.putExtra("start_type", "select_area");
				startActivityForResult(intent, REQUEST_CODE_SELECT_CITY);
				break;
			case R.id.textView_publish_positionfragment:
				initPopUpWindow();
				pw.start(textView_publish_positionfragment);
				break;
		}
	}
}
