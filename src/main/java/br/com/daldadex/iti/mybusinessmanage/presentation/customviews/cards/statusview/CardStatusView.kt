/*
 * Card that inflates its own layout into itself and shows a title above a description. The init
 * block inflates first, so the two lazily looked-up text views exist by the time setStatus fills
 * them. setStatus returns the view itself so calls can be chained.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.statusview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.toAccessibleText
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility

class CardStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvTitleCard: AppCompatTextView by lazy {
        findViewById(R.id.tv_card_status_title)
    }

    private val tvDescription: AppCompatTextView by lazy {
        findViewById(R.id.tv_card_status_description)
    }

    init {
        inflate(context, R.layout.my_business_manage_view_card_status, this)
    }

    /**
     * A null title or description sets that view's text and content description to null, which
     * clears whatever an earlier call showed. Only the title view gets applyAccessibility.
     */
    fun setStatus(title: String?, description: String?): CardStatusView {
        tvTitleCard.apply {
            text = title?.formatText()
            contentDescription = title?.toAccessibleText()
            applyAccessibility()
        }
        tvDescription.apply {
            text = description?.formatText()
            contentDescription = description?.toAccessibleText()
        }
        return this
    }
}
