/*
 * Tree node that is parcelled recursively: the id, name and checked fields from ItemData are
 * written first, then the children through writeTypedList. CREATOR reads them back in the same
 * order.
 */
package com.weldarix.tongxiangbang.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.weldarix.tongxiangbang.biz.person.ItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形选项，child 为空表示末级
 */
public class Area extends ItemData implements Parcelable {
	public List<Area> child = new ArrayList<Area>();

	public Area() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		// Written as an int, 1 for true; on reading, any value other than 1 comes back as false.
		dest.writeInt(checked ? 1 : 0);
		dest.writeTypedList(child);
	}

	public static final Creator<Area> CREATOR = new Creator<Area>() {
		@Override
		public Area createFromParcel(Parcel source) {
			Area item = new Area();
			item.id = source.readString();
			item.name = source.readString();
			item.checked = source.readInt() == 1;
			// Fills the child list created by the field initializer and recurses through CREATOR
			// for each child, so the read order must match writeToParcel.
			source.readTypedList(item.child, CREATOR);
			return item;
		}

		@Override
		public Area[] newArray(int size) {
			return new Area[size];
		}
	};
}
