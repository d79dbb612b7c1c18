/*
 * JPA entity for the basic_grid table, one row per grid, with a plain getter and setter for each
 * column. A grid names its community by community_code and also keeps community_name as a copy,
 * and nothing here keeps that name in step with the Community row.
 */
package com.sollavel.api.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 基础网格, 属于一个小区
 */
@Entity
@Table(name="basic_grid")
public class BasicGrid {
	/**
	 * String key with no generator declared, so objectId must be set before the entity is saved.
	 */
	@Id
	@Column(name="object_id")
	private String objectId;
	@Column(name="object_code")
	private String objectCode;
	@Column(name="object_name")
	private String objectName;
	/**
	 * Matches Community.objectCode; the link is by value only, with no JPA association mapped.
	 */
	@Column(name="community_code")
	private String communityCode;
	@Column(name="community_name")
	private String communityName;
	/**
	 * Outline kept as one text column; this class does not parse or check it.
	 */
	@Column(name="object_shape_points")
	private String objectShapePoints;
	@Column(name="object_create_date")
	private Date objectCreateDate;
	/**
	 * Free text naming who created the row; it is not a reference to t_user.
	 */
	@Column(name="object_creater")
	private String objectCreater;
	
	public String getObjectId() {
		return objectId;
	}
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
	public String getObjectCode() {
		return objectCode;
	}
	public void setObjectCode(String objectCode) {
		this.objectCode = objectCode;
	}
	public String getObjectName() {
		return objectName;
	}
	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}
	public String getCommunityCode() {
		return communityCode;
	}
	public void setCommunityCode(String communityCode) {
		this.communityCode = communityCode;
	}
	public String getCommunityName() {
		return communityName;
	}
	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}
	public String getObjectShapePoints() {
		return objectShapePoints;
	}
	public void setObjectShapePoints(String objectShapePoints) {
		this.objectShapePoints = objectShapePoints;
	}
	public Date getObjectCreateDate() {
		return objectCreateDate;
	}
	public void setObjectCreateDate(Date objectCreateDate) {
		this.objectCreateDate = objectCreateDate;
	}
	public String getObjectCreater() {
		return objectCreater;
	}
	public void setObjectCreater(String objectCreater) {
		this.objectCreater = objectCreater;
	}

}
