package br.com.daldadex.it.sdkinitializer.features.setup;

import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils;

/**
 * Sets the members of SetupModule that the app component injects (each static inject method sets one field).
 */
public final class SetupModule_MembersInjector {

    public static void injectSharedModuleDependency(SetupModule instance, AnalyticsUtils value) {
        instance.analyticsUtils = value;
    }
}
