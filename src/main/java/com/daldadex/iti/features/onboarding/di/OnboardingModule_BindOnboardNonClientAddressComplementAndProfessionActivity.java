/*
 * Adds OnboardNonClientComplementProfessionAndIncomeActivity to Dagger Android's class-keyed map
 * of injector factories, pointing its injection at a dedicated FeatureScope subcomponent whose
 * factory is bound below.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientComplementProfessionAndIncomeActivity;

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
public abstract class OnboardingModule_BindOnboardNonClientAddressComplementAndProfessionActivity {

    /**
     * The private constructor keeps the module from being instantiated; Dagger only reads its
     * abstract bindings.
     */
    private OnboardingModule_BindOnboardNonClientAddressComplementAndProfessionActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(OnboardNonClientComplementProfessionAndIncomeActivity.class)
    abstract AndroidInjector.Factory<?> bindOnboardNonClientComplementProfessionAndIncomeActivity(OnboardNonClientComplementProfessionAndIncomeActivitySubcomponent.Factory builder);

    @FeatureScope
    @Subcomponent
    public interface OnboardNonClientComplementProfessionAndIncomeActivitySubcomponent extends AndroidInjector<OnboardNonClientComplementProfessionAndIncomeActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnboardNonClientComplementProfessionAndIncomeActivity> {
        }

    }

}
