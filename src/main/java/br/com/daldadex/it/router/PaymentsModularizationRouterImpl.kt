/*
 * Routes payment and transfer flows by building Android Intents and a validation view slice from a
 * TransferTypeState. Each public open method delegates to a private builder that picks the target
 * activity, or asks PaymentCheckInFeature's routes for one, and fills the extras. Extra keys are
 * not literals: they are produced at run time by the companion's decryptString and decryptChars,
 * which fold platform query results into their arguments. Both decoders mutate shared static
 * scratch state and hold a lock for the whole decode. For transfer confirmation, the activity
 * class depends on the scan flag together with the concrete state type.
 */
package br.com.daldadex.it.router

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.Lifecycle

import br.com.daldadex.it.features.transfer.confirmation.TransferConfirmationActivity
import br.com.daldadex.it.sdkinitializer.features.payment.checkIn.PaymentCheckInMapper
import br.com.daldadex.iti.payment.checkIn.init.PaymentCheckInFeature
import br.com.daldadex.iti.pix.core.domain.entity.PhoneRechargeTransferType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeBeneficiaryTED
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeBeneficiaryTEF
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypePaymentRequest
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeQrCodeP2M
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeQrCodePOS
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeRechargePayment
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState

import com.daldadex.iti.common.navigate.home.NavigateHome
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.base.ViewSliceBase
import com.daldadex.iti.core.router.PaymentsModularizationRouter
import com.daldadex.iti.features.payment.presentation.qrcode.ChangePaymentScheduleActivity
import com.daldadex.iti.features.payment.presentation.qrcode.QrCodePixDetailsActivity
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationErrorsRouter
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewModel
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice

import crypto.StringDecryptor
import crypto.DecodeState3

/**
 * Implements the router contract for TransferTypeState, so every Intent built here carries the
 * state itself as a Parcelable extra, or mapped DTOs for check-in.
 */
