/*
 * Shows a screen of informational texts. The base activity drives loading and calls showLoading,
 * showData, showError or showNetworkError, and this class switches between a shimmer placeholder
 * and a RecyclerView filled by TextsInformationAdapter. The header title comes from a Bundle
 * extra, looked up by keys rebuilt at runtime through decodeString, with a string resource as
 * fallback. Errors open an external route through an activity-result launcher, whose result either
 * triggers another load or closes the screen.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.ui

import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.databinding.ActivityTextsInformationBinding
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextsInformationViewData
import br.com.daldadex.iti.creditcard.features.textsinformation.ui.adapter.TextsInformationAdapter
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import com.daldadex.iti.core.extensions.setStatusBarColor
import decoding.DecodeState
import org.koin.core.component.inject

class TextsInformationActivity : TextsInformationAbstractActivity() {

    /**
     * Inflated on first access from this activity's layoutInflater, whichever caller (findRoot or
     * a view method) touches it first.
     */
    val binding: ActivityTextsInformationBinding by lazy {
        ActivityTextsInformationBinding.inflate(layoutInflater)
    }

    /**
     * Gives the base class the inflated binding as this screen's root.
     */
    override fun findRoot(): ViewBinding = binding

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first open, so returning from the launched route also
        // plays the slide-in-from-top transition.
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the transition applies to the finish performed by the default back
        // handling.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

    // Koin DI of route interface
    private val externalRoutes: CreditCardExternalRoutes by inject()

    // Reloads the texts on result code 98, otherwise closes the screen
    private val routeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other code, including a cancelled route (result code 0), finishes this activity.
            when (it.resultCode) {
                98 -> {
                    loadTexts()
                }
                else -> finish()
            }
        }

    // Extra configuration extraction
    private val screenBundle: Bundle? by lazy(ExtraBundleProvider(this))

    override fun setupViews() {
        setStatusBarColor(this, R.color.blue_light_2B374A, false)

        // The bundle value is typed Any?, so toString turns whatever is stored under the key into
        // the title. A null bundle or a missing key falls back to the header title resource. The
        // key comes from the byte-based branch of decodeString, with an offset computed from the
        // first code point of a string resource.
        binding.textsInformationHeaderView.setTitle(
            (
                screenBundle?.get(
                    decodeString(
                        TITLE_DECODE_TABLE,
                        TITLE_DECODE_SHIFT,
                        TITLE_DECODE_FROM_BYTES,
                        TITLE_DECODE_FROM_CHARS,
                        byteArrayOf(),
                        resources.getString(R.string.common_google_play_services_updating_text)
                            .substring(0, 5).codePointAt(0) + 90,
                        null,
                        null
                    ).intern()
                ) ?: getString(R.string.creditcard_texts_information_header_title)
            ).toString()
        )

        // The right header icon reuses onBackPressed, so it gets the same exit animation.
        binding.textsInformationHeaderView.setOnIconRightClickListener {
            onBackPressed()
        }
    }

    override fun showData(data: TextsInformationViewData) {
        binding.run {
            // A fresh adapter is set on each call, replacing any earlier list.
            rvTextsInformation.adapter = TextsInformationAdapter(data.items)
            rvTextsInformation.visibility = View.VISIBLE
            shimmerTextsInformation.visibility = View.GONE
        }
    }

    override fun showLoading() {
        binding.run {
            rvTextsInformation.visibility = View.GONE
            shimmerTextsInformation.visibility = View.VISIBLE
        }
    }

    override fun showError() {
        // Both error kinds take the same path, and the route's result comes back to routeLauncher.
        launchCreditCardRoute()
    }

    override fun showNetworkError() {
        launchCreditCardRoute()
    }

    /**
     * Launches the credit card route.
     */
    private fun launchCreditCardRoute() {
        routeLauncher.launch(
            externalRoutes.getAmountIntent(
                context = this,
                cardKey = 36
            )
        )
    }

    companion object {
        // Table used to rebuild the encoded strings of this screen
        private val TITLE_DECODE_TABLE = charArrayOf()
        private const val TITLE_DECODE_SHIFT = 252
        private const val TITLE_DECODE_FROM_BYTES = true
        private const val TITLE_DECODE_FROM_CHARS = true
    }

    /**
     * Passed to lazy as its initializer, so the intent is read once, when screenBundle is first
     * accessed. invoke only forwards to extraBundle.
     */
    private class ExtraBundleProvider(private val activity: TextsInformationActivity) : Function0<Bundle?> {
        /**
         * The extra key is rebuilt on each call. Its offset depends on the device's window touch
         * slop shifted right by 8.
         */
        fun extraBundle() = activity.intent.getBundleExtra(
            decodeString(
                KEY_DECODE_TABLE,
                KEY_DECODE_SHIFT,
                KEY_DECODE_FROM_BYTES,
                KEY_DECODE_FROM_CHARS,
                byteArrayOf(),
                127 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                null,
                null
            ).intern()
        )

        override fun invoke(): Bundle? {
            return extraBundle()
        }

        companion object {
            // Table used to rebuild the encoded extra key
            private val KEY_DECODE_TABLE = charArrayOf()
            private const val KEY_DECODE_SHIFT = 106
            private const val KEY_DECODE_FROM_BYTES = true
            private const val KEY_DECODE_FROM_CHARS = true
        }
    }
}

/**
 * Rebuilds an encoded string by reading the given indices backwards, looking each one up
 * in [table] and subtracting [shift] from the found character.
 */
private fun decodeString(
    table: CharArray,
    shift: Int,
    fromBytes: Boolean,
    fromChars: Boolean,
    bytes: ByteArray,
    offset: Int,
    chars: CharArray?,
    ints: IntArray?
): String {
    // DecodeState.lock is held because length and index are shared fields. Without it, concurrent
    // calls would overwrite each other's loop counters.
    synchronized(DecodeState.lock) {
        // Branches are checked in order: fromBytes wins over fromChars, and ints is read only when
        // both are false. Byte values have offset added, while chars and ints have it subtracted.
        if (fromBytes) {
            DecodeState.length = bytes.size
            val result = CharArray(DecodeState.length)
            DecodeState.index = 0
            while (DecodeState.index < DecodeState.length) {
                // Input is read from the end. For three inputs, result[0] comes from position 2
                // and result[2] from position 0, and shift is then subtracted from the table
                // character.
                result[DecodeState.index] =
                    table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift
                DecodeState.index++
            }
            return String(result)
        }
        if (fromChars) {
            // chars must be non-null when fromChars is set, or the !! throws NullPointerException.
            DecodeState.length = chars!!.size
            val result = CharArray(DecodeState.length)
            DecodeState.index = 0
            while (DecodeState.index < DecodeState.length) {
                result[DecodeState.index] =
                    table[chars[DecodeState.length - 1 - DecodeState.index].code - offset] - shift
                DecodeState.index++
            }
            return String(result)
        }
        // ints must be non-null when both flags are false, or the !! throws NullPointerException.
        DecodeState.length = ints!!.size
        val result = CharArray(DecodeState.length)
        DecodeState.index = 0
        while (DecodeState.index < DecodeState.length) {
            result[DecodeState.index] =
                table[ints[DecodeState.length - 1 - DecodeState.index] - offset] - shift
            DecodeState.index++
        }
        return String(result)
    }
}
