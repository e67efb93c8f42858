/*
 * A CardView that inflates the notice layout into itself and rounds its corners using a dimension
 * resource. Its child views are found lazily by id after inflation. Model groups the notice's
 * texts, image id, visibility flags, optional colours and optional button action. Model is also
 * marked Serializable.
 */
package com.daldadex.iti.features.loan.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.daldadex.iti.features.loan.R
import java.io.Serializable

class ItiCardNotice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Looks up a CardView with id layoutRoot inside this card's inflated layout, not the card
     * itself.
     */
    private val root by lazy { findViewById<CardView>(R.id.layoutRoot) }
    private val title by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val description by lazy { findViewById<TextView>(R.id.tvDescription) }
    private val icon by lazy { findViewById<AppCompatImageView>(R.id.tvIcon) }
    private val iconBackground by lazy { findViewById<AppCompatImageView>(R.id.tvIconBackground) }
    private val moreText by lazy { findViewById<TextView>(R.id.tvMore) }
    private val showMoreLayout by lazy { findViewById<LinearLayout>(R.id.layoutShowMore) }

    /**
     * Defaults give empty texts, image id 0, the show-more button hidden, the icon background
     * shown, and null colours and action.
     */
    data class Model(
        val title: String = "",
        val description: String = "",
        val textBtnShowMore: String = "",
        val imageId: Int = 0,
        val showBtnMore: Boolean = false,
        val showIconBackground: Boolean = true,
        val textColor: Int? = null,
        val backgroundColor: Int? = null,
        val buttonAction: (() -> Unit)? = null,
    ) : Serializable

    init {
        inflate(context, R.layout.view_iticardnotice, this)
        // getDimension returns pixels for the current screen density, so the corner radius scales
        // with density.
        radius = context.resources.getDimension(R.dimen.margin_16)
    }

    /**
     * Precondition: buttonAction must be set; if it is null, the !! operator throws a
     * NullPointerException.
     */
    private fun invokeButtonAction(model: Model) {
        model.buttonAction!!.invoke()
    }

    companion object
}
