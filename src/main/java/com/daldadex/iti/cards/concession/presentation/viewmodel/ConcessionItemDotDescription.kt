/*
 * Information item that holds several description strings, one per list entry.
 */
package com.daldadex.iti.cards.concession.presentation.viewmodel

data class ConcessionItemDotDescription(
    val descriptionItems: List<String>
) : GamificationConcessionInformationItemVO()
