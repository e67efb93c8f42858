/*
 * Lets dagger-android inject CameraFragment by keying this subcomponent's factory with the
 * fragment class. Each fragment instance gets its own subcomponent, so scoped objects are per
 * fragment.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.libraries.camera.presentation.CameraFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindCameraFragment {
  private BuildersModule_BindCameraFragment() {}

  /** Puts CameraFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(CameraFragment.class)
  abstract AndroidInjector.Factory<?> bindCameraFragmentInjectorFactory(
      CameraFragmentSubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface CameraFragmentSubcomponent extends AndroidInjector<CameraFragment> {
    /**
     * create binds the fragment instance into the subcomponent, making it available to the graph's
     * bindings.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraFragment> {}
  }
}
