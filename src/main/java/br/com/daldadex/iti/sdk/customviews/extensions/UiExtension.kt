/*
 * Top-level Kotlin extension helpers for Android UI: gradient and styled text, hint balloons,
 * alert dialogs, margins, snackbars, touch and error feedback, and launching the generic error
 * screen. No state is shared between the functions; each works only on the view, activity or
 * context it extends. The dialog and snackbar helpers check isFinishing before building any UI.
 * The timed helpers (the snackbar, setTemporaryText, applyCopy3sAnimation) post a delayed task
 * that captures the view and its earlier values, and later restores or shows them. Several helpers
 * are thin wrappers over others here, such as showErrorScreen, showHintAlertMessage and
 * setTextDefaults.
 */
package br.com.daldadex.iti.sdk.customviews.extensions

import android.app.Activity
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import br.com.daldadex.iti.sdk.customviews.snackbar.CustomSnackbarLayout
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorFromAttr
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getCompatColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getCompatDrawable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getContent
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toHtmlSpanned
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toPx
import br.com.daldadex.iti.sdk.itiktxcore.extensions.vibrate
import br.com.daldadex.widgets.hintview.Hint

/**
 * Picks the hint style from the flag: false gives PFColorHint and true gives PFHintTop.
 */
fun hintStyle(isHintTop: Boolean) = if (!isHintTop) R.style.PFColorHint else R.style.PFHintTop

fun TextView.setTextGradient(
    width: Float = 80F,
    startColorAttr: Int = R.attr.gradientStart,
    endColorAttr: Int = R.attr.gradientEnd,
) {
    // The gradient runs horizontally from x 0 to width, with y fixed at 0. CLAMP paints every
    // pixel past width in the end colour, so with the default 80 a text 200 px wide is
    // end-coloured from x 80 to 200.
    this.paint.shader = LinearGradient(
        0F,
        0F,
        width,
        0f,
        this.context.getColorFromAttr(startColorAttr),
        this.context.getColorFromAttr(endColorAttr),
        Shader.TileMode.CLAMP
    )
}

fun TextView.setTextGradientFromResources(
    context: Context,
    @ColorRes startColorRes: Int,
    @ColorRes endColorRes: Int
) {
    // Same horizontal 0 to 80 gradient as setTextGradient, but the colours come from colour
    // resources resolved against the context's theme instead of theme attributes.
    this.paint.shader = LinearGradient(
        0F,
        0F,
        80F,
        0f,
        ResourcesCompat.getColor(context.resources, startColorRes, context.theme),
        ResourcesCompat.getColor(context.resources, endColorRes, context.theme),
        Shader.TileMode.CLAMP
    )
    this.setTextColor(ResourcesCompat.getColor(context.resources, startColorRes, context.theme))
}


/**
 * Tapping the hint dismisses it. On dismiss, focus goes back to this view, so the hint never keeps
 * focus away from the field it points at.
 */
fun View.showHintAlert(
    @StringRes text: Int,
    @StyleRes styleResId: Int = R.style.Hint
) = Hint.Builder(this, styleResId)
    .setText(text)
    .setCancelable(true)
    .setOnClickListener { it.dismiss() }
    .setOnDismissListener { this.requestFocus() }
    .show()

fun View.showHintAlert(
    messageString: String,
    @StyleRes styleResId: Int = R.style.Hint
) = Hint.Builder(this, styleResId)
    .setText(messageString)
    .setCancelable(true)
    .setOnClickListener { it.dismiss() }
    .setOnDismissListener { this.requestFocus() }
    .show()

/**
 * Builds a dialog only when the activity is not finishing, because its window is going away. A
 * null title or message simply leaves that part out. The negative button has no listener, so it
 * only closes the dialog.
 */
fun Activity.showAlertDialog(
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int? = null,
    @StringRes positiveButtonRes: Int,
    @StringRes negativeButtonRes: Int,
    @StyleRes themeRes: Int = R.style.AlertDialogTheme,
    onPositiveClickButton: () -> Unit
) {
    if (!isFinishing) {
        AlertDialog.Builder(this, themeRes)

            .setPositiveButton(positiveButtonRes) { _, _ ->
                onPositiveClickButton()
            }

            .setNegativeButton(negativeButtonRes, null)
            .apply {
                if (messageRes != null) {
                    setMessage(messageRes)
                }
                if(titleRes != null){
                    setTitle(titleRes)
                }
            }
            .show().setupAccessibility()
    }
}

