/*
 * Registers OAuthActivity for dagger.android injection by mapping its class to the factory of a
 * feature-scoped subcomponent that installs no modules, so the activity can receive only bindings
 * that the parent graph or @Inject constructors supply.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module declarations are used by Dagger's annotation processor.
 */
@dagger.Module(
  subcomponents = OAuthModule_BindOAuthActivity.OAuthActivitySubcomponent.class
)
public abstract class OAuthModule_BindOAuthActivity {
  private OAuthModule_BindOAuthActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OAuthActivity.class)
  abstract AndroidInjector.Factory<?> bindOAuthActivityFactory(
      OAuthActivitySubcomponent.Factory builder);

  /**
   * Declares no modules; the activity instance itself is bound inside each subcomponent through
   * the factory's create.
   */
  @FeatureScope
  @Subcomponent
  public interface OAuthActivitySubcomponent extends AndroidInjector<OAuthActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OAuthActivity> {}
  }
}
