/*
 * Click callback whose item type is chosen at each call site.
 */
package br.com.daldadex.iti.sdk.customviews.gridview

interface ItemListener {
    fun <T> onItemClick(item: T)
}
