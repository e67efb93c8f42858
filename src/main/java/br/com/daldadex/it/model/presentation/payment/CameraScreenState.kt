package br.com.daldadex.it.model.presentation.payment

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState

/** What reading a QR code link gives the camera screen; [code] is the read it answers (the screen drops older ones). */
sealed class CameraScreenState(open val code: Int) {
    /** A merchant's terminal (retail automation) sent the link: its merchant name and city. */
    class RetailAutomation(val message: String, override val code: Int) : CameraScreenState(code)
    /** The code is the user's own. */
    class IsOwnerState(override val code: Int) : CameraScreenState(code)
    /** The transfer the code asks for. */
    class QrCodeInstructionsState(val transferTypeState: TransferTypeState, override val code: Int) : CameraScreenState(code)
    /** The backend did not answer in time. */
    class TimeoutErrorState(override val code: Int) : CameraScreenState(code)
    /** Any other failure. */
    class GenericErrorState(override val code: Int) : CameraScreenState(code)
}
