/*
 * Dagger module that registers a members-injection subcomponent for GeolocationAwareActivity with
 * the dagger.android injector. Injecting that activity looks up its class in the multibound map.
 * The bound factory then builds a GeolocationAwareActivitySubcomponent to inject it.
 */
package com.daldadex.iti.features.consent.di;

import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class ConsentFeatureModule_BindsGeolocationAwareFeature {
    private ConsentFeatureModule_BindsGeolocationAwareFeature() {}

    @Subcomponent
    public interface GeolocationAwareActivitySubcomponent extends AndroidInjector<GeolocationAwareActivity> {
        /**
         * Package-private factory type; it is reached through the map binding below.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GeolocationAwareActivity> {
        }
    }

    // Registers the subcomponent factory in the AndroidInjector map, keyed by the activity class
    @Binds
    @ClassKey(GeolocationAwareActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindFactory(GeolocationAwareActivitySubcomponent.Factory factory);
}
