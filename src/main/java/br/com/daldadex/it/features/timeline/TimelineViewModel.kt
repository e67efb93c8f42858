package br.com.daldadex.it.features.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.TimelineItem
import br.com.daldadex.it.model.usecases.AccountInfoUseCase
import br.com.daldadex.it.model.usecases.TransactionUseCase
import com.daldadex.iti.core.base.BaseViewModel

/**
 * The timeline screens' view model (TimelineModule builds it): the timeline's feature toggles and
 * the rows its postings show.
 */
class TimelineViewModel(
    private val accountInfoUseCase: AccountInfoUseCase,
    private val transactionUseCase: TransactionUseCase,
    private val timelineMapper: TimelineViewMapper,
    val enabledFeatures: TimeLineEnabledFeatures
) : BaseViewModel() {

    private val items = MutableLiveData<List<TimelineItem>>()
    val timelineItems: LiveData<List<TimelineItem>> = items

    /** Shows [postings] as the timeline's rows. */
    fun showPostings(postings: List<TimelineItemVO>) {
        items.value = timelineMapper.map(postings)
    }
}
