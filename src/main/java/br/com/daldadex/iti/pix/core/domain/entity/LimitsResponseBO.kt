/*
 * Groups non-null limit answers by ownership and by day or evening period, plus whether requesting
 * a limit is enabled.
 */
package br.com.daldadex.iti.pix.core.domain.entity

data class LimitsResponseBO(
    val differentOwnershipResponse: DifferentOwnershipResponseBO,
    val sameOwnershipResponse: SameOwnershipResponseBO,
    val withdrawChangeDayResponse: WithdrawChangeDayResponseBO,
    val withdrawChangeEveningResponse: WithdrawChangeDayResponseBO,
    val enableRequestLimit: Boolean
)
