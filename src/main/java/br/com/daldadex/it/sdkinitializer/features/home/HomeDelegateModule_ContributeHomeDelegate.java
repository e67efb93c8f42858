/*
 * Dagger module that registers a subcomponent for HomeDelegateImpl and binds its factory into the
 * class-keyed injector map. The application's AndroidInjector can then inject a HomeDelegateImpl
 * by its class. The subcomponent adds DeepLinkRedirectionModule's bindings.
 */
package br.com.daldadex.it.sdkinitializer.features.home;

import com.daldadex.iti.flows.deeplink.di.DeepLinkRedirectionModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class HomeDelegateModule_ContributeHomeDelegate {
  /**
   * The constructor is private, so this abstract module cannot be created or subclassed elsewhere.
   */
  private HomeDelegateModule_ContributeHomeDelegate() {}

  /** Puts HomeDelegateImpl's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(HomeDelegateImpl.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeDelegateImplSubcomponent.Factory builder);

  @Subcomponent(modules = DeepLinkRedirectionModule.class)
  public interface HomeDelegateImplSubcomponent extends AndroidInjector<HomeDelegateImpl> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeDelegateImpl> {}
  }
}
