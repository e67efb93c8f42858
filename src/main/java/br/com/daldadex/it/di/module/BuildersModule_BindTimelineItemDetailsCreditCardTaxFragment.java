/*
 * Registers TimelineItemDetailsPixCreditCardTaxFragment, despite the module's CreditCardTax name:
 * its class keys a map entry holding this subcomponent's factory, and the dispatching injector
 * builds a subcomponent from it for each fragment instance and injects the fragment.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPixCreditCardTaxFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineItemDetailsCreditCardTaxFragment {
  private BuildersModule_BindTimelineItemDetailsCreditCardTaxFragment() {}

  /** Puts TimelineItemDetailsPixCreditCardTaxFragment's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(TimelineItemDetailsPixCreditCardTaxFragment.class)
  abstract AndroidInjector.Factory<?> bindTimelineItemDetailsPixCreditCardTaxFragmentInjectorFactory(
      TimelineItemDetailsPixCreditCardTaxFragmentSubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface TimelineItemDetailsPixCreditCardTaxFragmentSubcomponent extends AndroidInjector<TimelineItemDetailsPixCreditCardTaxFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineItemDetailsPixCreditCardTaxFragment> {}
  }
}
