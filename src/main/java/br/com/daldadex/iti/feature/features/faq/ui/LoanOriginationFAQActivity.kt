/*
 * Fills the FAQ screen by building a bold title view and a gray description view for each
 * question-and-answer pair and appending them to the root LinearLayout. onCreate sets the toolbar
 * title, reports the analytics event and then calls addFaqItems. addFaqItems reads the pairs from
 * faqItems and creates views through createTitleView and createDescriptionView. Both builders
 * share applyStyleAndMargins, which sets the text appearance and wrap-content layout parameters
 * with left, right and top margins.
 */
package br.com.daldadex.iti.feature.features.faq.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationActivity
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility

import org.jetbrains.anko.dimen

internal class LoanOriginationFAQActivity : BaseLoanOriginationActivity(R.layout.loan_origination_faq_activity) {

    /**
     * Deferred to first use, so findViewById runs only when addFaqItems first reads rootLayout,
     * not while the activity is being constructed.
     */
    private val rootLayoutLazy = lazy {
        findViewById<LinearLayout>(R.id.root)
    }

    private val rootLayout
        get() = rootLayoutLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.loan_origination_faq_toolbar)
        analytics.ajudaPerguntas()
        // Must follow super.onCreate, because rootLayout is resolved from the activity's view
        // hierarchy.
        addFaqItems()
    }

    private fun addFaqItems() {
        // faqItems builds a fresh map on every read, so it is read once here; mapOf keeps
        // insertion order, so items appear as pair 1, 2, 3.
        val faqItems = faqItems
        faqItems.forEach {
            val faqItemTitle = createTitleView()
            faqItemTitle.text = it.key
            val faqItemDescription = createDescriptionView()
            faqItemDescription.text = it.value

            // The title is added before its description so each answer sits directly under its
            // question.
            this.rootLayout.addView(faqItemTitle)
            this.rootLayout.addView(faqItemDescription)
        }
    }

    private fun createTitleView(): TextView {
        val faq = TextView(this)
        faq.applyStyleAndMargins(
            style = R.style.TextBoldBlack,
            marginLeft = faq.dimen(R.dimen.itimalia_margin_default),
            marginRight = faq.dimen(R.dimen.itimalia_margin_default),
            marginTop = faq.dimen(R.dimen.itimalia_margin_medium)
        ).apply {
            faq.setupAccessibility()
            // The size is given in pixels from getDimension, so density scaling is already
            // applied, and it overrides any size from the text appearance set just before.
            faq.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                faq.resources
                    .getDimension(R.dimen.itimalia_size_text_medium)
            )
        }
        return faq
    }

    private fun createDescriptionView(): TextView {
        val faq = TextView(this)
        faq.applyStyleAndMargins(
            style = R.style.TextRegularGray,
            marginLeft = faq.dimen(R.dimen.itimalia_margin_default),
            marginRight = faq.dimen(R.dimen.itimalia_margin_default),
            marginTop = faq.dimen(R.dimen.itimalia_margin_little)
        )
        return faq
    }

    private fun TextView.applyStyleAndMargins(
        style: Int,
        marginLeft: Int,
        marginRight: Int,
        marginTop: Int
    ): TextView {
        // The appearance is applied first, so the text size set afterwards in createTitleView
        // takes precedence.
        TextViewCompat.setTextAppearance(this, style)
        this.apply {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The bottom margin is always 0, so spacing comes only from top margins: medium above
            // titles, little above descriptions.
            params.setMargins(marginLeft, marginTop, marginRight, 0)
            this.layoutParams = params
        }
        return this
    }

    /**
     * If two titles resolve to the same string, the later description replaces the earlier one at
     * the first title's position, leaving fewer than three items.
     */
    private val faqItems: Map<String, String>
        get() = mapOf(
            getString(R.string.loan_origination_faq_title_1) to
                getString(R.string.loan_origination_faq_desc_1),

            getString(R.string.loan_origination_faq_title_2) to
                getString(R.string.loan_origination_faq_desc_2),

            getString(R.string.loan_origination_faq_title_3) to
                getString(R.string.loan_origination_faq_desc_3)
        )
}
