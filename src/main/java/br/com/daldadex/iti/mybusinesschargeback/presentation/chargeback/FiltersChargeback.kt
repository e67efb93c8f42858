package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback

/** A filter of the chargebacks list: its label and the value sent as the list's filter. */
data class FiltersChargeback(val label: String, val filter: String, val isSelected: Boolean = false)