class PaymentsModularizationRouterImpl :
    PaymentsModularizationRouter<TransferTypeState> {

    override fun openTransferConfirmation(
        context: Context,
        transferTypeState: TransferTypeState,
        shouldFlashOnScan: Boolean,
        value: Parcelable?
    ): Intent {
       // The receiver state drives both the chosen activity and the first extra, so the work lives
       // in the extension builder below.
       return transferTypeState.buildTransferConfirmationIntent(context, shouldFlashOnScan, value)
    }

    override fun createValidationSlice(
        lifecycle: Lifecycle,
        containerGroup: View,
        transferTypeState: TransferTypeState,
        viewModel: BaseViewModel,
        value: Int?,
        shouldFlashOnScan: Boolean,
        operation: (() -> Unit)?
    ): ViewSliceBase {
        // The view model must really be a TransferValidationViewModel or the cast throws
        // ClassCastException. This router is passed to the slice twice, directly and wrapped in
        // TransferValidationErrorsRouter, so validation errors navigate through the same routes.
        // value, the flag and the optional callback pass through unchanged.
        return TransferValidationViewSlice()
            .also {
                it.init(
                    lifecycle,
                    containerGroup,
                    transferTypeState,
                    this,
                    TransferValidationErrorsRouter(this),
                    viewModel as TransferValidationViewModel,
                    value,
                    shouldFlashOnScan,
                    operation
                )
            }
    }

    override fun getHomeRoute(): String {
        // A new ModularizationRouterImpl is created on every call, and only its route string is
        // kept.
        return ModularizationRouterImpl().getRoute()
    }

    override fun getHomeDestination(): String {
        return NavigateHome.getHomeClassName()
    }

    private fun TransferTypeState.buildTransferConfirmationIntent(
        context: Context,
        shouldFlashOnScan: Boolean,
        value: Parcelable?
    ): Intent {
        // Resolve the class first, because the Intent constructor needs it before any extras are
        // added.
        val destination = getTransferConfirmationDestination(shouldFlashOnScan, this)
        return Intent(context, destination).apply {
            val minVolume = AudioTrack.getMinVolume()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            // Each argument is a fixed constant offset by a platform query result or by a sign
            // expression that maps its input to -1, 0 or 1. The decoded key is interned, so equal
            // keys share one String instance.
            val ks3 = decryptString(
                ((if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) - 89).toShort(),
                (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) + 10,
                (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) - 705299149,
                -1539630019 - View.resolveSizeAndState(0, 0, 0),
                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toByte()
            ).intern()
            // The state must implement Parcelable or this cast throws ClassCastException while the
            // Intent is being built.
            putExtra(ks3, this@buildTransferConfirmationIntent as Parcelable)

            val elapsedRealtime = SystemClock.elapsedRealtime()
            val ks2 = decryptString(
                (-84 - TextUtils.getCapsMode("", 0, 0)).toShort(),
                View.resolveSizeAndState(0, 0, 0) + 36,
                -705299149 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                View.combineMeasuredStates(0, 0) - 1539630005,
                (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toByte()
            ).intern()
           // value is nullable and goes in as is, so the receiving activity may read a null
           // Parcelable under this key.
           putExtra(ks2, value)

            val ks1 = decryptChars(-TextUtils.indexOf("", '0', 0), charArrayOf()).intern()
            // The scan flag is stored as a boolean extra. The same flag also decided the
            // destination class above.
            putExtra(ks1, shouldFlashOnScan)
        }
    }

    fun getTransferConfirmationDestination(
        shouldFlashOnScan: Boolean,
        typeState: TransferTypeState
    ): Class<out Any> {
        // Two activities share the simple name TransferConfirmationActivity, so the payment
        // confirmation one is written fully qualified. For example, flag true with
        // TransferTypeQrCodePOS returns false below, so the imported activity is chosen.
        return if (shouldOpenPaymentConfirmationFlow(shouldFlashOnScan, typeState)) {
            com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity::class.java
        } else {
            TransferConfirmationActivity::class.java
        }
    }

    // Only flows with the flag set and a state outside these types use the payment confirmation flow screen.
    fun shouldOpenPaymentConfirmationFlow(
        shouldFlashOnScan: Boolean,
        typeState: TransferTypeState
    ): Boolean {
        // When the flag is false, && short-circuits and none of the type checks run, so the result
        // is false for any state.
        return shouldFlashOnScan &&
            !(typeState is TransferTypeQrCodePOS ||
                    typeState is TransferTypeBeneficiaryTED ||
                    (typeState is TransferTypeBeneficiaryTEF || typeState is TransferTypeRechargePayment) ||
                    (typeState is TransferTypePaymentRequest || typeState is PhoneRechargeTransferType) ||
                    (typeState is TransferTypeQrCodeP2M))
    }

    override fun openChangePaymentSchedule(
        context: Context,
        transferTypeState: TransferTypeState,
        shouldShowCheckIn: Boolean
    ): Intent {
        // The caller's shouldShowCheckIn arrives in the builder under the parameter name
        // shouldFlashOnScan, and it is stored as that boolean extra.
        return buildChangeScheduleIntent(context, transferTypeState, shouldShowCheckIn)
    }

    private fun buildChangeScheduleIntent(
        context: Context,
        transferTypeState: TransferTypeState,
        shouldFlashOnScan: Boolean,
    ): Intent {
        return Intent(context, ChangePaymentScheduleActivity::class.java).apply {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // This key comes from the same decoder as the confirmation keys. Here, thread CPU time
            // and the long-press timeout feed the offsets.
            val ks1 = decryptString(
                (TextUtils.getOffsetAfter("", 0) - 89).toShort(),
                TextUtils.lastIndexOf("", '0') + 12,
                -705299148 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                -1539630019 - (ViewConfiguration.getLongPressTimeout() shr 16),
                TextUtils.getOffsetAfter("", 0).toByte()
            ).intern()

            putExtra(ks1, transferTypeState as Parcelable)
            // Two extras only, the state and the boolean. The boolean's key comes from
            // decryptChars seeded with the negated modifier meta-state mask narrowed to a byte.
            putExtra(decryptChars(-KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern(), shouldFlashOnScan)
        }
    }

    override fun openQrCodePixDetails(
        context: Context,
        transferTypeState: TransferTypeState,
        shouldShowCheckIn: Boolean
    ): Intent {
        // Like the other open methods, this only forwards to a receiver-style builder.
        return transferTypeState.buildQrCodePixDetailsIntent(context, shouldShowCheckIn)
    }

    override fun openPaymentCheckIn(
        context: Context,
        transferTypeState: TransferTypeState,
        shouldFlashOnScan: Boolean,
        shouldUseCase: Boolean
    ): Intent {
        // shouldUseCase reaches the QR mapper as its isProxy argument.
        return transferTypeState.buildPaymentCheckInIntent(context, shouldFlashOnScan, shouldUseCase)
    }

    override fun openCheckInRoute(
        context: Context,
        transferTypeState: TransferTypeState,
        shouldFlashOnScan: Boolean
    ): Intent {
        // Unlike openPaymentCheckIn, this path has no use-case flag, so isProxy keeps its default
        // of false.
        return transferTypeState.buildCheckInIntent(context, shouldFlashOnScan)
    }

    private fun TransferTypeState.buildQrCodePixDetailsIntent(
        context: Context,
        shouldShowCheckIn: Boolean
    ): Intent {
        return Intent(context, QrCodePixDetailsActivity::class.java).apply {
            val uptimeMillis = SystemClock.uptimeMillis()
            val ks1 = decryptString(
                (View.MeasureSpec.getSize(0) - 89).toShort(),
                11 - Color.blue(0),
                -722076365 - Color.rgb(0, 0, 0),
                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1539630020,
                (ViewConfiguration.getLongPressTimeout() shr 16).toByte()
            ).intern()
            // The state is again cast to Parcelable, so non-parcelable states fail here.
            putExtra(ks1, this@buildQrCodePixDetailsIntent as Parcelable)

            // The second key uses a different constant set from the first, so the state and the
            // check-in flag are stored under distinct keys.
            val ks2 = decryptString(
                (-49 - Gravity.getAbsoluteGravity(0, 0)).toShort(),
                (ViewConfiguration.getTouchSlop() shr 8) + 8,
                -705299150 - ImageFormat.getBitsPerPixel(0),
                TextUtils.indexOf("", "", 0) - 1539629966,
                View.getDefaultSize(0, 0).toByte()
            ).intern()
            putExtra(ks2, shouldShowCheckIn)
        }
    }

    private fun TransferTypeState.buildCheckInIntent(
        context: Context,
        shouldFlashOnScan: Boolean
    ): Intent {
        // The routes come from PaymentCheckInFeature, so the target activity is decided there, not
        // in this class.
        val paymentRoutes = PaymentCheckInFeature.getRoutes()
        val values = paymentRoutes.createRouterIntentWithQr(
            context = context,
            paymentValueInformationDTO = toPaymentCheckInValuesInformation(),
            qrCodeInfoDTO = toQrCodePaymentInformation(shouldFlashOnScan, true)
        )

        // The routes' result is wrapped in a fresh Intent before it is returned.
        return Intent(values)
    }

    private fun TransferTypeState.buildPaymentCheckInIntent(
        context: Context,
        shouldFlashOnScan: Boolean,
        shouldUseCase: Boolean,
    ): Intent {
        val paymentRoutes = PaymentCheckInFeature.getRoutes()
        // This differs from buildCheckInIntent only by isQrCodePositDynamic being false and
        // isProxy taking shouldUseCase.
        val values = paymentRoutes.createRouterIntentWithQr(
            context = context,
            paymentValueInformationDTO = toPaymentCheckInValuesInformation(),
            qrCodeInfoDTO = toQrCodePaymentInformation(shouldFlashOnScan, false, shouldUseCase)
        )

         return Intent(values)
    }

    /**
     * orderId is null whenever paymentDTO has no paymentOrder, and the mapper receives that null
     * as is.
     */
    private fun TransferTypeState.toPaymentCheckInValuesInformation() =
        PaymentCheckInMapper.mapToValueInformation(
            this.paymentDTO, this.paymentDTO.paymentOrder?.orderId
        )

    private fun TransferTypeState.toQrCodePaymentInformation(
        shouldFlashOnScan: Boolean,
        isQrCodePositDynamic: Boolean,
        isProxy: Boolean = false
    ) = PaymentCheckInMapper.mapToQrCodeInfo(
        paymentDTO,
        shouldFlashOnScan,
        isQrCodePositDynamic,
        isProxy
    )

    companion object {
        // Used only while byteTable is null. It starts null, so byteTable must stay non-null
        // whenever the table branches run.
        private var shortTable: ShortArray? = null
        // Added to the first argument of decryptString to give the first decoded character.
        private var charOffset = 705299256
        // While non-null, this table selects the byte branch in decryptString, both for the length
        // lookup and for every character step.
        private var byteTable: ByteArray? = byteArrayOf()
        // Added to start for every table index, both the length slot and the first character
        // entry.
        private var tableOffset = 1539630041
        // Added to the requested length. A sum of exactly -1 means the real length is read from
        // the table instead.
        private var lengthOffset = 4
        // Passed to StringDecryptor.decode, and also multiplied by each position offset in
        // decryptChars' XOR step.
        private var charKey = -2649869833025419027L

        // Decodes an obfuscated string constant from the lookup tables.
        private fun decryptString(shift: Short, length: Int, first: Int, start: Int, key: Byte): String {
            // DecodeState3's fields are static scratch shared by all callers. The lock keeps two
            // decodes from interleaving their index, key and previous-character updates.
            return synchronized(DecodeState3.lock) {
                val builder = StringBuilder()
                var count = length + lengthOffset
                val fromTable = count == -1
                if (fromTable) {
                    count = if (byteTable != null) {
                        (byteTable!![tableOffset + start] + lengthOffset).toByte().toInt()
                    } else {
                        (shortTable!![tableOffset + start] + lengthOffset).toShort().toInt()
                    }
                }
                if (count > 0) {
                    // Reading starts at the string's last table entry and walks downward. The
                    // extra +1 skips the length slot when the length came from the table.
                    DecodeState3.index = start + count - 2 + tableOffset + (if (fromTable) 1 else 0)
                    DecodeState3.key = key.toInt()
                    DecodeState3.current = (first + charOffset).toChar()
                    builder.append(DecodeState3.current)
                    DecodeState3.previous = DecodeState3.current
                    DecodeState3.counter = 1
                    // Each later char is the previous char's code plus the table entry, shifted
                    // and narrowed to the table's width, XORed with key. A count of 1 yields only
                    // the first char, and a count of 0 or less yields an empty string.
                    while (DecodeState3.counter < count) {
                        if (byteTable != null) {
                            val entry = byteTable!![DecodeState3.index--]
                            DecodeState3.current =
                                (DecodeState3.previous.code + ((entry + shift).toByte().toInt() xor DecodeState3.key)).toChar()
                        } else {
                            val entry = shortTable!![DecodeState3.index--]
                            DecodeState3.current =
                                (DecodeState3.previous.code + ((entry + shift).toShort().toInt() xor DecodeState3.key)).toChar()
                        }
                        builder.append(DecodeState3.current)
                        DecodeState3.previous = DecodeState3.current
                        DecodeState3.counter++
                    }
                }
                builder.toString()
            }
        }

        // Decodes an obfuscated string constant; the first four chars are the key.
        private fun decryptChars(seed: Int, chars: CharArray): String {
            // StringDecryptor's index and offset are shared statics, so the whole loop runs under
            // its lock.
            return synchronized(StringDecryptor.lock) {
                val decoded = StringDecryptor.decode(charKey, chars, seed)
                StringDecryptor.index = 4
                while (StringDecryptor.index < decoded.size) {
                    // offset counts from 0 at the first output char. For example, index 5 gives
                    // offset 1, so that char is XORed with decoded[1] and with charKey once.
                    StringDecryptor.offset = StringDecryptor.index - 4
                    decoded[StringDecryptor.index] = (decoded[StringDecryptor.index].code.toLong() xor
                            decoded[StringDecryptor.index % 4].code.toLong() xor
                            StringDecryptor.offset * charKey).toInt().toChar()
                    StringDecryptor.index++
                }
                // The first four decoded chars only feed the XOR, so the returned string skips
                // them and has size minus four characters.
                String(decoded, 4, decoded.size - 4)
            }
        }
    }
}
