// Stand-in for Salesforce Marketing Cloud MobilePush SDK (com.salesforce.marketingcloud), which no registry here serves.
// The base of the PiWama analytics events (its name in the SDK is j): holds the config (b) and the storage (a_3)
// an event builds its payload from; a(userInfo) builds that payload, b() gives the event's values.
package com.salesforce.marketingcloud.analytics.piwama;

import com.salesforce.marketingcloud.MarketingCloudConfig;

import org.json.JSONObject;

abstract class j {
    final MarketingCloudConfig b;
    final com.salesforce.marketingcloud.storage.j a_3;

    j(MarketingCloudConfig config, com.salesforce.marketingcloud.storage.j storage) {
        this.b = config;
        this.a_3 = storage;
    }

    abstract JSONObject a(JSONObject userInfo);

    abstract Object[] b();
}
