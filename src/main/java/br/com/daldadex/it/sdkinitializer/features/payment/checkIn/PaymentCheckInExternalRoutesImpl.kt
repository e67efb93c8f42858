/*
 * Opens the screens that the payment check-in flow asks for from outside itself. Each navigation
 * method builds an Intent, either directly for an activity class or from another module's route
 * object, and starts it from the caller's Context. Extra keys are strings rebuilt at call time by
 * the two companion decoders and interned, then paired with booleans or Parcelable values from
 * PaymentCheckInMapper. Both decoders keep their loop state in shared objects and hold a lock for
 * the whole decode. Storing toggles and checking routes go to CheckNewJourneyToggles, and neither
 * starts a screen.
 */
package br.com.daldadex.it.sdkinitializer.features.payment.checkIn

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.appcompat.app.AppCompatActivity

import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.it.sdkinitializer.features.payment.checkIn.toggles.CheckNewJourneyToggles
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.QrCodeInfoDTO
import br.com.daldadex.iti.payment.checkIn.init.routes.PaymentCheckInExternalRoutes
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.init.PaymentCheckoutFeature
import br.com.daldadex.iti.pix.insert.key.init.PixInsertKey
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import br.com.daldadex.iti.pixhub.init.PixHub
import br.com.daldadex.iti.pixhub.routes.params.PixRedirectionParams

import com.daldadex.iti.common.navigate.notification.NavigateNotification
import com.daldadex.iti.common.navigate.paymentbarcode.navigation.ModulePaymentBarcodeNavigation
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.deeplink.DeeplinkHost
import com.daldadex.iti.features.payment.presentation.contactpayment.PaymentContactsActivity
import com.daldadex.iti.features.payment.presentation.qrcode.QrCodePixDetailsActivity
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferPickInstitutionActivity
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferConfirmationActivity

import crypto.PairDecodeState
import crypto.StringDecryptor

import kotlin.math.sign

import timber.log.Timber

/**
 * pixQrCodeRoute is used only by openLogin, and checkNewJourneyToggles only by openDeepLink and
 * isRouteAvailable.
 */
