package br.com.daldadex.iti.creditcard.features.hub.presentation

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState

/** The hub toggle's state: whether the hub opens, and which of its sections show. */
data class HubEnabled(
    val isEnabled: Boolean = true,
    val invoiceEnabled: Boolean = true,
    val limitEnabled: Boolean = true,
    val servicesEnabled: Boolean = true,
    val trackingEnabled: Boolean = true,
    val bannersEnabled: Boolean = true,
    val timelineEnabled: Boolean = true
) : ToggleState
