/*
 * Sends a cancel-charge request and reports the outcome through a LiveData. requestCancelCharge
 * builds a TimelineCancelChargeRequest from the current session's bank account and the charge's
 * fields, then subscribes to repository.cancelCharge. The result goes to postSuccess and any error
 * goes to postError, each of which writes into the same data.
 */
package br.com.daldadex.it.features.timeline.details

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.domain.common.toDestinationHolder
import br.com.daldadex.it.model.domain.timeline.TimelineCancelChargeRequest
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsCancelCharge
import br.com.daldadex.it.model.repositories.ApiRepository
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.analytics
import com.daldadex.iti.core.creatorStateA
import com.daldadex.iti.data.session.SessionUtil
import io.reactivex.disposables.Disposable

class TimeLineDetailsUseCase(private val repository: ApiRepository) {

    fun requestCancelCharge(
        data: MutableLiveData<StateResponse<Any>>,
        charge: TimelineItemDetailsCancelCharge
    ): Disposable {
        val dto = TimelineCancelChargeRequest(
            toDestinationHolder(SessionUtil.currentSession().bankAccount),
            charge.description,
            charge.entityType?.name.orEmpty(),
            charge.detailsKey
        )
        val someG = repository.cancelCharge(dto, charge.time)
        // The caller keeps the returned Disposable and must dispose it to stop these callbacks
        // from posting into data.
        return someG.subscribe({
            postSuccess(data, it)
        }, {
            postError(data, it)
        })
    }

    private fun postSuccess(data: MutableLiveData<StateResponse<Any>>, respo: Any) {
        data.analytics(respo)
    }

    private fun postError(data: MutableLiveData<StateResponse<Any>>, e: Throwable) {
        data.creatorStateA(e)
    }
}
