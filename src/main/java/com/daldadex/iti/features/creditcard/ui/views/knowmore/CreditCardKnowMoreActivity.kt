/*
 * Shows a scrollable list of informational texts for one category, loaded through an injected view
 * model, with a shimmer placeholder while loading and an error route on failure. The intent built
 * by newIntent carries the category, header title and analytics page name. onCreate reads these
 * extras lazily, tracks the page, prepares the header and recycler, and registers the state
 * observer before sending the first load request. A specific activity result sends the same
 * request again, and the companion's helpers build two of the extra keys at runtime.
 */
package com.daldadex.iti.features.creditcard.ui.views.knowmore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.gone
import com.daldadex.iti.core.extensions.invisible
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.extensions.visible
import com.daldadex.iti.core.observeState
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.requests.CategoryTextsInformation
import com.daldadex.iti.features.creditcard.data.requests.TextsInformationRequest
import com.daldadex.iti.features.creditcard.presentation.model.TextsInformationViewData
import com.daldadex.iti.features.creditcard.presentation.viewmodels.request.CreditCardRequestDeniedFaqViewModel
import com.daldadex.iti.features.creditcard.ui.adapters.TextsInformationAdapter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import javax.inject.Inject
import com.daldadex.iti.features.creditcard.R

@Deprecated("Activity vai ser removida")
class CreditCardKnowMoreActivity :
    BaseCoreActivity(R.layout.activity_creditcard_knowmore, true) {

    /**
     * Injected before onCreate runs. Its textsState drives every visible change between shimmer,
     * list and error.
     */
    @Inject
    lateinit var viewModel: CreditCardRequestDeniedFaqViewModel

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    /**
     * Views are looked up lazily, on first use, so none of them is touched before the layout that
     * BaseCoreActivity inflates exists.
     */
    private val rvCardDoubts: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rvCreditCardKnowMore) }
    private val viewStateLoading by lazy { findViewById<ShimmerFrameLayout>(R.id.shimmerKnowmore) }
    private val containerRecycler by lazy { findViewById<NestedScrollView>(R.id.viewCardDoubts) }
    private val header by lazy { findViewById<HeaderSimpleView>(R.id.creditCardKnowMoreHeader) }
    /**
     * May be null when no category was passed. buildRequest then falls back to a default category.
     */
    private val category: String? by lazy { intent.getStringExtra(ARG_CATEGORY) }
    /**
     * The extra key comes from decodeXorString, and newIntent writes the value under a key built
     * by decodeShiftedString. The title only appears when both keys produce the same string.
     * Otherwise this is null and setupHeader leaves the header untouched.
     */
    private val screenName: String? by lazy {
        intent.getStringExtra(
            decodeXorString(
                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toShort(),
                (Process.myPid() shr 22) - 6,
                ExpandableListView.getPackedPositionGroup(0L) - 1842759941,
                (ViewConfiguration.getScrollBarSize() shr 8) + 564357635,
                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toByte()
            )
        )
    }
    private val pageName: String? by lazy { intent.getStringExtra(ARG_PAGE_NAME) }

    /**
     * The order matters: observeTexts runs before loadTexts, so the observer is registered before
     * the view model is asked to load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.blue_light_2B374A, false)
        setupTracking()
        setupViews()
        observeTexts()
        loadTexts()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning from another screen also uses the
        // slide-in-from-top transition.
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom)
    }


    override fun onBackPressed() {
        super.onBackPressed()

        // Called after super so that this transition replaces the default exit animation of the
        // finishing activity.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reloads the texts only for this request and result code pair
        if (requestCode == 1000 && resultCode == 1002) {
            loadTexts()
        }
    }

    private fun setupTracking() {
        // Nothing is tracked when no page name was passed.
        pageName?.let { tracker.trackPage(it) }
    }

    private fun setupViews() {
        setupHeader()
        setupRecycler()
    }

    private fun setupHeader() {
        // With a null screen name the header keeps its layout defaults, including the back button
        // setting.
        screenName?.let {
            header.applyVisibility(showBack = true, title = it)
        }
    }

    private fun setupRecycler() {
        rvCardDoubts.layoutManager = LinearLayoutManager(this)
    }

    private fun observeTexts(){
        viewModel.textsState.observeState(this) {
            // Any other state type is ignored, so the views stay as they were.
            when(it){
                is StateLoading -> showLoading()
                is StateError -> showError()
                is StateSuccess -> showTexts(it.data)
                else -> Unit
            }
        }
    }

    private fun loadTexts(){
        viewModel.loadTexts(buildRequest())
    }

    private fun buildRequest(): TextsInformationRequest {
        // For example, a null category produces one CategoryTextsInformation with category
        // "FAQ_DUVIDAS_CARTAO", wrapped in a single-item list.
        val category = this.category ?: "FAQ_DUVIDAS_CARTAO"
        val categoryInfo = CategoryTextsInformation(category = category)
        return TextsInformationRequest(categoriesTextsInformation = listOf(categoryInfo))
    }

    private fun showError() {
        CreditCardErrorRouter.showSystemError(this, tracker)
    }

    private fun showLoading() {
        viewStateLoading.visible()
        // Uses invisible rather than gone, so the list container keeps its layout space while the
        // shimmer shows.
        containerRecycler.invisible()
    }

    private fun showContent() {
        containerRecycler.visible()
        viewStateLoading.gone()
    }

    private fun showTexts(data: List<TextsInformationViewData>){
        showContent()

        // Each success installs a new adapter with the full list instead of updating the existing
        // one.
        rvCardDoubts.adapter = TextsInformationAdapter(data)
    }

    companion object {
        private const val ARG_CATEGORY = "category"
        private const val ARG_PAGE_NAME = "pageName"

        /**
         * These constants feed decodeXorString: a base added to the first character, an index
         * offset into the tables, and a length adjustment.
         */
        private const val XOR_CHAR_BASE = 1842760056
        private const val XOR_TABLE_OFFSET = -564357635
        private const val XOR_LENGTH_SHIFT = 5
        private val xorByteTable: ByteArray? = byteArrayOf()
        private val xorShortTable: ShortArray? = null

        /**
         * Subtracted from every character in decodeShiftedString after its offset is added.
         */
        private const val SHIFTED_CHAR_DELTA = 1

        fun newIntent(context: Context, category: String?, screenName: String?, pageName: String?) =
            Intent(context, CreditCardKnowMoreActivity::class.java)
                .putExtra(ARG_CATEGORY, category)
                .putExtra(
                    decodeShiftedString(
                        (Process.myPid() shr 22) + 10,
                        View.MeasureSpec.getSize(0) + 103,
                        true,
                        charArrayOf(),
                        4 - ExpandableListView.getPackedPositionChild(0L)
                    ),
                    screenName
                )
                .putExtra(ARG_PAGE_NAME, pageName)

        // Builds a string by adding xor-masked table entries to the previous character
        private fun decodeXorString(shift: Short, lengthSeed: Int, firstChar: Int, start: Int, xorKey: Byte): String {
            // The length is lengthSeed plus XOR_LENGTH_SHIFT. Only a result of exactly -1 makes it
            // come from the table entry at start plus XOR_TABLE_OFFSET. A length of zero or less
            // returns an empty string.
            val builder = StringBuilder()
            var length = lengthSeed + XOR_LENGTH_SHIFT
            val lengthFromTable = length == -1
            if (lengthFromTable) {
                val bytes = xorByteTable
                length = if (bytes != null) {
                    (bytes[XOR_TABLE_OFFSET + start] + XOR_LENGTH_SHIFT).toByte().toInt()
                } else {
                    (xorShortTable!![XOR_TABLE_OFFSET + start] + XOR_LENGTH_SHIFT).toShort().toInt()
                }
            }
            if (length > 0) {
                // The walk starts at the end of the table range and moves backward, one entry per
                // character after the first.
                var index = start + length - 2 + XOR_TABLE_OFFSET + (if (lengthFromTable) 1 else 0)
                var previous = (firstChar + XOR_CHAR_BASE).toChar()
                builder.append(previous)
                var count = 1
                while (count < length) {
                    val bytes = xorByteTable
                    val step = if (bytes != null) {
                        (bytes[index--] + shift).toByte().toInt() xor xorKey.toInt()
                    } else {
                        (xorShortTable!![index--] + shift).toShort().toInt() xor xorKey.toInt()
                    }
                    // Each character builds on the one before it. For example, a previous 'A' (65)
                    // and a step of 2 give 'C' (67).
                    previous = (previous.code + step).toChar()
                    builder.append(previous)
                    count++
                }
            }
            return builder.toString()
        }

        // Shifts each character, then optionally rotates and reverses the result
        private fun decodeShiftedString(length: Int, offset: Int, reverse: Boolean, chars: CharArray, rotation: Int): String {
            var result = CharArray(length)
            var index = 0
            while (index < length) {
                // Each output character is the input code plus offset, and the next line takes
                // away SHIFTED_CHAR_DELTA. For example, 'a' with offset 3 becomes 'c'.
                result[index] = (chars[index].code + offset).toChar()
                result[index] = result[index] - SHIFTED_CHAR_DELTA
                index++
            }
            // Rotates left by rotation places. For example, "abcd" with rotation 1 becomes "bcda".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - rotation, rotation)
                System.arraycopy(copy, rotation, result, 0, length - rotation)
            }
            // Reverses after the rotation, so "bcda" becomes "adcb".
            if (reverse) {
                val reversed = CharArray(length)
                index = 0
                while (index < length) {
                    reversed[index] = result[length - index - 1]
                    index++
                }
                result = reversed
            }
            return String(result)
        }
    }
}