/**
 * Asks to confirm a charge's action (its cancel): a dialog with the charge's image, [messageRes]
 * and the two buttons; [onOkPressed] runs on the confirming one.
 */
fun Activity.confirmCharge(
    imageRes: Int,
    @StringRes messageRes: Int,
    @StringRes okRes: Int,
    @StringRes backRes: Int,
    onOkPressed: () -> Unit
) {
    // Same isFinishing guard as showAlertDialog. An imageRes of 0 means no icon is set.
    if (!isFinishing) {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .apply { if (imageRes != 0) setIcon(imageRes) }
            .setMessage(messageRes)
            .setPositiveButton(okRes) { _, _ -> onOkPressed() }
            .setNegativeButton(backRes, null)
            .show().setupAccessibility()
    }
}

fun TextView.setTextStyle(
    context: Context,
    @FontRes fontRes: Int,
    @DimenRes dimenRes: Int,
    @ColorRes colorRes: Int
) {
    this.typeface = ResourcesCompat.getFont(context, fontRes)
    // getDimension already returns pixels for the current density, so the size is set in
    // COMPLEX_UNIT_PX to avoid scaling it a second time.
    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(dimenRes))
    this.setTextColor(ContextCompat.getColor(context, colorRes))
}

// Only applies when the view sits inside a LinearLayout
fun View.setMargins(
    leftDP: Int? = null,
    topDP: Int? = null,
    rightDP: Int? = null,
    bottomDP: Int? = null
) {
    // Any other LayoutParams type is left untouched. Each non-null argument goes through toPx, and
    // a null argument keeps the current margin: setMargins(topDP = 8) changes only the top margin.
    when (val layoutParams = this.layoutParams) {
        is LinearLayout.LayoutParams -> {
            layoutParams.setMargins(
                leftDP?.toPx() ?: layoutParams.leftMargin,
                topDP?.toPx() ?: layoutParams.topMargin,
                rightDP?.toPx() ?: layoutParams.rightMargin,
                bottomDP?.toPx() ?: layoutParams.bottomMargin
            )

            // Reassigning layoutParams is what makes the view request a new layout, so the changed
            // margins show up on screen.
            this.layoutParams = layoutParams
        }
    }
}

// Only applies when the view sits inside a ConstraintLayout
fun View.setConstraintMargins(
    leftDP: Int? = null,
    topDP: Int? = null,
    rightDP: Int? = null,
    bottomDP: Int? = null
) {
    // Mirrors setMargins, but only for ConstraintLayout.LayoutParams.
    when (val layoutParams = this.layoutParams) {
        is ConstraintLayout.LayoutParams -> {
            layoutParams.setMargins(
                leftDP?.toPx() ?: layoutParams.leftMargin,
                topDP?.toPx() ?: layoutParams.topMargin,
                rightDP?.toPx() ?: layoutParams.rightMargin,
                bottomDP?.toPx() ?: layoutParams.bottomMargin
            )

            this.layoutParams = layoutParams
        }
    }
}

/**
 * Each of these four launchers opens GenericErrorActivity with a different intent factory:
 * default, connection, login service or onboarding service.
 */
fun Context.startGenericError() {
    startActivity(GenericErrorActivity.createDefaultIntent(this))
}

fun Context.startGenericErrorAlt() {
    this.startActivity(GenericErrorActivity.createConnectionErrorIntent(this))
}

fun Context.startGenericErrorAlt2() {
    this.startActivity(GenericErrorActivity.createLoginServiceErrorIntent(this))
}

fun Context.startGenericErrorAlt3() {
    this.startActivity(GenericErrorActivity.createOnboardingServiceErrorIntent(this))
}


