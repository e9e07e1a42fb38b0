/*
 * Builds a two-level list in which each row shows a PublishPosition title above a nested GridView
 * of that entry's items. Row 0 fills its grid with hot positions and row 1 with hot business
 * categories, each through its own grid adapter. A tap on a grid cell starts
 * SearchPositionListActivity with either a profession_id or a trade_id extra. The nested adapters
 * and their data lists are fields rebuilt on every bind of their row, and the click listeners read
 * those fields when the tap happens.
 */
package com.weldarix.tongxiangbang.biz.position.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.biz.position.activitys.SearchPositionListActivity;
import com.weldarix.tongxiangbang.service.model.HotBusinessModel;
import com.weldarix.tongxiangbang.service.model.HotPositionModel;
import com.weldarix.tongxiangbang.service.model.PublishPosition;

import java.util.ArrayList;
import java.util.List;

public class ListView_PublishPosition_Adapter extends BaseAdapter {
	
	private List<PublishPosition> list;
	Context context;
	private LayoutInflater inflater;
	private GridView_PublishPosition_Adapter gridView_PublishPosition_Adapter;
	GridView_PublishPositionTwo_Adapter gridView_publishPositionTwo_adapter;
	/**
	 * Holds the list last bound to row 1; it is replaced, not copied, on each bind, and read later
	 * by that row's click listener.
	 */
	List<HotBusinessModel> dataHotBusiness=new ArrayList<HotBusinessModel>();
	List<HotPositionModel> dataHotPosition=new ArrayList<HotPositionModel>();
	public ListView_PublishPosition_Adapter(List<PublishPosition> list, Context context) {
		this.list=list;
		this.context=context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows instead of throwing.
		if(list != null && !list.isEmpty()){
			return list.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ListView_PublishPosition_Adapter.ViewHolder  viewHolder=null;
		// ViewHolder keeps the title TextView and the nested GridView found on first inflation, so
		// recycled rows skip the lookups.
		if(convertView==null){
			viewHolder=new ListView_PublishPosition_Adapter.ViewHolder(this);
            convertView=inflater.inflate(R.layout.item_listview_position_control, null);
            viewHolder.textView_home_hot=(TextView) convertView.findViewById(R.id.item_listview_text_view);
            viewHolder.gridView_home_hot=(GridView)convertView.findViewById(R.id.list_two);
            convertView.setTag(viewHolder);
        }
        else{
            viewHolder=(ListView_PublishPosition_Adapter.ViewHolder) convertView.getTag();
        }
        viewHolder.textView_home_hot.setText(list.get(position).getTitle());

        // The row index, not a field of the model, chooses the grid type: only positions 0 and 1
        // get a grid adapter and listener, and other positions only set their title.
        switch (position) {
		case 0:
			dataHotPosition=list.get(position).getList();
			gridView_PublishPosition_Adapter=new GridView_PublishPosition_Adapter(context, dataHotPosition);
			viewHolder.gridView_home_hot.setAdapter(gridView_PublishPosition_Adapter);
			viewHolder.gridView_home_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					// Inside onItemClick, position is the tapped grid cell and shadows the outer
					// row position; it indexes dataHotPosition as it stands at tap time.
					System.out.println("-getProfession_id-"+dataHotPosition.get(position).getProfession_id());
					context.startActivity(
							new Intent(context, SearchPositionListActivity.class).
							putExtra("profession_id", dataHotPosition.get(position).getProfession_id())
							);
				}
			});
			break;
		case 1:
			dataHotBusiness=list.get(position).getList();
			gridView_publishPositionTwo_adapter=new GridView_PublishPositionTwo_Adapter(context,dataHotBusiness );
			viewHolder.gridView_home_hot.setAdapter(gridView_publishPositionTwo_adapter);
			viewHolder.gridView_home_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
					System.out.println("-getTrade_id--"+dataHotBusiness.get(position).getTrade_id());

					// The trade_id extra comes from the cell the user tapped, so
					// SearchPositionListActivity receives the id of that business category.
					context.startActivity(
							new Intent(context, SearchPositionListActivity.class).
									putExtra("trade_id", dataHotBusiness.get(position).getTrade_id()));
				}
			});
			break;

		default:
			break;
		}
		
		return convertView;
	}

	static class ViewHolder{
	    final ListView_PublishPosition_Adapter adapter;

	    ViewHolder(ListView_PublishPosition_Adapter adapter) {
	        this.adapter = adapter;
	    }

	    TextView textView_home_hot;
			GridView gridView_home_hot;
		}
}
