/*
 * Mutable serializable record of one property: an int type code, its name and unit, a sum and a
 * current value, each with its own getter and setter.
 */
package com.lordalia.xiaoy.remote.domain.entity.personnalcenter;

import java.io.Serializable;

public class Property implements Serializable {
	private String propertyTypeName;// 属性类型名称
	private String propertyTypeUnit;// 单位
	/**
	 * Numeric type code; as an int it reads 0 until setPropertyType is called.
	 */
	private int propertyType;
	/**
	 * Stored apart from value, so the two can be set independently; neither setter checks or
	 * adjusts the other.
	 */
	private int sumvalue;// sum
	private int value;// 属性当前值

	public String getPropertyTypeName() {
		return propertyTypeName;
	}

	public void setPropertyTypeName(String propertyTypeName) {
		this.propertyTypeName = propertyTypeName;
	}

	public String getPropertyTypeUnit() {
		return propertyTypeUnit;
	}

	public void setPropertyTypeUnit(String propertyTypeUnit) {
		this.propertyTypeUnit = propertyTypeUnit;
	}

	public int getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(int propertyType) {
		this.propertyType = propertyType;
	}

	public int getSumvalue() {
		return sumvalue;
	}

	public void setSumvalue(int sumvalue) {
		this.sumvalue = sumvalue;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
