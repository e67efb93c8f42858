package br.com.daldadex.iti.feature.customviews.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import br.com.daldadex.iti.feature.customviews.coloredText.LoanOriginationItiColoredTextView
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading

class LoanOriginationItiCardInCaseOfWaiver @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
):CardView(context,attrs,defStyleAttr){
    /**
     * With attachToRoot set to true, the layout's children are added straight into this card, so
     * the lazy findViewById calls below search this card's own hierarchy.
     */
    init {
        LayoutInflater.from(context)
            .inflate(
                R.layout.loan_origination_view_card_in_case_of_waiver,
                this,
                true
            )
    }

    /**
     * The lookup runs on first access, which comes after init has inflated the layout, so an id
     * missing from the layout would only show up at that first access.
     */
    private val otherInformationsTitle: TextView by lazy {
        findViewById(R.id.tvOtherInformationsTitle)
    }

    private val otherInformationsDescription1: LoanOriginationItiColoredTextView by lazy {
        findViewById(R.id.tvOtherInformationsDescription1)
    }

    private val otherInformationsDescription2: LoanOriginationItiColoredTextView by lazy {
        findViewById(R.id.tvOtherInformationsDescription2)
    }

    private val otherInformationsDescription3: LoanOriginationItiColoredTextView by lazy {
        findViewById(R.id.tvOtherInformationsDescription3)
    }

    private val otherInformationsDescription4: LoanOriginationItiColoredTextView by lazy {
        findViewById(R.id.tvOtherInformationsDescription4)
    }


    /**
     * Sets the text that accessibility services announce for each description line in place of its
     * visible segmented text. It is called only from setExpanded, after the models are set.
     */
    private fun setAccessibilityDescriptions(expanded: Boolean){

        // The title is marked as a heading on every call, whatever the state.
        otherInformationsTitle.setAccessibilityHeading()

        // The expanded state uses the _icdc strings for all four lines, matching the models set in
        // setExpanded.
        if (expanded){
            otherInformationsDescription1.contentDescription = getString(
                R.string.loan_origination_other_informations_description_1_icdc
            )

            otherInformationsDescription2.contentDescription = getString(
                R.string.loan_origination_other_informations_description_2_icdc
            )

            otherInformationsDescription3.contentDescription = getString(
                R.string.loan_origination_other_informations_description_3_icdc
            )

            otherInformationsDescription4.contentDescription = getString(
                R.string.loan_origination_other_informations_description_4_icdc
            )
        } else {
            otherInformationsDescription1.contentDescription = getString(
                R.string.loan_origination_other_informations_description_1
            )

            otherInformationsDescription2.contentDescription = getString(
                R.string.loan_origination_other_informations_description_2
            )
        }
    }

    /**
     * Can be called again at any time, and each call rebuilds the models, resolves every string
     * anew and overwrites the previous state.
     */
    fun setExpanded(expanded: Boolean) {

        if (expanded) {
            otherInformationsDescription1.setModel(createDescription1IcdcModel())
            otherInformationsDescription2.setModel(createDescription2IcdcModel())
            otherInformationsDescription3.setModel(createDescription3IcdcModel())
            otherInformationsDescription4.setModel(createDescription4IcdcModel())
            otherInformationsDescription3.visibility = VISIBLE
            otherInformationsDescription4.visibility = VISIBLE
        } else {
            otherInformationsDescription1.setModel(createDescription1Model())
            otherInformationsDescription2.setModel(createDescription2Model())
            otherInformationsDescription3.visibility = GONE
            otherInformationsDescription4.visibility = GONE
        }

        // Runs last so the contentDescription strings match the state just applied.
        setAccessibilityDescriptions(expanded)
    }


    private fun createDescription1Model() = LoanOriginationItiColoredTextView.Model(
        listOf(
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_1_part_1),
                second = R.color.iti_c_medium_dark_gray,
                third = false
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_1_part_2),
                second = R.color.iti_c_medium_dark_gray,
                third = true
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_1_part_3),
                second = R.color.iti_c_medium_dark_gray,
                third = false
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_1_part_4),
                second = R.color.iti_c_medium_dark_gray,
                third = true
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_1_part_5),
                second = R.color.iti_c_medium_dark_gray,
                third = false
            )
        )
    )

    private fun createDescription2Model() = LoanOriginationItiColoredTextView.Model(
        listOf(
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_2_part_1),
                second = R.color.iti_c_medium_dark_gray,
                third = false
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_2_part_2),
                second = R.color.iti_c_medium_dark_gray,
                third = true
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_2_part_3),
                second = R.color.iti_c_medium_dark_gray,
                third = false
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_2_part_4),
                second = R.color.iti_c_medium_dark_gray,
                third = true
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_2_part_5),
                second = R.color.iti_c_medium_dark_gray,
                third = false
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_2_part_6),
                second = R.color.iti_c_medium_dark_gray,
                third = true
            )
        )
    )

    private fun createDescription1IcdcModel() = LoanOriginationItiColoredTextView.Model(
        listOf(
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_1_part_1_icdc),
                second = R.color.iti_c_medium_dark_gray,
                third = true
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_1_part_2_icdc),
                second = R.color.iti_c_medium_dark_gray,
                third = false
            )
        )
    )

    private fun createDescription2IcdcModel() = LoanOriginationItiColoredTextView.Model(
        listOf(
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_2_part_1_icdc),
                second = R.color.iti_c_medium_dark_gray,
                third = false
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_2_part_2_icdc),
                second = R.color.iti_c_medium_dark_gray,
                third = true
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_2_part_3_icdc),
                second = R.color.iti_c_medium_dark_gray,
                third = false
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_2_part_4_icdc),
                second = R.color.iti_c_medium_dark_gray,
                third = true
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_2_part_5_icdc),
                second = R.color.iti_c_medium_dark_gray,
                third = false
            )
        )
    )

    private fun createDescription3IcdcModel() = LoanOriginationItiColoredTextView.Model(
        listOf(
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_3_part_1_icdc),
                second = R.color.iti_c_medium_dark_gray,
                third = true
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_3_part_2_icdc),
                second = R.color.iti_c_medium_dark_gray,
                third = false
            )
        )
    )


    private fun createDescription4IcdcModel() = LoanOriginationItiColoredTextView.Model(
        listOf(
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_4_part_1_icdc),
                second = R.color.iti_c_medium_dark_gray,
                third = false
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_4_part_2_icdc),
                second = R.color.iti_c_medium_dark_gray,
                third = true
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_4_part_3_icdc),
                second = R.color.iti_c_medium_dark_gray,
                third = false
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_4_part_4_icdc),
                second = R.color.iti_c_medium_dark_gray,
                third = true
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_4_part_5_icdc),
                second = R.color.iti_c_medium_dark_gray,
                third = false
            ),
            Triple(
                first = getString(R.string.loan_origination_other_informations_description_4_part_6_icdc),
                second = R.color.iti_c_medium_dark_gray,
                third = true
            )
        )
    )
}
