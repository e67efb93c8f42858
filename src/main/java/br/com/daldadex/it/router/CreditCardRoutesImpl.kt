/*
 * Turns each credit card navigation request into an Intent, mostly by handing it to the routes
 * object held by CreditCardFeature.instance. A few methods build activity intents straight from a
 * Context, one chooses its target from a feature toggle, and one adds its Bundle as an extra. The
 * toggle name and that extra's key are worked out at call time by two private decoders in the
 * companion object. Those decoders keep their loop variables in shared state objects, so each one
 * runs under that object's lock.
 */
package br.com.daldadex.it.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.ViewConfiguration
import br.com.daldadex.iti.creditcard.common.data.limitmanagement.CardLimitData
import br.com.daldadex.iti.creditcard.features.hub.presentation.HubEnabled
import br.com.daldadex.iti.creditcard.features.invoice.dueday.impossibility.presentation.model.TempDueDayViewData
import br.com.daldadex.iti.creditcard.features.reissue.presentation.model.ReissueViewData
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeature
import com.daldadex.iti.cards.concession.core.init.CardsGamificationConcessionInitializer
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import com.daldadex.iti.features.creditcard.ui.views.home.CreditCardHomeActivity
import stringcipher.DigraphDecoderState
import stringcipher.XorDecoderState

/**
 * Holds no state. Every method reads CreditCardFeature.instance again on each call, so the
 * instance current at that moment is the one used.
 */
class CreditCardRoutesImpl : CreditCardRoutes {

    override fun intentHome(): Intent = CreditCardFeature.instance.routes.getHomeScreenIntent()

    override fun intentSupport(): Intent = CreditCardFeature.instance.routes.getSupportIntent()

