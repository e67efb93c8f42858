/*
 * Lets Dagger inject TimelineDetailsBarcodeCashoutFragment. A subcomponent typed to the fragment
 * is declared, and its factory is contributed to the multibound map of Android injector factories
 * under the fragment's class.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineDetailsBarcodeCashoutFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineDetailsBarcodeCashoutFragment {

    private BuildersModule_BindTimelineDetailsBarcodeCashoutFragment() {}

    @Binds
    @IntoMap
    @ClassKey(TimelineDetailsBarcodeCashoutFragment.class)
    abstract AndroidInjector.Factory<?> bindTimelineDetailsBarcodeCashoutFragment(
            TimelineDetailsBarcodeCashoutFragmentSubcomponent.Factory factory);

    @FeatureScope
    @Subcomponent
    public interface TimelineDetailsBarcodeCashoutFragmentSubcomponent
            extends AndroidInjector<TimelineDetailsBarcodeCashoutFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimelineDetailsBarcodeCashoutFragment> {}
    }
}
