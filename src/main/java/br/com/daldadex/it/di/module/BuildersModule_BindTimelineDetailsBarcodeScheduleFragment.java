/*
 * Registers the injector for TimelineDetailsBarcodeScheduleFragment. A subcomponent is declared
 * for the fragment, and its factory is bound into the map of injector factories under the
 * fragment's class.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeScheduleFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineDetailsBarcodeScheduleFragment {

    private BuildersModule_BindTimelineDetailsBarcodeScheduleFragment() {}

    @Binds
    @IntoMap
    @ClassKey(TimelineDetailsBarcodeScheduleFragment.class)
    abstract AndroidInjector.Factory<?> bindTimelineDetailsBarcodeScheduleFragment(
            TimelineDetailsBarcodeScheduleFragmentSubcomponent.Factory factory);

    /**
     * Extending AndroidInjector of this fragment gives the subcomponent an inject method. That
     * method fills the fragment's injectable members when the dispatcher picks this entry.
     */
    @FeatureScope
    @Subcomponent
    public interface TimelineDetailsBarcodeScheduleFragmentSubcomponent
            extends AndroidInjector<TimelineDetailsBarcodeScheduleFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimelineDetailsBarcodeScheduleFragment> {}
    }
}
