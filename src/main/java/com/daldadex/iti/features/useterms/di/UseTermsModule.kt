/*
 * Dagger wiring for the use-terms feature. ProvidingModule builds each use case from its
 * repository and the view model from both use cases, all under FeatureScope. The enclosing graph
 * must supply UseTermsRepository and ScrTermsRepository. ContributesAndroidInjector generates the
 * subcomponent that injects CompleteUseTermsActivity.
 */
package com.daldadex.iti.features.useterms.di

import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.domain.scrterms.ScrTermsRepository
import com.daldadex.iti.domain.scrterms.usecase.GetScrTermsUseCase
import com.daldadex.iti.domain.useterms.UseTermsRepository
import com.daldadex.iti.domain.useterms.usecase.GetCompleteUseTermsUseCase
import com.daldadex.iti.features.useterms.CompleteUseTermsActivity
import com.daldadex.iti.features.useterms.UseTermsViewModel
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class UseTermsModule {

    @Module
    class ProvidingModule {

        /**
         * Scoped, so one component reuses the same view model, and with it the same LiveData owner
         * and disposables.
         */
        @FeatureScope
        @Provides
        fun provideUseTermsViewModel(
            getCompleteUseTermsUseCase: GetCompleteUseTermsUseCase,
            getScrTermsUseCase: GetScrTermsUseCase
        ): UseTermsViewModel {
            return UseTermsViewModel(getCompleteUseTermsUseCase, getScrTermsUseCase)
        }

        @FeatureScope
        @Provides
        fun provideGetCompleteUseTermsUseCase(repository: UseTermsRepository): GetCompleteUseTermsUseCase {
            return GetCompleteUseTermsUseCase(repository)
        }

        @FeatureScope
        @Provides
        fun provideGetScrTermsUseCase(repository: ScrTermsRepository): GetScrTermsUseCase {
            return GetScrTermsUseCase(repository)
        }
    }

    /**
     * The generated subcomponent carries FeatureScope, so scoped bindings resolved through it are
     * shared for that activity's injection.
     */
    @FeatureScope
    @ContributesAndroidInjector
    abstract fun contributeCompleteUseTermsActivity(): CompleteUseTermsActivity
}
