/*
 * JPA entity for one object record, mapped to the table named in @Table, holding a string key, a
 * code, name, classification and address, up to three levels of owning department code and name, a
 * photo reference, shape points, and creation date and creator. The accessors only read and write
 * fields, with no checks. Columns declared without a length get the JPA default length, and no
 * @GeneratedValue is present, so objectId must be set before the entity is persisted.
 */
package com.sollavel.api.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="部件")
public class Components {
	/**
	 * Application-assigned key: the caller must fill it before persist, because no generator does.
	 */
	@Id
	@Column(name="object_id")
	private String objectId;
	@Column(name="object_code")
	private String objectCode;
	@Column(name="object_name")
	private String objectName;
	@Column(name="object_classify")
	private String objectClassify;
	@Column(name="object_address")
	private String objectAddress;
	/**
	 * Departments come as three numbered code and name pairs, each pair in its own two columns;
	 * the entity does not check that a code and its name belong together, or that a lower level is
	 * filled only when the level above it is.
	 */
	@Column(name="object_dept_code_1")
	private String objectDeptCode1;
	@Column(name="object_dept_name_1")
	private String objectDeptName1;
	@Column(name="object_dept_code_2")
	private String objectDeptCode2;
	@Column(name="object_dept_name_2")
	private String objectDeptName2;
	@Column(name="object_dept_code_3")
	private String objectDeptCode3;
	@Column(name="object_dept_name_3")
	private String objectDeptName3;
	@Column(name="object_photo")
	private String objectPhoto;
	/**
	 * All shape points sit in one string column, so any parsing into coordinates is left to
	 * callers, and the value is bounded by the default column length.
	 */
	@Column(name="object_shape_points")
	private String objectShapePoints;
	/**
	 * java.util.Date is mutable and the getter returns the stored instance, so changing the
	 * returned Date changes the entity's value too.
	 */
	@Column(name="object_create_date")
	private Date objectCreateDate;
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
	public String getObjectClassify() {
		return objectClassify;
	}
	public void setObjectClassify(String objectClassify) {
		this.objectClassify = objectClassify;
	}
	public String getObjectAddress() {
		return objectAddress;
	}
	public void setObjectAddress(String objectAddress) {
		this.objectAddress = objectAddress;
	}
	public String getObjectDeptCode1() {
		return objectDeptCode1;
	}
	public void setObjectDeptCode1(String objectDeptCode1) {
		this.objectDeptCode1 = objectDeptCode1;
	}
	public String getObjectDeptName1() {
		return objectDeptName1;
	}
	public void setObjectDeptName1(String objectDeptName1) {
		this.objectDeptName1 = objectDeptName1;
	}
	public String getObjectDeptCode2() {
		return objectDeptCode2;
	}
	public void setObjectDeptCode2(String objectDeptCode2) {
		this.objectDeptCode2 = objectDeptCode2;
	}
	public String getObjectDeptName2() {
		return objectDeptName2;
	}
	public void setObjectDeptName2(String objectDeptName2) {
		this.objectDeptName2 = objectDeptName2;
	}
	public String getObjectDeptCode3() {
		return objectDeptCode3;
	}
	public void setObjectDeptCode3(String objectDeptCode3) {
		this.objectDeptCode3 = objectDeptCode3;
	}
	public String getObjectDeptName3() {
		return objectDeptName3;
	}
	public void setObjectDeptName3(String objectDeptName3) {
		this.objectDeptName3 = objectDeptName3;
	}
	public String getObjectPhoto() {
		return objectPhoto;
	}
	public void setObjectPhoto(String objectPhoto) {
		this.objectPhoto = objectPhoto;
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
