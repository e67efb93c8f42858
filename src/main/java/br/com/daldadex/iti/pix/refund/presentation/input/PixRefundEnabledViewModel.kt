/*
 * Holds whether a Pix transaction can be refunded, exposed as observable state for a screen.
 * fetchPixRefundEnabled runs the eligibility use case for one end-to-end id inside viewModelScope
 * and publishes loading, then either the Boolean result or the caught exception, through
 * pixRefundEnabledLiveData.
 */
package br.com.daldadex.iti.pix.refund.presentation.input

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.refund.domain.usecase.GetPixRefundEligibleUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import kotlinx.coroutines.launch

class PixRefundEnabledViewModel(
    private val getPixRefundEligibleUseCase: GetPixRefundEligibleUseCase
) : BaseViewModel() {

    private val pixRefundEnabledLiveData = MutableLiveData<StateResponse<Boolean>>()
    val pixRefundEnabled
        get() = pixRefundEnabledLiveData

    fun fetchPixRefundEnabled(endtoendId: String) {
        viewModelScope.launch {
            // Loading is assigned directly rather than posted, so observers see it before the use
            // case call starts.
            pixRefundEnabledLiveData.value = StateLoading()
            try {
                pixRefundEnabledLiveData.postSuccessData(getPixRefundEligibleUseCase.execute(endtoendId))
            } catch (error: Exception) {
                // Any Exception from execute ends here as an error state, so observers always get
                // a terminal state after loading.
                pixRefundEnabledLiveData.postErrorData(error)
            }
        }
    }
}
