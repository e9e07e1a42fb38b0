/*
 * Base fragment that inflates its layout once and reuses the cached rootView whenever the view is
 * created again. doCreateViewOnce, inflation, initView and addListener run only on the first
 * creation; doCreateView runs every time. It also shows and hides a custom loading dialog with a
 * rotating image.
 */
package com.weldarix.tongxiangbang.app.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.common.widget.TitleBar;

public abstract class BaseFragment extends Fragment {

    protected View rootView;

    protected TitleBar titleBar;

    private ProgressDialog mProgressDialog;

    /**
     * 加载对话框
     */
    private Dialog loadingDialog;

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化实例
     */
    protected abstract void initView();

    /**
     * 初始化监听
     */
    protected void addListener() {
    }

    /**
     * Returns null until onCreateView has inflated rootView. initView can use it because rootView
     * is assigned just before initView is called.
     */
    protected View findViewById(int id) {
        if (rootView != null) {
            return rootView.findViewById(id);
        }
        return null;
    }

    /**
     * 初始化创建
     */
    protected void doCreateView(){
    }

    public void refreshPostsDetailDelete(String success) {
    }

    /**
     * 视图已创建
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     * @return rootView
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // True only on the first creation; later calls return the cached view with its state
        // intact.
        if (rootView == null) {
            doCreateViewOnce();
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
            initView();
            addListener();
        }
        // 复用视图前先从原父布局中移除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A cached view still attached to an earlier parent would throw IllegalStateException when
        // added to a new one.
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on every view creation, including the ones that reuse the cached view.
        doCreateView();
        return rootView;
    }

    /**
     * 初始化创建一次
     */
    protected void doCreateViewOnce(){
    }

    /**
     * Each call builds a new Dialog and replaces loadingDialog, so hideDialog dismisses only the
     * most recently shown one. The context must be non-null.
     */
    public void showProgressDialog(String msg, Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(
                R.layout.dialog_loading, null);
        TextView textView = (TextView) view
                .findViewById(R.id.progress_textview);
        ImageView imageView = (ImageView) view
                .findViewById(R.id.progress_image);

        textView.setText(msg);

        Animation operatingAnim = AnimationUtils.loadAnimation(context,
                R.anim.progressbar_rotate);


        imageView.startAnimation(operatingAnim);

        // The custom loading_dialog style sets the dialog's appearance.
        loadingDialog = new Dialog(context,
                R.style.loading_dialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(true);

        // The content view fills the dialog window in both directions.
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));

        loadingDialog.show();

    }

    /**
     * Dismisses only loadingDialog and does nothing if none has been shown yet.
     */
    public void hideDialog () {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }
}
