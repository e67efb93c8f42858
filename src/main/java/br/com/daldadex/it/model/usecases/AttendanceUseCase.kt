package br.com.daldadex.it.model.usecases

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.domain.attendance.messenger.RequestMessengerRequest
import br.com.daldadex.it.model.domain.attendance.messenger.RequestMessengerSessionVO
import br.com.daldadex.it.model.repositories.ApiRepository
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.data.session.SessionUtil
import io.reactivex.disposables.Disposable

/** The attendance (chat) session of the signed-in user, as the timeline details open the chat. */
class AttendanceUseCase(private val repository: ApiRepository) {

    /** Asks a messenger session for the signed-in user's document; posts the session or the error to [data]. */
    fun requestMessengerSession(data: MutableLiveData<StateResponse<RequestMessengerSessionVO>>): Disposable =
        repository.requestMessengerSession(
            RequestMessengerRequest(SessionUtil.customerId.orEmpty(), SessionUtil.entityType())
        ).subscribe({ data.postSuccess(it) }, { data.postError(it) })
}
