/*
 * Dagger module that registers a members-injection subcomponent for ConsentActivity in the
 * dagger.android injector map. The activity class is the map key. The bound factory creates a
 * ConsentActivitySubcomponent, which injects that activity.
 */
package com.daldadex.iti.features.consent.di;

import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class ConsentFeatureModule_BindsConsentActivity {
    private ConsentFeatureModule_BindsConsentActivity() {}

    @Subcomponent
    public interface ConsentActivitySubcomponent extends AndroidInjector<ConsentActivity> {
        /**
         * Package-private, so only code in this package can name the factory type directly.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConsentActivity> {
        }
    }

    // Registers the subcomponent factory in the AndroidInjector map, keyed by the activity class
    @Binds
    @ClassKey(ConsentActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindFactory(ConsentActivitySubcomponent.Factory factory);
}
