/*
 * Registers OnboardNonClientPhoneValidationActivity in Dagger Android's class-keyed injector map,
 * routing its member injection through a dedicated FeatureScope subcomponent.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.onboarding.nonclient.phone.validation.OnboardNonClientPhoneValidationActivity;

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
public abstract class OnboardingNonClientModule_BindOnboardNonClientPhoneValidationActivity {

    /**
     * Private constructor; Dagger only reads the annotated abstract method and the nested types.
     */
    private OnboardingNonClientModule_BindOnboardNonClientPhoneValidationActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(OnboardNonClientPhoneValidationActivity.class)
    abstract AndroidInjector.Factory<?> bindOnboardNonClientPhoneValidationActivity(OnboardNonClientPhoneValidationActivitySubcomponent.Factory builder);

    /**
     * With an empty modules list, every dependency of the activity must come from the parent
     * component's bindings.
     */
    @FeatureScope
    @Subcomponent(modules = {
    })
    public interface OnboardNonClientPhoneValidationActivitySubcomponent extends AndroidInjector<OnboardNonClientPhoneValidationActivity> {

        // Dagger implements this factory; its create takes the activity instance and returns the
        // subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnboardNonClientPhoneValidationActivity> {
        }

    }

}
