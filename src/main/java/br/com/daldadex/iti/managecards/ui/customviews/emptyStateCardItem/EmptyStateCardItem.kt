package br.com.daldadex.iti.managecards.ui.customviews.emptyStateCardItem

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.databinding.ManagecardsItemEmptyStateCardBinding

/** A card of the empty cards list: a spot illustration, a title, a subtitle and an arrow to act. */
class EmptyStateCardItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ManagecardsItemEmptyStateCardBinding = run {
        LayoutInflater.from(context).inflate(R.layout.managecards_item_empty_state_card, this, true)
        ManagecardsItemEmptyStateCardBinding.bind(this)
    }

    /**
     * Shows the card: [imageTypedValue] is a theme attribute naming the illustration, and the
     * whole card and its arrow (described by [buttonTitle]) run [onClick].
     */
    fun setupEmptyStateCard(
        imageTypedValue: Int,
        title: String,
        subtitle: String,
        buttonTitle: String,
        onClick: () -> Unit
    ) {
        val value = TypedValue()
        if (context.theme.resolveAttribute(imageTypedValue, value, true) && value.resourceId != 0) {
            binding.managecardsEmptyStateCardItemSpoticon.setImageResource(value.resourceId)
        }
        binding.managecardsEmptyStateCardItemTitle.text = title
        binding.managecardsEmptyStateCardItemSubtitle.text = subtitle
        binding.managecardsEmptyStateCardItemArrow.contentDescription = buttonTitle
        binding.managecardsEmptyStateCardItemArrow.setOnClickListener { onClick() }
        binding.managecardsEmptyStateCardBase.setOnClickListener { onClick() }
    }
}
