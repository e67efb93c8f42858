/*
 * Registers the member injector for OnboardNonClientAddressActivity in Dagger Android's
 * class-keyed map of injector factories, so that injecting that activity is routed through its own
 * FeatureScope subcomponent.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientAddressActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * AndroidInjector methods within AndroidInjectionModule
 *
 */
@dagger.Module
public abstract class OnboardingModule_BindOnboardNonClientAddressActivity {

    private OnboardingModule_BindOnboardNonClientAddressActivity() {
    }

    /**
     * Dagger rejects a second binding under the same class key in this map.
     */
    @Binds
    @IntoMap
    @ClassKey(OnboardNonClientAddressActivity.class)
    abstract AndroidInjector.Factory<?> bindOnboardNonClientAddressActivity(OnboardNonClientAddressActivitySubcomponent.Factory builder);

    /**
     * Each injection of the activity creates one such subcomponent, and FeatureScope bindings are
     * shared only within it.
     */
    @FeatureScope
    @Subcomponent
    public interface OnboardNonClientAddressActivitySubcomponent extends AndroidInjector<OnboardNonClientAddressActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnboardNonClientAddressActivity> {
        }

    }

}
