/*
 * Receives the title and url of a clicked virtual player item.
 */
package br.com.daldadex.iti.prepaid.feat.detail.views.virtualplayer

interface VirtualPlayerViewClickHandler {
    fun onPlayerClick(title: String, url: String)
}
