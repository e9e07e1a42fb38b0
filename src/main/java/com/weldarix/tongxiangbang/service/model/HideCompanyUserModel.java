/*
 * Parcelable pair of an id and a company name. writeToParcel and CREATOR move the two strings in
 * the same order.
 */
package com.weldarix.tongxiangbang.service.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 屏蔽的公司
 */
public class HideCompanyUserModel implements Parcelable {
	public String id;
	public String company;

	/**
	 * The public no-argument constructor lets CREATOR build an empty instance and then fill its
	 * fields.
	 */
	public HideCompanyUserModel() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match createFromParcel; swapping the two lines would exchange id
		// and company on the other side.
		dest.writeString(id);
		dest.writeString(company);
	}

	public static final Creator<HideCompanyUserModel> CREATOR = new Creator<HideCompanyUserModel>() {
		@Override
		public HideCompanyUserModel createFromParcel(Parcel source) {
			HideCompanyUserModel model = new HideCompanyUserModel();
			model.id = source.readString();
			model.company = source.readString();
			return model;
		}

		@Override
		public HideCompanyUserModel[] newArray(int size) {
			return new HideCompanyUserModel[size];
		}
	};
}
