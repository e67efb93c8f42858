/*
 * Registers the iticons screen's injector factory. The @Binds method stores the subcomponent's
 * Factory under the ProfilePictureIticonsActivity.class key, and dagger-android uses that key to
 * build a subcomponent that injects the activity.
 */
package com.daldadex.iti.features.profilepicture.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureIticonsActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for ProfilePictureModule.bindProfilePictureIticonActivity: the ProfilePictureIticonsActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = ProfilePictureModule_BindProfilePictureIticonActivity.ProfilePictureIticonsActivitySubcomponent.class)
public abstract class ProfilePictureModule_BindProfilePictureIticonActivity {
  private ProfilePictureModule_BindProfilePictureIticonActivity() {}

  /**
   * Widened to AndroidInjector.Factory<?> so this entry sits in the same map as the camera and
   * gallery factories.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfilePictureIticonsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfilePictureIticonsActivitySubcomponent.Factory builder);

  /**
   * Carries FeatureScope so the nested module's FeatureScope providers can be installed in it.
   */
  @FeatureScope
  @Subcomponent(modules = ProfilePictureModule.ProfilePictureModuleInject.class)
  public interface ProfilePictureIticonsActivitySubcomponent extends AndroidInjector<ProfilePictureIticonsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfilePictureIticonsActivity> {}
  }
}
