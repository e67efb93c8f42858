/*
 * A chargeback information card that inflates its own layout in a themed context, then on bind
 * shows a title and hands the content list to a RecyclerView adapter. The child views are looked
 * up lazily, so they are only resolved after init has inflated the layout, and bind must not run
 * before construction finishes. Each bind also rebuilds the info container's content description
 * from the same list, so accessibility services read the contents as one block.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.cards.textlistview

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.data.model.chargeback.ChargeBackInfoContentVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.chargeback.ChargeBackInformationVO
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toAccessibleText
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toDisplayText
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.extensions.isNotNull
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visibleIf

/**
 * The incoming context is wrapped with the TextList card style before reaching ConstraintLayout,
 * so the inflated children pick up that theme.
 */
class CardTextListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    ContextThemeWrapper(context, R.style.MyBusinessChargeback_Widget_Card_TextList),
    attrs, defStyleAttr
) {

    private val tvTitle by lazy { findViewById<AppCompatTextView>(R.id.tvTitle) }
    private val rvCardView by lazy { findViewById<RecyclerView>(R.id.rvViewContent) }
    private val containerImportantInfo by lazy {
        findViewById<ConstraintLayout>(R.id.containerImportantInfo)
    }

    init {
        // Uses this.context, the themed wrapper, rather than the constructor parameter, so the
        // style applies to the inflated layout.
        inflate(this.context, R.layout.my_business_chargeback_view_card_text_list, this)
    }

    fun bind(cardTextListVO: ChargeBackInformationVO): CardTextListView {
        val cardTitle = cardTextListVO.title
        tvTitle.visibleIf(cardTitle.isNotNull())
        tvTitle.requestAccessibilityFocus()
        // orEmpty hands an empty string to the text conversions when the title is null, while the
        // visibility call above handles the missing title.
        tvTitle.text = cardTitle.orEmpty().toDisplayText()
        tvTitle.contentDescription = cardTitle.orEmpty().toAccessibleText()
        rvCardView.adapter = CardTextListItemAdapter(cardTextListVO.contents)
        // Stops the list from taking part in nested scrolling, so an enclosing scrolling parent
        // drives the scroll.
        rvCardView.isNestedScrollingEnabled = false
        updateContentDescription(cardTextListVO.contents)
        return this
    }

    /**
     * Joins every content with no separator, so contents "A" and "B" give "AB", and an empty list
     * leaves the description as "".
     */
    private fun updateContentDescription(list: List<ChargeBackInfoContentVO>) {
        var returnDescription = ""
        list.forEach {
            returnDescription += it.content
        }
        containerImportantInfo.contentDescription = returnDescription
    }

}
