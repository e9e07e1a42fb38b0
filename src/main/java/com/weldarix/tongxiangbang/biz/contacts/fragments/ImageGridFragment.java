/*
 * Queries the device's external video store and fills three parallel lists in cursor order: file
 * paths, display names and durations. The names are shown in a three-column grid. Tapping a cell
 * sets an OK result with that video's path and duration and finishes the host activity.
 */
package com.weldarix.tongxiangbang.biz.contacts.fragments;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机视频列表，点选后以 "path" 和 "dur" 返回给聊天页
 */
public class ImageGridFragment extends Fragment {

	/**
	 * Kept in the same order as the names list given to the grid adapter. A grid position
	 * therefore indexes all three lists.
	 */
	private final List<String> paths = new ArrayList<String>();
	private final List<Integer> durations = new ArrayList<Integer>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		GridView grid = new GridView(getActivity());
		grid.setNumColumns(3);
		List<String> names = new ArrayList<String>();
		// The projection order DATA, DISPLAY_NAME, DURATION matches the column indexes 0, 1 and 2
		// read below.
		Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION },
				null, null, MediaStore.Video.Media.DEFAULT_SORT_ORDER);
		// The query may return null, in which case the grid is left empty.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				paths.add(cursor.getString(0));
				names.add(cursor.getString(1));
				// MediaStore reports the duration in milliseconds.
				durations.add(cursor.getInt(2));
			}
			cursor.close();
		}
		grid.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				getActivity().setResult(Activity.RESULT_OK,
						new Intent().putExtra("path", paths.get(position)).putExtra("dur", durations.get(position)));
				getActivity().finish();
			}
		});
		return grid;
	}
}
