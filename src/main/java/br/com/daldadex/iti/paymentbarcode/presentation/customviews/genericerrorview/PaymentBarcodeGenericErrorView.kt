/*
 * Renders an error screen with a title, an optional description, an illustration, up to three
 * actions and close/back icons. The content comes either from XML attributes at inflation or from
 * a GenericErrorUiState passed to bindState. The constructors inflate the layout into this view
 * first, so every lazily looked-up child exists by the time it is touched. Each handle method
 * shows and fills one group of child views only when its state field is non-null. Clicks go to
 * companion handlers that forward to the state's errorViewListener or fall back to the state's
 * activity.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.customviews.genericerrorview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.GenericErrorUiState
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dp
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityAsButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

import com.elrerix.icon.ItiIcon

class PaymentBarcodeGenericErrorView: ConstraintLayout {
    /**
     * Child lookups resolve on first use, and that use must come after the constructor has
     * inflated the layout, or findViewById returns nothing.
     */
    private val clGenericError by lazy { findViewById<ConstraintLayout>(R.id.clPbGenericError) }
    private val tvErrorTitle by lazy { findViewById<TextView>(R.id.tvPbErrorTitle) }
    private val tvErrorDescription by lazy { findViewById<TextView>(R.id.tvPbErrorDescription) }
    private val btErrorPrincipal by lazy { findViewById<Button>(R.id.btPbErrorPrincipal) }
    private val btErrorSecondary by lazy { findViewById<Button>(R.id.btPbErrorSecondary) }
    private val tvErrorAlternative by lazy { findViewById<TextView>(R.id.tvPbErrorAlternative) }
    private val btErrorClose by lazy { findViewById<ItiIcon>(R.id.btPbErrorClose) }
    private val btErrorBack by lazy { findViewById<ItiIcon>(R.id.btPbErrorBack) }
    private val ivIllustration by lazy { findViewById<ImageView>(R.id.ivPbIllustration) }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Inflation must come before applyIconAppearance, because that call is the first to touch the
     * lazy icon views. Attributes are read only for XML-created views, where attrs is non-null.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_payment_barcode_generic_error, this, true)

        applyIconAppearance()

        attrs?.let { readStyledAttributes(it) }
    }

    private fun readStyledAttributes(attrs: AttributeSet) {
        // A missing title falls back to the generic error string, and a missing illustration falls
        // back to the pencil drawable. Close defaults to shown and back defaults to hidden.
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.GenericErrorView, 0, 0)

        val title = styledAttributes.getString(R.styleable.GenericErrorView_title)
            ?: context.getString(R.string.payment_barcode_msg_generic_error_title)
        val description = styledAttributes.getString(R.styleable.GenericErrorView_description)
        val buttonTitle = styledAttributes.getString(R.styleable.GenericErrorView_buttonTitle)
        val illustrationImage = styledAttributes.getInt(
            R.styleable.GenericErrorView_illustration,
            R.drawable.payment_barcode_il_pencil_error
        )
        val allowClose = styledAttributes.getBoolean(R.styleable.GenericErrorView_closeEnabled, true)
        val allowBack = styledAttributes.getBoolean(R.styleable.GenericErrorView_backEnabled, false)

        // This state carries no secondary or alternative title, so the XML path never shows those
        // actions and does not run their handlers.
        val genericErrorUiState = GenericErrorUiState(
            title = title,
            description = description,
            primaryActionTitle = buttonTitle,
            illustrationImage = illustrationImage
        )

        handleLabelViews(genericErrorUiState)
        handlePrincipalButton(genericErrorUiState)

        handleIllustration(genericErrorUiState)

        // Icon visibility is taken straight from the attributes here, and no click listeners are
        // attached to the icons on this path, so they respond only after bindState.
        btErrorClose.setVisible(allowClose)
        btErrorBack.setVisible(allowBack)
    }

    /**
     * Sets the close and back glyphs with a black tint once at construction; bindState later
     * changes only their visibility and clicks.
     */
    private fun applyIconAppearance() {
        btErrorClose.setAppearance(
            R.string.itimalia_icon_close,
            false,
            colorTint = R.color.iti_c_black,
        )

        btErrorBack.setAppearance(
            R.string.itimalia_icon_back_left,
            false,
            colorTint = R.color.iti_c_black,
        )
    }

    /**
     * Each handler only turns views on and fills them for non-null fields. For example, binding a
     * state with a null description leaves the description exactly as an earlier bind or the XML
     * attributes set it.
     */
    fun bindState(genericErrorUiState: GenericErrorUiState) {
        handleLabelViews(genericErrorUiState)
        handlePrincipalButton(genericErrorUiState)
        handleSecondaryButton(genericErrorUiState)
        handleIllustration(genericErrorUiState)
        handleAlternativeButton(genericErrorUiState)
        configureNavigationActions(genericErrorUiState)
    }

    private fun handleIllustration(genericErrorUiState: GenericErrorUiState) {
        // Stretches an SVG illustration to fill its parent; the size is not restored when a later
        // state is not SVG.
        ivIllustration.setImageResource(genericErrorUiState.illustrationImage ?: R.drawable.payment_barcode_il_pencil_error)
        if (genericErrorUiState.illustrationIsSvg) {
            ivIllustration.layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            ivIllustration.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        }
    }

    private fun configureNavigationActions(genericErrorUiState: GenericErrorUiState) {
        configureCloseButtonAction(genericErrorUiState)
        configureBackButtonAction(genericErrorUiState)
    }

    /**
     * Unlike the text and button handlers, both icons are hidden explicitly when not allowed, so
     * their visibility always follows the last bound state.
     */
    private fun configureCloseButtonAction(genericErrorUiState: GenericErrorUiState) {
        if (genericErrorUiState.allowClose) {
            btErrorClose.setVisible(true)
            btErrorClose.setOnClickListener { onCloseClicked(genericErrorUiState, it) }
        } else {
            btErrorClose.setVisible(false)
        }
    }

    private fun configureBackButtonAction(genericErrorUiState: GenericErrorUiState) {
        if (genericErrorUiState.allowBack) {
            btErrorBack.setVisible(true)
            btErrorBack.setOnClickListener { onBackClicked(genericErrorUiState, it) }
        } else {
            btErrorBack.setVisible(false)
        }
    }

    private fun handleLabelViews(genericErrorUiState: GenericErrorUiState) {
        tvErrorTitle.text = genericErrorUiState.title
        tvErrorTitle.configureAccessibility(true)
        // A null description keeps the description view in whatever visibility it already had.
        genericErrorUiState.description?.let {
            tvErrorDescription.setVisible(true)
            tvErrorDescription.text = it
        }
    }

    private fun handlePrincipalButton(genericErrorUiState: GenericErrorUiState) {
        genericErrorUiState.primaryActionTitle?.let {
            btErrorPrincipal.setVisible(true)
            btErrorPrincipal.text = it

            // With neither a listener nor an activity, the button is shown but this view attaches
            // no click listener to it.
            if (genericErrorUiState.errorViewListener != null || genericErrorUiState.actualActivity != null) {
                btErrorPrincipal.setOnClickListener {
                    onPrincipalClicked(genericErrorUiState, it)
                }
            }
        }
    }

    private fun handleSecondaryButton(genericErrorUiState: GenericErrorUiState) {
        genericErrorUiState.secondaryActionTitle?.let { secondaryActionTitle ->
            btErrorSecondary.setVisible(true)
            btErrorSecondary.text = secondaryActionTitle

            // The secondary button always gets a handler, which falls back to the activity when no
            // listener is set.
            btErrorSecondary.setOnClickListener {
                onSecondaryClicked(genericErrorUiState, it)
            }

            // Re-anchoring happens only when a secondary action exists; otherwise the principal
            // keeps the bottom constraint from the layout.
            applyButtonConstraints()
        }
    }

    private fun handleAlternativeButton(genericErrorUiState: GenericErrorUiState) {
        genericErrorUiState.alternativeActionTitle?.let {
            tvErrorAlternative.setVisible(true)
            tvErrorAlternative.setAccessibilityAsButton()
            tvErrorAlternative.text = it

            tvErrorAlternative.setOnClickListener { view ->
                onAlternativeClicked(genericErrorUiState, view)
            }
        }
    }

    // Anchors the principal button 16dp above the secondary one
    private fun applyButtonConstraints() {
        val set = ConstraintSet()

        // Cloning copies every current constraint of the container, so applying the set back
        // changes only the principal's bottom link.
        set.clone(clGenericError)
        set.clear(btErrorPrincipal.id, ConstraintSet.BOTTOM)
        set.connect(btErrorPrincipal.id, ConstraintSet.BOTTOM, btErrorSecondary.id, ConstraintSet.TOP, 16.dp)
        set.applyTo(clGenericError)
    }

    companion object {

        /**
         * Each handler prefers the listener. Its callbacks return Unit, which is non-null, so the
         * elvis fallback runs only when errorViewListener is null. Example: with no listener and
         * an activity set, a tap calls onBackPressed; with both null, nothing happens.
         */
        private fun onAlternativeClicked(genericErrorUiState: GenericErrorUiState, view: View?) {
            genericErrorUiState.errorViewListener?.onDismiss()
                ?: genericErrorUiState.actualActivity?.onBackPressed()
        }

        private fun onSecondaryClicked(genericErrorUiState: GenericErrorUiState, view: View?) {
            genericErrorUiState.errorViewListener?.onSecondaryClick()
                ?: genericErrorUiState.actualActivity?.onBackPressed()
        }

        /**
         * The primary action follows the same rule: onPrimaryClick if a listener is set, otherwise
         * the activity's back press.
         */
        private fun onPrincipalClicked(genericErrorUiState: GenericErrorUiState, view: View?) {
            genericErrorUiState.errorViewListener?.onPrimaryClick()
                ?: genericErrorUiState.actualActivity?.onBackPressed()
        }

        /**
         * Back ignores the listener entirely; without an activity a tap does nothing.
         */
        private fun onBackClicked(genericErrorUiState: GenericErrorUiState, view: View?) {
            genericErrorUiState.actualActivity?.onBackPressed()
        }

        /**
         * Close reaches only the listener's onExit and has no activity fallback, unlike the button
         * handlers.
         */
        private fun onCloseClicked(genericErrorUiState: GenericErrorUiState, view: View?) {
            genericErrorUiState.errorViewListener?.onExit()
        }
    }
}