    /**
     * Returns the dashboard intent for the bundle, and also puts the same bundle into that intent
     * as an extra, under a key built by decodeDigraphString.
     */
    override fun intentWithArguments(bundle: Bundle): Intent =
        CreditCardFeature.instance.routes.getDashboardWithArgsIntent(bundle).apply {
            // The shift byte is ViewConfiguration.getEdgeSlop() shifted right by 16, plus 123, and
            // the length comes from TextUtils.lastIndexOf. intern() makes repeated calls return
            // the same String instance.
            putExtra(
                decodeDigraphString(
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 123).toByte(),
                    charArrayOf(),
                    5 - TextUtils.lastIndexOf("", '0', 0)
                ).intern(),
                bundle
            )
        }

    override fun intentForUrl(url: String): Intent = CreditCardFeature.instance.routes.getFlaggedDetailIntent(url, false)

    /**
     * Is not part of CreditCardRoutes, and builds the same flagged-detail intent as intentPayment:
     * no URL, flag false.
     */
    fun intentWithoutUrl(): Intent = CreditCardFeature.instance.routes.getFlaggedDetailIntent(null, false)

    override fun intentReissueFlow(data: ReissueViewData): Intent =
        CreditCardFeature.instance.routes.getReissueScreenIntent(data)

    override fun intentTempDueDay(data: TempDueDayViewData): Intent =
        CreditCardFeature.instance.routes.getTempDueDayIntent(data)

    override fun intentCardLimit(): Intent = CreditCardFeature.instance.routes.getLimitsIntent()

    override fun intentForTitle(title: String): Intent =
        CreditCardFeature.instance.routes.getStatementIntent(title)

    override fun intentDueDayChange(data: TempDueDayViewData): Intent =
        CreditCardFeature.instance.routes.getDueDayIntent(data)

    override fun intentEditLimit(data: CardLimitData): Intent =
        CreditCardFeature.instance.routes.getLimitEditIntent(data)

    /**
     * Resolves to getFaqIntent, the same target as intentFaq.
     */
    override fun intentDueDay(): Intent = CreditCardFeature.instance.routes.getFaqIntent()

    override fun intentReissueDetail(data: ReissueViewData): Intent =
        CreditCardFeature.instance.routes.getReissueConfirmIntent(data)

    override fun intentForPosition(position: Int): Intent =
        CreditCardFeature.instance.routes.getInstallmentIntent(position)

    override fun intentInvoice(): Intent = CreditCardFeature.instance.routes.getReportIntent()

    override fun intentPayment(): Intent = CreditCardFeature.instance.routes.getFlaggedDetailIntent(null, false)

    override fun intentOnboardingFrom(context: Context): Intent {
        // The toggle name is decoded with a seed of getFadingEdgeLength() shifted right by 16,
        // plus one. getToggle can return null, and that case is handled below.
        val toggle = CreditCardFeature.instance.toggleProvider.getToggle(
            decodeXorString((ViewConfiguration.getFadingEdgeLength() shr 16) + 1, charArrayOf()).intern()
        )
        // let also runs on a null receiver, so the when turns both a missing toggle and any state
        // that is not HubEnabled into null.
        val state = toggle?.state.let {
            when (it) {
                is HubEnabled -> it
                else -> null
            }
        }
        // Without the hub toggle the home screen is used
        val settingsIntent =
            state?.let {
                // If isEnabled is true the result is the CreditCardHomeActivity intent, and if
                // false it is the routes home screen intent. A null state also falls through to
                // CreditCardHomeActivity.
                if (it.isEnabled) CreditCardHomeActivity.createIntent(context)
                else CreditCardFeature.instance.routes.getHomeScreenIntent()
            } ?: CreditCardHomeActivity.createIntent(context)

        return settingsIntent
    }

    override fun intentLimitDetail(data: CardLimitData): Intent =
        CreditCardFeature.instance.routes.getLimitDetailIntent(data)

    override fun intentAbout(): Intent = CreditCardFeature.instance.routes.getTermsIntent()

    override fun intentHelp(): Intent = CreditCardFeature.instance.routes.getHelpIntent()

    override fun intentWithOptions(
        option1: Boolean,
        option2: Number,
        option3: Boolean,
        option4: String
    ): Intent =
        CreditCardFeature.instance.routes.getExtractIntent(option1, option2, option3, option4)

    override fun intentReissue(): Intent = CreditCardFeature.instance.routes.getAccountIntent()

    /**
     * Skips CreditCardFeature and builds the intent from the route that
     * CardsGamificationConcessionInitializer.createRoute() returns.
     */
    override fun intentCreditCardsFrom(context: Context): Intent =
        CardsGamificationConcessionInitializer.createRoute().createIntent(context)

    override fun intentStatement(): Intent = CreditCardFeature.instance.routes.getLoanIntent()

    override fun intentContracts(): Intent = CreditCardFeature.instance.routes.getResultIntent()

    override fun intentUnblock(): Intent = CreditCardFeature.instance.routes.getPrivacyIntent()

    override fun intentSettings(): Intent = CreditCardFeature.instance.routes.getDashboardIntent()

    override fun intentBlock(): Intent = CreditCardFeature.instance.routes.getRegisterIntent()

    /**
     * intentWithKeyValue and createLandingPageIntent both pass their two strings, in the same
     * order, to getPaymentWithDateIntent.
     */
    override fun intentWithKeyValue(key: String, value: String): Intent =
        CreditCardFeature.instance.routes.getPaymentWithDateIntent(key, value)

    @Deprecated(message = "Substituir pelo m\u00e9todo que consome dados tipados por par\u00e2metro")
    override fun intentWithParcel(parcelable: Parcelable): Intent =
        CreditCardFeature.instance.routes.getDetailsIntent(parcelable)

    override fun intentFaq(): Intent = CreditCardFeature.instance.routes.getFaqIntent()

    /**
     * Gives the same activity intent that intentOnboardingFrom returns when the hub state is
     * missing or enabled.
     */
    override fun createDefaultIntent(context: Context): Intent = CreditCardHomeActivity.createIntent(context)

    override fun createLandingPageIntent(deeplink: String, screenName: String): Intent =
        CreditCardFeature.instance.routes.getPaymentWithDateIntent(deeplink, screenName)

    override fun intentLimitIncrease(): Intent = CreditCardFeature.instance.routes.getHistoryIntent()

    companion object {
        // decodeXorString multiplies this by each character's offset past the header, so every
        // position gets a different mask. The products wrap on overflow, as Long arithmetic does.
        private val xorKey = -2488459567865209737L
        // A square substitution table read row by row, with digraphGridSize entries in each row.
        private val digraphTable = charArrayOf()
        // Used only through .code, as the side length of the grid, 5.
        private val digraphGridSize = '\u0005'

        // Decodes a string stored with a position-dependent XOR mask behind a 4-char header
        private fun decodeXorString(seed: Int, data: CharArray): String =
            synchronized(XorDecoderState.lock) {
                // The lock is needed because index and offset live in the shared XorDecoderState
                // object. Calls that are not locked could move each other's index and mix up their
                // output.
                val chars = XorDecoderState.prepareChars(xorKey, data, seed)
                // The loop starts past the four header chars, so it never overwrites them.
                // chars[index % 4] therefore always reads the original header values, which act as
                // a repeating key.
                XorDecoderState.index = 4
                while (XorDecoderState.index < chars.size) {
                    XorDecoderState.offset = XorDecoderState.index - 4
                    // Example: at index 6 the offset is 2 and the header char is chars[2], so the
                    // result is chars[6] xor chars[2] xor 2*xorKey. toInt and then toChar keep
                    // only the low 16 bits.
                    chars[XorDecoderState.index] = (chars[XorDecoderState.index].code.toLong() xor
                        chars[XorDecoderState.index % 4].code.toLong() xor
                        XorDecoderState.offset * xorKey).toInt().toChar()
                    XorDecoderState.index++
                }
                // The four header chars are left out of the returned string.
                String(chars, 4, chars.size - 4)
            }

        // Decodes a string stored as character pairs substituted through a square table
        private fun decodeDigraphString(shift: Byte, data: CharArray, length: Int): String =
            synchronized(DigraphDecoderState.lock) {
                val table = digraphTable
                val gridSize = digraphGridSize.code
                val result = CharArray(length)
                val pairedLength: Int
                // With an odd length the last char has no partner, so it is only shifted down, and
                // the pair loop covers just the even-length prefix.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    result[pairedLength] = (data[pairedLength].code - shift).toChar()
                } else {
                    pairedLength = length
                }
                // A paired length of 0 skips the table step entirely.
                if (pairedLength > 1) {
                    // pairIndex and the other loop variables are fields of the shared
                    // DigraphDecoderState, which is why the whole body runs under its lock.
                    DigraphDecoderState.pairIndex = 0
                    while (DigraphDecoderState.pairIndex < pairedLength) {
                        DigraphDecoderState.firstChar = data[DigraphDecoderState.pairIndex].code
                        DigraphDecoderState.secondChar = data[DigraphDecoderState.pairIndex + 1].code
                        // A pair of identical chars skips the table, and each char is just reduced
                        // by shift.
                        if (DigraphDecoderState.firstChar == DigraphDecoderState.secondChar) {
                            result[DigraphDecoderState.pairIndex] = (DigraphDecoderState.firstChar - shift).toChar()
                            result[DigraphDecoderState.pairIndex + 1] = (DigraphDecoderState.secondChar - shift).toChar()
                        } else {
                            // Each code is split into a row and a column of the grid. With
                            // gridSize 5, code 7 gives row 1, column 2, and code 12 gives row 2,
                            // column 2.
                            DigraphDecoderState.firstRow = DigraphDecoderState.firstChar / gridSize
                            DigraphDecoderState.firstColumn = DigraphDecoderState.firstChar % gridSize
                            DigraphDecoderState.secondRow = DigraphDecoderState.secondChar / gridSize
                            DigraphDecoderState.secondColumn = DigraphDecoderState.secondChar % gridSize
                            if (DigraphDecoderState.firstColumn == DigraphDecoderState.secondColumn) {
                                // Same column: both rows move up one, and row 0 wraps to 4. In the
                                // example, rows 1 and 2 become 0 and 1, which reads table[2] and
                                // table[7].
                                DigraphDecoderState.firstRow = (DigraphDecoderState.firstRow + gridSize - 1) % gridSize
                                DigraphDecoderState.secondRow = (DigraphDecoderState.secondRow + gridSize - 1) % gridSize
                                result[DigraphDecoderState.pairIndex] =
                                    table[DigraphDecoderState.firstRow * gridSize + DigraphDecoderState.firstColumn]
                                result[DigraphDecoderState.pairIndex + 1] =
                                    table[DigraphDecoderState.secondRow * gridSize + DigraphDecoderState.secondColumn]
                            } else if (DigraphDecoderState.firstRow == DigraphDecoderState.secondRow) {
                                // Same row: both columns move left one, and column 0 wraps to 4.
                                // Codes 5 and 8 (row 1, columns 0 and 3) read table[9] and
                                // table[7].
                                DigraphDecoderState.firstColumn = (DigraphDecoderState.firstColumn + gridSize - 1) % gridSize
                                DigraphDecoderState.secondColumn = (DigraphDecoderState.secondColumn + gridSize - 1) % gridSize
                                result[DigraphDecoderState.pairIndex] =
                                    table[DigraphDecoderState.firstRow * gridSize + DigraphDecoderState.firstColumn]
                                result[DigraphDecoderState.pairIndex + 1] =
                                    table[DigraphDecoderState.secondRow * gridSize + DigraphDecoderState.secondColumn]
                            } else {
                                // Otherwise the columns are swapped. Codes 1 and 7 (row 0 column
                                // 1, row 1 column 2) read table[2] and table[6]. Values from the
                                // table are not shifted.
                                result[DigraphDecoderState.pairIndex] =
                                    table[DigraphDecoderState.firstRow * gridSize + DigraphDecoderState.secondColumn]
                                result[DigraphDecoderState.pairIndex + 1] =
                                    table[DigraphDecoderState.secondRow * gridSize + DigraphDecoderState.firstColumn]
                            }
                        }
                        DigraphDecoderState.pairIndex += 2
                    }
                }
                // The XOR with 0x359a is applied last, to every position, covering the table,
                // identical-pair and leftover results alike.
                for (index in 0 until length) {
                    result[index] = (result[index].code xor 0x359a).toChar()
                }
                String(result)
            }
    }
}
