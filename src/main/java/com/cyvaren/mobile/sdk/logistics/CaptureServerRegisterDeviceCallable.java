/*
 * Registers the device with the license service and returns null on success. The call's data is
 * used only when it is a DeviceServiceResponse, which gives access to a result code. A failure
 * whose code equals REGISTRATION_REQUIRES_AUTH throws its own error. Other failures pick an error
 * from cancellation, the call's error or a licensing error, and append the result code to the
 * cause when a response exists.
 */
package com.cyvaren.mobile.sdk.logistics;

import com.cyvaren.kmc.klo.logistics.webservice.DeviceServiceResponse;
import com.cyvaren.kmc.klo.logistics.webservice.WebServiceCallResult;
import com.cyvaren.kmc.klo.logistics.webservice.calls.DeviceService;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;

import java.util.concurrent.Callable;

class CaptureServerRegisterDeviceCallable implements Callable {
	CaptureServer captureServer;
	
	@Override
	public Object call() throws Exception {
		return registerDevice();
	}

	public Void registerDevice() throws Exception {
		WebServiceCallResult callResult = DeviceService.register(
					captureServer.licenseLogisticsManager, captureServer.deviceID, captureServer.sharedPreferences);
		
		Object data = null;
		DeviceServiceResponse response = null;
		// instanceof also rejects null, so response stays null when the call returned no data or
		// data of another type.
		if (callResult.getData() instanceof DeviceServiceResponse) {
			data = callResult.getData();
			response = (DeviceServiceResponse) data;
		}
		ErrorInfo err = null;
		// On success the response and its result code are not examined at all.
		if (!callResult.getSucceeded()) {
			if (response != null && response.getResultCode() == DeviceService.REGISTRATION_REQUIRES_AUTH) {
				throw new KmcRuntimeException(ErrorInfo.KMC_LO_REGISTER_REQUIRES_AUTH);
			}
			else {
				// Cancellation takes priority over any error the call carries.
				if (callResult.getCancelled()) {
					err = ErrorInfo.KMC_LO_INVALID_CERTIFICATE;
				}
				else if (callResult.getError() != null) {
					err = callResult.getError();
				}
				else {
					err = ErrorInfo.KMC_LO_DEVICE_REG_LICENSING_ERROR;
				}
				// when returning the code to the user, add the actual result code
				StringBuilder msg = new StringBuilder();
				if (response != null) 
				{
					// For example, message "failed" with result code 7 gives the cause "failed
					// (resultCode=7)".
					msg.append(" (resultCode=" + response.getResultCode() + ")");
				}
				err.setErrCause(callResult.getMessage() + msg.toString());
				throw new KmcRuntimeException(err);
			}
		}
		
		return null;
	}
}
