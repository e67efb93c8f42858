/*
 * Compound view showing a title, subtitle, image and two buttons from an inflated layout. The init
 * block inflates the layout, sets a white background, marks the title for accessibility and then
 * applies XML attributes. The public setters let code replace the same content, visibility and
 * click actions later. Child views are looked up lazily, so they resolve only after inflation.
 */
package com.elrerix.viewinformation

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.iti.viewinformation.R
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.core.extensions.changeAccessibility
import com.elrerix.core.extensions.getColorCompat
import com.elrerix.core.extensions.useStyledAttributes
import com.elrerix.core.extensions.visible

class ItiInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Default passed to getResourceId so that a missing infoImage attribute can be told apart
         * from a real resource id.
         */
        private const val NO_VALUE = -1
    }

    /**
     * Lazy lookup defers findViewById to first use, which comes after init has inflated the layout
     * into this view.
     */
    private val button: Button by lazy { findViewById(R.id.button) }
    private val buttonSecondary: Button by lazy { findViewById(R.id.button_secondary) }
    private val tvTitle: TextView by lazy { findViewById(R.id.txt_title) }
    private val tvSubTitle: TextView by lazy { findViewById(R.id.txt_subtitle) }
    private val image: ImageView by lazy { findViewById(R.id.image) }

    fun setTitle(value: CharSequence?) {
        tvTitle.text = value
    }

    fun setSubtitle(value: CharSequence?) {
        tvSubTitle.text = value
    }

    fun setPrimaryButtonText(value: String?) {
        button.text = value
    }

    fun setSecondaryButtonText(value: String?) {
        buttonSecondary.text = value
    }

    fun setImageDrawable(value: Drawable?) {
        image.setImageDrawable(value)
    }

    /**
     * getString yields null for attributes not set in XML, which clears the matching text.
     */
    private fun applyAttributes(array: TypedArray) = with(array) {
        setTitle(getString(R.styleable.ItiInformationInputLayout_title))
        setSubtitle(getString(R.styleable.ItiInformationInputLayout_subtitle))
        button.text = getString(R.styleable.ItiInformationInputLayout_buttonText)
        buttonSecondary.text =
            getString(R.styleable.ItiInformationInputLayout_buttonTextSecundary)
        val valueId =
            getResourceId(R.styleable.ItiInformationInputLayout_infoImage, NO_VALUE)
        // Without this check a missing attribute would pass -1 as a resource id; skipping it keeps
        // whatever drawable the layout declares.
        if (valueId != NO_VALUE) {
            image.setImageResource(valueId)
        }
    }

    fun setButtonAction(action: () -> Unit) {
        // Each call registers a new click listener on the primary button, replacing the previous
        // action.
        InstrumentationCallbacks.setOnClickListenerCalled(button) { action() }
    }

    fun setButtonSecondaryAction(action: () -> Unit) {
        InstrumentationCallbacks.setOnClickListenerCalled(buttonSecondary) { action() }
    }

    fun setButtonVisibility(isVisible: Boolean) {
        button.visible(isVisible)
    }

    fun setButtonSecundaryVisibility(isVisible: Boolean) {
        buttonSecondary.visible(isVisible)
    }

    fun setTitleAccessibility() {
        tvTitle.changeAccessibility(true)

    }

    init {
        // Inflation must come before setTitleAccessibility and applyAttributes, since both touch
        // the lazily found child views.
        ConstraintLayout.inflate(context, R.layout.itimalia_view_information, this)

        setBackgroundColor(getColorCompat(R.color.itimalia_white))
        setTitleAccessibility()

        context.useStyledAttributes(attrs, R.styleable.ItiInformationInputLayout) {
            applyAttributes(this)
        }
    }

}
