/*
 * Registers a dagger.android injector for ConsentReceiptFragment. The module declares a
 * subcomponent for the fragment and binds its factory into the injector map keyed by the fragment
 * class. That entry is used to create the subcomponent that injects the fragment.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.ConsentReceiptFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ReceiptDetailsModule_BindConsentReceiptFragment.ConsentReceiptFragmentSubcomponent.class
)
public abstract class ReceiptDetailsModule_BindConsentReceiptFragment {
  /**
   * Private constructor keeps the module from being instantiated.
   */
  private ReceiptDetailsModule_BindConsentReceiptFragment() {
  }

  /**
   * Class-keyed map entry; the key must be unique across all modules in the same component.
   */
  @Binds
  @IntoMap
  @ClassKey(ConsentReceiptFragment.class)
  abstract AndroidInjector.Factory<?> bindFactory(ConsentReceiptFragmentSubcomponent.Factory factory);

  /**
   * Bindings carrying FeatureScope are created once per subcomponent instance.
   */
  @FeatureScope
  @Subcomponent
  public interface ConsentReceiptFragmentSubcomponent extends AndroidInjector<ConsentReceiptFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConsentReceiptFragment> { }
  }
}
