/*
 * Shows a texts-information screen whose title, description and item list come from a
 * TextsInformationViewData, switching between a shimmer placeholder and the scrollable content.
 * The activity overrides its base activity's hooks (findRoot, setupViews and the show* callbacks).
 * The loading and data callbacks both go through updateVisibility, so one of the shimmer and the
 * scroll view is visible and reachable by accessibility while the other is hidden. The two error
 * callbacks hand the screen to ScreenError, with loadTexts as the retry. createIntent builds the
 * launching Intent, storing category and pageName in a Bundle under a key computed at runtime by
 * decodeString, which works on the shared StringDecoderState while holding its lock.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.ui

import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import br.com.daldadex.iti.creditcard.common.utils.ScreenError
import br.com.daldadex.iti.creditcard.common.utils.setAccessibilityEnabled
import br.com.daldadex.iti.creditcard.databinding.ActivityTextsInformationIdsBinding
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextsInformationViewData
import br.com.daldadex.iti.creditcard.features.textsinformation.tracker.TextsInformationTracker
import br.com.daldadex.iti.creditcard.features.textsinformation.ui.adapter.TextsInformationItemIdsAdapter
import decoder.StringDecoderState
import org.koin.core.component.inject
import kotlin.math.sign

class TextsInformationIdsActivity : TextsInformationAbstractActivity() {

    /**
     * Lazy, so the binding is inflated on first access, for example from findRoot, and every later
     * access returns that same instance.
     */
    val binding: ActivityTextsInformationIdsBinding by lazy {
        ActivityTextsInformationIdsBinding.inflate(layoutInflater)
    }

    /**
     * Resolved through Koin on first use rather than at construction.
     */
    private val tracker: TextsInformationTracker by inject()

    override fun findRoot(): ViewBinding = binding

    override fun setupViews() {
        binding.run {
            textsInformationHeader.setOnBackClick { onBackClicked(it) }
        }
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // The click is tracked with the current page name before back navigation runs.
        tracker.trackBackClick(getPageName())
        onBackPressed()
    }

    /**
     * Called with loaded data; it hides the shimmer first so the content never shows under the
     * placeholder.
     */
    override fun showData(data: TextsInformationViewData) {
        updateVisibility(shimmer = false, showData = true)

        binding.run {
            textsInformationTitle.run {
                text = data.label
                // A blank label collapses the view with GONE instead of leaving an empty gap; the
                // description below follows the same rule.
                visibility = if (data.label.isBlank()) View.GONE else View.VISIBLE
            }

            textsInformationDescription.run {
                text = data.description
                visibility = if (data.description.isBlank()) View.GONE else View.VISIBLE
            }

            // A new adapter is set on every call, so earlier items are replaced, not merged.
            textsInformationItems.adapter =
                TextsInformationItemIdsAdapter(textsInformation = data.items)
        }
    }

    override fun showLoading() = updateVisibility(shimmer = true, showData = false)

    /**
     * Retrying calls loadTexts again, and backing out from the error screen goes through
     * onBackPressed.
     */
    override fun showError() {
        ScreenError.showGenericError(
            activity = this,
            context = this,
            tryAgainAction = this::loadTexts,
            onBackNavigation = this::onBackPressed
        )
    }

    override fun showNetworkError() {
        ScreenError.showNetworkError(
            activity = this,
            context = this,
            tryAgainAction = this::loadTexts,
            onBackNavigation = this::onBackPressed
        )
    }

    /**
     * showLoading passes (true, false) and showData passes (false, true); accessibility is
     * switched together with visibility so hidden views are not announced.
     */
    private fun updateVisibility(
        shimmer: Boolean,
        showData: Boolean
    ) {
        binding.run {

            textsInformationScrollView.run {
                setAccessibilityEnabled(showData)
                visibility = if (showData) View.VISIBLE else View.GONE
            }

            textsInformationShimmer.root.run {
                visibility = if (shimmer) View.VISIBLE else View.GONE
                setAccessibilityEnabled(shimmer)
            }

        }
    }

    /**
     * Offsets added to decodeString's arguments; keyBytes is used whenever it is non-null,
     * otherwise keyShorts.
     */
    companion object {
        private val keyShorts: ShortArray? = null
        private val charOffset = -747214946
        private val keyBytes: ByteArray? = byteArrayOf()
        private val indexOffset = 1548968297
        private val lengthOffset = 99

        /**
         * The extra's key is the interned result of decodeString, whose arguments mix framework
         * calls with constants.
         */
        fun createIntent(
            context: Context,
            category: String,
            pageName: String
        ): Intent = Intent(
            context,
            TextsInformationIdsActivity::class.java
        ).putExtra(
            decodeString(
                View.MeasureSpec.getSize(0).toShort(),
                -93 - (Process.myTid() shr 22),
                ViewConfiguration.getGlobalActionKeyTimeout().sign + 747215011,
                (ViewConfiguration.getTapTimeout() shr 16) - 1548968297,
                (TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 101).toByte()
            ).intern(),
            bundleOf(
                "category" to category,
                "pageName" to pageName
            )
        )

        /** Decodes a string from the key tables; the arguments select its length, start position and key. */
        private fun decodeString(
            shift: Short,
            lengthSeed: Int,
            firstCharSeed: Int,
            startIndex: Int,
            xorKey: Byte
        ): String = synchronized(StringDecoderState.lock) {
            val builder = StringBuilder()
            // A sum of -1 means the length is not given directly and is read from the table entry
            // at indexOffset + startIndex.
            var length = lengthSeed + lengthOffset
            val lengthFromTable = length == -1
            if (lengthFromTable) {
                length = if (keyBytes != null) {
                    (keyBytes[indexOffset + startIndex] + lengthOffset).toByte().toInt()
                } else {
                    (keyShorts!![indexOffset + startIndex] + lengthOffset).toShort().toInt()
                }
            }
            // A zero or negative length skips the loop and yields an empty string.
            if (length > 0) {
                // Reading walks backward from here. With p = indexOffset + startIndex and a direct
                // length of 3, it reads p+1 then p; with a table length, the extra 1 shifts the
                // run up so the length entry at p is not reused.
                StringDecoderState.index = startIndex + length - 2 + indexOffset + (if (lengthFromTable) 1 else 0)
                StringDecoderState.xorKey = xorKey.toInt()
                // The first character comes from firstCharSeed alone, not from the table.
                StringDecoderState.current = (firstCharSeed + charOffset).toChar()
                builder.append(StringDecoderState.current)
                StringDecoderState.previous = StringDecoderState.current
                StringDecoderState.position = 1
                // Each later character is the previous one plus the shifted, truncated entry XORed
                // with xorKey, so table entries are deltas between characters.
                while (StringDecoderState.position < length) {
                    StringDecoderState.current = if (keyBytes != null) {
                        val value = keyBytes[StringDecoderState.index--]
                        (StringDecoderState.previous.code +
                            ((value + shift).toByte().toInt() xor StringDecoderState.xorKey)).toChar()
                    } else {
                        val value = keyShorts!![StringDecoderState.index--]
                        (StringDecoderState.previous.code +
                            ((value + shift).toShort().toInt() xor StringDecoderState.xorKey)).toChar()
                    }
                    builder.append(StringDecoderState.current)
                    StringDecoderState.previous = StringDecoderState.current
                    StringDecoderState.position++
                }
            }
            // All shared state was changed inside the lock, so concurrent calls cannot interleave
            // their positions.
            builder.toString()
        }
    }
}
