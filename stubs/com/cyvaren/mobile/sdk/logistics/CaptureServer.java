/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.logistics;

import android.content.SharedPreferences;

import com.cyvaren.kmc.ken.engines.data.BasicSettingsProfile;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.ken.engines.processing.ImageProcessorConfiguration;
import com.cyvaren.kmc.klo.logistics.LicenseLogisticsManager;
import com.cyvaren.kmc.klo.logistics.data.Document;
import com.cyvaren.kmc.klo.logistics.data.DocumentType;
import com.cyvaren.kmc.klo.logistics.data.UserProfile;
import com.cyvaren.kmc.klo.logistics.webservice.GetIndexFieldsResponse;
import com.cyvaren.kmc.klo.logistics.webservice.RetrieveScanSettingsResponse;
import com.cyvaren.kmc.klo.logistics.webservice.WscDestination;
import com.cyvaren.kmc.klo.logistics.webservice.WscIndexField;
import com.cyvaren.kmc.klo.logistics.webservice.WscScanSetting;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The capture server session: the logged-in user, the destinations, and the calls that send
 * documents. The server's calls run under the SDK licence only.
 */
public class CaptureServer implements ICaptureServer {
    LicenseLogisticsManager licenseLogisticsManager = new LicenseLogisticsManager();
    String deviceID;
    SharedPreferences sharedPreferences;
    Map<String, WscDestination> destinations;
    UserProfile userProfile;
    Map<String, Boolean> servicesBusy;
    Object activityLogger;

    public List<String> getDestinationList() {
        return destinations != null ? new ArrayList<>(destinations.keySet()) : new ArrayList<>();
    }

    public String getServerUrl(UserProfile userProfile) {
        return userProfile.getUrl();
    }

    /** Ends the session: the destinations and the busy marks are dropped. */
    public void stopService() {
        destinations = null;
        servicesBusy = null;
    }

    GetIndexFieldsResponse getIndexFieldsDt(LicenseLogisticsManager manager, UserProfile userProfile,
            WscDestination destination, String deviceID) {
        throw new KmcRuntimeException(manager.refuse().getError());
    }

    RetrieveScanSettingsResponse getScanSettingsDt(LicenseLogisticsManager manager, UserProfile userProfile,
            WscDestination destination, String deviceID) {
        throw new KmcRuntimeException(manager.refuse().getError());
    }

    List<String> convertWsdlIndexFieldsToIndexFields(List<WscIndexField> wsdlFields) {
        List<String> names = new ArrayList<>();
        for (WscIndexField field : wsdlFields) {
            names.add(field.getName());
        }
        return names;
    }

    int intValue(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    BasicSettingsProfile applyScanSettingsToDocumentType(List<WscScanSetting> packages,
            ImageProcessorConfiguration ipConfig) {
        BasicSettingsProfile profile = new BasicSettingsProfile();
        for (WscScanSetting setting : packages) {
            if (setting.getName() != null && setting.getValue() != null) {
                profile.setSetting(setting.getName(), setting.getValue());
            }
        }
        return profile;
    }

    ErrorInfo sendImageToWebService(LicenseLogisticsManager manager, UserProfile userProfile, Image image,
            Document document, int pageNumber, String jobId, boolean lastPage, String deviceID) {
        return manager.refuse().getError();
    }

    ErrorInfo uploadRemainingPages(Document document) {
        return licenseLogisticsManager.refuse().getError();
    }

    /** Page properties become document keywords; pages sent here carry none. */
    void addKeywordsToDocumentForPagePropertiesDt(Document document) {
    }

    ErrorInfo uploadDTScanContainer(UserProfile userProfile, DocumentType documentType, Document document,
            String userKey, IProgressListener progressListener) {
        return licenseLogisticsManager.refuse().getError();
    }
}
