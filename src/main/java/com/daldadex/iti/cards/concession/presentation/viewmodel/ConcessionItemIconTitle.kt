/*
 * Information item that pairs an Int icon value with a title string.
 */
package com.daldadex.iti.cards.concession.presentation.viewmodel

data class ConcessionItemIconTitle(
    val informationIcon: Int,
    val informationTitle: String
) : GamificationConcessionInformationItemVO()
