package br.com.daldadex.iti.pix.keys.extensions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.customviews.ActionSheetOptions
import br.com.daldadex.iti.pix.keys.customviews.ActionSheetWrapper
import br.com.daldadex.iti.pix.keys.customviews.ErrorDialogWrapper
import br.com.daldadex.iti.pix.keys.domain.entity.ClaimInProgress
import br.com.daldadex.iti.pix.keys.domain.entity.ClaimInfo
import br.com.daldadex.iti.pix.keys.presentation.BaseInjectActivity
import com.daldadex.ids.components.model.ViewRight
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyMask as applyPattern

fun Activity.showActionSheet(options: ActionSheetOptions) = ActionSheetWrapper(this, options).show()

fun Fragment.showActionSheet(options: ActionSheetOptions) = ActionSheetWrapper(requireContext(), options).show()

fun FragmentActivity.showErrorDialog(errorData: ErrorDialogWrapper.ErrorTemplateData) = ErrorDialogWrapper(errorData).show(this)

fun Fragment.showLoading() {
    (activity as? BaseInjectActivity)?.showLoading()
}

fun Fragment.hideLoading() {
    (activity as? BaseInjectActivity)?.hideLoading()
}

/** The next screen replaces this one: it clears the task or the screens above it. */
fun Intent.isFinishRequired(): Boolean =
    flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK) != 0

fun String.applyMask(mask: String): String = applyPattern(mask)

fun Context.copyToClipboard(label: String, text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

/** The drawable the theme names by [attr]. */
fun Context.loadDrawable(@AttrRes attr: Int): Drawable? {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true) || value.resourceId == 0) return null
    return AppCompatResources.getDrawable(this, value.resourceId)
}

/** The dimension the theme names by [attr], in pixels (0 when the theme has none). */
fun Context.resolveDimension(@AttrRes attr: Int): Float {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return 0f
    return if (value.type == TypedValue.TYPE_DIMENSION) value.getDimension(resources.displayMetrics) else 0f
}

/** Accessibility services read the view as a [className] (a button). */
fun View.setButtonAccessibility(className: String) {
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = className
        }
    }
}

/** Paints the status bar with the theme's colour [attr]. */
fun Activity.setStatusBarColorFromAttr(@AttrRes attr: Int) {
    val value = TypedValue()
    if (theme.resolveAttribute(attr, value, true)) {
        window.statusBarColor = if (value.resourceId != 0) getColor(value.resourceId) else value.data
    }
}

/** A tag at the row's right telling that a portability or a claim on the key is going on. */
fun Context.toInfoTag(claimInfo: ClaimInfo): ViewRight = ViewRight.InfoTag { tag ->
    tag.text = getString(
        if (claimInfo is ClaimInProgress.Portability) R.string.pix_my_keys_tag_portability
        else R.string.pix_my_keys_tag_claim
    )
    tag.updateVisibility()
}
