// Stand-in for Salesforce Marketing Cloud MobilePush SDK (com.salesforce.marketingcloud), which no registry here serves.
// The PiWama analytics component (its name in the SDK is i); m is the tag its classes log under.
package com.salesforce.marketingcloud.analytics.piwama;

final class i {
    static final String m = "PiWama";

    private i() {
    }
}
