package com.daldadex.iti.features.creditcard.ui.views.physical.unlocking;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.unlocking.CreditCardPhysicalUnlockingRequestViewModel;

import dagger.MembersInjector;

/**
 * Writes the tracker and request view model into an activity that already exists, so these fields
 * are still unset while its constructor runs.
 */
public final class CreditCardPhysicalUnlockingRequestActivity_MembersInjector implements MembersInjector<CreditCardPhysicalUnlockingRequestActivity> {
    public static void injectTracker(CreditCardPhysicalUnlockingRequestActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectRequestViewModel(CreditCardPhysicalUnlockingRequestActivity instance, CreditCardPhysicalUnlockingRequestViewModel requestViewModel) {
        instance.requestViewModel = requestViewModel;
    }
}
