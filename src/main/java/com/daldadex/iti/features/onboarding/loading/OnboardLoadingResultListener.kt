/*
 * Host callbacks reporting whether the onboarding loading succeeded or failed.
 */
package com.daldadex.iti.features.onboarding.loading

interface OnboardLoadingResultListener {
    fun onLoadingSuccess()
    fun onLoadingFailure()
}