fun Activity.showSnackbar(
    durationSnackbar: Int = 2500,
    durationToComing: Long = 500,
    margin: Int = 0,
    anchorView: View? = null,
    viewGroup: ViewGroup = this.getContent(),
    textSnackBar: String,
    @StringRes icon: Int? = null,
    @ColorRes colorIcon: Int? = null
) {
    if(!isFinishing){
        // attachToRoot is false, so the inflated view is not added to viewGroup. Its text and icon
        // are filled in here, and it serves as the anchor when no anchorView is given.
        val view = LayoutInflater
            .from(this)
            .inflate(R.layout.activity_snackbar, viewGroup, false)

        val textView = view.findViewById<TextView>(R.id.tvTitle)
        val textViewIcon = view.findViewById<TextViewIcon>(R.id.tvIconCheck)

        textView.text = textSnackBar
        // When icon or colorIcon is null, the check icon and the tokio start colour are used.
        textViewIcon.text = this.getString(icon ?: R.string.icon_check)
        textViewIcon.setTextColor(this.getCompatColor(colorIcon ?: R.color.tokio_start_54A1FB))

        // Handler() with no argument is bound to the calling thread's looper, so this must be
        // called from the main thread. The snackbar appears durationToComing ms later (500 by
        // default) and stays for durationSnackbar (2500 by default).
        Handler().postDelayed(
            {
                CustomSnackbarLayout.make(
                    parentView = viewGroup,
                    duration = durationSnackbar,
                    margin = margin,
                    anchorView = anchorView ?: view
                ).show()
            },
            durationToComing
        )
    }

    // The text is announced for accessibility whether or not the activity is finishing.
    this.announceText(textSnackBar)
}

/**
 * The result is null when the fragment has no activity. It is Unit when the activity is finishing,
 * in which case nothing is shown, and also after a snackbar is posted.
 */
fun Fragment.showFragmentSnackbar(
    durationSnackbar: Int = 2500,
    durationToComing: Long = 500,
    margin: Int = 0,
    anchorView: View? = null,
    textSnackBar: String,
    @StringRes icon: Int? = null,
    @ColorRes colorIcon: Int? = null
): Unit? = this.activity?.let { activity ->
    if(activity.isFinishing){
        return@let
    }

    activity.showSnackbar(
        durationSnackbar,
        durationToComing,
        margin,
        anchorView,
        activity.getContent(),
        textSnackBar,
        icon,
        colorIcon
    )
}

fun View.setTouchColorFeedback() {
    // DOWN switches to the gradient card. UP, CANCEL and OUTSIDE switch back to the white card.
    // Any other action, such as MOVE, keeps the current background.
    this.setOnTouchListener { _, motionEvent ->

        val drawable = when (motionEvent.action) {

            MotionEvent.ACTION_DOWN -> {
                R.drawable.background_card_gradient
            }

            MotionEvent.ACTION_UP -> {
                R.drawable.background_card_white
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> {
                R.drawable.background_card_white
            }

            else -> null
        }

        drawable?.let {
            this.background = this.context.getCompatDrawable(it)
            // The tag keeps the drawable resource id of the current background, so other code can
            // read which state the view is in.
            this.tag = it
        }

        // Returning false leaves the event unconsumed, so click listeners on the view still fire.
        false
    }
}

fun Context.showCustomErrorFeedback(
    view: View,
    textViewToAccessibility: TextView? = null
) {

    // Shakes the view and calls vibrate with 500. The announcement and red colour are applied only
    // when a TextView is passed.
    view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_left_right))

    this.vibrate(500)

    if (textViewToAccessibility != null) {
        // What is announced is the TextView's contentDescription, not its text.
        view.announceForAccessibility(textViewToAccessibility.contentDescription)
        textViewToAccessibility.setTextColor(this.getCompatColor(R.color.error_light_F44336))
    }
}

/**
 * Bolds the first occurrence of substring only. substring must be present: otherwise indexOf gives
 * -1 and setSpan rejects the negative start. For "Pay 10" with "10", the span covers 4 to 6.
 */
