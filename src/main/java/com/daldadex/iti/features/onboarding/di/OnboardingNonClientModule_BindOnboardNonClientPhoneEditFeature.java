/*
 * Maps OnboardNonClientPhoneEditActivity to its injector factory in Dagger Android's class-keyed
 * map, so injecting that activity goes through the FeatureScope subcomponent declared below.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.onboarding.nonclient.phone.edit.OnboardNonClientPhoneEditActivity;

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
public abstract class OnboardingNonClientModule_BindOnboardNonClientPhoneEditFeature {

    private OnboardingNonClientModule_BindOnboardNonClientPhoneEditFeature() {
    }

    /**
     * The parameter type selects which subcomponent factory is stored under the activity key.
     */
    @Binds
    @IntoMap
    @ClassKey(OnboardNonClientPhoneEditActivity.class)
    abstract AndroidInjector.Factory<?> bindOnboardNonClientPhoneEditActivity(OnboardNonClientPhoneEditActivitySubcomponent.Factory builder);

    /**
     * The modules list is empty, so this subcomponent adds no bindings and the activity sees only
     * those inherited from the parent component.
     */
    @FeatureScope
    @Subcomponent(modules = {
    })
    public interface OnboardNonClientPhoneEditActivitySubcomponent extends AndroidInjector<OnboardNonClientPhoneEditActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnboardNonClientPhoneEditActivity> {
        }

    }

}
