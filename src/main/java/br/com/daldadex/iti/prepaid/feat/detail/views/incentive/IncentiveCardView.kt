/*
 * Card that inflates its own incentive layout, rounds its corners and shows a title, an image and
 * a button. Child views are looked up lazily, so each lookup runs only after init has inflated the
 * layout. A click on the button runs whatever action was last passed to setOnClickMainButton.
 * setLayoutResources fills the texts and the image, falling back to the defaults in
 * LayoutResources when called without arguments.
 */
package br.com.daldadex.iti.prepaid.feat.detail.views.incentive

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import br.com.daldadex.iti.prepaid.R
import com.daldadex.ids.components.IdsDirectionButton

class IncentiveCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Read only when the button is clicked, so it can be set at any time after construction; while
     * null, clicks do nothing.
     */
    private var mainButtonAction: (() -> Unit)? = null

    private val titleLazy: Lazy<TextView> = lazy { findViewById<View>(R.id.tv_title) as TextView }
    private val buttonLazy: Lazy<IdsDirectionButton> = lazy { findViewById<View>(R.id.idb_more_info) as IdsDirectionButton }
    private val imageLazy: Lazy<AppCompatImageView> = lazy { findViewById<View>(R.id.img_brands) as AppCompatImageView }

    private val titleView get() = titleLazy.value
    private val button get() = buttonLazy.value
    private val image get() = imageLazy.value

    /**
     * Inflation must come first: binding the listener resolves the button lazily, and before
     * inflation that lookup finds nothing and the cast throws.
     */
    init {
        inflateLayout()
        bindClickListener()
    }

    fun setOnClickMainButton(function: (() -> Unit)?) {
        mainButtonAction = function
    }

    private fun inflateLayout() {
        val dimensionResource = resources.getDimension(R.dimen.iti_s_xs)
        radius = dimensionResource

        inflate(context, R.layout.view_card_incentive, this)
    }

    private fun bindClickListener() {
        button.setOnClickListener {
            mainButtonAction?.invoke()
        }
    }

    fun setLayoutResources(layoutResources: LayoutResources = LayoutResources()) {
        titleView.text = resources.getString(layoutResources.titleId)
        button.setText(resources.getString(layoutResources.buttonLabelId))
        image.setImageResource(layoutResources.imageId)
    }

    data class LayoutResources(
        @StringRes val titleId: Int = R.string.prepaid_incentive_card_title,
        @StringRes val buttonLabelId: Int = R.string.prepaid_incentive_card_button_label,
        @DrawableRes val imageId: Int = R.drawable.prepaid_ic_partners_brands_simple
    )
}
