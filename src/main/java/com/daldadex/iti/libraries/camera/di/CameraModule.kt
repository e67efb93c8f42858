/*
 * Dagger providers for the camera screen. One builds CameraViewModel from its two mappers and the
 * tracker; the other wraps a Provider of it in DaggerViewModelFactory, so the factory asks Dagger
 * for the view model on demand.
 */
package com.daldadex.iti.libraries.camera.di

import com.daldadex.iti.core.di.DaggerViewModelFactory
import com.daldadex.iti.libraries.camera.analytics.CameraAdobeTracker
import com.daldadex.iti.libraries.camera.presentation.CameraActionMapper
import com.daldadex.iti.libraries.camera.presentation.CameraViewModel
import com.daldadex.iti.libraries.camera.presentation.CameraViewStateMapper
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class CameraModule {

    @Provides
    fun createViewModel(
        viewStateMapper: CameraViewStateMapper,
        actionMapper: CameraActionMapper,
        tracker: CameraAdobeTracker
    ) = CameraViewModel(viewStateMapper, actionMapper, tracker)

    @Provides
    fun createFactory(viewModel: Provider<CameraViewModel>) = DaggerViewModelFactory(viewModel)
}
