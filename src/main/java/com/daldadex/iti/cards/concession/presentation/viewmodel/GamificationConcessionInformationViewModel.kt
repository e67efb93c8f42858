/*
 * Holds the list of information items built by InformationFactory and exposes it as a read-only
 * StateFlow. The list starts empty and is filled only when loadInformationItems is called. Each
 * call rebuilds the whole list and replaces it.
 */
package com.daldadex.iti.cards.concession.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.daldadex.iti.cards.concession.domain.factory.InformationFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GamificationConcessionInformationViewModel(
    private val informationFactory: InformationFactory
) : ViewModel() {

    private val mutableInformationItems = MutableStateFlow<List<GamificationConcessionInformationItemVO>>(emptyList())
    val informationItems: StateFlow<List<GamificationConcessionInformationItemVO>> = mutableInformationItems

    fun loadInformationItems() {
        mutableInformationItems.value = informationFactory.buildInformationItems()
    }

}
