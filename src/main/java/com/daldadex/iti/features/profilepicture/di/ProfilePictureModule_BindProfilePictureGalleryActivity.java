/*
 * Registers the gallery screen's injector factory. The @Binds method stores the subcomponent's
 * Factory under the ProfilePictureGalleryActivity.class key, and dagger-android uses that key to
 * build a subcomponent that injects the activity.
 */
package com.daldadex.iti.features.profilepicture.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureGalleryActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for ProfilePictureModule.bindProfilePictureGalleryActivity: the ProfilePictureGalleryActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = ProfilePictureModule_BindProfilePictureGalleryActivity.ProfilePictureGalleryActivitySubcomponent.class)
public abstract class ProfilePictureModule_BindProfilePictureGalleryActivity {
  private ProfilePictureModule_BindProfilePictureGalleryActivity() {}

  /**
   * Widened to AndroidInjector.Factory<?> so this entry shares one map with the other screens'
   * factories.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilePictureGalleryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfilePictureGalleryActivitySubcomponent.Factory builder);

  /**
   * Carries FeatureScope so the nested module's FeatureScope providers can be installed in it.
   */
  @FeatureScope
  @Subcomponent(modules = ProfilePictureModule.ProfilePictureModuleInject.class)
  public interface ProfilePictureGalleryActivitySubcomponent extends AndroidInjector<ProfilePictureGalleryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePictureGalleryActivity> {}
  }
}
