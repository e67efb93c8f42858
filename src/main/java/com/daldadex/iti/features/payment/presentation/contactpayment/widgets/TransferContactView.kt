/*
 * A ConstraintLayout that inflates a contact row into itself and is filled by setup with a title,
 * a subtitle, accessibility text and an optional icon. With an image resource, the button
 * background is cleared and the image view shown. Without one, a text icon is shown instead.
 */
package com.daldadex.iti.features.payment.presentation.contactpayment.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.setupAccessibility
import com.daldadex.iti.features.payment.R

class TransferContactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this as the root attaches the inflated layout's views as children of this view.
        inflate(context, R.layout.view_payment_transfer_contact,this)

        setupAccessibility()
    }

    fun setup(title: String, subTitle: String, accessibilityText: String, imageResId: Int? = null){
        findViewById<TextView>(R.id.tvAddContactTitle).text = title
        findViewById<TextView>(R.id.tvAddContactDescription).text = subTitle

        // let returns the ImageView from apply, so imageIcon is null exactly when imageResId is
        // null.
        val imageIcon:ImageView? = imageResId?.let {
            findViewById<ConstraintLayout>(R.id.btAddContact).background = null
            findViewById<ImageView>(R.id.image_icon).apply {
                setVisible(true)
                setImageResource(it)
            }
        }

        // Without an image resource the text icon is shown instead
        if (imageIcon == null) findViewById<View>(R.id.icon_text).setVisible(true)

        // The whole row gets one content description, so screen readers announce accessibilityText
        // for it.
        contentDescription = accessibilityText
    }
}
