/*
 * Lists prepaid-card FAQ questions and opens a details screen for the one tapped. onCreate sets up
 * the list and accessibility, then fills the adapter with question/answer pairs built from two
 * string-array resources matched by index, then scrolls the outer scroll view to the top. The
 * adapter calls back into openFaqDetails, which logs a 1-based position and passes the question,
 * the answer and that position to PrepaidCardFaqDetailsActivity as intent extras.
 */
package com.daldadex.iti.features.prepaid.presentation.faq

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setAccessibilityLabel
import com.daldadex.iti.core.extensions.setAsHeading
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.features.prepaid.R
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import com.daldadex.iti.features.prepaid.presentation.faq.adapter.PrepaidCardFaqListener
import com.daldadex.iti.features.prepaid.presentation.faq.adapter.PrepaidCardFaqRecyclerViewAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_prepaid_card_faq.*
import org.jetbrains.anko.intentFor

class PrepaidCardFaqActivity : BaseCoreActivity(R.layout.activity_prepaid_card_faq, true, true),
    PrepaidCardFaqListener {

    @Inject
    lateinit var tracker: PrepaidAnalytics

    /**
     * Built on first use in setupRecyclerView, with this activity as the listener that receives
     * taps.
     */
    private val faqAdapter by lazy { PrepaidCardFaqRecyclerViewAdapter(this, listener = this) }

    /**
     * Both arrays are read lazily and paired by index, so entry i of one belongs with entry i of
     * the other.
     */
    private val questionArray by lazy { resources.getStringArray(R.array.prepaid_faq_list) }
    private val responseArray by lazy { resources.getStringArray(R.array.prepaid_faq_response) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.white_FFFFFF)
        tracker.trackScreenView()
        setupRecyclerView()
        setupAccessibility()
        populateAdapter()
        setupClickListeners()
        scrollToTop()
    }

    private fun scrollToTop() {
        nsFaqDetails.scrollTo(0, 0)
    }

    private fun setupAccessibility() {
        tvTitle.setAsHeading()
        btBack.setAccessibilityLabel(getString(R.string.back))
    }

    private fun setupClickListeners() {
        btBack.setOnClickListener {
            finish()
        }
    }

    private fun setupRecyclerView() {
        rvPrepaidFaq.apply {
            layoutManager = LinearLayoutManager(this@PrepaidCardFaqActivity)
            // With nested scrolling off, the list moves with the enclosing nsFaqDetails scroll
            // view and does not fling on its own.
            isNestedScrollingEnabled = false
            adapter = faqAdapter
        }
    }

    /**
     * position is the adapter's 0-based index; for example, a tap on the first row gives position
     * 0, which is tracked and sent as 1.
     */
    override fun openFaqDetails(faqItem: Pair<String, String>, position: Int) {
        val humanReadablePos = toDisplayPosition(position)
        tracker.trackQuestionOpened(humanReadablePos)

        startActivity(
            intentFor<PrepaidCardFaqDetailsActivity>(
                Pair("ask_extra_key", faqItem.first),
                Pair("response_extra_key", faqItem.second),
                Pair("question_position_key", humanReadablePos)
            )
        )
    }

    private fun buildFaqItems(): List<Pair<String, String>> {

        // When the lengths differ, the list is empty, so the screen shows no questions and no
        // index goes out of range.
        if (questionArray.size != responseArray.size) return emptyList()

        // counter follows map's index, so questions [a, b] and responses [x, y] give (a, x) and
        // (b, y).
        var counter = 0
        return questionArray.map { item ->
            Pair(item, responseArray[counter++])
        }
    }

    private fun populateAdapter() {
        // The pairs are appended to the adapter's items list.
        faqAdapter.items.addAll(buildFaqItems())
    }

    private fun toDisplayPosition(position: Int) = position + 1
}
