/*
 * An abstract base screen that loads informational texts for one category and renders them by view
 * model state. onCreate sends the page name to the tracker, installs the subclass's binding, lets
 * the subclass set up its views, starts collecting state and then issues the request. Subclasses
 * supply the binding and the four show methods. Category and page name come from a bundle extra on
 * the launching intent, each falling back to a default. The key of that extra is rebuilt at
 * runtime by decodeKey from a character table.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.TextsInformationViewModel
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.TextsInformationViewState
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextsInformationViewData
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.CategoryTextsInformation
import br.com.daldadex.iti.creditcard.features.textsinformation.remote.model.TextsInformationRequest
import br.com.daldadex.iti.creditcard.features.textsinformation.tracker.TextsInformationTracker
import crypto.DecodeState5
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class TextsInformationAbstractActivity : BaseActivity(), KoinComponent {

    /**
     * These delegates are created at construction, but each value is resolved only on first
     * access. The bundle is read from the intent once and then cached, so a later intent
     * replacement is not seen.
     */
    private val viewModelLazy: Lazy<TextsInformationViewModel> = viewModel()
    private val trackerLazy: Lazy<TextsInformationTracker> = inject()
    private val bundleLazy: Lazy<Bundle?> = lazy { intentBundle }
    private val viewModel: TextsInformationViewModel by viewModelLazy
    private val tracker: TextsInformationTracker by trackerLazy
    private val bundle: Bundle? by bundleLazy

    /**
     * The four ints are read by decodeKey as offset, length, shift and rotation. A rotation equal
     * to the length leaves the order unchanged, and no mask is applied.
     */
    private val intentBundle: Bundle?
        get() = intent.getBundleExtra(decodeKey(true, intArrayOf(0, 6, 150, 6), null).intern())

    abstract fun findRoot(): ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access of bundle, so the intent extra is read and cached here.
        trackPageName()
        setContentView(findRoot().root)
        setupViews()
        // The state collector is started before the first request is issued.
        handleTextsInformation()
        loadTexts()
    }

    abstract fun setupViews()

    private fun trackPageName() {
        // get returns Any?, and the template stringifies whatever is stored. The default applies
        // when the bundle or the key is missing.
        val pageName = bundle?.get(PAGE_NAME_BUNDLE) ?: PAGE_NAME_VALUE_DEFAULT
        tracker.trackCardEvent("$pageName")
    }

    /**
     * Not private, so a subclass can call it again, for example from its error view, to resend a
     * request for the same category.
     */
    fun loadTexts() {
        viewModel.loadTexts(buildRequest())
    }

    private fun handleTextsInformation(): Job {
        // launchWhenCreated suspends the block while the lifecycle is below CREATED and cancels it
        // when the lifecycle is destroyed.
        return lifecycleScope.launchWhenCreated {
            viewModel.state.collect { state ->
                when (state) {
                    TextsInformationViewState.OnError -> showError()
                    TextsInformationViewState.OnNetworkError -> showNetworkError()
                    TextsInformationViewState.OnLoading -> showLoading()
                    is TextsInformationViewState.OnSuccess -> showData(state.data)
                }
            }
        }
    }

    abstract fun showError()

    abstract fun showNetworkError()

    abstract fun showLoading()

    abstract fun showData(data: TextsInformationViewData)

    private fun buildRequest(): TextsInformationRequest {
        // The request always carries exactly one category, and a non-string extra is stringified.
        val category = bundle?.get(CATEGORY_BUNDLE) ?: CATEGORY_VALUE_DEFAULT
        return TextsInformationRequest(listOf(CategoryTextsInformation("$category")))
    }

    /**
     * Uses the same lookup and default as trackPageName, exposed for subclasses.
     */
    fun getPageName() =
        "${bundle?.get(PAGE_NAME_BUNDLE) ?: PAGE_NAME_VALUE_DEFAULT}"

    companion object {
        private const val CATEGORY_BUNDLE = "category"
        private const val CATEGORY_VALUE_DEFAULT = "FAQ_DUVIDAS_CARTAO"
        private const val PAGE_NAME_BUNDLE = "pageName"
        private const val PAGE_NAME_VALUE_DEFAULT = "SaibaMais"

        /**
         * The encoded source characters that decodeKey slices.
         */
        private val ENCODED_KEY_CHARS = charArrayOf('\u00db', '\u00e2', '\u00da', '\u00e4', '\u00eb', '\u00d8')

        // Rebuilds the encoded intent extra key: optional mask, rotation, reversal and shift
        private fun decodeKey(reverse: Boolean, params: IntArray, mask: ByteArray?): String {
            // The lock is needed because DecodeState5.index is a shared field used as the loop
            // counter, so concurrent callers would corrupt each other's loops without it.
            synchronized(DecodeState5.lock) {
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                // Copies length chars from offset. A range past the table's end makes arraycopy
                // throw.
                System.arraycopy(ENCODED_KEY_CHARS, offset, chars, 0, length)
                // Each output char is twice the input char plus the mask bit minus the previous
                // output char. For example, 'a' (97) with bit 1 and previous 0 gives 195. The mask
                // must be at least length long.
                if (mask != null) {
                    val unmasked = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < length) {
                        if (mask[DecodeState5.index] == 1.toByte()) {
                            unmasked[DecodeState5.index] =
                                ((chars[DecodeState5.index].toInt() shl 1) + 1 - previous.toInt()).toChar()
                        } else {
                            unmasked[DecodeState5.index] =
                                ((chars[DecodeState5.index].toInt() shl 1) - previous.toInt()).toChar()
                        }
                        previous = unmasked[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = unmasked
                }
                // This is a left rotation. For example, "abcde" with rotation 2 gives split 3 and
                // yields "cdeab". A rotation larger than length makes split negative, and
                // arraycopy throws.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                // Subtracts shift from every code. toChar keeps only the low 16 bits, so values
                // below zero wrap around.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].toInt() - shift).toChar()
                        DecodeState5.index++
                    }
                }
                return String(chars)
            }
        }
    }
}
