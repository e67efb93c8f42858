// Stand-in for Salesforce Marketing Cloud MobilePush SDK (com.salesforce.marketingcloud), which no registry here serves.
// The SDK's settings: the app's Marketing Cloud application id and its package name.
package com.salesforce.marketingcloud;

public final class MarketingCloudConfig {
    private final String applicationId;
    private final String appPackageName;

    public MarketingCloudConfig(String applicationId, String appPackageName) {
        this.applicationId = applicationId;
        this.appPackageName = appPackageName;
    }

    public String applicationId() {
        return applicationId;
    }

    public String appPackageName() {
        return appPackageName;
    }
}
