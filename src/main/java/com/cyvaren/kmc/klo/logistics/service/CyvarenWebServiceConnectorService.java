package com.cyvaren.kmc.klo.logistics.service;

import org.apache.commons.lang3.StringUtils;
import org.ksoap2.repackaged.serialization.SoapObject;

/**
 * Make it easier to get possibly missing property values, return default value
 * if value does not exist in soap object.
 */
public class CyvarenWebServiceConnectorService {

	/**
	 * If the output key is in the response SoapObject, it will be set to the String variable.
	 */
	public static String getSoapProperty(SoapObject response, String key, String defaultValue) {
		String retVal = defaultValue;
		
		try {
			retVal = response.getPropertySafelyAsString(key, defaultValue);

			// The literal "anyType{}" is treated as a missing value and replaced by the default.
			if(!StringUtils.isEmpty(retVal) && retVal.equals("anyType{}")){
				retVal = defaultValue;
			}

		} catch (Exception e) {
			retVal = defaultValue;
		}
		
		return retVal;
	}
}
