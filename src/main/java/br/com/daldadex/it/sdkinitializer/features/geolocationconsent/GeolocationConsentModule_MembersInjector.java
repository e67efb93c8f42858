package br.com.daldadex.it.sdkinitializer.features.geolocationconsent;

import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils;

/**
 * Sets the members of GeolocationConsentModule that the app component injects (each static inject method sets one field).
 */
public final class GeolocationConsentModule_MembersInjector {

    public static void injectSharedModuleDependency(GeolocationConsentModule instance, AnalyticsUtils value) {
        instance.analyticsUtils = value;
    }
}
