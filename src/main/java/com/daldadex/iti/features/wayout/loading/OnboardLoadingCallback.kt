/*
 * Reports the outcome of a loading run: onSuccess, or onError carrying the failure's throwable.
 */
package com.daldadex.iti.features.wayout.loading

interface OnboardLoadingCallback {

    fun onSuccess()

    fun onError(throwable: Throwable)

}
