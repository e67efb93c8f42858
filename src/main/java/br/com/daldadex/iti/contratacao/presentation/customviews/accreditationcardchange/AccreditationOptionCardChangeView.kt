/*
 * A card view that inflates its own layout and shows one of two panels: an option panel with a
 * title, left and right info and a change button, or an error-address panel that replaces it. A
 * separate landmark section is shown or hidden on its own. A loading flag, true until setLoading
 * changes it, decides with the info values whether the info container is visible. Click listeners
 * are attached once in init and call whichever callback is stored when the tap happens, so
 * callbacks can be set before or after setup.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardchange

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.ititextviewicon.ItiTextViewIcon

class AccreditationOptionCardChangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each view is found on first access, which comes after init has inflated the layout; the cast
     * throws if an id resolves to a view of another type.
     */
    private val titleView by lazy { findViewById<View>(R.id.tv_option_change_title) as AppCompatTextView }
    private val changeOptionButton by lazy { findViewById<View>(R.id.tv_change_option) as AppCompatTextView }
    private val leftInfoView by lazy { findViewById<View>(R.id.tv_option_change_left_info) as AppCompatTextView }
    private val rightInfoView by lazy { findViewById<View>(R.id.tv_option_change_right_info) as AppCompatTextView }
    private val labelAddressShimmer by lazy { findViewById<View>(R.id.sfv_label_address) as ShimmerFrameLayout }
    private val changeOptionInfoContainer by lazy { findViewById<View>(R.id.cl_container_change_option_info) as ConstraintLayout }
    private val landmarkContainer by lazy { findViewById<View>(R.id.cl_container_landmark) as ConstraintLayout }
    private val landmarkIcon by lazy { findViewById<View>(R.id.icon_landmark) as ItiTextViewIcon }
    private val landmarkDescriptionInfo by lazy { findViewById<View>(R.id.tv_landmark_description_info) as AppCompatTextView }
    private val landmarkDescription by lazy { findViewById<View>(R.id.tv_landmark_description) as AppCompatTextView }
    private val landmarkChangeOption by lazy { findViewById<View>(R.id.tv_landmark_change_option) as AppCompatTextView }
    private val landmarkTitle by lazy { findViewById<View>(R.id.tv_landmark_title) as AppCompatTextView }
    private val optionChangeContainer by lazy { findViewById<View>(R.id.cl_option_change) as ConstraintLayout }
    private val errorAddressContainer by lazy { findViewById<View>(R.id.cl_error_address) as ConstraintLayout }

    /**
     * Null until a setter runs, so a tap before then does nothing.
     */
    private var onButtonAction: (() -> Unit)? = null
    private var onLandmarkAction: (() -> Unit)? = null
    /**
     * Starts true, so setupCardOptionView keeps the info container hidden until setLoading(false)
     * is called.
     */
    private var loading = true

    init {
        // Must come before setupClickListeners, whose lookups need the inflated views.
        inflate(context, R.layout.view_option_change_accreditation, this)
        setupClickListeners()
    }

    fun setupCardOptionView(
        cardTitle: String,
        buttonTitle: String? = null,
        leftInfo: String? = null,
        rightInfo: String? = null
    ) {
        // True only when both values are null or empty; for example leftInfo "" and rightInfo null
        // give true.
        val hidePlaceHolder = leftInfo.isNullOrEmpty() && rightInfo.isNullOrEmpty()
        errorAddressContainer.hide()
        optionChangeContainer.show()
        titleView.apply {
            text = cardTitle
            setAccessibilityHeading()
        }
        leftInfoView.apply {
            text = leftInfo
        }
        // A null rightInfo leaves the previous right text and visibility unchanged, unlike
        // leftInfo, which is always assigned.
        rightInfo?.let {
            rightInfoView.apply {
                text = it
                show()
            }
        }
        // A null buttonTitle leaves the button's text, description and visibility as they were.
        buttonTitle?.let { buttonTitle ->
            changeOptionButton.run button@{
                // With no info to show, the button reads the accreditation_select string instead
                // of the given title.
                this.text = if(hidePlaceHolder) {
                    this.getString(R.string.accreditation_select)
                } else {
                    buttonTitle
                }
                // Joins the chosen button text with the card title so screen readers say which
                // card the button changes.
                contentDescription = "${text} $cardTitle"
                setAccessibilityButton()
                show()
            }
        }
        // Visible only with info present and loading off; leftInfo "x" while loading is true still
        // hides it.
        changeOptionInfoContainer.setVisible(hidePlaceHolder.not().and(loading.not()))
    }

    fun hideLandmark() {
        landmarkContainer.hide()
    }

    fun setupLandmark(landmark: String? = null) {
        landmarkContainer.show()
        landmarkTitle.run {
            show()
            setAccessibilityHeading()
        }
        // A given landmark shows its text and hides the prompt, icon and change option; null shows
        // those three instead.
        landmark?.let {
            landmarkDescription.show()
            landmarkChangeOption.hide()
            landmarkDescription.text = it
            landmarkIcon.hide()
            landmarkDescriptionInfo.hide()
        } ?: run {
            landmarkDescription.hide()
            landmarkDescriptionInfo.show()
            landmarkIcon.show()
            landmarkChangeOption.apply {
                // Uses the title text already in the layout, since this method never sets it.
                contentDescription = "$text ${landmarkTitle.text}"
                setAccessibilityButton()
                show()
            }
        }
    }

    /**
     * Hides the option panel; each call replaces the click listener with the new action.
     */
    fun setButtonErrorAddress(action: () -> Unit) {
        errorAddressContainer.run {
            val description =
                "${getString(R.string.accreditation_title_error_address)}, ${getString(R.string.accreditation_subtitle_error_address)}"
            // Announced to accessibility services as a button
            setupAccessibility(className = "android.widget.Button", contentDescription = description)
            show()
            setOnClickListener { action() }
        }
        optionChangeContainer.hide()
    }

    fun setOnButtonAction(action: () -> Unit) {
        onButtonAction = action
    }

    fun setOnButtonLandmarkAction(action: () -> Unit) {
        onLandmarkAction = action
    }

    fun setLoading(showLoading: Boolean) {
        loading = showLoading
        labelAddressShimmer.setVisible(showLoading)
        // Shows the info container whenever loading ends, even with no info, unlike
        // setupCardOptionView.
        changeOptionInfoContainer.setVisible(showLoading.not())
    }

    fun isNotLoading(): Boolean {
        return loading.not()
    }

    /**
     * The listeners read the callback fields at tap time, not when attached.
     */
    private fun setupClickListeners() {
        changeOptionButton.setOnClickListener {
            onButtonAction?.invoke()
        }
        landmarkChangeOption.setOnClickListener {
            onLandmarkAction?.invoke()
        }
    }
}
