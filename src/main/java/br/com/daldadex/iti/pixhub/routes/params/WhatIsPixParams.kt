/*
 * The user's situation when the how-it-works screen is requested.
 */
package br.com.daldadex.iti.pixhub.routes.params

data class WhatIsPixParams(
    val hasKeys: Boolean,
    val isFirstAccess: Boolean,
    val isTransactionFlow: Boolean,
)
