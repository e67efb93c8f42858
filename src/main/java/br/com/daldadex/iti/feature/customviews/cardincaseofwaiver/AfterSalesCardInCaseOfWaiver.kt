/*
 * Builds a fixed informational card from an inflated layout and two multi-part colored text views.
 * In init, the layout is inflated first, then the descriptions are bound, then accessibility is
 * set; the lazy views below only resolve once inflation has added their children. Each description
 * is assembled from ordered string-resource parts, all in the same grey color, while its content
 * description is a separate single string resource.
 */
package br.com.daldadex.iti.feature.customviews.cardincaseofwaiver

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import br.com.daldadex.iti.feature.customviews.AfterSalesColoredTextView
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getViewString

class AfterSalesCardInCaseOfWaiver @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs once, on first access, and is then cached, so none of these may be read
     * before the inflate call in init.
     */
    private val tvOtherInformationsTitle: TextView by lazy { findViewById(R.id.tvOtherInformationsTitle) }
    private val tvOtherInformationsDescription1: AfterSalesColoredTextView by lazy { findViewById(R.id.tvOtherInformationsDescription1) }
    private val tvOtherInformationsDescription2: AfterSalesColoredTextView by lazy { findViewById(R.id.tvOtherInformationsDescription2) }

    init {
        LayoutInflater.from(context).inflate(R.layout.after_sales_view_card_in_case_of_waiver, this, true)
        // Binding runs before accessibility setup, but neither step reads what the other writes,
        // so their order here is not load-bearing.
        bindDescriptions()
        setAccessibilityDescriptions()
    }

    fun setAccessibilityDescriptions() {
        tvOtherInformationsTitle.configureAccessibility()
        // A set contentDescription is what screen readers announce for the view, so each
        // description is read from one string resource rather than its separately built parts.
        tvOtherInformationsDescription1.contentDescription = getViewString(R.string.after_sales_other_informations_description_1)
        tvOtherInformationsDescription2.contentDescription = getViewString(R.string.after_sales_other_informations_description_2)
    }

    /**
     * Public, so it can be called again later; each call rebuilds both models from resources and
     * replaces what the views currently hold.
     */
    fun bindDescriptions() {
        tvOtherInformationsDescription1.setModel(buildDescription1Model())
        tvOtherInformationsDescription2.setModel(buildDescription2Model())
    }

    /**
     * Each Triple holds a part's text, a color resource and a flag, in display order; here five
     * parts carry the flags false, true, false, true, false.
     */
    private fun buildDescription1Model(): AfterSalesColoredTextView.Model {
        return AfterSalesColoredTextView.Model(
            listOf(
                Triple(getViewString(R.string.after_sales_other_informations_description_1_part_1), R.color.after_sales_grey_dark_6B6B6B, false),
                Triple(getViewString(R.string.after_sales_other_informations_description_1_part_2), R.color.after_sales_grey_dark_6B6B6B, true),
                Triple(getViewString(R.string.after_sales_other_informations_description_1_part_3), R.color.after_sales_grey_dark_6B6B6B, false),
                Triple(getViewString(R.string.after_sales_other_informations_description_1_part_4), R.color.after_sales_grey_dark_6B6B6B, true),
                Triple(getViewString(R.string.after_sales_other_informations_description_1_part_5), R.color.after_sales_grey_dark_6B6B6B, false),
            )
        )
    }

    /**
     * Same shape as the first model, but with six parts, so the flags alternate from false and the
     * last part carries true.
     */
    private fun buildDescription2Model(): AfterSalesColoredTextView.Model {
        return AfterSalesColoredTextView.Model(
            listOf(
                Triple(getViewString(R.string.after_sales_other_informations_description_2_part_1), R.color.after_sales_grey_dark_6B6B6B, false),
                Triple(getViewString(R.string.after_sales_other_informations_description_2_part_2), R.color.after_sales_grey_dark_6B6B6B, true),
                Triple(getViewString(R.string.after_sales_other_informations_description_2_part_3), R.color.after_sales_grey_dark_6B6B6B, false),
                Triple(getViewString(R.string.after_sales_other_informations_description_2_part_4), R.color.after_sales_grey_dark_6B6B6B, true),
                Triple(getViewString(R.string.after_sales_other_informations_description_2_part_5), R.color.after_sales_grey_dark_6B6B6B, false),
                Triple(getViewString(R.string.after_sales_other_informations_description_2_part_6), R.color.after_sales_grey_dark_6B6B6B, true),
            )
        )
    }
}
