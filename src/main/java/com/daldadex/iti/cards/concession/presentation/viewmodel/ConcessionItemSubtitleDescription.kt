/*
 * Information item that holds a subtitle and the description text that goes with it.
 */
package com.daldadex.iti.cards.concession.presentation.viewmodel

data class ConcessionItemSubtitleDescription(
    val subtitle: String,
    val description: String
) : GamificationConcessionInformationItemVO()
