/*
 * Binds people search results to rows of search_result_resume_item, showing name, gender,
 * profession, company, hometown, a relation tag and an avatar. The caller's list is stored as is
 * and is grown or emptied through addData and clear, each followed by notifyDataSetChanged.
 * getView inflates a row only when no recycled view is given and keeps its views in a
 * SearchResumeViewHolder set as the view's tag. It then rebinds the fields from the model at the
 * requested position.
 */
package com.weldarix.tongxiangbang.biz.position.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.service.model.SearchResumeDataModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 搜索结果之人才adapter
 */
public class SearchResumeAdapter extends BaseAdapter {
    private Context mContext;
    private List<SearchResumeDataModel> list;
    private LayoutInflater inflater;
    private static final String TAG = "SearchResumeAdapter";

    public SearchResumeAdapter(Context context, List<SearchResumeDataModel> list) {
        this.mContext = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends after the existing rows. dataModels must not be null, since addAll is called on it.
     */
    public void addData(List<SearchResumeDataModel> dataModels) {
        list.addAll(dataModels);
        notifyDataSetChanged();

    }

    public void clear() {

        list.clear();
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns the same list the adapter displays and modifies, not a copy.
     */
    public List<SearchResumeDataModel> getData() {
        return list;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change after clear or reload.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchResumeViewHolder holder = null;
        // A new row gets its children looked up once and stored in the tag. A recycled row takes
        // the cached holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_result_resume_item,
                    null);
            holder =new SearchResumeViewHolder(this);
            holder.imageView_talent_logoimage = (ImageView) convertView
                    .findViewById(R.id.imageView_talent_logo);
            holder.textView_talent_tongxue = (TextView) convertView
                    .findViewById(R.id.textView_talent_tongxue);
            holder.imageView_xiantiao = (ImageView) convertView.findViewById(R.id.imageView_xiantiao);
            holder.textView_talent_name = (TextView) convertView
                    .findViewById(R.id.textView_talent_name);
            holder.textView_talent_sex = (TextView) convertView
                    .findViewById(R.id.textView_talent_sex);
            holder.textView_talent_position = (TextView) convertView
                    .findViewById(R.id.textView_talent_position);
            holder.textView_talent_company = (TextView) convertView
                    .findViewById(R.id.textView_talent_company);
            holder.textView_talent_country = (TextView) convertView
                    .findViewById(R.id.textView_talent_country);
            holder.textView_talent_district = (TextView) convertView
                    .findViewById(R.id.textView_talent_district);
            convertView.setTag(holder);
        } else {
            holder = (SearchResumeViewHolder) convertView.getTag();
        }
        holder.textView_talent_name.setText(list.get(position)
                .getTruename());
        // String.valueOf turns a null name into "null", so the debug log still gets a message.
        Log.d(TAG, String.valueOf(list.get(position).getTruename()));
        holder.textView_talent_sex.setText(list.get(position)
                .getGender_value());
        holder.textView_talent_position.setText(list.get(position)
                .getProfession_name());
        holder.textView_talent_company.setText(list.get(position)
                .getCompany());
        holder.textView_talent_district.setText(list.get(position)
                .getHometown_value());
        holder.imageView_xiantiao.setImageResource(R.drawable.findlist_xiantiao);//线条
        // The tag is made visible first because a recycled row may have had it hidden by the final
        // branch. Codes map as "1" 老乡 (fellow townsman), "2" 同事 (colleague), "3" 同学 (classmate)
        // and "4" 好友 (friend). Any other value, null included, hides the tag.
        holder.textView_talent_tongxue.setVisibility(View.VISIBLE);
        if ("3".equals(list.get(position).getRelation())) {
            holder.textView_talent_tongxue.setText("同学");
        } else if ("1".equals(list.get(position).getRelation())) {
            holder.textView_talent_tongxue.setText("老乡");
        } else if ("2".equals(list.get(position).getRelation())) {
            holder.textView_talent_tongxue.setText("同事");
        } else if ("4".equals(list.get(position).getRelation())) {
            holder.textView_talent_tongxue.setText("好友");
        } else {
            holder.textView_talent_tongxue.setVisibility(View.GONE);
        }
        // An empty or null avatar URL shows the bundled placeholder. Otherwise Picasso loads the
        // avatar asynchronously.
        if (!TextUtils.isEmpty(list.get((position)).getAvatar())) {
            Picasso.with(mContext).
                    load(list.get(position).getAvatar()).
                    into(holder.imageView_talent_logoimage);
        } else {
        	holder.imageView_talent_logoimage.setImageResource(R.drawable.object_01_50_pxsuo);
        }
        return convertView;
    }
}
