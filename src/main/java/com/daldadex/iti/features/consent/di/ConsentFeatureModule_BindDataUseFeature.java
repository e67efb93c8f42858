/*
 * Dagger module that lets the dagger.android injector find the members-injection subcomponent for
 * ConsentMyPreferencesActivity. When that activity is injected, its class is looked up in the
 * injector map. The bound Subcomponent.Factory then creates a
 * ConsentMyPreferencesActivitySubcomponent, which injects the activity.
 */
package com.daldadex.iti.features.consent.di;

import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class ConsentFeatureModule_BindDataUseFeature {
    private ConsentFeatureModule_BindDataUseFeature() {}

    @Subcomponent
    public interface ConsentMyPreferencesActivitySubcomponent extends AndroidInjector<ConsentMyPreferencesActivity> {
        /**
         * Public here, so code outside the package can refer to it.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<ConsentMyPreferencesActivity> {
        }
    }

    // Registers the subcomponent factory in the AndroidInjector map, keyed by the activity class
    @Binds
    @ClassKey(ConsentMyPreferencesActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindFactory(ConsentMyPreferencesActivitySubcomponent.Factory factory);
}
