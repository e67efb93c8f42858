/*
 * Declares one activation call that takes an argument of any type.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.adjust

interface IAttribution {
    fun activate(any: Any)
}
