/*
 * A view that shows an email address with an icon and a description, and copies the address to the
 * clipboard from a button. bindEmailInfo picks the icon by key and sets both texts. onCopyEmail
 * registers the click listener, which reads the address from the text view at click time, so it
 * copies whatever the last bind set.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.chargeback

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toAccessibleText
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toDisplayText
import br.com.daldadex.iti.mybusinessmanage.presentation.help.ImageHelperResourcesProvider
import br.com.daldadex.iti.mybusinesschargeback.presentation.resources.firstDrawableRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyMaxTouchArea
import java.util.Collections
import java.util.EnumSet

class SendEmailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvSendEmail by lazy { findViewById<TextView>(R.id.tv_send_email) }
    private val tvDescriptionEmail by lazy { findViewById<TextView>(R.id.tv_description_email) }
    private val buttonCopyPaste by lazy { findViewById<ImageView>(R.id.button_copy_paste) }
    private val iconSendEmail by lazy { findViewById<AppCompatImageView>(R.id.icon_send_email) }

    init {
        inflate(context, R.layout.my_business_chargeback_view_send_email, this)
        // Runs after inflate, because the lazy lookup needs the button to exist in the inflated
        // layout.
        buttonCopyPaste.applyMaxTouchArea()
    }

    fun bindEmailInfo(icon: String, description: String, email: String) {
        // Keeps only the image providers whose key matches the given icon name
        val iconProviders = EnumSet.allOf(ImageHelperResourcesProvider::class.java)
        iconProviders.retainAll { it.key == icon }
        // If no provider key matches, the set is empty and takeIf yields null, so the icon from
        // the layout stays as it is.
        Collections.unmodifiableSet(iconProviders)
            .takeIf { it.isNotEmpty() }
            ?.firstDrawableRes()
            ?.let { iconSendEmail.setImageResource(it) }
        tvDescriptionEmail.text = description.toDisplayText()
        tvDescriptionEmail.contentDescription = description.toAccessibleText()
        tvSendEmail.text = email.toDisplayText()
        tvSendEmail.contentDescription = email.toAccessibleText()
    }

    /**
     * Each call replaces any earlier listener. The default callback does nothing, and until this
     * is called the button has no listener set here.
     */
    fun onCopyEmail(onCopyEmail: () -> Unit = {}) = buttonCopyPaste.setOnClickListener {
        val sharedEmail = context.getSystemService(Context.CLIPBOARD_SERVICE) as
                ClipboardManager
        // "COPY_EMAIL" is the clip's label, and the clip's text is the address currently shown.
        sharedEmail.setPrimaryClip(
            ClipData.newPlainText(
                "COPY_EMAIL",
                tvSendEmail.text.toString()
            )
        )
        // The callback runs only after the clip has been placed on the clipboard.
        onCopyEmail.invoke()
    }
}
