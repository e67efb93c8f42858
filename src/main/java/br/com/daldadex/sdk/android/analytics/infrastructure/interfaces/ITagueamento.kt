/*
 * Chainable base contract for taggings: addParameters and isLogDisable both return ITagueamento,
 * so calls can chain before activate.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.interfaces

import android.os.Bundle

interface ITagueamento : IAnalytics {

    fun addParameters(parameters: Bundle) : ITagueamento
    fun isLogDisable(isDisable : Boolean) : ITagueamento
    override fun isGA4(): Boolean = super.isGA4()

}
