/*
 * Title-less dialog for choosing a year and a month on two wheels. onCreate builds the string
 * lists in initEnv before initView binds them to the wheels through a small text adapter, so that
 * order must hold. Save reads the wheel positions back into those lists, Now takes today's year
 * and month, and Cancel only dismisses. Save and Now both dismiss the dialog and then pass
 * integers to the registered listener.
 */
package com.weldarix.tongxiangbang.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.common.widget.wheelview.WheelView;
import com.weldarix.tongxiangbang.common.widget.wheelview.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateSelectorDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private WheelView wv_year;
    private WheelView wv_mouth;
    private Button btn_cancle;
    private Button btn_now;
    private Button btn_save;
    private List<String> yearData;
    private List<String> mouthData;
    private onClickListener mListener;


    private int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, the same range as the month wheel
     * entries.
     */
    private int getCurrentMouth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public DateSelectorDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.perfect_resume_datechoose);
        initEnv();
        initView();
    }

    /**
     * 初始化数据
     */
    private void initEnv() {
        initYear();
        initMouth();

    }


    private void initYear() {
        yearData = new ArrayList<String>();
        int year = getCurrentYear();

        // Years run newest first, from the current year back 60 years, which makes 61 entries;
        // index 0 is the current year and index i is the current year minus i.
        for (int i = year; i >= year - 60; i--) {
            yearData.add(String.valueOf(i));
        }
    }

    private void initMouth() {
        mouthData = new ArrayList<String>();
        for (int i = 1; i <= 12; i++) {
            mouthData.add(String.valueOf(i));
        }
    }

    private void initView() {
        wv_year = (WheelView) findViewById(R.id.wv_year);
        wv_mouth = (WheelView) findViewById(R.id.wv_mouth);
        btn_cancle = (Button) findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(this);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_now = (Button) findViewById(R.id.btn_now);
        btn_now.setOnClickListener(this);

        wv_year.setVisibleItems(5);
        wv_year.setViewAdapter(new CalendarAdatapter(mContext, -1, yearData, getCurrentYear(), 24, 12));
        wv_mouth.setVisibleItems(5);
        wv_mouth.setViewAdapter(new CalendarAdatapter(mContext, -1, mouthData, 0, 24, 12));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancle:
                dismiss();
                break;
            case R.id.btn_now:
                // Now ignores the wheel positions entirely.
                int year = getCurrentYear();
                int mouth = getCurrentMouth();
                dismiss();
                if (mListener != null) {
                    mListener.onClick(year, mouth);
                }
                break;
            case R.id.btn_save:
                // Wheel positions index the same lists the adapters display, so position 3 on the
                // year wheel is the current year minus 3; the strings are parsed back to ints for
                // the listener.
                int i_y = wv_year.getCurrentItem();
                String year1 = yearData.get(i_y);

                int i_m = wv_mouth.getCurrentItem();
                String mouth1 = mouthData.get(i_m);
                // The dialog is dismissed before the callback runs, and the callback is skipped
                // when no listener is set.
                dismiss();
                if (mListener != null) {
                    mListener.onClick(Integer.valueOf(year1), Integer.valueOf(mouth1));
                }
                break;
        }
    }
    public void setOnClickListener(onClickListener l) {
        mListener = l;
    }

    /**
     * Text adapter that shows each list string as it is; the item count is the list size.
     */
    class CalendarAdatapter extends AbstractWheelTextAdapter {

        private List<String> data;

        /**
         * Constructor
         */
        protected CalendarAdatapter(Context context, int textResource,
                List data, int currentItem, int maxSize, int minSize) {
            super(context, textResource,0, currentItem, maxSize, minSize);
            this.data = data;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return data.get(index);
        }

        @Override
        public int getItemsCount() {
            return data.size();
        }

    }

    public interface onClickListener {
        public void onClick(int year, int mouth);
    }

}
