package br.com.daldadex.iti.feature.presentation.homecentral.ui.adapter.contract

/** Hears a click on a content of the hub home: its type and where it leads. */
interface OnClickBodyCentral {
    fun onClick(action: String, data: String)
}
