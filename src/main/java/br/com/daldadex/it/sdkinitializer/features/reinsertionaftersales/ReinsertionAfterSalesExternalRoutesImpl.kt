/*
 * Builds the Android intents that the reinsertion after-sales flow uses to open other screens:
 * loading, help, web, home, the follow-up summary and a generic error screen. Most routes hand off
 * to the injected router, barcode navigation or reinsertion routes. The error route asks the
 * mapper for an icon and string resources for each error type and packs them into extras for
 * GenericErrorActivity. The extra keys are decoded at runtime by two companion helpers. Each
 * helper keeps its loop index in static state on StringDecryptor or StringCipherState, so each
 * decode runs under that class's lock.
 */
package br.com.daldadex.it.sdkinitializer.features.reinsertionaftersales

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import br.com.daldadex.it.R
import br.com.daldadex.iti.reinsertion.domain.model.vo.RenegotiationSummaryVO
import br.com.daldadex.iti.reinsertion.routes.local.ReinsertionRoutes
import br.com.daldadex.iti.reinsertion.ui.followup.ReinsertionFollowUpActivity
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.RenegotiationAfterSalesSummaryVO
import br.com.daldadex.iti.reinsertionaftersales.routes.external.ReinsertionAfterSalesExternalRoutes
import br.com.daldadex.iti.reinsertionaftersales.ui.base.loading.ErrorLoadingResultContract
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.common.navigate.paymentbarcode.navigation.ModulePaymentBarcodeNavigation
import com.daldadex.iti.core.router.ModularizationRouter
import cipher.StringCipherState
import cipher.StringDecryptor

