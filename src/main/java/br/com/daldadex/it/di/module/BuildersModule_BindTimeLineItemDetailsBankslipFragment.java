/*
 * Registers Dagger Android injection for TimelineItemDetailsBankslipFragment. It declares a
 * subcomponent that injects the fragment and contributes that subcomponent's factory to the map of
 * injector factories keyed by class.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsBankslipFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimeLineItemDetailsBankslipFragment {

    private BuildersModule_BindTimeLineItemDetailsBankslipFragment() {}

    @Binds
    @IntoMap
    @ClassKey(TimelineItemDetailsBankslipFragment.class)
    abstract AndroidInjector.Factory<?> bindTimelineItemDetailsBankslipFragment(
            TimelineItemDetailsBankslipFragmentSubcomponent.Factory factory);

    /**
     * Because the subcomponent extends AndroidInjector of this fragment, its single inject method
     * accepts only TimelineItemDetailsBankslipFragment instances.
     */
    @FeatureScope
    @Subcomponent
    public interface TimelineItemDetailsBankslipFragmentSubcomponent
            extends AndroidInjector<TimelineItemDetailsBankslipFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimelineItemDetailsBankslipFragment> {}
    }
}
