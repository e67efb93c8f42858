/*
 * Stepper control that shows a minus icon, a quantity label and a plus icon inflated from a
 * layout, and tracks an integer position between a minimum and a maximum. setModel loads the
 * bounds and start value, sizes the icons, attaches click handlers and calls refreshState. Each
 * click then moves the position by one and calls refreshState again, which restyles both icons and
 * reports the new position to the registered callback. Clicks never write the label, so the caller
 * shows the count through setQuantityText, for example from that callback. Register the callback
 * before setModel to receive the initial position.
 */
package br.com.daldadex.iti.reinsertion.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.ui.customviews.temporary.ReinsertionCircleViewIcon
import br.com.daldadex.iti.reinsertion.ui.customviews.temporary.ReinsertionTextViewIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getViewString
import com.elrerix.core.extensions.getViewDimension

class PlusMinusButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Bounds and current value stay zero until setModel copies them from the DataModel.
     */
    private var minPosition = 0
    private var position = 0
    private var isUniquePosition = false
    private var maxPosition = 0
    /**
     * Called with the position after each refresh; while null, changes go unreported.
     */
    private var onPositionChange: ((Int) -> (Unit))? = null

    /**
     * The lookup needs the inflated layout, so these views must not be read before init inflates
     * it.
     */
    private val minusCircleViewIcon: ReinsertionCircleViewIcon by lazy {
        findViewById(R.id.circle_view_icon_minus)
    }

    private val plusCircleViewIcon: ReinsertionCircleViewIcon by lazy {
        findViewById(R.id.circle_view_icon_plus)
    }

    private val quantityParcelTextView: TextView by lazy {
        findViewById(R.id.text_view_quantity_parcel)
    }

    init {
        inflate(context, R.layout.view_plus_minus_button, this)
        setupAccessibility()
    }

    private fun setupAccessibility() {
        minusCircleViewIcon.configureAccessibility()
        minusCircleViewIcon.contentDescription = getViewString(R.string.view_plus_minus_button_minus)
        plusCircleViewIcon.configureAccessibility()
        plusCircleViewIcon.contentDescription = getViewString(R.string.view_plus_minus_button_plus)
    }

    fun setModel(model: DataModel) {
        minPosition = model.minPosition
        maxPosition = model.maxPosition
        position = model.initialPosition
        isUniquePosition = model.isUniquePosition
        updateIconTextSize()
        bindClickListeners()
        refreshState()
    }

    fun setQuantityAccessibility(feedback: String) {
        quantityParcelTextView.contentDescription = feedback
    }

    fun setOnPositionChange(onPositionChange: ((Int)->(Unit))) {
        this.onPositionChange = onPositionChange
    }

    fun setQuantityText(value: Int) {
        quantityParcelTextView.text = value.toString()
    }

    private fun updateIconTextSize() {
        minusCircleViewIcon.findViewById<ReinsertionTextViewIcon>(R.id.text_view_icon).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getViewDimension(R.dimen.iti_ts_xl)
        )
        plusCircleViewIcon.findViewById<ReinsertionTextViewIcon>(R.id.text_view_icon).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getViewDimension(R.dimen.iti_ts_xl)
        )
    }

    private fun bindClickListeners() {
        minusCircleViewIcon.setOnClickListener(createMinusClickListener())
        plusCircleViewIcon.setOnClickListener(createPlusClickListener())
    }

    /**
     * Change the position by one with no range check of their own; the bounds hold only because
     * refreshState disables an icon once the position reaches minPosition or maxPosition.
     */
    private fun createPlusClickListener(): (View) -> (Unit) = { ++position; refreshState() }

    private fun createMinusClickListener(): (View) -> (Unit) = { --position; refreshState() }

    private fun refreshState() {
        minusCircleViewIcon.styleIcon(isSelectable(minPosition), R.string.icon_less)
        plusCircleViewIcon.styleIcon(isSelectable(maxPosition), R.string.icon_plus)
        onPositionChange?.invoke(position)
    }

    /**
     * An icon stays enabled while the position differs from its bound and isUniquePosition is
     * false. With bounds 1 and 3 starting at 1, minus is disabled and plus enabled; two plus
     * clicks reach 3 and disable plus.
     */
    private fun isSelectable(otherPosition: Int): Boolean {
        return position != otherPosition && !isUniquePosition
    }

    @ColorRes
    private fun getColorRes(isEnabled: Boolean): Int {
        if (isEnabled) {
            return R.color.iti_c_sec_pink
        }
        return R.color.iti_c_medium_gray
    }

    @DrawableRes
    private fun getBackgroundRes(isEnabled: Boolean): Int {
        if (isEnabled) {
            return R.drawable.view_background_plus_minus_button_enabled
        }
        return R.drawable.view_background_plus_minus_button_disabled
    }

    private fun ReinsertionCircleViewIcon.styleIcon(
        isEnabled: Boolean,
        @StringRes resId: Int
    ) {
        val colorRes = getColorRes(isEnabled)
        val backgroundColorRes = getBackgroundRes(isEnabled)
        // The same color resource is passed twice: enabled icons get the pink color and the
        // enabled background, disabled ones get the gray color and the disabled background.
        setTextViewIcon(getViewString(resId = resId), colorRes, colorRes, backgroundColorRes, true)
        this.isEnabled = isEnabled
    }

    data class DataModel(
        val minPosition: Int,
        val maxPosition: Int,
        val initialPosition: Int,
        val isUniquePosition: Boolean
    )
}
