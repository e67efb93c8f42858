/*
 * Registers the injector for SearchContactActivity by binding its subcomponent factory into
 * Dagger's class-keyed injector map, so that injecting the activity builds a feature-scoped
 * subcomponent with CellphoneModule.ProvidingModule installed.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.recharge.cellphone.contacts.SearchContactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CellphoneModule_BindRechargeListContactsFeature.SearchContactActivitySubcomponent.class)
public abstract class CellphoneModule_BindRechargeListContactsFeature {
  private CellphoneModule_BindRechargeListContactsFeature() {}

  @Binds
  @ClassKey(SearchContactActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindSearchContactActivityFactory(
      SearchContactActivitySubcomponent.Factory builder);

  /**
   * Shares CellphoneModule.ProvidingModule with the other cellphone subcomponents, but each
   * subcomponent builds its own instances of that module's scoped bindings.
   */
  @FeatureScope
  @Subcomponent(modules = CellphoneModule.ProvidingModule.class)
  public interface SearchContactActivitySubcomponent
      extends AndroidInjector<SearchContactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchContactActivity> {}
  }
}