class ReinsertionAfterSalesExternalRoutesImpl(
    private val modularizationRouter: ModularizationRouter,
    private val paymentBarcodeNavigation: ModulePaymentBarcodeNavigation,
    private val errorResponseMapper: ReinsertionAfterSalesErroResponseMapper,
    private val reinsertionRoutes: ReinsertionRoutes,
) : ReinsertionAfterSalesExternalRoutes {
    override fun createLoadingIntent(context: Context): Intent = modularizationRouter.createLoadingIntent(context)
    /**
     * Back goes to the reinsertion home intent rather than through the modularization router.
     */
    override fun createBackIntent(context: Context): Intent = reinsertionRoutes.getHomeIntent(context)
    override fun createHelpIntent(context: Context): Intent = modularizationRouter.helpIntent(context)
    override fun createWebIntent(context: Context, url: String): Intent =
        paymentBarcodeNavigation.createWebIntent(context, url)

    /**
     * The mapper returns resource IDs, so title and description are resolved to text with
     * context.getString here, while the icon stays a drawable ID.
     */
    override fun createErrorIntent(
        context: Context,
        errorResultType: ErrorLoadingResultContract.ErrorResultType,
    ): Intent =
        buildGenericErrorIntent(
            context = context,
            resultCode = errorResultType.resultCode,
            icon = errorResponseMapper.getErrorIcon(errorResultType),
            title = context.getString(errorResponseMapper.getErrorTitle(errorResultType)),
            description = context.getString(errorResponseMapper.getErrorDescription(errorResultType))
        )

    /**
     * Puts seven extras on the intent: two boolean flags set to true, the icon, title,
     * description, a retry label and the result code; every key is decoded when the intent is
     * built.
     */
    private fun buildGenericErrorIntent(
        context: Context,
        resultCode: Int,
        icon: Int,
        title: String,
        description: String,
    ): Intent = Intent(context, GenericErrorActivity::class.java).apply {
        putExtra(decryptTea(ExpandableListView.getPackedPositionGroup(0L) + 20, charArrayOf()).intern(), true)
        putExtra(decryptTea(15 - ((Process.getThreadPriority(0) + 20) shr 6), charArrayOf()).intern(), icon)
        putExtra(decryptTea(KeyEvent.getDeadChar(0, 0) + 8, charArrayOf()).intern(), title)
        putExtra(decryptTea((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 14, charArrayOf()).intern(), description)
        // The retry button text is always R.string.try_again, whatever the error type.
        putExtra(decryptTea(23 - View.combineMeasuredStates(0, 0), charArrayOf()).intern(), context.getString(R.string.try_again))
        // The last two keys come from decryptXor instead of decryptTea.
        putExtra(decryptXor(1 - KeyEvent.getDeadChar(0, 0), charArrayOf()).intern(), resultCode)
        putExtra(decryptXor(1 - Color.argb(0, 0, 0, 0), charArrayOf()).intern(), true)
    }

    override fun createSummaryIntent(
        context: Context,
        renegotiationAfterSalesSummaryVO: RenegotiationAfterSalesSummaryVO?,
    ): Intent = ReinsertionFollowUpActivity.newIntent(
        context,
        renegotiationAfterSalesSummaryVO.toRenegotiationSummary()
    )

    /**
     * A null summary maps to null. Otherwise the fields are copied across, and isInsurance is
     * forced to true whatever the source holds.
     */
    private fun RenegotiationAfterSalesSummaryVO?.toRenegotiationSummary() = this?.run {
        RenegotiationSummaryVO(
            digitalLine = digitalLine,
            dueDate = dueDate,
            installmentValue = installmentValue,
            isInsurance = true,
            debtOwner = debtOwner,
            walletName = walletName,
            debtOrigin = debtOrigin
        )
    }

    companion object {
        /**
         * teaKeyA to teaKeyD feed only decryptTea: A and C mix into the first char of each pair,
         * and B and D into the second.
         */
        private var teaKeyA: Char = '\u970e'
        private var teaKeyB: Char = '\u3d9e'
        private var teaKeyC: Char = '\u9055'
        /**
         * xorKey is passed to StringDecryptor.prepareChars and also scales the per-position mask
         * in decryptXor.
         */
        private var xorKey: Long = 2521760577104631855L
        private var teaKeyD: Char = '\ud33f'

        // Decodes an obfuscated string by XOR-ing each char past the 4-char header with the header and a running key.
        private fun decryptXor(
            variant: Int,
            encoded: CharArray,
        ): String {
            val decoded: String
            // StringDecryptor.index and position are shared static fields, so concurrent decodes
            // without this lock would overwrite each other's loop counters.
            synchronized(StringDecryptor.lockObject) {
                val chars = StringDecryptor.prepareChars(xorKey, encoded, variant)
                // The first four chars act as a rotating key and are never emitted; decoding
                // starts right after them.
                StringDecryptor.index = 4
                while (StringDecryptor.index < chars.size) {
                    StringDecryptor.position = StringDecryptor.index - 4
                    // Each char is XORed with header char index % 4 and with position * xorKey,
                    // then cut to its low 16 bits. For example, index 5 uses header char 1 and a
                    // mask of 1 * xorKey.
                    chars[StringDecryptor.index] =
                        ((chars[StringDecryptor.index].code xor chars[StringDecryptor.index % 4].code).toLong() xor
                                (StringDecryptor.position * xorKey)).toInt().toChar()
                    StringDecryptor.index++
                }
                decoded = String(chars, 4, chars.size - 4)
            }
            return decoded
        }

        // Decodes an obfuscated string with 16 TEA-style rounds over pairs of chars.
        private fun decryptTea(
            length: Int,
            encoded: CharArray,
        ): String {
            val decoded: String
            // The lock guards the static StringCipherState.index in the same way as in decryptXor.
            synchronized(StringCipherState.lockObject) {
                val output = CharArray(encoded.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                while (StringCipherState.index < encoded.size) {
                    block[0] = encoded[StringCipherState.index]
                    // Chars are read in pairs, so an odd-length input would index one past the
                    // end.
                    block[1] = encoded[StringCipherState.index + 1]
                    // sum is a plain Int that drops by 40503 each round, going 58224, 17721,
                    // -22782 and so on, across all 16 rounds.
                    var sum = 58224
                    for (round in 0 until 16) {
                        // The second char is updated before the first, and each result is
                        // truncated to 16 bits by toChar.
                        block[1] =
                            (block[1].code - ((block[0].code + sum) xor ((block[0].code shl 4) + teaKeyB.code) xor
                                    ((block[0].code ushr 5) + teaKeyD.code))).toChar()
                        block[0] =
                            (block[0].code - ((block[1].code + sum) xor ((block[1].code shl 4) + teaKeyA.code) xor
                                    ((block[1].code ushr 5) + teaKeyC.code))).toChar()
                        sum -= 40503
                    }
                    output[StringCipherState.index] = block[0]
                    output[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Only the first length chars of the output are kept, so length must not exceed
                // encoded.size.
                decoded = String(output, 0, length)
            }
            return decoded
        }
    }
}
