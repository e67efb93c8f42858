package br.com.daldadex.iti.payment.checkIn.presentation.model

import com.elrerix.itilogotypeinstitutions.BankType

/**
 * The bank a recent payment went to, as the hub shows it: its name and, when the app draws its
 * logo itself, its [BankType].
 */
data class Brand(val description: String, val bankType: BankType?)
