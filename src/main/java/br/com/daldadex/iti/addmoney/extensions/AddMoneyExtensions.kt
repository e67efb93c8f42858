package br.com.daldadex.iti.addmoney.extensions

import android.app.Activity
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.widgets.hintview.Hint

/** Paints the status bar with the colour the theme gives the attribute. */
fun Activity.changeStatusBarColor(@AttrRes color: Int) {
    val value = TypedValue()
    if (theme.resolveAttribute(color, value, true) && value.resourceId != 0) {
        setStatusBarColor(value.resourceId)
    }
}

/** Shows the text as a hint over this view and returns the hint. */
fun View.showHint(@StringRes text: Int): Hint = Hint.Builder(this, 0).setText(text).show()
