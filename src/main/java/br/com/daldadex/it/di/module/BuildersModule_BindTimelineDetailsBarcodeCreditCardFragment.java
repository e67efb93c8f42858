/*
 * Supplies Dagger Android injection for TimelineDetailsBarcodeCreditCardFragment. The nested
 * subcomponent injects the fragment's members, and the binding places that subcomponent's factory
 * in the injector map keyed by the fragment class.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeCreditCardFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineDetailsBarcodeCreditCardFragment {

    private BuildersModule_BindTimelineDetailsBarcodeCreditCardFragment() {}

    @Binds
    @IntoMap
    @ClassKey(TimelineDetailsBarcodeCreditCardFragment.class)
    abstract AndroidInjector.Factory<?> bindTimelineDetailsBarcodeCreditCardFragment(
            TimelineDetailsBarcodeCreditCardFragmentSubcomponent.Factory factory);

    /**
     * The subcomponent is scoped with FeatureScope. Any object bound with that scope inside it is
     * created once per injected fragment instance, because each injection gets its own
     * subcomponent.
     */
    @FeatureScope
    @Subcomponent
    public interface TimelineDetailsBarcodeCreditCardFragmentSubcomponent
            extends AndroidInjector<TimelineDetailsBarcodeCreditCardFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimelineDetailsBarcodeCreditCardFragment> {}
    }
}
