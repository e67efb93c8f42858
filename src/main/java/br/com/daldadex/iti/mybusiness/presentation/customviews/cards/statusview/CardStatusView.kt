/*
 * A compound view whose constructor inflates the card-status layout into itself. Its title and
 * description views are resolved by id only when first accessed.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.statusview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusiness.R

class CardStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvTitleCard: AppCompatTextView by lazy { findViewById(R.id.tv_card_status_title) }
    private val tvDescription: AppCompatTextView by lazy { findViewById(R.id.tv_card_status_description) }

    init {
        // Passing this as root attaches the layout's children directly under this
        // ConstraintLayout.
        inflate(context, R.layout.my_business_view_card_status, this)
    }
}
