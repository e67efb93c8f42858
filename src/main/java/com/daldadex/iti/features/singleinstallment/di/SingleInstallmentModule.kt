/*
 * Dagger wiring for the single-installment screens: it generates Android injectors for the intro
 * and survey activities under FeatureScope, and a nested providing module supplies the Adobe
 * tracker those activities inject.
 */
package com.daldadex.iti.features.singleinstallment.di

import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.features.singleinstallment.analytics.SingleInstallmentAdobeTracker
import com.daldadex.iti.features.singleinstallment.ui.SingleInstallmentIntroActivity
import com.daldadex.iti.features.singleinstallment.ui.SingleInstallmentSurveyActivity
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
interface SingleInstallmentModule {

    @ContributesAndroidInjector
    @FeatureScope
    fun bindIntroActivity(): SingleInstallmentIntroActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun bindSurveyActivity(): SingleInstallmentSurveyActivity

    @Module
    class ProvidingModule {

        /**
         * The tracker keeps no instance state, so plain construction is enough; the scope keeps
         * one instance per scoped component.
         */
        @Provides
        @FeatureScope
        fun provideAdobeTracker(): SingleInstallmentAdobeTracker = SingleInstallmentAdobeTracker()
    }
}
