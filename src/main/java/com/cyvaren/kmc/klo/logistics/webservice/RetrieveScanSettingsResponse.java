/*
 * Converts a scan settings SOAP reply into an error message, a result code and a list of
 * WscScanSetting objects, one per non-null property named settings, skipping any that
 * WscScanSetting.fromSoapObject returns as null.
 */
package com.cyvaren.kmc.klo.logistics.webservice;

import com.cyvaren.kmc.klo.logistics.service.CyvarenWebServiceConnectorService;
import com.cyvaren.mobile.sdk._internal.Log2;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.repackaged.serialization.PropertyInfo;
import org.ksoap2.repackaged.serialization.SoapObject;

public class RetrieveScanSettingsResponse implements CyvarenWebServiceResponseBase
{

	public RetrieveScanSettingsResponse()
	{
	}

	private String errorMessage;

	public String getErrorMessage()
	{

		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {

		this.errorMessage = errorMessage;
	}

	private int resultCode;

	public void setResultCode(int resultCode) {

		this.resultCode = resultCode;
	}

	private List<WscScanSetting> settings = new ArrayList<WscScanSetting>();

	public List<WscScanSetting> getSettings()
	{
		return settings;
	}

	/**
	 * Declared to return the base interface, so callers must cast to RetrieveScanSettingsResponse
	 * to reach getSettings.
	 */
	public static CyvarenWebServiceResponseBase fromSoapObject(SoapObject response)
	{
		RetrieveScanSettingsResponse drr = new RetrieveScanSettingsResponse();

		// Logs the whole response at debug level; a null response fails here with
		// NullPointerException before any field is read.
		Log2.debug(drr.getClass().getName(), "***************Called populateFromResponse with " + response.toString());

		String s = CyvarenWebServiceConnectorService.getSoapProperty(response, "errorMessage", null);
		drr.setErrorMessage(s);

		s = CyvarenWebServiceConnectorService.getSoapProperty(response, "resultCode", "-1");
		// A missing code becomes -1; non-numeric text throws NumberFormatException.
		drr.setResultCode(Integer.parseInt(s));

		for (int i = 0; i < response.getPropertyCount() ; i++) {
			PropertyInfo info = new PropertyInfo();

			response.getPropertyInfo(i, info);

			if (info.getValue() != null) {
				if (info.getName().equals("settings")) {
					WscScanSetting scanSetting = WscScanSetting.fromSoapObject((SoapObject)info.getValue());

					if (scanSetting != null) {
						// Adds through the field directly, as the class has no adder method.
						drr.settings.add(scanSetting);
					}
				}
			}
		}

		return drr;
	}
}
