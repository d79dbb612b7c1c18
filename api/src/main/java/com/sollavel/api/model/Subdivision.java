/*
 * JPA entity for the subdivision table: a code and name filed under a category by categorieCode,
 * with a plain getter and setter for each column.
 */
package com.sollavel.api.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 细分类别, 按 categorieCode 归属于一个领域(大类)
 */
@Entity
@Table(name="subdivision")
public class Subdivision {
	/**
	 * String key with no generator declared, so it is set before saving.
	 */
	@Id
	@Column(name="id")
	private String id;
	@Column(name="code")
	private String code;
	@Column(name="name")
	private String name;
	/**
	 * Links by value to a category code; no association is mapped, so nothing checks that the
	 * category exists.
	 */
	@Column(name="categorie_code")
	private String categorieCode;
	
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
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCategorieCode() {
		return categorieCode;
	}
	public void setCategorieCode(String categorieCode) {
		this.categorieCode = categorieCode;
	}

}
