/*
 * A plus and minus quantity control whose minus button and count can hide at zero or turn into a
 * delete icon at one. The constructor inflates the layout and reads two XML flags:
 * shouldHideRemove (default true) and shouldEnableRemoveButton (default true). It also sets the
 * initial accessibility descriptions. setQuantity stores the count and decides visibility. With
 * hiding on, the minus button and the count are GONE at zero. Otherwise both always show, and
 * updateRemoveIcon picks an icon from the stored count. The minus tint comes from the XML flag on
 * each attach.
 */
package br.com.daldadex.iti.sdk.customviews.marketplace

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat

class QuantitySelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val addButton by lazy { findViewById<TextViewIcon>(R.id.btnAddItem) }
    val removeButton by lazy { findViewById<TextViewIcon>(R.id.btnRemoveItem) }
    private val quantityText by lazy { findViewById<TextView>(R.id.tvQuantity) }
    private var attributes: TypedArray? = null
    private var hideRemove = false
    private var shouldEnableDecreaseBtn = true
    private var quantity = 0

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_quantity_selector, this, true)

        this.attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.QuantitySelectorView, 0, 0)
        attributes?.run {
            hideRemove = getBoolean(R.styleable.QuantitySelectorView_shouldHideRemove, true)
            shouldEnableDecreaseBtn = getBoolean(
                R.styleable.QuantitySelectorView_shouldEnableRemoveButton,
                true
            )
            recycle()
        }

        // The descriptions are set after the inflate because the lazy buttons need the inflated
        // children. The minus description set here is later replaced by updateRemoveIcon or
        // setDecreaseQuantityContentDescription.
        initAccessibility()
    }

    private fun initAccessibility() {
        addButton.applyAccessibility()
        removeButton.run {
            contentDescription = context.getString(R.string.decrease_quantity)
            applyAccessibility()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This re-applies the XML flag on every attach, so a setDecreaseQuantityEnable call made
        // before attaching does not last.
        setDecreaseQuantityEnable(shouldEnableDecreaseBtn)
    }

    /**
     * Only the minus text colour changes, choosing between the two pink resources. Its enabled
     * state and click handling are left as they are.
     */
    fun setDecreaseQuantityEnable(enable: Boolean) {
        val decreaseButtonColor =
            context.getColorCompat(
                res = if (enable) R.color.pink_california_FF5592 else R.color.pink_california_80FF5592
            )

        removeButton.setTextColor(decreaseButtonColor)
    }

    fun setQuantity(itemQuantity: Int) {
        quantityText.text = itemQuantity.toString()
        // The count is stored before the branch because updateRemoveIcon reads this field and not
        // the argument.
        quantity = itemQuantity
        // With hiding on, setQuantity(0) hides both views and setQuantity(2) shows them, and the
        // icon is left unchanged. With hiding off, setQuantity(1) shows the delete icon and
        // setQuantity(3) shows the minus icon.
        if (hideRemove) {
            setRemoveVisibility(itemQuantity > 0)
        } else {
            setRemoveVisibility(true)
            updateRemoveIcon()
        }
    }

    fun setDecreaseQuantityContentDescription(itemQuantity: Int) {
        // This goes only by the argument and not the stored count. A later setQuantity with hiding
        // off overwrites this description through updateRemoveIcon.
        removeButton.contentDescription = if (itemQuantity == 1) {
            context.getString(R.string.decrease_quantity_disabled)
        } else {
            context.getString(R.string.decrease_quantity)
        }
    }

    private fun updateRemoveIcon() {
        removeButton.run {
            // Exactly one unit left means the next tap removes the item, so a delete icon with the
            // remove description replaces the minus icon. Any other count, zero included, gets the
            // minus icon.
            if (quantity == 1) {
                setText(context.getString(R.string.icon_delete))
                contentDescription = context.getString(R.string.remove_item)
            } else {
                setText(context.getString(R.string.icon_less))
                contentDescription = context.getString(R.string.decrease_quantity)
            }
        }
    }

    private fun setRemoveVisibility(visible: Boolean) {
        // GONE, unlike INVISIBLE, frees the space in the layout. The minus button and the count
        // always share one visibility.
        val visibility = if (visible) View.VISIBLE else View.GONE
        removeButton.visibility = visibility
        quantityText.visibility = visibility
    }
}
