/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.logistics;

import com.cyvaren.kmc.ken.engines.data.Image;

import com.cyvaren.kmc.ken.engines.data.BasicSettingsProfile;
import com.cyvaren.kmc.ken.engines.processing.ImageProcessorConfiguration;
import com.cyvaren.kmc.klo.logistics.data.Document;
import com.cyvaren.kmc.klo.logistics.data.UserProfile;
import com.cyvaren.kmc.klo.logistics.webservice.GetIndexFieldsResponse;
import com.cyvaren.kmc.klo.logistics.webservice.WscIndexField;
import com.cyvaren.kmc.klo.logistics.webservice.WscScanSetting;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import java.util.List;

public class CaptureServer {
    public GetIndexFieldsResponse licenseLogisticsManager;  // 
    public Object deviceID;  // Object/*?*/
    public Object sharedPreferences;  // Object/*?*/
    public Object destinations;  // Object/*?*/
    public String userProfile;  // 
    public ErrorInfo uploadRemainingPages(Document document) {
        // FIXME body
        return null;
    }
    public void addKeywordsToDocumentForPagePropertiesDt(Document document) {
        // FIXME body
        
    }
    public String getServerUrl(UserProfile userProfile) {
        // FIXME body
        return null;
    }
    public Object servicesBusy;  // Object/*?*/
    public void stopService() {
        // FIXME body
        
    }
    public Object activityLogger;  // Object/*?*/
    public Object convertWsdlIndexFieldsToIndexFields(List<WscIndexField> wsdlFields) {  // FIXME return type Object/*?*/
        // FIXME body
        return null;
    }
    public Object intValue(String value) {  // FIXME return type Object/*?*/
        // FIXME body
        return null;
    }
    public BasicSettingsProfile applyScanSettingsToDocumentType(List<WscScanSetting> packages, ImageProcessorConfiguration ipConfig) {
        // FIXME body
        return null;
    }
    private List<String> destinationList;
    public List<String> getDestinationList() {
        return destinationList;
    }
    public ErrorInfo sendImageToWebService(GetIndexFieldsResponse licenseLogisticsManager, String userProfile, Image image, Document document, int pageNumber, String jobId, boolean lastPage, Object deviceID) {
        // FIXME body
        return null;
    }
    public ErrorInfo uploadDTScanContainer(UserProfile userProfile, Object documentType, Document document, String userKey, IProgressListener progressListener) {
        // FIXME body
        return null;
    }
}
