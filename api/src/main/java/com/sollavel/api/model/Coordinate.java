/*
 * JPA entity for the coordinate table: one longitude and latitude pair, filed under an
 * organisation code. The fields are Double, so either value may be null.
 */
package com.sollavel.api.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 坐标点, 按组织机构的编码(code)存放
 */
@Entity
@Table(name="coordinate")
public class Coordinate {
	/**
	 * String key with no generator declared; the caller sets it before saving.
	 */
	@Id
	@Column(name="id")
	private String id;
	/**
	 * Several rows may share a code, because nothing here marks it unique.
	 */
	@Column(name="code")
	private String code;
	@Column(name="longitude")
	private Double longitude;
	@Column(name="latitude")
	private Double latitude;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public Double getLongitude() {
		return longitude;
	}
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
	public Double getLatitude() {
		return latitude;
	}
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

}
