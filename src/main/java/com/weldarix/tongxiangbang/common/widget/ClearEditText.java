/*
 * EditText that shows a clear icon at its right edge while it has focus and text, and optionally a
 * search icon at its left. A touch inside the right icon's horizontal span empties the text,
 * notifies the delete listener and switches an attached history or suggestion panel. Focus and
 * text changes set the icon's visibility through setClearIconVisible and are then passed on to the
 * optional listeners. It also offers a horizontal shake animation.
 */
package com.weldarix.tongxiangbang.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.weldarix.tongxiangbang.R;

import java.util.List;

/**
 * 带删除按钮的EditText
 */
public class ClearEditText extends EditText implements TextWatcher,
        View.OnFocusChangeListener {

    /**
     * The right icon doubles as the clear button; the left one is drawn only when isLeftShow is
     * set.
     */
    private Drawable mClearDrawable, mClearDrawableLeft;

    private ClearETTextChangedListener clearETTextChangedListener;

    /**
     * 是否左侧显示图标
     */
    private boolean isLeftShow = false;


    /**
     * 是否已替换右侧清除图标
     */
    private boolean isRightWhite;

    /**
     * 为true时按下即删除，否则抬起时删除
     */
    private boolean isActionDownDelete;

    private OnDelteListener onDelteListener; // 删除时的回调
    private ListView mHistoryListview, mAssociationListview;
    private LinearLayout mLinearlayout_history_association;
    private List<String> mHistoryList;

    /**
     * Wires up the panel changed after a clear: the history list is shown when historyList has
     * entries, otherwise the container is hidden.
     */
    public void setListView(ListView historyListview, ListView associationListview, LinearLayout layout, List<String> historyList) {
        mHistoryListview = historyListview;
        mAssociationListview = associationListview;
        mLinearlayout_history_association = layout;
        mHistoryList = historyList;
    }

    public void setActionDownDelete(boolean isActionDownDelete) {
        this.isActionDownDelete = isActionDownDelete;
    }

    public void setOnDelteListener(OnDelteListener onDelteListener) {
        this.onDelteListener = onDelteListener;
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //获取EditText的左右图标
        mClearDrawable = getCompoundDrawables()[2];
        // Index 0 is the left compound drawable and 2 the right, so icons set in the layout are
        // kept and the defaults are used only when none was set.
        mClearDrawableLeft = getCompoundDrawables()[0];
        if (mClearDrawable == null) {
            //如果控件没有设置右图标，使用默认图标
            mClearDrawable = getResources().getDrawable(
                    R.drawable.ic_red_cha);
        }

        if (mClearDrawableLeft == null) {
            //如果控件没有设置左图标，使用默认图标
            mClearDrawableLeft = getResources().getDrawable(
                    R.drawable.ic_search);
        }

        // Bounds must be set because setCompoundDrawables draws each drawable at its current
        // bounds, which start out empty.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        mClearDrawableLeft.setBounds(0, 0, mClearDrawableLeft.getIntrinsicWidth(), mClearDrawableLeft.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    public void setRightmClearDrawable() {
        isRightWhite = true;
        // The new drawable appears only at the next setClearIconVisible call, for example on a
        // text or focus change.
        mClearDrawable = getResources().getDrawable(
                R.drawable.ic_red_cha);

        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
    }

    public void SetLeftVisible() {
        isLeftShow = true;
        // Also shows the clear icon at once, even when the field is empty.
        setClearIconVisible(true);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度  和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one action type can trigger a clear, so one press clears once, and every other
        // action goes to super.
        boolean isHideDrawable = isActionDownDelete ? event.getAction() == MotionEvent.ACTION_DOWN : event.getAction() == MotionEvent.ACTION_UP;
        // The right drawable is non-null only while the clear icon is visible, so a hidden icon
        // cannot be tapped.
        if (getCompoundDrawables()[2] != null && isHideDrawable) {


            boolean touchable;

            // Example: width 300, right padding 10 and icon width 40 give a hit zone of x between
            // 250 and 290; y is not checked.
            touchable = event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth())
                    && (event.getX() < ((getWidth() - getPaddingRight())));

            if (touchable) {
                this.setText("");
                if (onDelteListener != null)
                    onDelteListener.onDelete();
                // mHistoryListview and mAssociationListview must have been set through setListView
                // whenever the history list has entries.
                if (mHistoryList != null && mHistoryList.size() > 0) {
                    mHistoryListview.setVisibility(View.VISIBLE);
                    mAssociationListview.setVisibility(View.INVISIBLE);
                    mLinearlayout_history_association.setVisibility(View.VISIBLE);
                } else {
                    if (mLinearlayout_history_association != null)
                        mLinearlayout_history_association.setVisibility(View.GONE);
                }

                // Returning true without calling super keeps the EditText from handling this touch
                // itself.
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports every touch as handled to the parent, whatever the superclass returned.
        super.dispatchTouchEvent(event);
        return true;
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        if (clearEditTextFoucseChangeListener != null) {
            clearEditTextFoucseChangeListener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        // Top and bottom drawables are kept; the left slot holds the search icon only when
        // isLeftShow is true and is cleared otherwise.
        Drawable right = visible ? mClearDrawable : null;
        if (isLeftShow) {
            Drawable left = mClearDrawableLeft;
            setCompoundDrawables(left, getCompoundDrawables()[1],
                    right, getCompoundDrawables()[3]);
        } else {
            setCompoundDrawables(null, getCompoundDrawables()[1],
                    right, getCompoundDrawables()[3]);
        }
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    public void onTextChanged(CharSequence s, int start, int count,
                              int after) {
        // Despite their names, the third and fourth parameters receive TextWatcher's before and
        // count values, and they are passed on unchanged.
        setClearIconVisible(s.length() > 0);
        if (clearETTextChangedListener != null) {
            clearETTextChangedListener.onTextChanged(s, start, count, after);
        }
    }

    public void afterTextChanged(Editable s) {

    }

    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {


    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        // Five shake cycles over one second.
        this.setAnimation(shakeAnimation(5));
    }


    /**
     * 晃动动画
     */
    public static Animation shakeAnimation(int count) {
        // The offset runs from 0 to 10 px, and CycleInterpolator(count) turns time into a sine
        // wave repeated count times, so the view swings between -10 and +10 px; with count 5, each
        // cycle takes 200 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        Interpolator interpolator = new CycleInterpolator(count);
        translateAnimation.setInterpolator(interpolator);
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }


    public void setClearETTextChangedListener(ClearETTextChangedListener clearETTextChangedListener) {
        this.clearETTextChangedListener = clearETTextChangedListener;
    }

    /**
     * 为默认的历史搜索给行赋值
     */
    public void setHistoryList(List<String> historyList) {
        this.mHistoryList = historyList;
    }


    private ClearEditTextFoucseChangeListener clearEditTextFoucseChangeListener;

    public void setClearEditTextFoucseChangeListener(ClearEditTextFoucseChangeListener clearEditTextFoucseChangeListener) {
        this.clearEditTextFoucseChangeListener = clearEditTextFoucseChangeListener;
    }

    public interface ClearETTextChangedListener {
        void onTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface ClearEditTextFoucseChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    public interface OnDelteListener {
        void onDelete();
    }
}
