/*
 * Holds the presentation state for the generated QR code screen. Each public method starts one
 * RxJava use case, keeps its subscription in the inherited compositeDisposable, and reports the
 * outcome into its own MutableLiveData as a StateResponse. The five states are independent, so the
 * screen observes each one and may call the methods in any order. Bank details and the person type
 * are read from SessionUtil at call time rather than passed in.
 */
package com.daldadex.iti.features.receive.presentation.generatedqrcode

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.common.domain.person.PersonBO
import com.daldadex.iti.common.domain.person.usecase.PersonUseCase
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.receive.domain.model.BankInfoBO
import com.daldadex.iti.features.receive.domain.model.QRCodeParams
import com.daldadex.iti.features.receive.domain.usecase.CreateQRCodeBitmapUseCase
import com.daldadex.iti.features.receive.domain.usecase.GenerateQRCodeItiUseCase
import com.daldadex.iti.features.receive.domain.usecase.GenerateQRCodeUseCase
import com.daldadex.iti.features.receive.domain.usecase.GetIfQRCodePixBottomSheetIsAllowedUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GeneratedQRCodeViewModel(
    private val generateQRCodeUseCase: GenerateQRCodeUseCase,
    private val createQRCodeBitmapUseCase: CreateQRCodeBitmapUseCase,
    private val getIfQRCodePixBottomSheetIsAllowedUseCase: GetIfQRCodePixBottomSheetIsAllowedUseCase,
    private val generateQRCodeItiUseCase: GenerateQRCodeItiUseCase,
    private val personUseCase: PersonUseCase
) : BaseViewModel() {
    val bitmapState = MutableLiveData<StateResponse<Bitmap>>()
    val qrCodeState = MutableLiveData<StateResponse<String>>()
    val pixSheetAllowedState = MutableLiveData<StateResponse<Boolean>>()
    val itiQrCodeState = MutableLiveData<StateResponse<String>>()
    val personState = MutableLiveData<StateResponse<PersonBO>>()

    /**
     * No loading state is set here, so observers see only the final success or error value.
     */
    fun checkPixSheetAllowed() {
        compositeDisposable.add(
            getIfQRCodePixBottomSheetIsAllowedUseCase.execute(Unit)
                .subscribe({ isAllowed ->
                    pixSheetAllowedState.postSuccess(isAllowed)
                }, {
                    pixSheetAllowedState.postError(it)
                })
        )
    }

    fun loadPerson() {
        compositeDisposable.add(
            personUseCase.execute(PersonUseCase.Params(if (SessionUtil.currentSession().isPf()) EntityType.PF.character else EntityType.PJ.character, false))
                .subscribe({ person ->
                    personState.postSuccess(person)
                }, {
                    personState.postError(it)
                })
        )
    }

    fun generateQrCodeBitmap(qrCode: String) {
        // This is set synchronously with value, so the call must happen on the main thread; the
        // result arrives later through postSuccess or postError.
        bitmapState.value = StateLoading()
        compositeDisposable.add(
            createQRCodeBitmapUseCase.execute(qrCode)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    bitmapState.postSuccess(it)
                }, {
                    bitmapState.postError(it)
                })
        )
    }

    fun generateQrCode(qrCodeParams: QRCodeParams) {
        // When the session user has no bank account, a default-constructed BankAccountDTO is used,
        // so the bank fields passed on are whatever its defaults are.
        val account = SessionUtil.user.bankAccount ?: BankAccountDTO()
        qrCodeState.value = StateLoading()
        // The caller's params object is changed in place: any bankInfoBO it already carried is
        // replaced by the session account before the use case receives it.
        qrCodeParams.bankInfoBO = BankInfoBO(
            bank = account.bankNumber,
            branch = account.agency,
            accountNumber = account.accountNumber,
            checkDigit = account.accountDigit
        )
        compositeDisposable.add(
            generateQRCodeUseCase.execute(qrCodeParams)
                .subscribe({
                    qrCodeState.postSuccess(it)
                }, {
                    qrCodeState.postError(it)
                })
        )
    }

    fun generateItiQrCode(amount: Double?) {
        // amount is passed through unchanged, including null.
        itiQrCodeState.value = StateLoading()
        compositeDisposable.add(
            generateQRCodeItiUseCase.execute(amount).subscribe({
                itiQrCodeState.postSuccess(it)
            }, {
                itiQrCodeState.postError(it)
            })
        )
    }
}
