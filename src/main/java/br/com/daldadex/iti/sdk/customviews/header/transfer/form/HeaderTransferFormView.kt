/*
 * Inflates a transfer form header into this layout and fills it through setBankName, which sets
 * the destination text and the spoken description for the header group. When the view's context is
 * an AppCompatActivity, setBankName also wires the back button and can show an info button that
 * opens an explanation dialog. onAttachedToWindow moves focus to the back button when
 * accessibility is enabled.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.bindBackAction
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideKeyboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

class HeaderTransferFormView @JvmOverloads constructor(context: Context,
                                                       attr: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) : ConstraintLayout(context, attr, defStyleAttr) {

    /**
     * Created on the first tap of the info button; later taps reuse the same dialog instance.
     */
    private val transferAccountExplicationDialog: TransferAccountExplicationDialog by lazy { TransferAccountExplicationDialog() }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_header_transfer_form, this, true)
    }

    fun setBankName(bankName: String, showIcon: Boolean = false) {
        findViewById<TextView>(R.id.tvTAFDestiny).text = bankName

        findViewById<Group>(R.id.tvTransferBank).also {
            // The bank name is inserted into a localized template, so screen readers announce the
            // whole group as one phrase.
            it.contentDescription = it.context.getString(R.string.acs_title_transfer_header, bankName)
            it.configureAccessibility(true)
        }

        // Back and info buttons are bound only when the context is an AppCompatActivity. Any other
        // context, such as a wrapped one, leaves both unbound.
        if(context is AppCompatActivity) {
            (context as AppCompatActivity).also { activity ->
                findViewById<ButtonIcon>(R.id.btiHeaderBack).bindBackAction(activity)

                // A false showIcon never hides the button here, so its visibility stays as the
                // layout sets it.
                if(showIcon) {
                    findViewById<ButtonIcon>(R.id.btiHeaderInfo).also { iconButton ->
                        iconButton.setVisible(showIcon)

                        iconButton.setOnClickListener {
                            activity.hideKeyboard()
                            // The button's class name is used as the fragment tag.
                            transferAccountExplicationDialog.show(activity.supportFragmentManager, iconButton::class.java.name)
                        }
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With a screen reader on, focus starts on the back button each time the view is attached.
        if (context.isAccessibilityEnabled()) {
            findViewById<ButtonIcon>(R.id.btiHeaderBack).requestFocus()
        }
    }
}
