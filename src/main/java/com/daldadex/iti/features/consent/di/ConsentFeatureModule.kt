/*
 * For each abstract method, dagger-android generates a subcomponent that injects the returned
 * activity; the return type selects the activity, and the methods are never called directly.
 */
package com.daldadex.iti.features.consent.di

import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentActivity
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareActivity
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The consent screens dagger-android injects (ConsentFeatureModule_Bind* hold their injectors). */
@Module
interface ConsentFeatureModule {

    @ContributesAndroidInjector
    fun bindDataUseFeature(): ConsentMyPreferencesActivity

    @ContributesAndroidInjector
    fun bindsConsentActivity(): ConsentActivity

    @ContributesAndroidInjector
    fun bindsGeolocationAwareFeature(): GeolocationAwareActivity
}
