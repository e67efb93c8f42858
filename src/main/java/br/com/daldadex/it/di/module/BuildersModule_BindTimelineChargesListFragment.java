/*
 * Registers the injector for TimelineChargesListFragment. It declares a FeatureScope subcomponent
 * for the fragment and binds that subcomponent's factory into the class-keyed injector-factory
 * multibinding.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.TimelineChargesListFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineChargesListFragment {

    private BuildersModule_BindTimelineChargesListFragment() {}

    @Binds
    @IntoMap
    @ClassKey(TimelineChargesListFragment.class)
    abstract AndroidInjector.Factory<?> bindTimelineChargesListFragment(
            TimelineChargesListFragmentSubcomponent.Factory factory);

    @FeatureScope
    @Subcomponent
    public interface TimelineChargesListFragmentSubcomponent
            extends AndroidInjector<TimelineChargesListFragment> {

        /**
         * Creating the subcomponent requires only the fragment instance that
         * AndroidInjector.Factory receives. No extra parameters are declared here.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimelineChargesListFragment> {}
    }
}
