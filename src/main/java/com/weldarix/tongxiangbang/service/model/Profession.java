/*
 * Tree node that is parcelled recursively: the id, name and checked fields from ItemData go first,
 * then the children through writeTypedList. CREATOR reads them back in that same order.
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
public class Profession extends ItemData implements Parcelable {
	public List<Profession> child = new ArrayList<Profession>();

	public Profession() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		// Written as an int, 1 for true; on reading, any other value becomes false.
		dest.writeInt(checked ? 1 : 0);
		dest.writeTypedList(child);
	}

	public static final Creator<Profession> CREATOR = new Creator<Profession>() {
		@Override
		public Profession createFromParcel(Parcel source) {
			Profession item = new Profession();
			item.id = source.readString();
			item.name = source.readString();
			item.checked = source.readInt() == 1;
			// Fills the child list already created by the field initializer and recurses through
			// CREATOR for each child, so this order must match writeToParcel.
			source.readTypedList(item.child, CREATOR);
			return item;
		}

		@Override
		public Profession[] newArray(int size) {
			return new Profession[size];
		}
	};
}
