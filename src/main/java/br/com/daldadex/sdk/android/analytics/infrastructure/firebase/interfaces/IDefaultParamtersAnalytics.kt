/*
 * Declares two analytics tagging calls that take no arguments and return nothing.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.firebase.interfaces

interface IDefaultParamtersAnalytics {

    fun tagueamentoSDKAnalyticsVersion()

    fun tagueamentoAdvertisingIDAdjust()

}
