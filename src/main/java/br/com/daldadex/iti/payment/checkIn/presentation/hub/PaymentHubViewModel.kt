/*
 * Defines the contract between the payment hub screen and its view model, which subclasses
 * implement. The screen collects the flows and forwards user actions to the on methods. StateFlows
 * hold current values that the screen renders. SharedFlows suit one-off events, since unlike
 * StateFlow they need not keep a current value or drop an equal repeat.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub

import android.graphics.Bitmap

import androidx.lifecycle.ViewModel

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.MyAccountsBO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PixDestinationInfoExternalDTO
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPaymentVO
import br.com.daldadex.iti.payment.checkIn.presentation.util.error.ErrorScreenFactory

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

abstract class PaymentHubViewModel : ViewModel() {

    /**
     * Objects in PaymentHubActivityEvents are singletons, so a SharedFlow is needed to deliver the
     * same one twice in a row; a StateFlow would conflate the second emission.
     */
    abstract val events: SharedFlow<PaymentHubActivityEvents>
    abstract val loadingState: StateFlow<Boolean>
    abstract val errorVisible: StateFlow<Boolean>
    abstract val actionStartEvents: SharedFlow<PaymentHubActivityActionStartState>

    abstract fun showErrorScreen(errorType: ErrorScreenFactory.ErrorScreenTemplateType)
    abstract fun onFeatureLaunched()

    abstract fun onScanQrCodeClicked()
    abstract fun onPixKeyValidated()
    abstract fun onPixKeyNotFound()
    abstract fun onLimitExceeded()
    abstract fun onNoInternetRetry()
    abstract fun onUnexpectedErrorDismissed()

    //MY ACCOUNTS
    abstract val myAccountsVisible: StateFlow<Boolean>
    /**
     * Null is a valid value, so collectors must handle the case where no account data is present.
     */
    abstract val myAccounts: StateFlow<MyAccountsBO?>

    abstract fun onMyAccountsToggled()
    abstract fun onPixKeyChangeClicked()
    abstract fun onTransferClicked()

    //RECENT PAYMENTS
    abstract val recentPaymentsVisible: StateFlow<Boolean>
    /**
     * Each emission pairs the recent payment list with a String, so both are always replaced
     * together in one value.
     */
    abstract val recentPayments: StateFlow<Pair<List<RecentPaymentVO>, String>>
    abstract val recentPaymentsLoading: StateFlow<Boolean>

    abstract fun onRecentPaymentsToggled()
    /**
     * Receives the wanted selection state explicitly along with the item position, rather than
     * flipping the current one.
     */
    abstract fun setItemSelected(position: Int, select: Boolean)
    abstract fun onTextFilterChanged(filter: String)
    abstract fun onDestinationSelected(pixDestinationInfo: PixDestinationInfoExternalDTO)
    /**
     * Failure reaches the caller only through the onError callback, which takes no arguments, so
     * no error detail is passed back.
     */
    abstract fun repeatRecentPayment(recentPaymentVO: RecentPaymentVO, onError: () -> Unit)
    abstract fun searchPixKey(pixKey: String)
    abstract fun onRetryClicked()
    abstract fun onBackClicked()
    abstract fun onCloseClicked()
    abstract fun onHelpClicked()
    abstract fun onPixKeyInputClicked()
    abstract fun onAgencyTransferClicked()
    abstract fun onContactsClicked()
    abstract fun onBarcodeClicked()
    abstract fun onPaymentContactsClicked()
    abstract fun onNewPaymentClicked()
    abstract fun onRefresh()
    abstract fun onScreenResumed()

    //QRCODE
    abstract val qrCodeBitmap: StateFlow<Bitmap?>

    /**
     * This is separate from ViewModel.onCleared, which runs only when the view model itself is
     * cleared. A view can be destroyed and recreated while the view model survives.
     */
    abstract fun onViewDestroyed()
}
