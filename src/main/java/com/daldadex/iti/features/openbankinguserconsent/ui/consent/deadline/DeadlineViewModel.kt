/*
 * Holds the deadline options for the screen and forwards a chosen deadline to be saved.
 * loadDeadlines replaces the LiveData value synchronously with the use case's list for the given
 * expanded flag, so every observer receives it; saving exposes no result.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.Deadline
import br.com.daldadex.iti.feature.domain.usecase.getdeadlineoptions.GetDeadlineOptionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedeadline.SaveDeadlineUseCase
import com.daldadex.iti.core.base.BaseViewModel
import javax.inject.Inject

class DeadlineViewModel @Inject constructor(
    private val getDeadlineOptionsUseCase: GetDeadlineOptionsUseCase,
    private val saveDeadlineUseCase: SaveDeadlineUseCase
) : BaseViewModel() {
    private val deadlinesLiveData = MutableLiveData<List<Deadline>>()

    /**
     * Exposes the list read-only, so only loadDeadlines can change it.
     */
    fun getDeadlines(): LiveData<List<Deadline>> = deadlinesLiveData

    fun loadDeadlines(expanded: Boolean) {
        deadlinesLiveData.value = getDeadlineOptionsUseCase.getDeadlineOptions(expanded)
    }

    fun saveDeadline(data: Deadline) {
        saveDeadlineUseCase.saveDeadline(data)
    }
}
