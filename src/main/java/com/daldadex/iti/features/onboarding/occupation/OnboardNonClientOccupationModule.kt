/*
 * Declares a Dagger module that has no provider or binding methods.
 */
package com.daldadex.iti.features.onboarding.occupation

import dagger.Module

@Module
internal class OnboardNonClientOccupationModule
