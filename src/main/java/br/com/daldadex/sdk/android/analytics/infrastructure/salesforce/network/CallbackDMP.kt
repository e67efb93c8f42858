/*
 * Declares a single-method callback that receives a response of type T.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.salesforce.network

interface CallbackDMP<T> {

    fun call(response: T)

}
