/*
 * Caches the five child views of one person row so PersonMoneyPersonAdapter can rebind a recycled
 * row without findViewById.
 */
package com.weldarix.tongxiangbang.biz.person.recruit.adapter;

import android.widget.TextView;

import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;

class PersonMoneyPersonViewHolder {
    /**
     * Owning adapter, set once at construction.
     */
    final PersonMoneyPersonAdapter adapter;
    
    PersonMoneyPersonViewHolder(PersonMoneyPersonAdapter adapter) {
        this.adapter = adapter;
    }
    RoundAngleImageView roundAngleImageView_money_person_avater;//猎头头像
    TextView textView_money_person_name;//猎头姓名
    TextView textView_money_person_position;//猎头职位
    TextView textView_money_person_company;//猎头公司
    TextView textView_money_person_relation;//关系
	
	
}
