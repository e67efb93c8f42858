/*
 * Runs the payment barcode camera screen: it reads the screen's launch flags, gets camera
 * permission, lets the view model read barcodes from the camera view, and moves the user to manual
 * entry or to the barcode detail screen. onCreate either finishes to a disabled screen or builds
 * the layout. Each onResume checks the permission again and either starts the camera or shows the
 * permission view. Camera reads and clipboard codes both end in showBarcodeDetail, which navigates
 * only when the read's position matches the view model's readCount. The reader is stopped through
 * resetViewModel before every dialog, navigation and teardown.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.camera

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.databinding.ActivityPaymentBarcodeCameraBinding
import br.com.daldadex.iti.paymentbarcode.databinding.ViewPaymentBarcodeCameraScanBinding
import br.com.daldadex.iti.paymentbarcode.databinding.ViewPaymentBarcodePermissionCameraBinding
import br.com.daldadex.iti.paymentbarcode.di.PaymentBarcodeKoinComponent
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeCameraState
import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcodeInternal
import br.com.daldadex.iti.paymentbarcode.tracker.CameraAnalytics
import br.com.daldadex.iti.paymentbarcode.utils.BarcodeUtil
import br.com.daldadex.iti.sdk.analytics.core.init
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.customviews.extensions.showAlertDialog
import br.com.daldadex.iti.sdk.customviews.extensions.showAlertDialogWithDrawable
import br.com.daldadex.iti.sdk.customviews.qrcode.permission.PermissionListener
import br.com.daldadex.iti.sdk.customviews.qrcode.permission.PermissionUtil
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultPreferences
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getClipboardText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hasPermission
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isCameraPermissionGranted
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnDebouncedClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentBarcodeCameraActivity :
    BaseComponentCoreActivity(null, true), PaymentBarcodeKoinComponent, PermissionListener {
    private val viewModel: PaymentBarcodeCameraViewModel by viewModel()

    private val navigate: NavigatePaymentBarcodeInternal by inject()

    /**
     * Created on first use from init(this). The cast throws ClassCastException if init returns
     * another analytics type.
     */
    private val analytics: ItauAnalytics by lazy {
        init(this) as ItauAnalytics
    }

    /**
     * Bound to the main looper, so the clipboard runnable runs on the UI thread. tipRunnable is
     * kept so onDestroy can remove it before it fires.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var tipRunnable: Runnable? = null

    /**
     * Set when the clipboard sheet is shown and not cleared in this class. A non-null value stops
     * the 12-second tip alert from appearing.
     */
    private var bottomSheet: BottomSheetView? = null
    private var binding: ActivityPaymentBarcodeCameraBinding? = null
    private var scanBinding: ViewPaymentBarcodeCameraScanBinding? = null
    private var permissionBinding: ViewPaymentBarcodePermissionCameraBinding? = null

    /**
     * One-shot flags. onResume rechecks the permission every time, and these keep the
     * camera-viewed and no-permission events to one track each per activity instance.
     */
    private var cameraEventPending = true
    private var permissionEventPending = true
    private var tipJob: Job? = null
    /**
     * Both come from intent extras. changeTransitionCamera picks the enter animation, and
     * originFromCamera decides what back and the manual-entry navigation do.
     */
    private var changeTransitionCamera: Boolean = false
    private var originFromCamera: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onExit, because onExit reads changeTransitionCamera.
        initIntentFlags()
        onExit()
        checkAndFinishIfNeeded()
    }

    private fun onExit() {
        if (changeTransitionCamera) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    private fun checkAndFinishIfNeeded() {
        if (viewModel.isPaymentBarcodeEnabled.not()) {
            finish()
            navigate.navigateToFeatureDisabled(this)
        } else {
            setupLayout()
        }
    }

    private fun initIntentFlags() {
        // A missing extra or a missing bundle means originFromCamera is true and
        // changeTransitionCamera is false.
        originFromCamera = intent?.extras?.getBoolean("KEY_IS_ORIGIN_FROM_CAMERA", true) ?: true
        changeTransitionCamera = intent?.extras?.getBoolean("KEY_CHANGE_TRANSITION_CAMERA", false) ?: false
    }

    override fun onResume() {
        super.onResume()
        checkCameraPermission()
    }

    private fun setupLayout() {
        binding = ActivityPaymentBarcodeCameraBinding.inflate(layoutInflater)
        binding?.let {
            // Both sub-bindings are bound to the same inflated root, so their views resolve inside
            // the activity layout that setContentView then installs.
            permissionBinding = ViewPaymentBarcodePermissionCameraBinding.bind(it.root)
            scanBinding = ViewPaymentBarcodeCameraScanBinding.bind(it.root)
        }
        setContentView(binding?.root)

        // Shows the first-time hint, wires the manual input button and starts the 12-second tip
        // timer. Only then does it subscribe to reads.
        onSecondaryClick()
        observeViewModelState()
    }

    private fun observeViewModelState() {
        // Every emitted state stops the reader first, so no further read arrives while navigating.
        // Only BarcodeRead leads anywhere.
        viewModel.cameraState.observeNonNull(this) {
            resetViewModel()
            if (it is PaymentBarcodeCameraState.BarcodeRead) {
                showBarcodeDetail(it.barcodeNumber, it.qrCodeReadPosition, "camera-billpayment")
            }
        }
    }

    /**
     * Runs on each resume, so returning from system settings with the permission granted starts
     * the camera without any other trigger.
     */
    private fun checkCameraPermission() {
        if (hasPermission(Manifest.permission.CAMERA)) {
            startCamera()
        } else {
            requestCameraPermission()
        }
    }

    private fun startCamera() {
        trackCameraViewed()
        updateViewVisibility()
        if (!viewModel.isHubBillPaymentsEnabled) scheduleClipboardCheck()
    }

    private fun requestCameraPermission() {
        trackPermissionEvent()

        // The system prompt is skipped when the boolean stored under the CAMERA permission name is
        // true. In that case only allowCameraButton can request the permission again. Each call
        // replaces the button's listener.
        if (!defaultPreferences().getBoolean(Manifest.permission.CAMERA, false)) {
            PermissionUtil.requestPermissionIfNotGranted(
                this,
                555,
                Manifest.permission.CAMERA
            )
        }

        permissionBinding?.allowCameraButton?.setOnClickListener {
            analytics.track(CameraAnalytics.getPermitirCameraAction())
            PermissionUtil.requestPermission(this, 555, Manifest.permission.CAMERA)
        }
    }

    private fun trackCameraViewed() {
        if (cameraEventPending) {
            analytics.track(CameraAnalytics.getScanBoletoState())
            cameraEventPending = false
        }
    }

    private fun trackPermissionEvent() {
        if (permissionEventPending) {
            analytics.track(CameraAnalytics.getSemPermitirCameraState())
            permissionEventPending = false
        }
    }

    /**
     * Swaps the permission view for the scan view. Reading starts only if
     * isCameraPermissionGranted also passes, which is a separate check from hasPermission.
     */
    private fun updateViewVisibility() {
        binding?.permissionCamera?.root?.setVisible(false)
        binding?.cameraScan?.root?.setVisible(true)

        if (isCameraPermissionGranted()) bindBarcodeView()
    }

    /**
     * Returns null when scanBinding or barcodeView is missing. It is also called after a rejected
     * read and after the clipboard sheet closes, so scanning resumes.
     */
    private fun bindBarcodeView(): Unit? =
        scanBinding?.barcodeView?.let {
            viewModel.observeBarcodes(it)
        }

    private fun showBarcodeHint() {
        // The hint appears once. Its flag is saved only after the hint is shown and announced, so
        // later launches skip it.
        if (viewModel.isFirstTimeUser(this)) {
            val hintMessage = getString(br.com.daldadex.iti.paymentbarcode.R.string.payment_barcode_scan_message)
            scanBinding?.centerReference?.showAlertDialogWithDrawable(
                hintMessage,
                br.com.daldadex.iti.paymentbarcode.R.style.BarcodeHeaderHint
            )
            announceForAccessibility(hintMessage)
            viewModel.saveFirstTimeUser(this)
        }
    }

    /**
     * Runs 250 ms after the camera starts. If the clipboard holds a valid payment code or
     * something of UUID length, the reader is stopped and the sheet offers that text instead of
     * scanning.
     */
    private fun scheduleClipboardCheck() {
        tipRunnable = Runnable {
            getClipboardText().let {
                if (with(BarcodeUtil) { it.isValidPaymentCode() || it.hasUuidLength() }) {
                    resetViewModel()
                    showClipboardDialog(it)
                }
            }
        }.also { handler.postDelayed(it, 250L) }
    }

    /**
     * Stops the reader and cancels tipJob together with its children while the screen is not in
     * the foreground.
     */
    override fun onPause() {
        super.onPause()
        resetViewModel()
        tipJob?.let {
            it.cancel()
            it.cancelChildren()
        }
    }

    private fun onSecondaryClick() {
        showBarcodeHint()

        scanBinding?.inputButton?.let {
            it.isEnabled = true
            it.setOnClickListener { button ->
                useBarcodeNumber(button)
            }
            configureBarcodeTipMessage()
        }
    }

    /**
     * Tracks whether the camera permission was granted when the user chose to type the code, then
     * goes to manual entry.
     */
    private fun useBarcodeNumber(it: View) {
        val isGranted = hasPermission(Manifest.permission.CAMERA)

        analytics.track(CameraAnalytics.getDigitarBarraAction(isGranted))
        navigateToNextScreen()
    }

    /**
     * Opens manual entry with no barcode. changeTransitionInput is the inverse of
     * originFromCamera. finish() removes this screen from the back stack.
     */
    private fun navigateToNextScreen() {
        navigate.navigateToPaymentBarcodeWithCameraFlag(
            context = this,
            barcode = null,
            isOriginFromCamera = originFromCamera,
            changeTransitionInput = originFromCamera.not()
        )

        finish()
    }

    private fun showBarcodeDetail(barcodeNumber: String, qrCodeReadPosition: Int, from: String) {
        runIfStatus(qrCodeReadPosition) {
            navigate.navigateToBarcodeNumber(this, barcodeNumber, 0, from)
        }
    }

    /**
     * Navigates only when the read's position equals viewModel.readCount. For example, a read at
     * position 2 while readCount is 2 navigates. If readCount has moved to 3, the reader is
     * rebound and scanning continues.
     */
    private fun runIfStatus(qrCodeReadPosition: Int, function: () -> Unit) {
        if (isStatus(qrCodeReadPosition)) {
            function.invoke()
        } else {
            bindBarcodeView()
        }
    }

    /**
     * Called back by PermissionUtil when the request is granted. It switches from the permission
     * view to the scan view.
     */
    override fun onPermissionGranted(requestCode: Int) {
        updateViewVisibility()
    }

    /**
     * The permit-state event is tracked on every result, granted or not. The result is then handed
     * to PermissionUtil with the same request code 555 used for both requests.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        analytics.track(CameraAnalytics.getPermitirCameraState())

        PermissionUtil.handlePermissionResult(
            requestCode,
            permissions,
            grantResults,
            this,
            555
        )
    }

    private fun getStatus() = viewModel.readCount
    private fun isStatus(status: Int) = getStatus() == status

    /**
     * The sheet cannot be cancelled by outside touch. Dismissing it by any path rebinds the
     * reader.
     */
    private fun showClipboardDialog(it: String) {
        analytics.track(CameraAnalytics.getCopiaEColaPagContState())

        bottomSheet = BottomSheetProvider(this) {
            setCancelable { false }
            setShowHideIndicator { true }

            setView {
                createBottomSheet(it)
            }

            setOnDismiss { bindBarcodeView() }
        }.show()
    }

    private fun createBottomSheet(it: String): View {
        val view = LayoutInflater.from(this@PaymentBarcodeCameraActivity)
            .inflate(R.layout.payment_barcode_clipboard_bottomsheet, null, false)
        val barcodeNumber = view.findViewById<TextView>(R.id.barcodeNumber)
        val goButton = view.findViewById<Button>(R.id.btGoToPayment)
        val title = view.findViewById<TextView>(R.id.title)
        val barcodeTitle = view.findViewById<TextView>(R.id.barcodeTitle)

        barcodeNumber.text = it
        // Debounced so repeated taps do not navigate twice. resetViewModel runs after dismiss to
        // stop the reader that the dismiss handler may have rebound.
        goButton.setOnDebouncedClickListener {
            bottomSheet?.dismiss()
            resetViewModel()
            analytics.track(CameraAnalytics.getCopiaEColaIrParaPagAction())
            // Passes the current readCount, so the check in runIfStatus compares readCount with
            // itself.
            showBarcodeDetail(it, viewModel.readCount, "copy-paste-billpayment")
        }

        title.configureAccessibility()
        barcodeTitle.configureAccessibility()

        return view
    }

    /**
     * Stops the reader and drops the pending clipboard runnable before the bindings are released,
     * so neither can reach views afterwards.
     */
    override fun onDestroy() {
        resetViewModel()
        cancelTipRunnable()
        binding = null
        scanBinding = null
        permissionBinding = null
        super.onDestroy()
    }

    private fun cancelTipRunnable() {
        tipRunnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * Opened from the camera entry point, back just closes this screen. Otherwise back goes to
     * manual entry.
     */
    override fun onBackPressed() {
        if (originFromCamera)
            finish()
        else
            navigateToNextScreen()
    }

    /**
     * After 12 seconds on the main thread, shows a read-failure alert if the screen is still
     * alive, the camera is permitted, the feature is enabled and no clipboard sheet has been
     * created. The alert's positive button goes to manual entry.
     */
    private fun configureBarcodeTipMessage() {
        tipJob = CoroutineScope(Dispatchers.IO).launch {
            if (isActive) {
                CoroutineScope(Dispatchers.Main).launch {
                    val time = 12_000L
                    delay(time)
                    if (isFinishing.not() && isDestroyed.not() &&
                        hasPermission(Manifest.permission.CAMERA) && viewModel.isPaymentBarcodeEnabled && bottomSheet == null
                    ) {
                        analytics.track(CameraAnalytics.getErroScanTempoState())
                        showAlertDialog(
                            titleRes = br.com.daldadex.iti.paymentbarcode.R.string.payment_barcode_read_alert_title,
                            messageRes = br.com.daldadex.iti.paymentbarcode.R.string.payment_barcode_type_code,
                            positiveButtonRes = br.com.daldadex.iti.paymentbarcode.R.string.payment_barcode_try_again,
                            negativeButtonRes = android.R.string.cancel
                        ) {
                            navigateToNextScreen()
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the camera reader through the view model. It is called before dialogs, navigation,
     * pause and destroy so that no read fires during them.
     */
    private fun resetViewModel() {
        viewModel.stopCameraReader()
    }

    companion object
}
