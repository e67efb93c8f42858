/*
 * Page tagging contract; setPageName returns plain ITagueamento, so later chained calls see only
 * the base methods.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.interfaces

interface ITagueamentoDePagina : ITagueamento {

    fun setPageName(pageName : String) : ITagueamento

    override fun isGA4(): Boolean = super.isGA4()

}
