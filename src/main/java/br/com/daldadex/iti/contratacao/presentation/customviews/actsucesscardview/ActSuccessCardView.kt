/*
 * Shows a success card with a title and an optional description and icon, all as text views in an
 * inflated layout. The child views are found lazily on first use, after init has inflated them
 * into this layout. setupSuccessCard fills in the title and shows or hides each optional part
 * depending on whether its argument is null.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.actsucesscardview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.contratacao.R

class ActSuccessCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so findViewById runs only after the inflate in init has added the children.
     */
    private val titleLazy = lazy { findViewById<AppCompatTextView>(R.id.tv_title_success_card) }
    private val describeLazy = lazy { findViewById<AppCompatTextView>(R.id.tv_describe_success_card) }
    private val iconLazy = lazy { findViewById<AppCompatTextView>(R.id.act_iti_icon) }

    init {
        inflate(context, R.layout.view_act_success_card, this)
    }

    fun setupSuccessCard(
        title: String,
        describe: String? = null,
        icon: String? = null
    ) {
        getTitleView().run {
            text = title
        }

        // A null description hides its view and switches the title to centered dark gray text.
        describe?.let {
            getDescribeView().run {
                text = it
            }
            // Visibility of the card itself
            visibility = VISIBLE
        } ?: run {
            getDescribeView().run {
                visibility = GONE
            }
            getTitleView().applyDefaultStyle()
        }

        // A null icon hides the icon text view.
        icon?.let {
            getIconView().run {
                text = icon
            }
            // Visibility of the card itself
            visibility = VISIBLE
        } ?: run {
            getIconView().run {
                visibility = GONE
            }
        }
    }

    private fun AppCompatTextView.applyDefaultStyle() {
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.iti_c_dark_gray))
    }

    private fun getTitleView() = titleLazy.value

    private fun getIconView() = iconLazy.value

    private fun getDescribeView() = describeLazy.value
}
