/*
 * Dagger module with no provider methods, so it adds no bindings.
 */
package com.daldadex.iti.features.onboarding.nonclient.personaldata

import dagger.Module

@Module
class NonClientPersonalDataModule {
}
