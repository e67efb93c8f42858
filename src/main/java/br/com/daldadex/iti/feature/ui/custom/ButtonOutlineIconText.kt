/*
 * Builds a bordered button from an inflated layout that shows a title next to either an icon-font
 * glyph or a drawable image, both chosen from XML attributes. The constructor copies the
 * attributes into fields, recycles the TypedArray and calls renderView once, so the XML values are
 * applied only at construction. Later changes go through setBackgroundMode, setNewIcon and
 * setImageAlpha, which act directly on the child views. The child views are looked up lazily by
 * id, so they resolve only after inflate has added the layout to this view.
 */
package br.com.daldadex.iti.feature.ui.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.attendance.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getIconText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityDefaults
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.elrerix.core.extensions.getColorRes

class ButtonOutlineIconText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Valid only during init; it is recycled before renderView runs, so it must not be read
     * afterwards.
     */
    private lateinit var typedArray: TypedArray
    private val btnTitle: TextView by lazy { findViewById(R.id.btnTitle) }
    private val tvButtonIcon: TextView by lazy { findViewById(R.id.tvButtonIcon) }
    private val ivButtonImage: ImageView by lazy { findViewById(R.id.ivButtonImage) }
    private var btnIcon: String? = null
    private var titleLabel: String? = null
    /**
     * Drawable resource used when no icon text is given; init falls back to the WhatsApp drawable
     * if the attribute is absent.
     */
    private var imageButton: Int = 0
    /**
     * Drawable resources that setBackgroundMode switches between; the XML only supplies their ids.
     */
    private var backgroundEnable: Int = 0
    private var backgroundDisable: Int = 0
    private val root: ConstraintLayout by lazy { findViewById(R.id.rootButtonView) }

    init {
        // Attaching the layout to this view is what lets the lazy findViewById lookups find
        // btnTitle, tvButtonIcon, ivButtonImage and rootButtonView.
        LayoutInflater.from(context).inflate(R.layout.view_button_icon_text_module, this, true)

        // Both default style arguments are 0, so the constructor's defStyle plays no part in these
        // values.
        typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.attendance_ButtonOutlineIconText,
            0,
            0
        )

        // A missing attribute gives null here, which makes renderView show the image instead of
        // the glyph.
        btnIcon =
            typedArray.getString(R.styleable.attendance_ButtonOutlineIconText_buttonIcon)
        titleLabel =
            typedArray.getString(R.styleable.attendance_ButtonOutlineIconText_buttonTitleLabel)
        imageButton =
            typedArray.getResourceId(
                R.styleable.attendance_ButtonOutlineIconText_buttonImage,
                R.drawable.il_whatsapp_icon
            )
        backgroundEnable =
            typedArray.getResourceId(
                R.styleable.attendance_ButtonOutlineIconText_buttonBackgroundEnable,
                R.drawable.background_button_outline_black
            )
        backgroundDisable =
            typedArray.getResourceId(
                R.styleable.attendance_ButtonOutlineIconText_buttonBackgroundDisable,
                R.drawable.background_outline_button_disabled
            )
        typedArray.recycle()

        renderView()
    }

    /**
     * Render the view with the given data
     */
    private fun renderView() {
        btnTitle.text = titleLabel
        // For example, a button with no buttonIcon shows ivButtonImage with imageButton and hides
        // the glyph. With an icon, only the glyph text is set and the image keeps the visibility
        // the layout gives it.
        if (btnIcon.isNullOrEmpty()) {
            ivButtonImage.setVisible(true)
            ivButtonImage.setImageDrawable(
                ContextCompat.getDrawable(ivButtonImage.context, imageButton)
            )
            tvButtonIcon.setVisible(false)
        } else {
            tvButtonIcon.text = btnIcon
        }
        // Runs after the content is set, so the accessibility defaults apply to the finished root.
        root.setAccessibilityDefaults()
    }

    /**
     * Sets the background mode of the button.
     * @param isEnabled If true, sets the button to an enabled state with enabled colors.
     *                  If false, sets the button to a disabled state with disabled colors.
     */
    fun setBackgroundMode(isEnabled: Boolean) {
        // Switches the background and both text colors together; the image is not recolored.
        if (isEnabled) {
            root.background = ContextCompat.getDrawable(context, backgroundEnable)
            btnTitle.setTextColor(context.getColorRes(R.color.iti_c_white))
            tvButtonIcon.setTextColor(context.getColorRes(R.color.iti_c_white))
        } else {
            root.background = ContextCompat.getDrawable(context, backgroundDisable)
            btnTitle.setTextColor(context.getColorRes(R.color.iti_c_dark_gray))
            tvButtonIcon.setTextColor(context.getColorRes(R.color.iti_c_dark_gray))
        }
    }

    /**
     * Sets a new icon on the view by its resource ID.
     *
     * @param newIcon The resource ID of the new icon to be set.
     */
    fun setNewIcon(newIcon: Int) {
        // Changes only the text, not visibility, so a glyph hidden by renderView stays hidden.
        tvButtonIcon.text = getIconText(newIcon)
    }


    /**
     * Sets the alpha of the button image.
     */
    fun setImageAlpha(amount: Int) {
        // The value follows ImageView.setImageAlpha, from 0 (transparent) to 255 (opaque).
        ivButtonImage.imageAlpha = amount
    }
}
