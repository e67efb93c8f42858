/*
 * Reports a loading result only as success or failure, passing no throwable, unlike
 * OnboardLoadingCallback.
 */
package com.daldadex.iti.features.wayout.loading

interface OnboardLoadingResultListener {

    fun onSuccess()

    fun onFailure()

}
