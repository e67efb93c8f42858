/*
 * Makes TimelineDetailsBarcodeScheduleCancelFragment injectable through Dagger Android. It
 * declares a FeatureScope subcomponent for that fragment and contributes the subcomponent's
 * factory to the class-keyed multibound injector map.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeScheduleCancelFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineDetailsBarcodeScheduleCancelFragment {

    private BuildersModule_BindTimelineDetailsBarcodeScheduleCancelFragment() {}

    /**
     * The key here differs from TimelineDetailsBarcodeScheduleFragment in its sibling module. The
     * two fragments therefore get separate map entries and separate injectors, even though their
     * names are similar.
     */
    @Binds
    @IntoMap
    @ClassKey(TimelineDetailsBarcodeScheduleCancelFragment.class)
    abstract AndroidInjector.Factory<?> bindTimelineDetailsBarcodeScheduleCancelFragment(
            TimelineDetailsBarcodeScheduleCancelFragmentSubcomponent.Factory factory);

    @FeatureScope
    @Subcomponent
    public interface TimelineDetailsBarcodeScheduleCancelFragmentSubcomponent
            extends AndroidInjector<TimelineDetailsBarcodeScheduleCancelFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimelineDetailsBarcodeScheduleCancelFragment> {}
    }
}
