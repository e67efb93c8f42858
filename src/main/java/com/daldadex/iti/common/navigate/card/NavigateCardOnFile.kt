/*
 * Builds the Intents that open the card-on-file screens. buildIntent picks between an internal
 * route that carries the source map and an intent for the SDK's generic error screen. The internal
 * route is taken when the feature flag is on, and always when the source is MY_BUSINESS.
 * buildImportedCardIntent passes an existing card's details to a separate route. One bundle key of
 * the error intent is produced at runtime by the private decoder, which works under a shared lock.
 */
package com.daldadex.iti.common.navigate.card

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.os.bundleOf
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.common.domain.cardonfile.model.SourceMap
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.libraries.util.internalIntent
import decoder.DecodeState

object NavigateCardOnFile {

    // Lookup table and switches used by the string decoder below
    private val useByteInput = true
    private val charTable = charArrayOf()
    private val charShift = 126
    private val useCharInput = true

    fun buildIntent(context: Context, sourceMap: SourceMap?): Intent {
        return when {
            // The source check overrides the flag. For example, with the flag off, MY_BUSINESS
            // still gets the internal intent, while null gets the error intent.
            SessionUtil.isFeatureEnabled("feat_cardonfile_cadastrarCartão") || sourceMap == SourceMap.MY_BUSINESS ->
                buildInternalIntent(context, sourceMap)
            else ->
                buildFeatureOffIntent(context)
        }
    }

    /**
     * sourceMap is nullable, and Kotlin's toString on a null receiver yields "null", so the extra
     * is set even without a source.
     */
    private fun buildInternalIntent(context: Context, sourceMap: SourceMap?) = internalIntent(
        context,
        "br.com.daldadex.iti.cardonfile.open"
    )
        .putExtra("SOURCE_MAP", sourceMap.toString())

    /**
     * Configures the generic error screen with the SDK's feature-off title, message and SVG
     * illustration. Back is disabled, but close is allowed and returns to the previous activity.
     */
    private fun buildFeatureOffIntent(context: Context): Intent {
        return Intent(context, GenericErrorActivity::class.java)
            .putExtras(
                bundleOf(
                    decode(byteArrayOf(), Color.alpha(0) + 127, null, null).intern() to context.getString(
                        br.com.daldadex.iti.sdk.customviews.R.string.feature_off_title
                    ),
                    "keyDescription" to context.getString(
                        br.com.daldadex.iti.sdk.customviews.R.string.feature_off_message
                    ),
                    "keyIllustration" to br.com.daldadex.iti.sdk.customviews.R.drawable.ic_funcao_fora,
                    "keyAllowBack" to false,
                    "keyIsIllustrationSvg" to true,
                    "keyCloseShouldBackToLastActivity" to true,
                    "keyAllowClose" to true
                )
            )
    }

    fun buildImportedCardIntent(
        context: Context,
        id: String,
        brand: String,
        lastDigits: String,
        sourceMap: SourceMap
    ): Intent {
        return internalIntent(context, "br.com.daldadex.iti.cardonfile.imported.open")
            .putExtra("EXTRA_ID", id)
            .putExtra("EXTRA_BRAND", brand)
            .putExtra("EXTRA_LAST_DIGITS", lastDigits)
            .putExtra("SOURCE_MAP", sourceMap.toString())
    }

    // Rebuilds an encoded string by reading the input backwards and mapping each entry through the lookup table
    private fun decode(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
        // DecodeState.length and DecodeState.index are shared fields rather than locals, so the
        // lock keeps concurrent decodes from overwriting each other's loop state.
        synchronized(DecodeState.lock) {
            val table = charTable
            val shift = charShift
            // Branches are tried in order: byte input, then char input, then int input. The chosen
            // array must be non-null, otherwise the !! throws.
            if (useByteInput) {
                DecodeState.length = bytes!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    // The output is the input reversed. For length 3, output position 0 reads
                    // bytes[2], and the table index is that byte plus offset, with shift then
                    // subtracted from the looked-up char.
                    result[DecodeState.index] = table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift
                    DecodeState.index++
                }
                return String(result)
            }
            if (useCharInput) {
                DecodeState.length = chars!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    // Unlike the byte branch, this branch subtracts offset from the char code
                    // before the table lookup.
                    result[DecodeState.index] = table[chars[DecodeState.length - 1 - DecodeState.index].code - offset] - shift
                    DecodeState.index++
                }
                return String(result)
            }
            DecodeState.length = ints!!.size
            val result = CharArray(DecodeState.length)
            DecodeState.index = 0
            while (DecodeState.index < DecodeState.length) {
                result[DecodeState.index] = table[ints[DecodeState.length - 1 - DecodeState.index] - offset] - shift
                DecodeState.index++
            }
            return String(result)
        }
    }
}
