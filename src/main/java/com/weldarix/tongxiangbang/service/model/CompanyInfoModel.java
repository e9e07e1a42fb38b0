/*
 * Serializable holder for one company's status, name, logo, description and address. Only logo has
 * a setter, and toString prints every field.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

/**
 * 企业信息；status：1 未认证，2 认证通过，3 会员，4 名企，5 认证审核中，6 会员审核中，7 名企审核中
 */
public class CompanyInfoModel implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * A String, so the codes in the class comment arrive as text such as "2" rather than as
	 * numbers.
	 */
	private String status;
	private String company_name;
	private String logo;
	private String description;
	private String address;

	public String getStatus() {
		return status;
	}

	public String getCompany_name() {
		return company_name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getDescription() {
		return description;
	}

	public String getAddress() {
		return address;
	}

	@Override
	public String toString() {
		return "CompanyInfoModel [status=" + status + ", company_name=" + company_name + ", logo=" + logo
				+ ", description=" + description + ", address=" + address + "]";
	}
}
