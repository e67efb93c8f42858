/*
 * Dagger module that generates an Android injector for CreditCardEmailConfirmationActivity in
 * FeatureScope, with a nested module that supplies a CancellationTracker.
 */
package com.daldadex.iti.features.creditcard.injection.cancellation

import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.features.creditcard.analytics.cancellation.CancellationTracker
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardEmailConfirmationActivity
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
interface CancellationModule {
    /**
     * The generated subcomponent carries FeatureScope, so scoped bindings live as long as one
     * activity injection.
     */
    @ContributesAndroidInjector
    @FeatureScope
    fun contributeEmailConfirmationActivity(): CreditCardEmailConfirmationActivity

    @Module
    class PresentationProvidingModule {
        /**
         * Unscoped, so each injection gets a new tracker.
         */
        @Provides
        fun provideCancellationTracker(): CancellationTracker = CancellationTracker()
    }
}
