/*
 * JPA entity mapped to the broad_categories table, one row per node of a code table, with plain
 * getters and setters over each column and no logic of its own. The key is a string of up to 32
 * characters with no generator, so the caller must set id before persisting, and a row points to
 * another row only through the id string it stores in syslBroadCategoriesId.
 */
package com.sollavel.api.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 广域码表
 * @param code 编码
 * @param categorieCode 码表根节点
 * @param name 名称
 * @param useLevel 使用级别
 * @param unitCode 部件编码
 * @param syslBroadCategoriesId 父节点
 * @param id 主键
 * @param discriminator 鉴别器
 * @param version 版本
 */
@Table(name = "broad_categories")
@Entity
public class BroadCategories {

	@Id
	@Column(name = "ID", length = 32)
	private String id;
	@Column(name = "DISCRIMINATOR")
	private String discriminator;
	@Column(name = "VERSION", columnDefinition = "bigint(20) NOT NULL")
	private int version;
	@Column(name = "code", length = 8)
	private String code;
	@Column(name = "name", length = 32)
	private String name;
	@Column(name = "use_level", length = 8)
	private String useLevel;
	@Column(name = "unit_code", length = 32)
	private String unitCode;
	@Column(name = "categorie_code", length = 32)
	private String categorieCode;
	/**
	 * Stored as a bare string column rather than a JPA relation, so loading a row never loads the
	 * row it points to, and nothing here checks that the id exists.
	 */
	@Column(name = "sysl_broadCategories_id", length = 32)
	private String syslBroadCategoriesId;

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

	public String getUseLevel() {
		return useLevel;
	}

	public void setUseLevel(String useLevel) {
		this.useLevel = useLevel;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public String getSyslBroadCategoriesId() {
		return syslBroadCategoriesId;
	}

	public void setSyslBroadCategoriesId(String syslBroadCategoriesId) {
		this.syslBroadCategoriesId = syslBroadCategoriesId;
	}

	public String getCategorieCode() {
		return categorieCode;
	}

	public void setCategorieCode(String categorieCode) {
		this.categorieCode = categorieCode;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDiscriminator() {
		return discriminator;
	}

	public void setDiscriminator(String discriminator) {
		this.discriminator = discriminator;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

}
