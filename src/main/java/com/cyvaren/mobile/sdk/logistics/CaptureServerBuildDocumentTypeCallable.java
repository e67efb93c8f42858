/*
 * Builds a DocumentType for one named destination and returns it as the result of a Callable. It
 * first requires a loaded destinations map that contains the name. It then fetches index fields
 * and scan settings for that destination and walks the settings to pick up edge lengths and an
 * optional EVRS operations string. When that string has a value, it feeds both an
 * ImagePerfectionProfile and the ImageProcessorConfiguration. Otherwise the server object fills a
 * fresh configuration from the whole settings list.
 */
package com.cyvaren.mobile.sdk.logistics;

import com.cyvaren.kmc.ken.engines.data.BasicSettingsProfile;
import com.cyvaren.kmc.ken.engines.data.ImagePerfectionProfile;
import com.cyvaren.kmc.ken.engines.processing.ImageProcessorConfiguration;
import com.cyvaren.kmc.klo.logistics.data.DocumentType;
import com.cyvaren.kmc.klo.logistics.webservice.GetIndexFieldsResponse;
import com.cyvaren.kmc.klo.logistics.webservice.RetrieveScanSettingsResponse;
import com.cyvaren.kmc.klo.logistics.webservice.WscIndexField;
import com.cyvaren.kmc.klo.logistics.webservice.WscScanSetting;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Both fields must be set before call runs, and documentTypeName must be a key in
 * captureServer.destinations.
 */
class CaptureServerBuildDocumentTypeCallable implements Callable {
	CaptureServer captureServer;
	String documentTypeName;
	
	@Override
	public Object call() throws Exception {
		return buildDocumentType();
	}

	public DocumentType buildDocumentType() throws Exception {
		 // A null map means no login or profile load has filled it, so no destination can be
		 // looked up.
		 if (captureServer.destinations == null)
         {
             throw new KmcRuntimeException(ErrorInfo.KMC_LO_NOT_LOGGED_IN);
         }
         // The name is checked before either service request, so an unknown name fails without any
         // network call.
         if (!captureServer.destinations.containsKey(documentTypeName))
         {
             throw new KmcRuntimeException(ErrorInfo.KMC_LO_INVALID_DOCUMENT_TYPE_NAME);
         }
         
         // Index fields and scan settings come from two separate calls, each given the same
         // destination entry, license manager, user profile and device id.
         GetIndexFieldsResponse indexFieldsResponse = captureServer.getIndexFieldsDt(captureServer.licenseLogisticsManager,
             captureServer.userProfile,
             captureServer.destinations.get(documentTypeName),
             captureServer.deviceID);
         
         RetrieveScanSettingsResponse scanSettingsResponse = captureServer.getScanSettingsDt(captureServer.licenseLogisticsManager,
             captureServer.userProfile,
             captureServer.destinations.get(documentTypeName),
             captureServer.deviceID);
         
         // Retrieve wsdl:index fields for this destination
         List<WscIndexField> wsdlFields = indexFieldsResponse.getIndexFields();
         
         // Retrieve Scan Setting Packages for this destination
         List<WscScanSetting> packages = scanSettingsResponse.getSettings();
         
         // Set only when an EVRS setting with a non-null value is seen; below, it decides whether
         // per-setting configuration runs.
         boolean bEvrs = false;
         
         DocumentType documentType = new DocumentType(captureServer.convertWsdlIndexFieldsToIndexFields(wsdlFields));
         BasicSettingsProfile basicSettingsProfile = null;
         ImagePerfectionProfile ipProfile = null;
         ImageProcessorConfiguration ipConfig = null;
         
         for (WscScanSetting setting : packages)
         {
        	 // This name match is case-sensitive, while the edge-length names below ignore case.
        	 // If several EVRS entries appear, the last non-null one wins, since each replaces
        	 // both the profile and the config.
        	 if ("EVRSOperationsString".equals(setting.getName())) 
        	 {
        		 if(setting.getValue() != null)
        		 {
        			bEvrs = true;
        			ipProfile = new ImagePerfectionProfile();
        			ipProfile.setOperationsString(setting.getValue()); 
		            ipConfig = new ImageProcessorConfiguration(setting.getValue());
	            } 
            }
        	 
        	 // Every setting, including the EVRS one, also reaches this edge-length check; entries
        	 // with a null name or value are skipped.
        	 String name = setting.getName();
             String value = setting.getValue();
             if ((name != null) && (value != null))
			  {
			  	if (name.equalsIgnoreCase("ShortEdgeLength"))
			      {
			      	// For example, a setting ShortEdgeLength with value "1200" passes "1200" to
			      	// intValue, and that result becomes the short edge length.
			      	documentType.setShortEdgeLength(captureServer.intValue(value));
			      }
			  	else if (name.equalsIgnoreCase("LongEdgeLength"))
			      {
			      	documentType.setLongEdgeLength(captureServer.intValue(value));
			      }
			  }
             
         }
         
         // without EVRS operations, the configuration is built from the individual scan settings
         if(!bEvrs) {
        	 // A new empty configuration is handed over so the settings can fill it; the returned
        	 // profile is kept for the document type.
        	 ipConfig = new ImageProcessorConfiguration();
        	 basicSettingsProfile = captureServer.applyScanSettingsToDocumentType(packages, ipConfig);
         }
         
         // setting other properties of DocumentType
         documentType.setTypeName(documentTypeName);
         documentType.setDisplayName(captureServer.destinations.get(documentTypeName).getDisplayName());
         documentType.setSourceServer(DocumentType.SourceServer.SERVER_NONE);
         // FriendDT is an inner instance bound to documentType; through it, the raw WSDL fields
         // are attached alongside the converted fields given to the constructor.
         DocumentType.FriendDT sdktype = documentType.new FriendDT("com.cyvaren");
         sdktype.setWscIndexFields(wsdlFields);
         // The two paths fill different profiles, so this picks whichever one was built; if
         // neither exists, no profile is set.
         if (basicSettingsProfile != null)
         {
             documentType.setBasicSettingsProfile(basicSettingsProfile);
         }
         else if (ipProfile != null)
         {
             documentType.setImagePerfectionProfile(ipProfile);
         }
     
	     // Both paths assign ipConfig, so the configuration set here is never null.
	     documentType.setImageProcessorConfiguration(ipConfig);
	     
	     return documentType;
	}
}