class PaymentCheckInExternalRoutesImpl(
    private val pixQrCodeRoute: PixQrCodeRoute,
    private val checkNewJourneyToggles: CheckNewJourneyToggles
) : PaymentCheckInExternalRoutes {

    override fun openQrCodeReader(context: Context) {
        // A fresh router instance is built on every call, and the intent it returns is started as
        // is, with no flags or extras added here.
        val intent = ModularizationRouterImpl().createIntent(context)
        context.startActivity(intent)
    }

    override fun openCamera(context: Context, isQrCodePix: Boolean) {
        // Both extras are booleans: the caller's isQrCodePix flag and a session feature check. The
        // check is evaluated at the moment of navigation, so a change in feature state only shows
        // on the next call.
        context.startActivity(Intent(context, TransferPickInstitutionActivity::class.java).also {
            it.putExtra(decryptString(ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern(), isQrCodePix)
            it.putExtra(
                decryptPairs(
                    (103 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte(),
                    charArrayOf(),
                    TextUtils.indexOf("", '0', 0) + 26
                ).intern(),
                SessionUtil.isFeatureEnabled(decryptString(-1 - TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern())
            )
        })
    }

    override fun openLogin(context: Context) {
        // The target intent comes wholly from the injected QR code route, and nothing is added to
        // it here.
        context.startActivity(pixQrCodeRoute.getIntent(context))
    }

    override fun openPaymentConfirmation(
        context: Context,
        paymentValueInformationDTO: PaymentValueInformationDTO,
        qrCodeInfoDTO: QrCodeInfoDTO
    ) {
        // The mapper merges the amount data and the QR data into one parameter object, which the
        // checkout module's routes turn into the intent.
        val checkoutParameters: PaymentCheckoutParameters = PaymentCheckInMapper.mapToCheckoutParameters(
            paymentValueInformationDTO,
            qrCodeInfoDTO
        )

        val intent: Intent = PaymentCheckoutFeature.createRoutes().createCheckoutIntent(
            context, checkoutParameters
        )
        context.startActivity(intent)
    }

    override fun openCheckIn(context: Context) {
        // Only one boolean extra, set to true, is passed, so the contacts screen gets no payment
        // data from here.
        val intent = Intent(context, PaymentContactsActivity::class.java).also {
            it.putExtra(decryptString(View.resolveSize(0, 0), charArrayOf()).intern(), true)
        }
        context.startActivity(intent)
    }

    override fun openPaymentSuccess(
        context: Context,
        paymentValueInformationDTO: PaymentValueInformationDTO,
        qrCodeInfoDTO: QrCodeInfoDTO
    ) {
        // Here the transfer type is built from both DTOs, while openPaymentValue builds it from
        // the amount data alone.
        val transferType = PaymentCheckInMapper.buildTransferType(
            paymentValueInformationDTO,
            qrCodeInfoDTO
        )

        // When cardPaymentDetails is null, the let block is skipped and cardPaymentVO stays null.
        val cardPaymentVO = paymentValueInformationDTO.cardPaymentDetails?.let {
            PaymentCheckInMapper.mapCardPaymentMethod(it)
        }

        val intent = Intent(context, TransferConfirmationActivity::class.java).apply {
            // The cast to Parcelable? selects the Parcelable overload of putExtra, so a missing
            // card detail still writes the key, with a null value.
            putExtra(
                decryptPairs(
                    (12 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte(),
                    charArrayOf(),
                    40 - Color.argb(0, 0, 0, 0)
                ).intern(),
                cardPaymentVO as Parcelable?
            )
            putExtra(decryptString(ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf()).intern(), true)
            // The non-null cast makes it a precondition that the mapper returns a Parcelable;
            // otherwise it throws ClassCastException before the activity is started.
            putExtra(
                decryptPairs((64 - View.getDefaultSize(0, 0)).toByte(), charArrayOf(), 15 - Color.alpha(0)).intern(),
                transferType as Parcelable
            )
        }
        context.startActivity(intent)
    }

    override fun openPaymentValue(
        context: Context,
        paymentValueInformationDTO: PaymentValueInformationDTO
    ) {
        // The target and extras match openPaymentSuccess, but the transfer type comes from the
        // amount data only, with no QR code information.
        val transferType = PaymentCheckInMapper.buildTransferType(paymentValueInformationDTO)
        val cardPaymentVO = paymentValueInformationDTO.cardPaymentDetails?.let {
            PaymentCheckInMapper.mapCardPaymentMethod(it)
        }
        val intent = Intent(context, TransferConfirmationActivity::class.java).apply {
            putExtra(
                decryptPairs(
                    ((android.os.Process.myTid() shr 22) + 12).toByte(),
                    charArrayOf(),
                    40 - ExpandableListView.getPackedPositionGroup(0L)
                ).intern(),
                cardPaymentVO as Parcelable?
            )
            putExtra(decryptString(android.os.Process.getGidForName("") + 1, charArrayOf()).intern(), true)
            putExtra(
                decryptPairs(
                    (SystemClock.uptimeMillis().sign + 63).toByte(),
                    charArrayOf(),
                    TextUtils.indexOf("", '0', 0) + 16
                ).intern(),
                transferType as Parcelable
            )
        }
        context.startActivity(intent)
    }

    override fun openHome(context: Context) {
        // The start intent comes entirely from the Pix insert-key module's routes.
        context.startActivity(PixInsertKey.getRoutes().getInsertKeyIntent(context))
    }

    override fun closeFlow(context: Context) {
        // The flow is ended by firing a deep-link intent built for the ADD_CARD host.
        context.startActivity(NavigateNotification.createDeepLinkIntent(context, DeeplinkHost.ADD_CARD.link))
    }

    override fun goBack(context: Context) {
        val intent = PixHub.getRoutes().openRedirection(context, PixRedirectionParams(false))
        context.startActivity(intent)
        // The redirect is started first so that the transition override applies to it; passing 0,
        // 0 removes the animation. A Context that is not an AppCompatActivity makes the cast
        // throw, and the exception is only logged while the navigation already started stands.
        try {
            val activity = context as AppCompatActivity
            activity.overridePendingTransition(0, 0)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun openSettings(context: Context) {
        ModulePaymentBarcodeNavigation.openSettings(context)
    }

    override fun openPaymentReview(
        context: Context,
        paymentValueInformationDTO: PaymentValueInformationDTO,
        qrCodeInfoDTO: QrCodeInfoDTO
    ) {
        val transferType = PaymentCheckInMapper.buildTransferType(paymentValueInformationDTO, qrCodeInfoDTO)

        val intent = Intent(context, QrCodePixDetailsActivity::class.java).apply {
            // setFlags replaces any flags already on the intent. NEW_TASK lets a non-activity
            // Context start it, and CLEAR_TOP finishes the activities above an existing instance
            // of the screen in its task.
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(
                decryptPairs(
                    (Color.green(0) + 64).toByte(),
                    charArrayOf(),
                    ExpandableListView.getPackedPositionForGroup(0).sign + 15
                ).intern(),
                transferType as Parcelable
            )
            // Besides the transfer type, the review screen receives the pixToggle value taken from
            // the QR code DTO.
            putExtra(
                decryptPairs(
                    (64 - KeyEvent.normalizeMetaState(0)).toByte(),
                    charArrayOf(),
                    Color.rgb(0, 0, 0) + 16777228
                ).intern(),
                qrCodeInfoDTO.pixToggle
            )
        }
        context.startActivity(intent)
    }

    override fun openDeepLink(preferences: List<String>) {
        // No screen is started here; the preference list is only handed to the toggle holder.
        checkNewJourneyToggles.setToggles(preferences)
    }

    override fun isRouteAvailable(route: String): Boolean {
        // The result comes entirely from isToggleOff for the given route string.
        return checkNewJourneyToggles.isToggleOff(route)
    }

    companion object {
        /**
         * This is the Long key for decryptString; it is multiplied by each character's offset, so
         * every position gets a different mask.
         */
        private val xorKey = 444804155574940298L
        /**
         * decryptPairs reads its output characters from this grid at index row * tableSize +
         * column.
         */
        private val cipherTable = charArrayOf()
        /**
         * Its code, 6, is the divisor that splits every input char of decryptPairs into a row
         * (code / 6) and a column (code % 6).
         */
        private val tableSize = '\u0006'

        // Decodes a hidden string: every char after the first four is XORed with one of them and a running key
        private fun decryptString(seed: Int, data: CharArray): String {
            // The lock guards StringDecryptor's index and offset, which are shared fields rather
            // than locals; two calls without it would move each other's loop counters.
            synchronized(StringDecryptor.lock) {
                // decode yields a char array whose first four entries act as a repeating key for
                // the rest.
                val chars = StringDecryptor.decode(xorKey, data, seed)
                StringDecryptor.index = 4
                while (StringDecryptor.index < chars.size) {
                    StringDecryptor.offset = StringDecryptor.index - 4
                    // For example, at index 6 the char is XORed with chars[2] and with 2 * xorKey.
                    // Only the low 16 bits of that Long survive the toInt().toChar() step.
                    chars[StringDecryptor.index] =
                        ((chars[StringDecryptor.index].code xor chars[StringDecryptor.index % 4].code).toLong()
                            xor (StringDecryptor.offset * xorKey)).toInt().toChar()
                    StringDecryptor.index++
                }
                // The four key chars are left out of the result. Fewer than four decoded chars
                // would give a negative count, and this constructor would throw.
                return String(chars, 4, chars.size - 4)
            }
        }

        // Decodes a hidden string by reversing a digraph substitution over cipherTable, then XOR 0x359a
        private fun decryptPairs(shift: Byte, data: CharArray, length: Int): String {
            // The lock is held for the whole call because PairDecodeState's index and row and
            // column fields are shared by every caller.
            synchronized(PairDecodeState.lock) {
                val table = cipherTable
                val size = tableSize.code
                val out = CharArray(length)
                val pairEnd: Int
                // data must hold at least length chars. An odd length leaves one unpaired last
                // char, which is only shifted back; for example, length 5 pairs indices 0-1 and
                // 2-3 and handles index 4 alone.
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    out[pairEnd] = (data[pairEnd].code - shift).toChar()
                } else {
                    pairEnd = length
                }
                // A length of 0 or 1 gives no pair, so the pair loop is skipped.
                if (pairEnd > 1) {
                    PairDecodeState.index = 0
                    while (PairDecodeState.index < pairEnd) {
                        PairDecodeState.first = data[PairDecodeState.index].code
                        PairDecodeState.second = data[PairDecodeState.index + 1].code
                        // For an equal pair, both chars are shifted back with no table lookup.
                        if (PairDecodeState.first == PairDecodeState.second) {
                            out[PairDecodeState.index] = (PairDecodeState.first - shift).toChar()
                            out[PairDecodeState.index + 1] = (PairDecodeState.second - shift).toChar()
                        } else {
                            // Each code is split into a grid position; with size 6, code 8 is row
                            // 1, column 2 and code 20 is row 3, column 2.
                            PairDecodeState.firstRow = PairDecodeState.first / size
                            PairDecodeState.firstColumn = PairDecodeState.first % size
                            PairDecodeState.secondRow = PairDecodeState.second / size
                            PairDecodeState.secondColumn = PairDecodeState.second % size
                            // In the same column, each char moves up one row, wrapping row 0 to
                            // row 5, so the pair 8 and 20 becomes table[2] and table[14].
                            if (PairDecodeState.firstColumn == PairDecodeState.secondColumn) {
                                PairDecodeState.firstRow = (PairDecodeState.firstRow + size - 1) % size
                                PairDecodeState.secondRow = (PairDecodeState.secondRow + size - 1) % size
                                val firstIndex = PairDecodeState.firstRow * size + PairDecodeState.firstColumn
                                val secondIndex = PairDecodeState.secondRow * size + PairDecodeState.secondColumn
                                out[PairDecodeState.index] = table[firstIndex]
                                out[PairDecodeState.index + 1] = table[secondIndex]
                            } else if (PairDecodeState.firstRow == PairDecodeState.secondRow) {
                                // In the same row, each char moves one column left, wrapping
                                // column 0 to column 5; codes 6 and 9 (row 1, columns 0 and 3)
                                // give table[11] and table[8].
                                PairDecodeState.firstColumn = (PairDecodeState.firstColumn + size - 1) % size
                                PairDecodeState.secondColumn = (PairDecodeState.secondColumn + size - 1) % size
                                val firstIndex = PairDecodeState.firstRow * size + PairDecodeState.firstColumn
                                val secondIndex = PairDecodeState.secondRow * size + PairDecodeState.secondColumn
                                out[PairDecodeState.index] = table[firstIndex]
                                out[PairDecodeState.index + 1] = table[secondIndex]
                            } else {
                                // Otherwise each char keeps its own row and takes the other's
                                // column, so codes 8 (1,2) and 15 (2,3) give table[9] and
                                // table[14].
                                val firstIndex = PairDecodeState.firstRow * size + PairDecodeState.secondColumn
                                val secondIndex = PairDecodeState.secondRow * size + PairDecodeState.firstColumn
                                out[PairDecodeState.index] = table[firstIndex]
                                out[PairDecodeState.index + 1] = table[secondIndex]
                            }
                        }
                        // The loop advances by whole pairs, and because pairEnd is even, index + 1
                        // stays inside the paired range.
                        PairDecodeState.index += 2
                    }
                }
                // This XOR runs over every position, including the odd trailing char set before
                // the pair loop.
                for (position in 0 until length) {
                    out[position] = (out[position].code xor 0x359a).toChar()
                }
                return String(out)
            }
        }
    }
}
