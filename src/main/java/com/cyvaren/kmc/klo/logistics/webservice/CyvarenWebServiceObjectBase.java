/*
 * Base for SOAP-mapped objects: it satisfies KvmSerializable as an object with no properties, so
 * subclasses override only what they expose, and it offers helpers to parse integers and build
 * PropertyInfo entries.
 */
package com.cyvaren.kmc.klo.logistics.webservice;

import java.util.Hashtable;

import org.apache.commons.lang3.StringUtils;
import org.ksoap2.repackaged.serialization.KvmSerializable;
import org.ksoap2.repackaged.serialization.PropertyInfo;

public abstract class CyvarenWebServiceObjectBase implements KvmSerializable {

	protected CyvarenWebServiceObjectBase() {
		super();
	}
	
	@Override
	public Object getProperty(int index) {
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0;
	}

	@Override
	public void setProperty(int index, Object value) {
		// Intentionally empty.
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable props, PropertyInfo info) {
		// Intentionally empty.
	}

	/**
	 * Null or empty text yields the default; otherwise Integer.parseInt runs, so "42" gives 42
	 * while "4x" throws NumberFormatException.
	 */
	protected int parseIntOrDefault(String value, int defaultValue) {
		int retVal;
		
		if(StringUtils.isEmpty(value)){
			retVal = defaultValue;
		} else{
			retVal = Integer.parseInt(value);
		}
		
		return retVal;
	}
	
	/**
	 * Instance shortcut that delegates to createPropertyInfo, letting subclasses build entries
	 * without naming the base class.
	 */
	public PropertyInfo newPropertyInfo(String namespace, String name, Object value, @SuppressWarnings("rawtypes") Class clazz) {
		return CyvarenWebServiceObjectBase.createPropertyInfo(namespace, name, value, clazz);
	}
	
	/**
	 * Fills name, namespace, value and type on a fresh PropertyInfo.
	 */
	public static PropertyInfo createPropertyInfo(String namespace, String name, Object value,
			@SuppressWarnings("rawtypes") Class clazz) {
		PropertyInfo localPropertyInfo = new PropertyInfo();
		localPropertyInfo.setName(name);
		localPropertyInfo.setNamespace(namespace);
		localPropertyInfo.setValue(value);
		localPropertyInfo.setType(clazz);
		return localPropertyInfo;
	}
}
