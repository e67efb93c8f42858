package com.daldadex.iti.features.onboarding.loading

/**
 *  Marker callback.
 */
interface OnboardLoadingCallback
