/*
 * Builds the Intent for the generic error screen with a clock illustration. Its section name,
 * texts and back/close flags come from the supplied state's errorContent. Button navigation is
 * resolved before the screen starts: RouteActionError turns the principal and secondary actions
 * into Intents, and the external routes supply the main screen for close. All three are packed
 * into ConfigButtonByNavigate. The title's extra key comes from the companion's decode, a 16-round
 * Feistel routine over pairs of Ints that shares CipherState2 under its lock.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.content.Context
import android.content.Intent
import android.view.ViewConfiguration
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.domain.errors.routes.RouteActionError
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeBaseErrorState
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import decoder.CipherState2

/**
 * Holds the RouteActionError that maps each button action from the state into a navigation Intent.
 */
internal class ClockErrorIntent(
    private val routeActionError: RouteActionError
) {
    fun buildIntent(
        context: Context,
        state: PaymentBarcodeBaseErrorState,
        paymentBarcodeExternalRoutes: PaymentBarcodeExternalRoutes
    ): Intent {

        // keyCloseShouldBackToLastActivity is false, so closing follows
        // destinyCloseButtonByNavigate, which is built from openMain. The title is stored under a
        // key decoded at call time and interned.
        val intent = Intent(context, PaymentBarcodeGenericErrorActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "SectionName" to state.errorContent().sectionName(),
                    "keyIllustration" to R.drawable.payment_barcode_ic_clock,
                    "keyAllowBack" to state.errorContent().allowBack(),
                    "keyAllowClose" to state.errorContent().allowClose(),
                    decode(
                        8 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        intArrayOf()
                    ).intern() to state.errorContent().title(),
                    "keyDescription" to state.errorContent().description(),
                    "keyButtonPrincipalTitle" to state.errorContent().principalButtonTitle(),
                    "keyButtonSecondaryTitle" to state.errorContent().secondaryButtonTitle(),
                    "keyCloseShouldBackToLastActivity" to false,
                    "keyConfigButtonByNavigate" to PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate(
                        destinyCloseButtonByNavigate = paymentBarcodeExternalRoutes.openMain(context),
                        principalClickByNavigate = routeActionError.createRouteIntent(
                            context,
                            state.errorContent().principalButtonAction()
                        ),
                        secondaryClickByNavigate = routeActionError.createRouteIntent(
                            context,
                            state.errorContent().secondaryButtonAction()
                        )
                    )
                )
            )
        }

        return intent
    }

    companion object {
        /**
         * decode copies this round-key table on each call. It must hold at least 18 entries: 16
         * for the rounds and two for the final XORs.
         */
        private val keySchedule = intArrayOf()

        // Decodes a string constant that is stored in obfuscated form.
        private fun decode(length: Int, data: IntArray): String {
            // CipherState2 keeps left, right and index as shared fields, so the lock serialises
            // decodes.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each Int yields two chars, so the buffer is twice data.size. Data is consumed
                // two Ints at a time, so its size must be even.
                val chars = CharArray(data.size shl 1)
                val keys = keySchedule.clone()
                CipherState2.index = 0
                while (CipherState2.index < data.size) {
                    // The two Ints are split into 16-bit halves and rejoined. For example,
                    // 0x00010002 gives chars 1 and 2, which recombine to 0x00010002.
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    // prepareKeys runs on the same keys copy before and after every block.
                    CipherState2.prepareKeys(keys)
                    // Each round XORs a round key into left and sets right to roundFunction(left)
                    // XOR right, then the two halves swap.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // This undoes the last round's swap, then XORs keys[16] into right and
                    // keys[17] into left.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    // ushr splits the halves without sign extension, so the top char is the plain
                    // upper 16 bits.
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.prepareKeys(keys)
                    // The output offset is index shifted left once, since index advances by 2 per
                    // block. The block at Ints 2 and 3 lands in chars 4 to 7.
                    chars[CipherState2.index shl 1] = block[0]
                    chars[(CipherState2.index shl 1) + 1] = block[1]
                    chars[(CipherState2.index shl 1) + 2] = block[2]
                    chars[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                // length trims the output to drop padding chars from the last block. It must not
                // exceed data.size * 2.
                return String(chars, 0, length)
            }
        }
    }
}
