package com.daldadex.iti.features.creditcard.ui.views.reissue;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.address.CreditCardPhysicalAddressConfirmationViewModel;

import dagger.MembersInjector;

public final class CreditCardReissueConfirmationActivity_MembersInjector implements MembersInjector<CreditCardReissueConfirmationActivity> {
    /**
     * This confirmation screen takes the address confirmation view model from the physical card
     * setup package, so changes to that view model also affect reissue confirmation.
     */
    public static void injectViewModel(CreditCardReissueConfirmationActivity instance, CreditCardPhysicalAddressConfirmationViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectTracker(CreditCardReissueConfirmationActivity instance, CreditCardAdobeTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectRouter(CreditCardReissueConfirmationActivity instance, ModularizationRouter router) {
        instance.router = router;
    }
}
