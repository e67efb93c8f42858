/*
 * A timeline card that inflates its layout in a themed context, then on bind gives the detail list
 * to a RecyclerView adapter. It sets the container's content description to a string resource
 * formatted with the number of details. The views resolve lazily, so each one is looked up on its
 * first use after init.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.cards.timelinelistview

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.data.model.CardTimelineListVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString

class CardTimelineListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    ContextThemeWrapper(context, R.style.MyBusinessChargeback_Widget_Card_TimelineList),
    attrs,
    defStyleAttr
) {

    private val rvCardView by lazy {
        findViewById<RecyclerView>(R.id.rvViewTimeInfoContent)
    }
    private val containerTimeInfo by lazy {
        findViewById<ConstraintLayout>(R.id.containerTimeInfo)
    }

    init {
        inflate(this.context, R.layout.my_business_chargeback_view_card_timeline_list, this)
    }

    fun bind(cardStatus: CardTimelineListVO): CardTimelineListView {
        rvCardView.run {
            adapter = CardTimelineListItemAdapter(cardStatus.details)
            isNestedScrollingEnabled = false
        }
        // The count passed to the format is the detail list size, so three details give a
        // description built with 3.
        containerTimeInfo.contentDescription = getString(
            R.string.my_business_chargeback_timeline_info_description,
            cardStatus.details.size
        )
        // The labelled this is the view itself, returned so calls can be chained.
        return CardTimelineListView@ this
    }
}
