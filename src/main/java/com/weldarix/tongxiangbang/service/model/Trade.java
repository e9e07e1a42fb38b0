/*
 * Tree node that is parcelled recursively: the id, name and checked fields from ItemData go first,
 * then the children via writeTypedList. CREATOR reads them back in the same order.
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
public class Trade extends ItemData implements Parcelable {
	public List<Trade> child = new ArrayList<Trade>();

	public Trade() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		// Written as an int, 1 for true; any other value reads back as false.
		dest.writeInt(checked ? 1 : 0);
		dest.writeTypedList(child);
	}

	public static final Creator<Trade> CREATOR = new Creator<Trade>() {
		@Override
		public Trade createFromParcel(Parcel source) {
			Trade item = new Trade();
			item.id = source.readString();
			item.name = source.readString();
			item.checked = source.readInt() == 1;
			// Fills the child list from the field initializer and recurses through CREATOR for
			// each child, so this order must match writeToParcel.
			source.readTypedList(item.child, CREATOR);
			return item;
		}

		@Override
		public Trade[] newArray(int size) {
			return new Trade[size];
		}
	};
}
