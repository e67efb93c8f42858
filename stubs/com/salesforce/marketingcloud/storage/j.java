// Stand-in for Salesforce Marketing Cloud MobilePush SDK (com.salesforce.marketingcloud), which no registry here serves.
// The SDK's storage (its name in the SDK is j); c() gives the values it caches in the app's preferences
// (user and session ids), read by key with a default.
package com.salesforce.marketingcloud.storage;

import android.content.SharedPreferences;

public class j {
    private final Values values;

    public j(SharedPreferences preferences) {
        this.values = new Values(preferences);
    }

    public Values c() {
        return values;
    }

    public static final class Values {
        private final SharedPreferences preferences;

        Values(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public String b(String key, String defaultValue) {
            return preferences.getString(key, defaultValue);
        }
    }
}
