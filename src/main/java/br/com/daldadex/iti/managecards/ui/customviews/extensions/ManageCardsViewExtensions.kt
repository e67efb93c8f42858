package br.com.daldadex.iti.managecards.ui.customviews.extensions

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.ui.customviews.snackbar.CustomSnackbarLayout
import br.com.daldadex.iti.managecards.ui.customviews.utils.Typefaces
import com.google.android.material.snackbar.BaseTransientBottomBar

/** Paints the field's hint text in the error colour and announces the message. */
fun Context.showLimitError(field: TextView, message: TextView) {
    message.setTextColor(ContextCompat.getColor(this, R.color.red_attention_D50000))
    announceError(field, message)
}

/** Announces the message of a field in error to a screen reader. */
fun Context.announceError(field: View, message: TextView) {
    field.announceForAccessibility(message.text)
}

/** Sets the text view's font, size and colour from resources. */
fun TextView.setupTextView(context: Context, fontRes: Int, sizeRes: Int, colorRes: Int) {
    typeface = Typefaces.loadFont(context, fontRes)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(sizeRes))
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/** Shows [text] with an icon glyph at the bottom of the screen for a short time. */
fun Fragment.showUiMessage(
    text: String,
    icon: Int = R.string.managecards_icon_success,
    iconColor: Int = R.color.green_dark_0A6E3C
) {
    val parent = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
    CustomSnackbarLayout.create(parent, BaseTransientBottomBar.LENGTH_LONG, R.layout.managecards_activity_snackbar)
        .apply {
            view.findViewById<TextView>(R.id.manageCardsTvSnackbarMessage).text = text
            view.findViewById<TextView>(R.id.manageCardsTvSnackbarIcon).apply {
                setText(icon)
                setTextColor(ContextCompat.getColor(context, iconColor))
            }
        }
        .show()
}
