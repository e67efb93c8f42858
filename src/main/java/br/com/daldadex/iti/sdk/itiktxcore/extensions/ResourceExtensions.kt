/*
 * Resolves strings, plurals, colors and drawables for UI code, starting from whichever object the
 * caller has: a View, ViewHolder, Fragment or Context. Nearly every public function is a one-line
 * alias, and each alias ends in one of a few core helpers. String lookups go to the private text
 * helper. It calls getString(id) when there are no arguments, so the raw text is kept. Otherwise
 * it calls getString(id, *args), which fills the placeholders. Counts go to quantityText, colors
 * to Context.getColorCompat and drawables to Context.getDrawableCompat. Fragment variants use
 * requireContext, so they only work while the fragment is attached.
 */
package br.com.daldadex.iti.sdk.itiktxcore.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

// Strings, colors and drawables read from resources by views, view holders, fragments and
// contexts. The format arguments, when given, fill the string's placeholders.

private fun Context.text(@StringRes id: Int, args: Array<out Any?>): String =
    if (args.isEmpty()) getString(id) else getString(id, *args)

/**
 * A view holder has no context of its own, so every ViewHolder overload reads the context of
 * itemView.
 */
private val RecyclerView.ViewHolder.context: Context get() = itemView.context

// Strings.
fun View.getString(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
/**
 * With no args the string is returned unformatted, so a literal percent sign in it stays as
 * written.
 */
fun RecyclerView.ViewHolder.getString(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)

fun Context.getStringRes(@StringRes id: Int, vararg args: Any?): String = text(id, args)
fun View.getStringRes(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
/**
 * requireContext throws IllegalStateException when the fragment is not attached, so this may only
 * be called between attach and detach.
 */
fun Fragment.getStringRes(@StringRes id: Int, vararg args: Any?): String = requireContext().text(id, args)
/**
 * Without this Java name, this top-level function and View.getStringRes would both compile to a
 * static getStringRes(View, int, Object[]), and the two would clash.
 */
@JvmName("getStringResOf")
fun getStringRes(view: View, @StringRes id: Int, vararg args: Any?): String = view.context.text(id, args)

fun Fragment.getStringResource(@StringRes id: Int, vararg args: Any?): String = requireContext().text(id, args)
fun View.getStringResource(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.getViewString(@StringRes resId: Int, vararg args: Any?): String = context.text(resId, args)
fun Context.viewString(@StringRes id: Int, vararg args: Any?): String = text(id, args)
fun View.viewString(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun Context.resolveString(@StringRes id: Int, vararg args: Any?): String = text(id, args)
fun View.resolveString(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun RecyclerView.ViewHolder.resolveString(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.getFormattedString(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun RecyclerView.ViewHolder.getFormattedString(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.formatString(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun RecyclerView.ViewHolder.formatString(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.formatViewString(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.string(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.str(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.text(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.resource(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.localized(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.stringOf(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
/**
 * Java-name split for the same reason as getStringResOf: otherwise stringOf(view, ...) and
 * View.stringOf would share one JVM signature.
 */
@JvmName("stringOfView")
fun stringOf(view: View, @StringRes id: Int, vararg args: Any?): String = view.context.text(id, args)
fun View.getStringFromRes(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.getStringFromId(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.getStringText(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.getTextFromRes(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.getResString(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.getResourceText(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.stringFromRes(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun Context.stringRes(@StringRes id: Int, vararg args: Any?): String = text(id, args)
fun View.errorText(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.concat(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.buildContentDescription(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.getAccessibilityText(@StringRes id: Int, vararg args: Any?): String = context.text(id, args)
fun View.accessibilityText(@StringRes stringResId: Int, vararg args: Any?): String = context.text(stringResId, args)
fun RecyclerView.ViewHolder.accessibilityText(@StringRes stringResId: Int, vararg args: Any?): String = context.text(stringResId, args)
/**
 * Takes no format arguments, so placeholders such as %s come back literally.
 */
fun View.resolveText(@StringRes id: Int): String = context.getString(id)

// Icon font glyphs are string resources: by id, or by resource name.
fun View.getIconText(@StringRes id: Int): String = context.getString(id)
fun resolveIcon(view: View, @StringRes iconId: Int): String = view.context.getString(iconId)
/** The glyph of the string resource named [icon]; an unknown name is returned as it is. */
fun View.getIconCode(icon: String): String {
    // getIdentifier looks the name up at run time among the app's own string resources and returns
    // 0 when no resource has that name. For example, "xyz" with no such resource comes back as
    // "xyz" itself.
    val id = resources.getIdentifier(icon, "string", context.packageName)
    return if (id != 0) context.getString(id) else icon
}

// Quantities: the zero text for none, the plural otherwise ("%d" gets the quantity).
private fun Context.quantityText(quantity: Int, @StringRes zeroId: Int, @PluralsRes pluralsId: Int): String =
    if (quantity == 0) getString(zeroId) else resources.getQuantityString(pluralsId, quantity, quantity)

/**
 * singularResourceID is read only for a count of 0. Every other count, negatives included, goes to
 * the plurals resource, which also gets the count as its format argument. For example, 0 gives the
 * zero string, 1 gives the plural's one form, and 3 gives the other form with %d replaced by 3.
 */
fun Int.toQuantityString(context: Context, @StringRes singularResourceID: Int, @PluralsRes pluralResourceID: Int): String =
    context.quantityText(this, singularResourceID, pluralResourceID)
fun Int.getPluralString(context: Context, @StringRes zeroId: Int, @PluralsRes pluralsId: Int): String =
    context.quantityText(this, zeroId, pluralsId)
fun getQuantityText(quantity: Int, context: Context, @StringRes zeroId: Int, @PluralsRes pluralsId: Int): String =
    context.quantityText(quantity, zeroId, pluralsId)
fun pluralText(quantity: Int, context: Context, @StringRes zeroId: Int, @PluralsRes pluralsId: Int): String =
    context.quantityText(quantity, zeroId, pluralsId)
/**
 * zeroPluralsId is read with getString as a plain string, not as a plurals resource.
 */
fun formatContactsCount(quantity: Int, context: Context, @StringRes zeroPluralsId: Int, @PluralsRes quantityPluralsId: Int): String =
    context.quantityText(quantity, zeroPluralsId, quantityPluralsId)

// Colors.
fun Context.getColorCompat(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)
/**
 * Every color variant below ends in ContextCompat.getColor, called through Context.getColorCompat.
 */
fun View.getColorCompat(@ColorRes res: Int): Int = context.getColorCompat(res)
fun Fragment.getColorCompat(@ColorRes res: Int): Int = requireContext().getColorCompat(res)
/**
 * Separate Java name, because otherwise this and Context.getColorCompat would compile to the same
 * static getColorCompat(Context, int).
 */
@JvmName("getColorCompatOf")
fun getColorCompat(context: Context, @ColorRes res: Int): Int = context.getColorCompat(res)
fun Context.getCompatColor(@ColorRes res: Int): Int = getColorCompat(res)
fun View.getCompatColor(@ColorRes res: Int): Int = context.getColorCompat(res)
fun Fragment.getCompatColor(@ColorRes res: Int): Int = requireContext().getColorCompat(res)
fun Context.colorOf(@ColorRes res: Int): Int = getColorCompat(res)
fun View.colorOf(@ColorRes res: Int): Int = context.getColorCompat(res)
fun Fragment.colorOf(@ColorRes res: Int): Int = requireContext().getColorCompat(res)
fun View.getColor(@ColorRes res: Int): Int = context.getColorCompat(res)
fun RecyclerView.ViewHolder.getColor(@ColorRes res: Int): Int = context.getColorCompat(res)
fun View.getColorFromId(@ColorRes res: Int): Int = context.getColorCompat(res)
fun View.colorFromRes(@ColorRes res: Int): Int = context.getColorCompat(res)
fun View.resolveColor(@ColorRes res: Int): Int = context.getColorCompat(res)
fun View.getColorFromRes(@ColorRes res: Int): Int = context.getColorCompat(res)
fun Context.getResColor(@ColorRes res: Int): Int = getColorCompat(res)
fun Context.colorFrom(@ColorRes res: Int): Int = getColorCompat(res)
fun Context.color(@ColorRes res: Int): Int = getColorCompat(res)
fun Context.colorExtension(@ColorRes res: Int): Int = getColorCompat(res)
fun Context.androidColor(@ColorRes res: Int): Int = getColorCompat(res)
fun contextColor(context: Context, @ColorRes res: Int): Int = context.getColorCompat(res)
fun getColorRes(context: Context, @ColorRes res: Int): Int = context.getColorCompat(res)

/** The color a theme attribute holds, or 0 when the theme does not set it. */
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    // Because resolveAttribute is called with resolveRefs true, it follows references, so an
    // attribute that points at a color resource leaves that resource's id in resourceId.
    val value = TypedValue()
    // 0 is also the value of fully transparent black, so a caller cannot tell an unset attribute
    // from a transparent one.
    if (!theme.resolveAttribute(attr, value, true)) return 0
    // A resource id is read through getColorCompat, which gives a color state list's default
    // color. A literal color has no resource id, and its value is already in data.
    return if (value.resourceId != 0) getColorCompat(value.resourceId) else value.data
}
fun Context.getColorAttr(@AttrRes attr: Int): Int = getColorFromAttr(attr)
fun getFragmentAttributeValue(fragment: Fragment, @AttrRes attr: Int): Int = fragment.requireContext().getColorFromAttr(attr)

// Drawables.
fun Context.getDrawableCompat(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(this, res)
/**
 * Every drawable variant forwards to ContextCompat.getDrawable through Context.getDrawableCompat.
 */
fun Fragment.getDrawableCompat(@DrawableRes res: Int): Drawable? = requireContext().getDrawableCompat(res)
fun Context.getCompatDrawable(@DrawableRes res: Int): Drawable? = getDrawableCompat(res)
fun Fragment.getCompatDrawable(@DrawableRes res: Int): Drawable? = requireContext().getDrawableCompat(res)
fun Fragment.getDrawable(@DrawableRes res: Int): Drawable? = requireContext().getDrawableCompat(res)
fun Fragment.drawable(@DrawableRes res: Int): Drawable? = requireContext().getDrawableCompat(res)
fun Fragment.drawableFrom(@DrawableRes res: Int): Drawable? = requireContext().getDrawableCompat(res)
fun Fragment.fragmentDrawable(@DrawableRes res: Int): Drawable? = requireContext().getDrawableCompat(res)
fun Context.loadDrawable(@DrawableRes res: Int): Drawable? = getDrawableCompat(res)

/** The borderless ripple of the theme as this view's background. */
fun View.backgroundResource() {
    val value = TypedValue()
    // When the theme does not define the attribute, the view keeps its current background.
    if (context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)) {
        setBackgroundResource(value.resourceId)
    }
}
