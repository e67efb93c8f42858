package br.com.daldadex.it.sdkinitializer.features.mgm;

import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils;

/**
 * Sets the members of MgmModule that the app component injects (each static inject method sets one field).
 */
public final class MgmModule_MembersInjector {

    public static void injectSharedModuleDependency(MgmModule instance, AnalyticsUtils value) {
        instance.analyticsUtils = value;
    }
}
