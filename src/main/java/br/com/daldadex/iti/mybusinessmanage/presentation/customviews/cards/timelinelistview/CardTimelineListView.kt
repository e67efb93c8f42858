/*
 * Card container that applies its own style theme over the caller's context. It then inflates a
 * layout holding a RecyclerView and an inner container, and looks up both lazily on first access.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.timelinelistview

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R

class CardTimelineListView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(
    ContextThemeWrapper(context, R.style.MyBusinessManage_Widget_Card_TimelineList),
    attrs,
    defStyleAttr
) {

    private val rvCardView: RecyclerView by lazy {
        findViewById(R.id.rvViewTimeInfoContent)
    }

    private val containerTimeInfo: ConstraintLayout by lazy {
        findViewById(R.id.containerTimeInfo)
    }
    init {
        // this.context is the theme wrapper, not the constructor's context, so the inflated
        // children resolve their attributes against the card style.
        inflate(this.context, R.layout.my_business_manage_view_card_timeline_list, this)
    }
}
