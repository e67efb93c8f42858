/*
 * Keeps the list of advantage items for the UI in a state flow that starts empty and is filled
 * from the use case. Each call to getAdvantageList launches a collector in the view model's scope
 * for the origin passed to it.
 */
package br.com.daldadex.iti.multiplecard.presentation.advantages.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.multiplecard.domain.entity.advantage.AdvantageItem
import br.com.daldadex.iti.multiplecard.domain.enumerator.AdvantageOrigenFlow
import br.com.daldadex.iti.multiplecard.domain.usecase.AdvantageListUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CardAdvantagesViewModel constructor(
	private val advantageListUseCase: AdvantageListUseCase
) : ViewModel() {

	var originFlow: AdvantageOrigenFlow = AdvantageOrigenFlow.PRESENTATION_ACTIVITY

	/**
	 * Until the first emission, collectors see an empty list.
	 */
	val advantagesState: MutableStateFlow<List<AdvantageItem>> = MutableStateFlow(emptyList())

	fun getAdvantageList(originFlow: AdvantageOrigenFlow) {
		viewModelScope.launch {
			// Each emitted list replaces the whole state. Repeated calls add more collectors that
			// all write to this same state.
			advantageListUseCase.execute(originFlow).collect {
				advantagesState.value = it
			}
		}
	}
}
