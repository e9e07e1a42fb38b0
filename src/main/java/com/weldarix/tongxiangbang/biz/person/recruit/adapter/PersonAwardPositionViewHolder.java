/*
 * Caches the child views of one position row. PersonAwardPositionAdapter fills it once when the
 * row is inflated and reuses it on every later bind.
 */
package com.weldarix.tongxiangbang.biz.person.recruit.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;

class PersonAwardPositionViewHolder {
    final PersonAwardPositionAdapter adapter;
    
    PersonAwardPositionViewHolder(PersonAwardPositionAdapter adapter) {
        this.adapter = adapter;
    }
    /**
     * Row that getView hides in display modes 1 and 2.
     */
    LinearLayout LinearLayout_caozuo;
    RoundAngleImageView ImageView_PositionDetail_head;
    TextView TextView_profession_id_value;
    TextView TextView_toudirenshu;
    TextView TextView_company_name;
    TextView TextView_salary_value;
    TextView TextView_zhiweixiugai;
    TextView TextView_zhijishuaxin;
    TextView TextView_zhiweituiguang;
    TextView TextView_zhiweishanchu;
    LinearLayout LinearLayout_bb;
}
