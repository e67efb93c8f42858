/*
 * Base contract for taggings that are activated with any object; isGA4() returns false unless an
 * implementation overrides it.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.interfaces

interface IAnalytics {

    fun activate(any: Any)

    fun isGA4(): Boolean = false

}
