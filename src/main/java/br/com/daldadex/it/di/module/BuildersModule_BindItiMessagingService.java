/*
 * Registers ItiMessagingService with dagger-android through a class-keyed factory, so each service
 * instance handed to the injector gets its own subcomponent.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.notification.ItiMessagingService;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindItiMessagingService {
  private BuildersModule_BindItiMessagingService() {}

  /** Puts ItiMessagingService's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(ItiMessagingService.class)
  abstract AndroidInjector.Factory<?> bindItiMessagingServiceInjectorFactory(
      ItiMessagingServiceSubcomponent.Factory builder);

  /**
   * Without this entry, injecting ItiMessagingService would fail with IllegalArgumentException
   * from DispatchingAndroidInjector, because it holds no factory for that class.
   */
  @FeatureScope
  @Subcomponent
  public interface ItiMessagingServiceSubcomponent extends AndroidInjector<ItiMessagingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ItiMessagingService> {}
  }
}
