/*
 * A custom view that inflates its own layout and appends a CardOption to its holder on each
 * createOptionCard call. Each card is built from the option's title, icon and badge. It has no
 * background, a pink badge color and a dark gray end icon.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.businessdata

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.OptionVO
import br.com.daldadex.iti.mybusiness.presentation.customviews.CardOption

import com.elrerix.core.extensions.toCardIcon

class BusinessOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up lazily, so the search runs only after init has inflated the layout that holds this
     * view.
     */
    private val businessOptionsHolder by lazy { findViewById<LinearLayoutCompat>(R.id.llBusinessOptionsHolder) }

    init {
        inflate(context, R.layout.my_business_view_business_options, this)
    }


    fun createOptionCard(option: OptionVO): CardOption {
        return CardOption(context).also {
            // ID_NULL removes the card's background drawable.
            it.setBackgroundResource(Resources.ID_NULL)
            it.setup(
                label = option.title, icon = option.icons.toCardIcon(), badge = option.badge.orEmpty(),
                colorBadge = R.color.iti_c_sec_pink
            )
            it.setEndIconColor(R.color.itimalia_gray_dark)
        }.also { businessOptionsHolder.addView(it) }
    }
}
