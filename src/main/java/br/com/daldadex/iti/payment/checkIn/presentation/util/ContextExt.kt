/*
 * Context extensions for the check-in screens: one builds a ClickableDataItemView from string and
 * theme-attribute resources, and the others turn a theme attribute or a drawable resource id into
 * a Drawable or a Bitmap.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.daldadex.ids.components.extension.resolveIcon
import com.daldadex.ids.components.extension.toBitmap
import com.daldadex.ids.components.model.Icon
import com.daldadex.ids.components.model.ViewRight

public fun Context.createClickableDataItem(
    @StringRes title: Int,
    @StringRes infoTag: Int? = null,
    @AttrRes res: Int,
    showDivider: Boolean = true,
    onClick: () -> Unit = {},
): ClickableDataItemView {
    // The callback is wrapped in a new lambda on each call, so items from separate calls compare
    // unequal even with the same onClick.
    return ClickableDataItemView(
        Icon(
            label = this.getString(title),
            dividerVisible = showDivider,
            right = if (infoTag != null)
                ViewRight.InfoTag {
                    // The info tag exists only when infoTag is given; null leaves the right slot
                    // empty.
                    it.setText(this.getString(infoTag))
                }
            else null,
            onBinding = {
                it.setIcon(
                    this.resolveIcon(res)
                )
            },
        ),
        { onClick() }
    )
}

public fun Context.getThemeDrawable(
    @AttrRes attr: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true,
): Drawable? {
    // With resolveRefs true, references are followed so resourceId names the final drawable; a
    // typedValue passed in is overwritten.
    theme.resolveAttribute(attr, typedValue, resolveRefs)
    return ContextCompat.getDrawable(
        this,
        typedValue.resourceId
    )
}

public fun Context.resourceToBitmap(
    @DrawableRes resourceId: Int?,
): Bitmap? {
    // A null id returns null without touching resources, as does a drawable that cannot be loaded.
    return resourceId?.let {
        AppCompatResources.getDrawable(
            this,
            it
        )?.toBitmap()
    }
}
