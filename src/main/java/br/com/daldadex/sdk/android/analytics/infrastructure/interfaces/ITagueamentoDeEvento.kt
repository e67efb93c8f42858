/*
 * Event tagging contract whose category, value, label and action setters each return
 * ITagueamentoDeEvento, so the calls can be chained in any order.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.interfaces

interface ITagueamentoDeEvento : ITagueamento {

    fun setCategory(category : String) : ITagueamentoDeEvento

    fun setEventValue(eventValue : String) : ITagueamentoDeEvento

    fun setLabel(label : String) : ITagueamentoDeEvento

    fun setAction(eventAction : String) : ITagueamentoDeEvento

    override fun isGA4(): Boolean = super.isGA4()

}
