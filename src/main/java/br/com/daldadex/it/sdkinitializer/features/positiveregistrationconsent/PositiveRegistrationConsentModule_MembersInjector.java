package br.com.daldadex.it.sdkinitializer.features.positiveregistrationconsent;

import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils;

/**
 * Sets the members of PositiveRegistrationConsentModule that the app component injects (each static inject method sets one field).
 */
public final class PositiveRegistrationConsentModule_MembersInjector {

    public static void injectSharedModuleDependency(PositiveRegistrationConsentModule instance, AnalyticsUtils value) {
        instance.analyticsUtils = value;
    }
}
