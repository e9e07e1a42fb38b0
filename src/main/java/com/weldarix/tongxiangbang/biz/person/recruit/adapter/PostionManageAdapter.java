/*
 * Backs a list of job postings with one row per JobManageModel, showing a logo, the job name, the
 * company and a combined salary, city and update-time line. The from string given to the
 * constructor picks which row section is visible: "Manage" shows the operations bar with edit,
 * refresh, promote and delete actions, "intro" shows the delivery count instead, and "meCompany"
 * hides both. Refresh and delete send the current user id and the row's job id to the person
 * service and report the result with a toast. A successful delete also removes the model from the
 * shared list and redraws. addData appends to the list and setData replaces it.
 */
package com.weldarix.tongxiangbang.biz.person.recruit.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.AppCtx;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonEnterprisePromotionActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.PublishPositionActivity;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.JobManageModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PostionManageAdapter extends BaseAdapter {

    /**
     * Used both to inflate rows and to launch activities; the edit and promote handlers cast it to
     * Activity, so the adapter has to be built with an Activity context.
     */
    Context context;

    /**
     * Compared by exact string in getView; any other value, including null, leaves section
     * visibility as the inflated layout or the recycled row last set it.
     */
    String from;

    private LayoutInflater mInflater;

    /**
     * Held by reference, not copied, so addData and a successful delete also change the list the
     * caller passed in.
     */
    List<JobManageModel> data;

    public PostionManageAdapter(Context context, List<JobManageModel> data, String from) {
        this.data = data;
        this.context = context;
        this.from = from;

        mInflater = LayoutInflater.from(context);
    }

    /**
     * Appends rather than replaces, which suits paging; setData is the path for replacing the
     * whole list.
     */
    public void addData(List<JobManageModel> list) {

        data.addAll(list);
        System.out.println("数据——" + list.size());

        notifyDataSetChanged(); //刷新适配器
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever a row is deleted or the list is
        // replaced.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        System.out.println("数据——" + i);

        ViewHolder holder;

        // A null view means there is no recycled row: inflate one, look up its child views once
        // and keep them in a ViewHolder tag, so that later reuse skips findViewById.
        if (view == null) {

            holder = new ViewHolder();

            view = mInflater.inflate(R.layout.activity_person_recruit_post_manage_item, null);

            holder.LinearLayout_caozuo = (LinearLayout) view.findViewById(R.id.LinearLayout_caozuo);
            holder.ImageView_PositionDetail_head = (RoundAngleImageView) view.findViewById(R.id.ImageView_PositionDetail_head);
            holder.TextView_profession_id_value = (TextView) view.findViewById(R.id.TextView_profession_id_value);
            holder.TextView_profession_id_value = (TextView) view.findViewById(R.id.TextView_profession_id_value);
            holder.TextView_salary_value = (TextView) view.findViewById(R.id.TextView_salary_value);
            holder.TextView_company_name = (TextView) view.findViewById(R.id.TextView_company_name);
            holder.TextView_zhiweixiugai = (TextView) view.findViewById(R.id.TextView_zhiweixiugai);
            holder.TextView_zhijishuaxin = (TextView) view.findViewById(R.id.TextView_zhijishuaxin);
            holder.TextView_zhiweituiguang = (TextView) view.findViewById(R.id.TextView_zhiweituiguang);
            holder.TextView_zhiweishanchu = (TextView) view.findViewById(R.id.TextView_zhiweishanchu);
            holder.TextView_toudirenshu = (TextView) view.findViewById(R.id.TextView_toudirenshu);
            holder.LinearLayout_caozuo = (LinearLayout) view.findViewById(R.id.LinearLayout_caozuo);
            holder.linearlayout_toudi = (LinearLayout) view.findViewById(R.id.linearlayout_toudi);


            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Final so the click listeners below capture this row's model; each getView call installs
        // fresh listeners, so a recycled row never acts on the model it showed before.
        final JobManageModel model = data.get(i);

        if (!TextUtils.isEmpty(model.getLogo())) {
            Picasso.with(context).load(model.getLogo()).into(holder.ImageView_PositionDetail_head);
        }


        if ("Manage".equals(from)) {
            holder.LinearLayout_caozuo.setVisibility(View.VISIBLE);
            holder.linearlayout_toudi.setVisibility(View.GONE);
        }else if("intro".equals(from)){
            holder.LinearLayout_caozuo.setVisibility(View.GONE);
            holder.linearlayout_toudi.setVisibility(View.VISIBLE);
            holder.TextView_toudirenshu.setText(model.getDeliver());
        }else if("meCompany".equals(from)){
            holder.LinearLayout_caozuo.setVisibility(View.GONE);
            holder.linearlayout_toudi.setVisibility(View.GONE);
        }



        holder.TextView_profession_id_value.setText(model.getJob_name());
        holder.TextView_company_name.setText(model.getCompany_name());
        // Example: salary "5k-8k", city "Shanghai" and update time "today" render as "5k-8k |
        // Shanghai | today".
        holder.TextView_salary_value.setText(model.getSalary_value() + " | " + model.getCity_id_value() + " | " + model.getUpdate_time());


        holder.TextView_zhiweixiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this row's job id to the publish screen; the cast needs the Activity
                // context noted on the field.
                PublishPositionActivity.launch((Activity) context, model.getJob_id());
            }
        });
        holder.TextView_zhijishuaxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reply counts as success only if it contains "200" anywhere; a null or empty
                // reply, or any other text, shows the refresh-failed toast.
                AppCtx.getPersonService().refreshJob(context, UserUtils.getUserId(context), model.getJob_id(), new DoPostCallback() {
                    @Override
                    public void callback(String re) {
                        System.out.println("关注---" + re);
                        if (!TextUtils.isEmpty(re)) {
                            if (re.contains("200")) {
                                Toast.makeText(context, "刷新成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "刷新失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "刷新失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
        });
        holder.TextView_zhiweituiguang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No job id is passed, so every row opens the promotion screen the same way.
                PersonEnterprisePromotionActivity.launch((Activity) context);
            }
        });
        holder.TextView_zhiweishanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same success test as refresh, a non-empty reply containing "200"; only
                // on success is the row taken out of the list.
                AppCtx.getPersonService().deleteJob(context, UserUtils.getUserId(context), model.getJob_id(), new DoPostCallback() {
                    @Override
                    public void callback(String re) {
                        System.out.println("关注---" + re);
                        if (!TextUtils.isEmpty(re)) {
                            if (re.contains("200")) {
                                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                // Removes by object rather than by index, so the right row goes
                                // even if positions shifted while the request was in flight; if
                                // another entry is equal to this model, the first match is
                                // removed.
                                data.remove(model);
                                // Redraws so that getCount and the row positions match the
                                // shortened list.
                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });


        return view;
    }

    /**
     * Caches one row's child views; it is stored as the row view's tag when the row is inflated
     * and read back when the row is reused.
     */
    class ViewHolder {
        RoundAngleImageView ImageView_PositionDetail_head;
        TextView TextView_profession_id_value;
        TextView TextView_salary_value;
        TextView TextView_company_name;
        TextView TextView_zhiweixiugai;
        TextView TextView_zhijishuaxin;
        TextView TextView_zhiweituiguang;
        TextView TextView_zhiweishanchu;
        TextView TextView_toudirenshu;
        LinearLayout LinearLayout_caozuo;
        LinearLayout linearlayout_toudi;

    }

    /**
     * Swaps in a new list reference; later addData calls and deletes act on data2, not on the list
     * given to the constructor.
     */
    public void setData(List<JobManageModel> data2) {
        this.data = data2;
        notifyDataSetChanged();
    }
}
