package br.com.daldadex.it.features.receive.requestpayment.requestvalue

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.usecases.LimitUseCase
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.moneyToDouble
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.models.data.limits.LimitType
import com.daldadex.iti.domain.models.data.limits.LimitsResponse

/**
 * The value to request: it must be above zero and within what is left of the day's request limit
 * (the PF or PJ one, by the signed-in user's entity).
 */
class RequestValueViewModel(private val limitUseCase: LimitUseCase) : BaseViewModel() {

    enum class Validation { EMPTY, ABOVE_LIMIT, VALID }

    val limit: MutableLiveData<StateResponse<LimitsResponse>> = MutableLiveData()

    fun limitType(): LimitType =
        if (SessionUtil.clientType() == "PJ") LimitType.MaxValueForRequestPJPaymentPeerDay
        else LimitType.MaxValueForRequestPFPaymentPeerDay

    fun fetchLimit() {
        disposables.add(limitUseCase.fetchLimits(limit, limitType()))
    }

    /** What is left of the day's limit, or null while it isn't known. */
    fun availableLimit(): Double? =
        (limit.value as? StateSuccess)?.data?.let { it.amountLimit - it.amountInUse }

    fun validate(typed: String?): Validation {
        val amount = typed.moneyToDouble()
        val available = availableLimit()
        return when {
            amount <= 0.0 -> Validation.EMPTY
            available != null && amount > available -> Validation.ABOVE_LIMIT
            else -> Validation.VALID
        }
    }
}
