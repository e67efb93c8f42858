/*
 * Dagger module that builds the objects the benefit feature injects, each marked @FeatureScope so
 * one instance is reused per scoped component. Two chains connect here: ApiRepository feeds
 * BenefitUseCase, which feeds BenefitsViewModel, and BenefitRepository feeds
 * GetParticipatingStoresUseCase, which feeds BenefitDetailViewModel. The mappers, sheet dialog,
 * view slice and animation view model are built with no dependencies.
 */
package br.com.daldadex.it.features.benefit

import br.com.daldadex.it.features.benefit.detail.BenefitAnimationViewModel
import br.com.daldadex.it.features.benefit.detail.BenefitDetailViewModel
import br.com.daldadex.it.features.benefit.detail.ParticipatingStoresViewSlice
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.usecases.BenefitUseCase
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.domain.benefit.BenefitRepository
import com.daldadex.iti.domain.benefit.usecases.GetParticipatingStoresUseCase
import dagger.Module
import dagger.Provides

@Module
class BenefitModule {

    /**
     * This use case is the argument Dagger passes to provideBenefitsViewModel, so the view model
     * gets the scoped instance.
     */
    @FeatureScope
    @Provides
    fun provideBenefitUseCase(repository: ApiRepository) =
        BenefitUseCase(repository)

    @FeatureScope
    @Provides
    fun provideBenefitsViewModel(
        buc: BenefitUseCase
    ) = BenefitsViewModel(buc)

    /**
     * Takes BenefitRepository, a different type from the ApiRepository used by BenefitUseCase.
     */
    @FeatureScope
    @Provides
    fun provideGetParticipatingStoresUseCase(repository: BenefitRepository) =
        GetParticipatingStoresUseCase(repository)

    @FeatureScope
    @Provides
    fun provideBenefitDetailViewModel(
        gpsuc: GetParticipatingStoresUseCase
    ) = BenefitDetailViewModel(gpsuc)

    @FeatureScope
    @Provides
    fun provideBenefitsTransitionMapper() = BenefitsTransitionMapper()

    @FeatureScope
    @Provides
    fun provideBenefitsSelectTransitionMapper() = BenefitsSelectTransitionMapper()

    @FeatureScope
    @Provides
    fun providePermissionBenefitsSheetDialog() = PermissionBenefitsSheetDialog()

    @FeatureScope
    @Provides
    fun provideParticipatingStoresViewSlice() = ParticipatingStoresViewSlice()

    @FeatureScope
    @Provides
    fun provideBenefitAnimationViewModel() = BenefitAnimationViewModel()

    companion object
}
