/*
 * Gives NotificationRedirectionActivity a dagger-android injector, so that on each injection its
 * class selects this factory and a fresh subcomponent injects the instance.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.notification.NotificationRedirectionActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Contributing the NotificationRedirectionActivity key from a second module would be rejected by
 * Dagger as a duplicate map key at compile time, so bind it only here.
 */
@dagger.Module
public abstract class BuildersModule_BindNotificationRedirectionActivity {
  private BuildersModule_BindNotificationRedirectionActivity() {}

  /** Puts NotificationRedirectionActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(NotificationRedirectionActivity.class)
  abstract AndroidInjector.Factory<?> bindNotificationRedirectionActivityInjectorFactory(
      NotificationRedirectionActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface NotificationRedirectionActivitySubcomponent extends AndroidInjector<NotificationRedirectionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationRedirectionActivity> {}
  }
}
