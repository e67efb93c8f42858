package com.daldadex.iti.features.creditcard.ui.views.physical.tracking;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.tracking.CreditCardPhysicalTrackingViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;

/**
 * Sets each of the activity's fields by direct assignment, so every target field must be visible
 * from this package and must not be final.
 */
public final class CreditCardTrackingPhysicalCardActivity_MembersInjector implements MembersInjector<CreditCardTrackingPhysicalCardActivity> {
    public static void injectViewModel(CreditCardTrackingPhysicalCardActivity instance, CreditCardPhysicalTrackingViewModel viewModel) {
        // There is no null check, so whatever value is passed replaces the field, null included.
        instance.viewModel = viewModel;
    }

    public static void injectTracker(CreditCardTrackingPhysicalCardActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectRoutes(CreditCardTrackingPhysicalCardActivity instance, CreditCardRoutes routes) {
        instance.routes = routes;
    }
}
