/*
 * Serializable holder of six string fields. Each getter returns an empty string in place of null,
 * so callers can use the result without a null check, while each setter stores its argument as
 * given, null included.
 */
package com.torbenia.wwdz.account.model;

import java.io.Serializable;

public class Wy7yKfExtra implements Serializable {

	private String desc;
	private String note;
	private String picture;
	private String shopId;
	private String shopName;
	private String title;

	public String getDesc() {
		// Because of this fallback, a field that was never set and one set to "" read the same.
		return desc == null ? "" : desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getNote() {
		return note == null ? "" : note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getPicture() {
		return picture == null ? "" : picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getShopId() {
		return shopId == null ? "" : shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName == null ? "" : shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getTitle() {
		return title == null ? "" : title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
