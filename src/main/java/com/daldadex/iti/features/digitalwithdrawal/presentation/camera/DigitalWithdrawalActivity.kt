/*
 * Runs the digital withdrawal's scanning step. It first asks the view model for the account's flow
 * data. Only when that succeeds does it wire the how-to-withdraw link with the tax and start the
 * camera. A scanned code is kept and sent to the possibilities lookup, whose states open the value
 * selection or an error screen through DigitalWithdrawalErrorRouter. Error screens come back
 * through onActivityResult, which either repeats the lookup with the kept code or starts reading
 * again. Camera permission is asked for on demand, and granting it resumes reading.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import br.com.daldadex.iti.sdk.customviews.scanner.BarcodeView
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.observeNonNull
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.digitalwithdrawal.R
import com.daldadex.iti.features.digitalwithdrawal.listener.QrCodeHeaderButtonListener
import com.daldadex.iti.features.digitalwithdrawal.listener.QrCodeHowToPixListener
import com.daldadex.iti.features.digitalwithdrawal.listener.QrCodeHowToWithdrawalListener
import com.daldadex.iti.features.digitalwithdrawal.router.DigitalWithdrawalErrorRouter
import com.daldadex.iti.features.digitalwithdrawal.router.DigitalWithdrawalTypeResponseState
import com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue.DigitalWithdrawalSelectValueActivity
import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.startActivity
import javax.inject.Inject

/**
 * The withdrawal's camera: it loads the account's withdrawal data, reads the cash machine's QR code
 * and asks what can be withdrawn with it, then opens the value selection. The how-to links explain
 * the withdrawal and pix; the header button tells the data could not be loaded.
 */
class DigitalWithdrawalActivity : BaseCoreActivity(R.layout.activity_digital_withdrawal, true) {

    @Inject lateinit var viewModel: DigitalWithdrawalViewModel
    @Inject lateinit var router: ModularizationRouter
    @Inject lateinit var pixQrCodeRouter: PixQrCodeRoute
    @Inject lateinit var tracker: DigitalWithdrawalAdobeTracker

    /**
     * The running camera subscription; each startReading replaces it, and it is disposed when a
     * code arrives and in onDestroy.
     */
    private var reading: Disposable? = null
    /**
     * The last scanned code, kept so that a retry from an error screen repeats the lookup without
     * scanning again; null until the first read.
     */
    private var lastQrCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any listener is attached, so the companion's instance points at this screen
        // by the time the how-to-pix link can be tapped.
        instance = this
        findViewById<View>(R.id.tvHowToPix).setOnClickListener(QrCodeHowToPixListener())
        // Both observers drive the same progress bar, shown only while their state is loading; the
        // camera does not start until the flow data succeeds, and an error only wires the header
        // button.
        viewModel.getFlowDataState().observeNonNull(this) { state ->
            setLoading(state is StateLoading)
            when (state) {
                is StateSuccess -> {
                    // The how-to-withdraw link is bound only here, with the tax taken from the
                    // loaded flow data.
                    findViewById<View>(R.id.tvHowToWithdraw).setOnClickListener(QrCodeHowToWithdrawalListener(state.data.taxes.tax))
                    startReading()
                }
                is StateError -> findViewById<View>(R.id.btHeader).setOnClickListener(QrCodeHeaderButtonListener())
                else -> Unit
            }
        }
        viewModel.getPossibilitiesState().observeNonNull(this) { handlePossibilities(it) }
        // Called after both observers are registered, so the loading and result states of this
        // first call reach them.
        viewModel.loadFlowData()
    }

    /** The QR code read from the cash machine. */
    fun onQrCodeRead(qrCode: String) {
        // Ends the current read first, so reading restarts only through startReading.
        reading?.dispose()
        lastQrCode = qrCode
        viewModel.loadPossibilities(qrCode)
    }

    /** Back from an error screen: "try again" asks for the last QR code again, else reading starts over. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results of the withdrawal's error screens are handled here; other request codes are
        // left to the base class.
        if (requestCode != DigitalWithdrawalErrorRouter.REQUEST_CODE) return
        val qrCode = lastQrCode
        // For example, a network error screen answers 1002 on try again, so the kept code is
        // looked up again; if it is closed (answer 0) or no code was kept, the camera reads anew.
        if (resultCode == DigitalWithdrawalErrorRouter.RETRY_RESULT && qrCode != null) viewModel.loadPossibilities(qrCode) else startReading()
    }

    private fun startReading() {
        // Without the camera permission the request is made and reading waits;
        // onRequestPermissionsResult calls back into this method once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
            return
        }
        // firstElement takes only the first barcode the view emits, and runOnUiThread moves its
        // handling to the main thread, whatever thread the scanner emits on.
        reading = findViewById<BarcodeView>(R.id.bvDigitalWithdrawal).read().firstElement()
            .subscribe { barcode -> runOnUiThread { onQrCodeRead(barcode.rawValue) } }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults gives null from firstOrNull and a denial does not match, so in
        // both cases reading stays off.
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startReading()
    }

    /**
     * Maps the lookup's states onto screens: success opens the value selection with the data under
     * PossibilitiesLimits. A business error shows the server's text with an empty highlight, so
     * nothing is bolded. Every state not named here, such as Generic or NoMoney, falls to the
     * unknown error screen.
     */
    private fun handlePossibilities(state: DigitalWithdrawalTypeResponseState) {
        setLoading(state is DigitalWithdrawalTypeResponseState.StateLoading)
        when (state) {
            is DigitalWithdrawalTypeResponseState.StateLoading -> Unit
            is DigitalWithdrawalTypeResponseState.PossibilitiesSuccess ->
                startActivity<DigitalWithdrawalSelectValueActivity>("PossibilitiesLimits" to state.data)
            is DigitalWithdrawalTypeResponseState.BusinessError ->
                DigitalWithdrawalErrorRouter.showBusinessError(this, state.data, "")
            is DigitalWithdrawalTypeResponseState.FraudError -> DigitalWithdrawalErrorRouter.showFraudError(this)
            is DigitalWithdrawalTypeResponseState.Network -> DigitalWithdrawalErrorRouter.showNetworkError(this, tracker)
            else -> DigitalWithdrawalErrorRouter.showUnknownError(this, tracker)
        }
    }

    /**
     * Shared by both observers, so whichever state arrives last decides whether the progress bar
     * shows.
     */
    private fun setLoading(loading: Boolean) = findViewById<View>(R.id.pbDigitalWithdrawal).setVisible(loading)

    override fun onDestroy() {
        // Disposed before super, so no code read after this point reaches onQrCodeRead.
        reading?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to tell the camera request apart from other
         * permission requests.
         */
        private const val CAMERA_PERMISSION_REQUEST = 700

        /** The camera screen on show; the how-to-pix link opens pix through its router. */
        lateinit var instance: DigitalWithdrawalActivity
    }
}
