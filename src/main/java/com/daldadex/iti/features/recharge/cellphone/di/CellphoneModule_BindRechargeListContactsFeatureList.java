/*
 * Registers the injector for ContactsFragment: a feature-scoped subcomponent with
 * CellphoneModule.ProvidingModule whose factory is bound under the fragment's class, so the
 * fragment is injected through the same map as the activities.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.recharge.cellphone.contacts.ContactsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CellphoneModule_BindRechargeListContactsFeatureList.ContactsFragmentSubcomponent.class)
public abstract class CellphoneModule_BindRechargeListContactsFeatureList {
  private CellphoneModule_BindRechargeListContactsFeatureList() {}

  /**
   * Keyed by the fragment class, so a lookup for this fragment reaches this factory and not any
   * activity factory.
   */
  @Binds
  @ClassKey(ContactsFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindContactsFragmentFactory(
      ContactsFragmentSubcomponent.Factory builder);

  /**
   * One subcomponent per injected fragment, and its FeatureScope bindings are not shared with the
   * host activity's subcomponent.
   */
  @FeatureScope
  @Subcomponent(modules = CellphoneModule.ProvidingModule.class)
  public interface ContactsFragmentSubcomponent extends AndroidInjector<ContactsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactsFragment> {}
  }
}
