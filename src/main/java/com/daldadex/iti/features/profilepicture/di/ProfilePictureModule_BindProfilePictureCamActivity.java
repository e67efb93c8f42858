/*
 * Registers the camera screen's injector factory. The @Binds method puts the subcomponent's
 * Factory into the map keyed by ProfilePictureCameraActivity.class, and dagger-android looks up
 * that key to create a subcomponent that injects the activity.
 */
package com.daldadex.iti.features.profilepicture.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureCameraActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for ProfilePictureModule.bindProfilePictureCamActivity: the ProfilePictureCameraActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = ProfilePictureModule_BindProfilePictureCamActivity.ProfilePictureCameraActivitySubcomponent.class)
public abstract class ProfilePictureModule_BindProfilePictureCamActivity {
  private ProfilePictureModule_BindProfilePictureCamActivity() {}

  /**
   * The value type is widened to AndroidInjector.Factory<?> so every screen's factory fits in one
   * map.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilePictureCameraActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfilePictureCameraActivitySubcomponent.Factory builder);

  /**
   * FeatureScope on the subcomponent lets the nested module's FeatureScope providers bind to it.
   */
  @FeatureScope
  @Subcomponent(modules = ProfilePictureModule.ProfilePictureModuleInject.class)
  public interface ProfilePictureCameraActivitySubcomponent extends AndroidInjector<ProfilePictureCameraActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePictureCameraActivity> {}
  }
}
