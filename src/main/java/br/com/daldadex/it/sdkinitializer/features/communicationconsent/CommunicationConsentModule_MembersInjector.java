package br.com.daldadex.it.sdkinitializer.features.communicationconsent;

import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils;

/**
 * Sets the members of CommunicationConsentModule that the app component injects (each static inject method sets one field).
 */
public final class CommunicationConsentModule_MembersInjector {

    public static void injectSharedModuleDependency(CommunicationConsentModule instance, AnalyticsUtils value) {
        instance.analyticsUtils = value;
    }
}
