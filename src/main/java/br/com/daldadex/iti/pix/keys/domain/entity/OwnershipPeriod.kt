/*
 * Lists five ownership periods: three on the claimer side and two on the donor side.
 */
package br.com.daldadex.iti.pix.keys.domain.entity

@Suppress("SpellCheckingInspection")
enum class OwnershipPeriod {
    CLAIMER_RESOLUTION_PERIOD,
    CLAIMER_CLOSING_PERIOD,
    CLAIMER_COMPLETION_PERIOD,
    DONOR_RESOLUTION_PERIOD,
    DONOR_CLOSING_PERIOD
}
