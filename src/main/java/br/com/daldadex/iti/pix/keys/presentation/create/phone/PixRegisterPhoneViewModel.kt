package br.com.daldadex.iti.pix.keys.presentation.create.phone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.keys.domain.OptionDDI
import br.com.daldadex.iti.pix.keys.domain.usecase.create.TrackCreateKeyFlowUseCase
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyServiceChannel
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker
import br.com.daldadex.iti.pix.keys.util.PhoneUtils
import br.com.daldadex.sdk.android.authcore.AuthClient
import kotlinx.coroutines.launch

/**
 * The phone key form: the DDI options (the first is the default), and the phone sent to the
 * sign-in SDK's code check; [phone] keeps the number being checked for the confirmation.
 */
internal class PixRegisterPhoneViewModel(
    ddiProvider: DDIProvider,
    private val phoneUtils: PhoneUtils,
    private val tracker: PixMyKeysTracker,
    private val trackCreateKeyFlowUseCase: TrackCreateKeyFlowUseCase,
    private val createKeyServiceChannel: CreateKeyServiceChannel,
) : ViewModel() {

    val ddiOptions: List<OptionDDI> = ddiProvider.getDdiList()

    var selectedDDI: OptionDDI = ddiOptions.first()

    var phone: String? = null
        private set

    fun trackScreen() = tracker.trackConfirmPhone()

    fun trackBack() = tracker.trackBackRegisterPhone()

    /** Sends the number to the code check; false (nothing sent) when it is not a whole phone number. */
    fun validatePhone(number: String): Boolean {
        val fullNumber = selectedDDI.code + number.filter(Char::isDigit)
        val countryCode = phoneUtils.getCountryCode(fullNumber)
        val areaCode = phoneUtils.getAreaCode(fullNumber)
        val phoneNumber = phoneUtils.getPhoneNumber(fullNumber)
        if (countryCode.isEmpty() || areaCode.isEmpty() || phoneNumber.isEmpty()) return false
        phone = fullNumber
        AuthClient.Iti.callCellphoneValidator(countryCode, areaCode, phoneNumber)
        return true
    }

    fun clearPhone() {
        phone = null
    }

    fun handleClose() {
        viewModelScope.launch {
            tracker.trackCloseRegisterPhone()
            createKeyServiceChannel.cancel()
        }
    }
}
