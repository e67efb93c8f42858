/*
 * Builds a device profile result from a SOAP response: fromSoapObject copies the error message,
 * then turns every non-null property named shortcuts into a WscDestination, keeping their order.
 */
package com.cyvaren.kmc.klo.logistics.webservice;

import com.cyvaren.kmc.klo.logistics.service.CyvarenWebServiceConnectorService;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.repackaged.serialization.PropertyInfo;
import org.ksoap2.repackaged.serialization.SoapObject;

public class DeviceProfileResponse implements CyvarenWebServiceResponseBase {

	private String errorMessage;
	
	public String getErrorMessage() {
		return errorMessage;
	}
	
	public void setErrorMessage(String value) {
		errorMessage = value;
	}

	private List<WscDestination> shortcuts = new ArrayList<WscDestination>();
	
	public List<WscDestination> getShortcuts() {
		return shortcuts;
	}
	
	public void addShortcut(WscDestination value) {
		shortcuts.add(value);
	}
	
	
	public static DeviceProfileResponse fromSoapObject(SoapObject response) {
		DeviceProfileResponse dpr = new DeviceProfileResponse();
		
		// A missing key or the empty "anyType{}" marker leaves errorMessage null.
		String s = CyvarenWebServiceConnectorService.getSoapProperty(response, "errorMessage", null);
		dpr.setErrorMessage(s);

		// Repeated shortcuts properties each become one list entry; each value is cast to
		// SoapObject, so any other type throws ClassCastException.
		for (int i = 0; i < response.getPropertyCount() ; i++) {
			PropertyInfo info = new PropertyInfo();
			response.getPropertyInfo(i, info);
			if (info.getValue() != null) {
				if (info.getName().equals("shortcuts")) {
					dpr.addShortcut(WscDestination.fromSoapObject((SoapObject)info.getValue()));
				}
			}
		}
		
		return dpr;
	}
}
