/*
 * Maps a logout SOAP reply to an error message and a result code, with null and -1 as the defaults
 * when the properties are absent.
 */
package com.cyvaren.kmc.klo.logistics.webservice;

import com.cyvaren.kmc.klo.logistics.service.CyvarenWebServiceConnectorService;

import org.ksoap2.repackaged.serialization.SoapObject;

public class UserLogoutResponse implements CyvarenWebServiceResponseBase {
	private String errorMessage;

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String value) {
		errorMessage = value;
	}

	/**
	 * Result code returned by the server.
	 */
	private int resultCode;

	public void setResultCode(int value) {
		resultCode = value;
	}

	/**
	 * Returns the base interface type, so callers need a cast to use UserLogoutResponse members; a
	 * non-numeric resultCode throws NumberFormatException.
	 */
	public static CyvarenWebServiceResponseBase fromSoapObject(SoapObject response) {
		UserLogoutResponse ulr = new UserLogoutResponse();

		String s = CyvarenWebServiceConnectorService.getSoapProperty(response, "errorMessage", null);
		ulr.setErrorMessage(s);

		s = CyvarenWebServiceConnectorService.getSoapProperty(response, "resultCode", "-1");
		ulr.setResultCode(Integer.parseInt(s));

		return ulr;
	}

}
