/*
 * Custom card view that inflates its own layout into itself and exposes properties whose setters
 * each push the new value straight into one child view. Child views are looked up lazily on first
 * use, and that works because the init block inflates the layout before any setter can run. Values
 * are written through at once. Apart from the property fields themselves, nothing is kept to apply
 * again later.
 */
package br.com.daldadex.feature.cards.limitbooster.view.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.feature.cards.limitbooster.R
import com.daldadex.ids.components.IdsInformativeTag
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.setVisible

class MissionCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * A null value is ignored, so the previous drawable stays on screen. This property cannot
     * clear the icon back to empty.
     */
    var image: Drawable? = null
        set(value) {
            value?.let {
                field = value
                cardHomeSketchIcon.setImageDrawable(value)
            }
        }
    var firstText: String? = null
        set(value) {
            field = value
            cardHomeSketchDescription.setText(value)
        }
    var secondText: String? = null
        set(value) {
            field = value
            cardHomeSketchRemainingText.setText(value)
        }
    var thirdText: String? = null
        set(value) {
            field = value
            cardHomeSketchRemainingValueText.setText(value)
        }
    /**
     * The first value is the label text. The second picks the style: true gives the filled tag and
     * false the outlined one. Null is ignored and leaves the current tag in place.
     */
    var tag: Pair<String, Boolean>? = null
        set(value) {
            value?.let {
                field = value
                val tagAux = IdsInformativeTag(
                    context = context,
                    style = if (value.second) {
                        R.style.Ids_InformativeTag_Default_Filled
                    } else {
                        R.style.Ids_InformativeTag_Default_Outlined
                    }
                )
                // Only the outlined style gets an explicit neutral text color. The filled style
                // keeps whatever color its style defines.
                if (!value.second) {
                    tagAux.setTextColor(tagAux.resources.getColor(R.color.ids_color_feedback_neutral))
                }
                tagAux.text = value.first
                // These numbers go straight to setPadding, which takes pixels, so they are not
                // scaled by screen density here.
                tagAux.setPadding(
                    /* left = */ 16,
                    /* top = */ 2,
                    /* right = */ 16,
                    /* bottom = */ 2
                )
                tagAux.contentDescription =
                    context.getString(
                        R.string.limit_booster_accessibility_mission_description,
                        value.first
                    )

                // Clearing the container first makes each assignment replace the shown tag rather
                // than add another one. Setting the tag twice still leaves exactly one child.
                cardHomeSketchTag.removeAllViews()
                cardHomeSketchTag.addView(tagAux)
            }
        }
    var dividerVisibility: Boolean = false
        set(value) {
            field = value
            cardHomeSketchDividerContainer.setVisible(dividerVisibility)
        }

    /**
     * Each lookup runs on first access and is then cached. It relies on the init block having
     * already inflated the layout.
     */
    private val cardHomeSketchIcon: AppCompatImageView by lazy {
        findViewById(R.id.cardHomeSketchIcon)
    }

    private val cardHomeSketchTag: FrameLayout by lazy {
        findViewById(R.id.cardHomeSketchTag)
    }

    private val cardHomeSketchDescription: IdsText by lazy {
        findViewById(R.id.cardHomeSketchDescription)
    }

    private val cardHomeSketchRemainingText: IdsText by lazy {
        findViewById(R.id.cardHomeSketchRemainingText)
    }

    private val cardHomeSketchRemainingValueText: IdsText by lazy {
        findViewById(R.id.cardHomeSketchRemainingValueText)
    }

    private val cardHomeSketchDividerContainer: ConstraintLayout by lazy {
        findViewById(R.id.dividerContainer)
    }

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this card, which is
     * what lets the lazy findViewById lookups find them. Declared initial values bypass the
     * setters, so no child view is touched before this runs.
     */
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.clb_mission_card, this, true)
    }
}
