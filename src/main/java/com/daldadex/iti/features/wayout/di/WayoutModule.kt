/*
 * Dagger wiring for the way-out screens. Each @ContributesAndroidInjector method gets a
 * subcomponent with its own module, so a scoped object lives as long as one injected activity or
 * fragment. The activity module and the success module each build their own WayoutLocalRepository
 * from context.sharedPreferences(), so the capture view model and the success view model hold
 * separate repository objects. Mappers and use cases not provided here come from the enclosing
 * component or from injectable constructors.
 */
package com.daldadex.iti.features.wayout.di

import android.content.Context
import com.daldadex.iti.common.domain.onboard.usecase.tips.GetLocalTipsUseCase
import com.daldadex.iti.common.domain.onboard.usecase.wayout.EncodeImageUseCase
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.core.extensions.sharedPreferences
import com.daldadex.iti.features.wayout.capture.WayoutActivity
import com.daldadex.iti.features.wayout.capture.WayoutViewModel
import com.daldadex.iti.features.wayout.capture.WayoutViewStateMapper
import com.daldadex.iti.features.wayout.data.repository.WayoutLocalRepository
import com.daldadex.iti.features.wayout.domain.SendWayoutCaptureUseCase
import com.daldadex.iti.features.wayout.loading.LoadingViewModel
import com.daldadex.iti.features.wayout.loading.LoadingViewStateMapper
import com.daldadex.iti.features.wayout.loading.OnboardLoadingFragment
import com.daldadex.iti.features.wayout.success.WayoutSuccessFragment
import com.daldadex.iti.features.wayout.success.WayoutSuccessStateMapper
import com.daldadex.iti.features.wayout.success.WayoutSuccessViewModel
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/** The way-out screens' bindings: the capture activity, the loading and success fragments. */
@Module
abstract class WayoutModule {

    @FeatureScope
    @ContributesAndroidInjector(modules = [WayoutActivityModule::class])
    abstract fun bindWayoutCaptureActivity(): WayoutActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [OnboardLoadingModule::class])
    abstract fun bindOnboardLoadingFragment(): OnboardLoadingFragment

    @FeatureScope
    @ContributesAndroidInjector(modules = [WayoutSuccessModule::class])
    abstract fun bindWayoutSuccessFragment(): WayoutSuccessFragment

    @Module
    class WayoutActivityModule {
        /**
         * Scoped, so everything in one activity's subcomponent that asks for the repository,
         * including the view model, gets this same instance.
         */
        @Provides
        @FeatureScope
        fun provideLocalRepository(context: Context) = WayoutLocalRepository(context.sharedPreferences())

        /** Whether documents sent within the resubmission period skip the capture. */
        @Provides
        @FeatureScope
        fun providesSendDocumentsToggle(): Boolean = true

        /**
         * The toggle reaches the view model as a plain Boolean binding. Any further unqualified
         * Boolean in this subcomponent would be a duplicate binding, which Dagger rejects.
         */
        @Provides
        @FeatureScope
        fun providesWayoutCaptureViewModel(
            viewStateMapper: WayoutViewStateMapper,
            sendWayoutCaptureUseCase: SendWayoutCaptureUseCase,
            encodeImageUseCase: EncodeImageUseCase,
            getLocalTipsUseCase: GetLocalTipsUseCase,
            localRepo: WayoutLocalRepository,
            sendDocumentsToggle: Boolean
        ) = WayoutViewModel(
            viewStateMapper, sendWayoutCaptureUseCase, encodeImageUseCase, getLocalTipsUseCase, localRepo,
            sendDocumentsToggle
        )
    }

    @Module
    class OnboardLoadingModule {
        /**
         * The loading fragment's view model needs only its mapper.
         */
        @Provides
        @FeatureScope
        fun providesWayoutLoadingViewModel(mapper: LoadingViewStateMapper) = LoadingViewModel(mapper)
    }

    @Module
    class WayoutSuccessModule {
        /**
         * A second repository, separate from the activity's, built the same way for the success
         * view model.
         */
        @Provides
        @FeatureScope
        fun provideLocalRepository(context: Context) = WayoutLocalRepository(context.sharedPreferences())

        @Provides
        @FeatureScope
        fun providesWayoutSuccessViewModel(
            mapper: WayoutSuccessStateMapper,
            clearOnboardUserDataUseCase: ClearOnboardUserDataUseCase,
            repository: WayoutLocalRepository
        ) = WayoutSuccessViewModel(mapper, clearOnboardUserDataUseCase, repository)
    }
}
