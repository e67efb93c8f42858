/*
 * Declares one injector for each of the camera, gallery and iticons profile picture screens;
 * dagger-android builds each one as a FeatureScope subcomponent using the nested module. The
 * nested module turns a ProfilePictureRepository into a ProfilePictureUseCase. It then combines
 * that use case with the save, encode and save-if-updated use cases into a
 * ProfilePictureViewModel. The repository and those three use cases are not provided here.
 */
package com.daldadex.iti.features.profilepicture.di

import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.features.profilepicture.domain.usecase.EncodeProfilePictureUseCase
import com.daldadex.iti.features.profilepicture.domain.usecase.ProfilePictureUseCase
import com.daldadex.iti.features.profilepicture.domain.usecase.SaveIfProfilePictureUpdatedUseCase
import com.daldadex.iti.features.profilepicture.domain.usecase.SaveProfilePictureUseCase
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureCameraActivity
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureGalleryActivity
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureIticonsActivity
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureRepository
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureViewModel
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/** The profile picture screens dagger-android injects, each given ProfilePictureModuleInject's bindings. */
@Module
interface ProfilePictureModule {

    /**
     * Each injection builds a new subcomponent, so FeatureScope values live with one activity
     * instance and are not shared between screens.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [ProfilePictureModuleInject::class])
    fun bindProfilePictureCamActivity(): ProfilePictureCameraActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [ProfilePictureModuleInject::class])
    fun bindProfilePictureGalleryActivity(): ProfilePictureGalleryActivity

    @FeatureScope
    @ContributesAndroidInjector(modules = [ProfilePictureModuleInject::class])
    fun bindProfilePictureIticonActivity(): ProfilePictureIticonsActivity

    @Module
    class ProfilePictureModuleInject {

        @FeatureScope
        @Provides
        fun providesProfilePictureUseCase(repository: ProfilePictureRepository) = ProfilePictureUseCase(repository)

        /**
         * FeatureScope means the view model and its use case are built once per subcomponent, so
         * every injection point of one activity receives the same instances.
         */
        @FeatureScope
        @Provides
        fun providesProfilePictureViewModel(
            useCase: ProfilePictureUseCase,
            saveUseCase: SaveProfilePictureUseCase,
            encodeUseCase: EncodeProfilePictureUseCase,
            saveIfUpdatedUseCase: SaveIfProfilePictureUpdatedUseCase
        ) = ProfilePictureViewModel(useCase, saveUseCase, encodeUseCase, saveIfUpdatedUseCase)
    }
}
