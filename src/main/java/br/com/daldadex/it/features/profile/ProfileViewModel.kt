package br.com.daldadex.it.features.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.domain.qrcode.QrCodeResponse
import br.com.daldadex.it.model.repositories.pushnotification.PushNotificationRepository
import br.com.daldadex.it.model.usecases.AuthenticationUseCase
import br.com.daldadex.it.model.usecases.ProfileUseCase
import br.com.daldadex.it.model.usecases.QrCodeUseCase
import br.com.daldadex.sdk.android.authcore.iti.ChangePasswordListener
import com.daldadex.iti.common.domain.notification.ItiNotification
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postStateError
import com.daldadex.iti.core.postStateResponse
import com.daldadex.iti.domain.models.data.login.MenuResponse
import com.daldadex.iti.features.singleinstallment.domain.ValidateWhitelistUseCase

/**
 * The profile screen (not in the first commit; written from ProfileModule's factory): the profile menus
 * the server gives, the in-app notifications, the user's QR code, the password change, the single
 * installment whitelist and the Pix / income report toggles.
 */
class ProfileViewModel(
    private val pushNotificationRepository: PushNotificationRepository,
    private val qrCodeUseCase: QrCodeUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val profileUseCase: ProfileUseCase,
    private val validateWhitelistUseCase: ValidateWhitelistUseCase,
    val pixToggleState: Boolean,
    val incomeReportToggleState: Boolean
) : BaseViewModel() {

    private val menusState = MutableLiveData<StateResponse<List<MenuResponse>>>()
    val menus: LiveData<StateResponse<List<MenuResponse>>> get() = menusState

    val notification = MutableLiveData<ItiNotification>()
    val qrCode = MutableLiveData<StateResponse<QrCodeResponse>>()

    private val whitelistState = MutableLiveData<Boolean>()
    val inWhitelist: LiveData<Boolean> get() = whitelistState

    fun loadMenus() {
        disposables.add(profileUseCase.loadMenus().subscribe(
            { menusState.postStateResponse(it) },
            { menusState.postStateError(it) }
        ))
    }

    fun subscribeNotifications() {
        disposables.add(pushNotificationRepository.subscribe(notification))
    }

    fun requestQrCode(codeType: Double? = null) {
        disposables.add(qrCodeUseCase.requestQrCode(qrCode, codeType))
    }

    fun changePassword(listener: ChangePasswordListener) {
        authenticationUseCase.authenticate(false, false, false, listener)
    }

    /** Whether the user is on the whitelist of [featureId]; a failed check counts as not. */
    fun checkWhitelist(featureId: String) {
        disposables.add(validateWhitelistUseCase.execute(featureId).subscribe(
            { whitelistState.postValue(it) },
            { whitelistState.postValue(false) }
        ))
    }
}
