/*
 * Shared base for full-screen info pages. Subclasses call setValues to fill a header, an image,
 * two texts and up to two buttons in one layout. Views are looked up by id lazily on first use, so
 * setValues needs the layout to be in place already. Pressing either button runs its callback and
 * then closes the screen, while back navigation reports RESULT_OK. Slide animations are applied on
 * resume and on finish.
 */
package br.com.daldadex.iti.personupdate.features.common.ui

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import br.com.daldadex.iti.personupdate.R
import br.com.daldadex.iti.personupdate.features.common.analytics.CommonAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideView

import com.elrerix.core.extensions.showView
import com.elrerix.headerview.ItiHeaderView

import org.koin.core.Koin
import org.koin.core.component.inject

abstract class BaseInfoActivity(
    layoutId: Int = R.layout.activity_base_info
) : BaseComponentCoreActivity(layoutId, false), PersonUpdateComponent {

    private val analytics by inject<CommonAnalytics>()

    private val headerView by lazy { findViewById<ItiHeaderView>(R.id.headerInfo) }
    private val imageView by lazy { findViewById<ImageView>(R.id.imageInfo) }
    private val primaryTextView by lazy { findViewById<TextView>(R.id.tvPrimaryTextInfo) }
    private val secondaryTextView by lazy { findViewById<TextView>(R.id.tvSecondaryTextInfo) }
    private val primaryButton by lazy { findViewById<AppCompatButton>(R.id.btPrimaryInfo) }
    private val secondaryButton by lazy { findViewById<Button>(R.id.btSecondaryInfo) }

    /**
     * Both supertypes supply getKoin, so Kotlin needs an explicit choice. The one from
     * PersonUpdateComponent is also the container that the analytics inject call uses.
     */
    override fun getKoin(): Koin = super<PersonUpdateComponent>.getKoin()

    override fun onResume() {
        super.onResume()

        overridePendingTransition(
            R.anim.iti_ktx_slide_in_top,
            R.anim.iti_ktx_slide_out_bottom
        )
    }

    override fun onBackPressed() {
        // Every back press, including the header back icon, returns RESULT_OK to the caller.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /**
     * The default secondaryButtonText is read from resources when setValues is called. A null
     * trackingLabel turns off tracking of the header back click.
     */
    fun setValues(
        headerTittle: String = "",
        showHeader: Boolean = false,
        imageResId: Int,
        primaryText: String,
        secondaryText: String = "",
        primaryButtonText: String,
        functionPrimaryButton: () -> Unit = {},
        showSecondaryButton: Boolean = false,
        secondaryButtonText: String = getString(R.string.dont_show_again),
        functionSecondaryButton: () -> Unit = {},
        trackingLabel: String? = null
    ) {
        setupHeader(showHeader, headerTittle, trackingLabel)
        imageView.setImageResource(imageResId)
        // Initial accessibility focus goes to the header when it is shown and to the primary text
        // otherwise, so only one of them requests it.
        setPrimaryText(primaryText, showHeader)
        secondaryTextView.text = secondaryText
        setupPrimaryButton(primaryButtonText, functionPrimaryButton)
        setupSecondaryButton(showSecondaryButton, secondaryButtonText, functionSecondaryButton)
    }

    private fun setupHeader(showHeader: Boolean, title: String, trackingLabel: String?) {
        if (showHeader) {
            headerView.showView()
            headerView.setTitle(title)
            headerView.setIconLeftContentDescription(getString(R.string.back))
            headerView.setOnIconLeftClickListener {
                // With a null label, no event is sent, but the header icon still behaves like
                // back.
                trackingLabel?.let { analytics.trackBack(it) }
                onBackPressed()
            }
            headerView.setAccessibilityFocus()
        } else headerView.hideView()
    }

    private fun setPrimaryText(text: String, showHeader: Boolean) {
        primaryTextView.text = text
        if (!showHeader) {
            primaryTextView.setAccessibilityFocus()
        }
    }

    private fun setupPrimaryButton(text: String, function: () -> Unit) {
        primaryButton.text = text
        primaryButton.setOnClickListener {
            // The callback runs before finish, while the activity is still open, so it can still
            // start or record work.
            function()
            finish()
        }
    }

    private fun setupSecondaryButton(
        showSecondaryButton: Boolean,
        text: String,
        function: () -> Unit
    ) {
        if (showSecondaryButton) {
            secondaryButton.text = text
            secondaryButton.showView()
            secondaryButton.setOnClickListener {
                function()
                finish()
            }
        } else secondaryButton.hideView()
    }

    override fun finish() {
        // The exit animation is set after super.finish so it replaces the default transition for
        // this close.
        super.finish()
        overridePendingTransition(R.anim.iti_ktx_slide_in_bottom, R.anim.iti_ktx_slide_out_top)
    }
}
