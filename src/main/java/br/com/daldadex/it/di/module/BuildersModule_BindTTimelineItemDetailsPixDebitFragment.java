/*
 * Supplies the injector for TimelineItemDetailsPixCreditFragment. A subcomponent is declared for
 * that fragment, and its factory is bound into the class-keyed injector map. The fragment named in
 * the ClassKey and the subcomponent is what decides which screen this module serves.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsPixCreditFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTTimelineItemDetailsPixDebitFragment {

    private BuildersModule_BindTTimelineItemDetailsPixDebitFragment() {}

    /**
     * The key is TimelineItemDetailsPixCreditFragment.class. Only that fragment type resolves to
     * the factory given here.
     */
    @Binds
    @IntoMap
    @ClassKey(TimelineItemDetailsPixCreditFragment.class)
    abstract AndroidInjector.Factory<?> bindTimelineItemDetailsPixCreditFragment(
            TimelineItemDetailsPixCreditFragmentSubcomponent.Factory factory);

    @FeatureScope
    @Subcomponent
    public interface TimelineItemDetailsPixCreditFragmentSubcomponent
            extends AndroidInjector<TimelineItemDetailsPixCreditFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimelineItemDetailsPixCreditFragment> {}
    }
}
