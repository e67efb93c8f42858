/*
 * Builds a card that inflates its own layout, fills two ItiColoredTextView children with segmented
 * text models and marks the title for accessibility. Construction inflates first, then runs
 * bindContent and then setContentDescriptions. Both of those rely on the lazy view lookups, which
 * only find views once the layout is inflated.
 */
package com.daldadex.iti.features.loan.ui.customviews.cardincaseofwaiver

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.daldadex.iti.core.extensions.applyHeadingAccessibility
import com.daldadex.iti.core.extensions.getString
import com.daldadex.iti.features.loan.R
import com.daldadex.iti.features.loan.ui.customviews.ItiColoredTextView

class ItiCardInCaseOfWaiver @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Resolved by findViewById on first access, so reading any of these three before the layout is
     * inflated would find no view for a non-null type.
     */
    private val otherInformationsTitle: TextView by lazy {
        findViewById(R.id.tvOtherInformationsTitle)
    }
    private val otherInformationsDescription1: ItiColoredTextView by lazy {
        findViewById(R.id.tvOtherInformationsDescription1)
    }
    private val otherInformationsDescription2: ItiColoredTextView by lazy {
        findViewById(R.id.tvOtherInformationsDescription2)
    }

    init {
        // With attachToRoot true, the layout's views become children of this card, and this must
        // run before the two calls below because both touch the lazy views.
        LayoutInflater.from(context).inflate(R.layout.view_card_in_case_of_waiver, this, true)
        bindContent()
        setContentDescriptions()
    }

    /**
     * This is public and can be called again, and each call reapplies the same values.
     */
    fun setContentDescriptions() {
        with(otherInformationsTitle) {
            applyHeadingAccessibility()
        }

        // Each colored description gets its whole sentence as one content description, so
        // accessibility services announce that single string instead of the separate segments
        // shown on screen.
        with(otherInformationsDescription1) {
            contentDescription =
                this@ItiCardInCaseOfWaiver.getString(R.string.other_informations_description_1)
        }
        with(otherInformationsDescription2) {
            contentDescription =
                this@ItiCardInCaseOfWaiver.getString(R.string.other_informations_description_2)
        }
    }

    /**
     * Builds a fresh model for each view from string resources on every call and hands it over
     * through setModel.
     */
    fun bindContent() {
        otherInformationsDescription1.setModel(createDescription1Model())
        otherInformationsDescription2.setModel(createDescription2Model())
    }

    /**
     * Five segments share one color and the flag alternates false, true, false, true, false, so
     * parts 2 and 4 differ from the rest only in that flag.
     */
    private fun createDescription1Model(): ItiColoredTextView.Model {
        return ItiColoredTextView.Model(
            listOf(
                Triple(
                    getString(R.string.other_informations_description_1_part_1),
                    R.color.gray_dark_26, false
                ),
                Triple(
                    getString(R.string.other_informations_description_1_part_2),
                    R.color.gray_dark_26, true
                ),
                Triple(
                    getString(R.string.other_informations_description_1_part_3),
                    R.color.gray_dark_26, false
                ),
                Triple(
                    getString(R.string.other_informations_description_1_part_4),
                    R.color.gray_dark_26, true
                ),
                Triple(
                    getString(R.string.other_informations_description_1_part_5),
                    R.color.gray_dark_26, false
                )
            )
        )
    }

    /**
     * Follows the first model's pattern with six segments, so the flag runs false, true, false,
     * true, false, true and the text ends on a flagged part.
     */
    private fun createDescription2Model(): ItiColoredTextView.Model {
        return ItiColoredTextView.Model(
            listOf(
                Triple(
                    getString(R.string.other_informations_description_2_part_1),
                    R.color.gray_dark_26, false
                ),
                Triple(
                    getString(R.string.other_informations_description_2_part_2),
                    R.color.gray_dark_26, true
                ),
                Triple(
                    getString(R.string.other_informations_description_2_part_3),
                    R.color.gray_dark_26, false
                ),
                Triple(
                    getString(R.string.other_informations_description_2_part_4),
                    R.color.gray_dark_26, true
                ),
                Triple(
                    getString(R.string.other_informations_description_2_part_5),
                    R.color.gray_dark_26, false
                ),
                Triple(
                    getString(R.string.other_informations_description_2_part_6),
                    R.color.gray_dark_26, true
                )
            )
        )
    }
}
