/*
 * Writes each dependency straight into its field on the given OnboardModule, with no check on the
 * value, so a null passed in is stored as is and a later call for the same field overwrites the
 * earlier one. The methods share no state and need no order among themselves. Each one touches
 * only the instance it is given, so the fields must be reachable from this package.
 */
package br.com.daldadex.it.sdkinitializer.features.onboard;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.data.datasource.LocalDeviceDataSource;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;

/**
 * Sets the members of OnboardModule that the app component injects (each static inject method sets one field).
 */
public final class OnboardModule_MembersInjector {

    public static void injectModularizationRouter(OnboardModule instance, ModularizationRouter value) {
        instance.router = value;
    }

    public static void injectOnboardRouter(OnboardModule instance, OnboardRouter value) {
        instance.onboardRouter = value;
    }

    public static void injectGetNextScreenUseCase(OnboardModule instance, GetNextScreenUseCase value) {
        instance.getNextScreenUseCase = value;
    }

    public static void injectClearOnboardSessionUseCase(OnboardModule instance, ClearOnboardSessionUseCase value) {
        instance.clearOnboardSessionUseCase = value;
    }

    /**
     * The method is named for a shared module dependency, yet it fills analyticsUtils; go by the
     * field, not the method's name.
     */
    public static void injectSharedModuleDependency(OnboardModule instance, AnalyticsUtils value) {
        instance.analyticsUtils = value;
    }

    public static void injectLocalDeviceDataSource(OnboardModule instance, LocalDeviceDataSource value) {
        instance.localDeviceDataSource = value;
    }
}
