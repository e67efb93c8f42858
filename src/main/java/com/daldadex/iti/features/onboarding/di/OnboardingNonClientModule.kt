/*
 * Each @ContributesAndroidInjector method makes dagger-android generate a subcomponent for the
 * returned activity, with the listed module installed in it. @FeatureScope on the method scopes
 * that subcomponent, so the module's @FeatureScope bindings are created once per injected
 * activity.
 */
package com.daldadex.iti.features.onboarding.di

import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.features.onboarding.nonclient.phone.edit.NonClientPhoneEditModule
import com.daldadex.iti.features.onboarding.nonclient.phone.edit.OnboardNonClientPhoneEditActivity
import com.daldadex.iti.features.onboarding.nonclient.phone.validation.NonClientPhoneValidationModule
import com.daldadex.iti.features.onboarding.nonclient.phone.validation.OnboardNonClientPhoneValidationActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The non-client phone screens dagger-android injects (OnboardingNonClientModule_Bind* hold their injectors). */
@Module
interface OnboardingNonClientModule {

    @FeatureScope
    @ContributesAndroidInjector(modules = [NonClientPhoneEditModule::class])
    fun bindOnboardNonClientPhoneEditFeature(): OnboardNonClientPhoneEditActivity

    /**
     * Same pattern for the validation screen, with its own module and its own scope instance.
     */
    @FeatureScope
    @ContributesAndroidInjector(modules = [NonClientPhoneValidationModule::class])
    fun bindOnboardNonClientPhoneValidationActivity(): OnboardNonClientPhoneValidationActivity
}
