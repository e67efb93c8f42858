/*
 * Information item that carries a single plain description text.
 */
package com.daldadex.iti.cards.concession.presentation.viewmodel

data class ConcessionItemDescription(
    val description: String
) : GamificationConcessionInformationItemVO()
