/*
 * Builds an NFC error modal from a layout. On construction it inflates the views, applies the
 * accessibility helpers to the title and button, and fills the first info text with a formatted
 * string that includes the device's Android release. The host then wires the button by calling
 * setupAction.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.acterros

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyTitleAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString

class AccreditationWarningNfc @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {
    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the private
     * getFirstInfoView function below; the same holds for the two properties after it.
     */
    @get:JvmName("firstInfoViewLazy")
    private val firstInfoView by lazy { findFirstInfoView() }
    @get:JvmName("titleViewLazy")
    private val titleView by lazy { findTitleView() }
    @get:JvmName("actionButtonLazy")
    private val actionButton by lazy { findButtonView() }

    init {
        // Must run before the getters below, because the lazy views resolve on first access within
        // this init block and findViewById finds nothing before inflation, which would make the
        // casts throw.
        inflate(context, R.layout.modal_warning_nfc, this)
        setupAccessibility()
        val infoView = getFirstInfoView()
        // Build.VERSION.RELEASE is the format argument, so a device reporting "13" gets that text
        // put into the string.
        infoView.text = infoView.getString(
            R.string.accreditation_card_error_nfc_tap_on_phone, Build.VERSION.RELEASE
        )
    }

    private fun setupAccessibility() {
        getTitleView().applyTitleAccessibility()
        getActionButton().applyButtonAccessibility()
    }
    /**
     * Each call replaces the previous click listener, and the lambda runs on every tap.
     */
    fun setupAction(action: () -> Unit) {
        getActionButton().setOnClickListener { action() }
    }

    private fun getActionButton(): Button {
        return actionButton
    }

    private fun getTitleView(): AppCompatTextView {
        return titleView
    }

    private fun getFirstInfoView(): AppCompatTextView {
        return firstInfoView
    }

    private fun findFirstInfoView(): AppCompatTextView {
        return findViewById<View>(R.id.tv_accreditation_nfc_error_first_info) as AppCompatTextView
    }

    private fun findTitleView(): AppCompatTextView {
        return findViewById<View>(R.id.tv_accreditation_modal_warning_nfc_title) as AppCompatTextView
    }

    private fun findButtonView(): Button {
        return findViewById<View>(R.id.bt_first_accreditation_nfc_error_modal) as Button
    }
}