fun String.boldSubstring(substring: String): Spannable = SpannableString.valueOf(this).apply {
    setSpan(StyleSpan(Typeface.BOLD), indexOf(substring), substring.length + indexOf(substring), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
}

/**
 * The text must already be Spannable, for example set through setHtmlText with
 * BufferType.SPANNABLE, or the cast fails. As in boldSubstring, only the first occurrence is
 * coloured.
 */
fun TextView.colorSubstring(coloredText: String, colorRes: Int) {
    (text as Spannable).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), text.indexOf(coloredText), coloredText.length + text.indexOf(coloredText), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * With a null bufferType, the TextView's default buffer type is used.
 */
fun TextView.setHtmlText(text: String, bufferType: TextView.BufferType? = null) {
    bufferType?.also {
        setText(text.toHtmlSpanned(), it)
    } ?: run {
        setText(text.toHtmlSpanned())
    }
}

/**
 * seconds is passed straight to postDelayed, which reads it as milliseconds. Only currentTextColor
 * is saved, so a colour state list is restored as a single colour.
 */
fun TextView.setTemporaryText(seconds: Long, temporaryText: String, @ColorRes textTempColor: Int, context: Context) {
    val text = this.text
    val textColor = this.currentTextColor
    this.text = temporaryText
    this.setTextColor(context.getCompatColor(textTempColor))
    Handler().postDelayed({
        this.text = text
        this.setTextColor(textColor)
    }, seconds)
}

/**
 * Shows the message as a hint anchored to the view, in the given style; the hint is returned so the caller
 * can dismiss it.
 */
fun showHintAlertMessage(
    anchor: View,
    message: String,
    @StyleRes hintStyle: Int = R.style.Hint
): Hint = anchor.showHintAlert(message, hintStyle)

/**
 * Shrinks the text to fit the view, from the given size (in sp) down.
 */
fun TextView.adjustTextSize(maxTextSizeSp: Float) {
    // Uniform autosize from 1 sp up to the maximum in 1 sp steps. The maximum is truncated to an
    // Int, so 14.7 becomes 14.
    androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this, 1, maxTextSizeSp.toInt(), 1, TypedValue.COMPLEX_UNIT_SP
    )
}

/**
 * Shows [message] in a hint balloon under this view, drawn in [style]; a tap on it closes it.
 */
fun View.showAlertDialogWithDrawable(message: String, @StyleRes style: Int) {
    // The TextView takes its whole look from style, used as its default style resource.
    val hint = TextView(context, null, 0, style).apply { text = message }
    // Passing true makes the popup focusable.
    val popup = PopupWindow(hint, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    hint.setOnClickListener { popup.dismiss() }
    // post defers the show until the view is laid out. The popup is shown only if the view is
    // still attached, since showAsDropDown needs its window.
    post { if (isAttachedToWindow) popup.showAsDropDown(this) }
}

/** Points the field's accessibility description at the error message shown under it. */
fun Context.configErrorMsgField(field: View, messageView: TextView) {
    // The text is copied once, when this is called. Later changes to messageView are not reflected
    // in the description.
    field.contentDescription = messageView.text
    messageView.announceForAccessibility(messageView.text)
}

/** The full-screen generic error. */
fun Context.showErrorScreen() = startGenericError()

/** The full-screen connection error. */
fun Context.showConnectionErrorDialog() = startGenericErrorAlt()

/** Sets the text's font, size and colour from resources. */
fun TextView.applyTextStyle(context: Context, @FontRes fontRes: Int, @DimenRes sizeRes: Int, @ColorRes colorRes: Int) {
    typeface = ResourcesCompat.getFont(context, fontRes)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(sizeRes))
    setTextColor(ResourcesCompat.getColor(context.resources, colorRes, context.theme))
}

/** Shows [message] in a hint of [styleResId] pointing at this view; a tap closes it. */
fun View.showHint(message: String, @StyleRes styleResId: Int = R.style.Hint): Hint = Hint.Builder(this, styleResId)
    .setText(message)
    .setCancelable(true)
    .setOnClickListener { it.dismiss() }
    .show()

/**
 * The "copied" feedback: [view] shows [text] in [color] for [duration] ms, then its own text and
 * colours come back.
 */
fun applyCopy3sAnimation(view: TextView, duration: Long, text: String, @ColorRes color: Int, context: Context) {
    // textColors is the whole ColorStateList, so pressed, disabled and other state colours all
    // come back exactly. View.postDelayed runs the restore on the view's own thread.
    val previousText = view.text
    val previousColors = view.textColors
    view.text = text
    view.setTextColor(ContextCompat.getColor(context, color))
    view.postDelayed({
        view.text = previousText
        view.setTextColor(previousColors)
    }, duration)
}

/** The text's default look: the brand gradient over its width (see [setTextGradient]). */
fun TextView.setTextDefaults() = setTextGradient()
