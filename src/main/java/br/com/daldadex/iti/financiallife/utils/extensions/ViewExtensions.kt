/*
 * Extension functions for Android views used by the financial-life screens: outline and card
 * styling, partly highlighted text, building and showing a feedback dialog, MotionLayout
 * callbacks, a plural balance title and a bank logo group. The functions share no state and can be
 * called in any order. Sizes given in dp are turned into pixels through TypedValue with the
 * current display metrics. A dialog built by toItiFeedbackDialogAskView can then be passed to
 * showFeedbackDialog.
 */
package br.com.daldadex.iti.financiallife.utils.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.domain.model.vo.AggregateBalanceVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getCompatColor
import com.elrerix.core.extensions.findFragmentManager
import com.elrerix.feedbackdialog.domain.model.FeedBackAskVO
import com.elrerix.feedbackdialog.domain.model.FeedbackSendOpenField
import com.elrerix.feedbackdialog.domain.model.FeedbackSendVO
import com.elrerix.feedbackdialog.domain.model.FeedbackTracker
import com.elrerix.feedbackdialog.presentation.ItiFeedbackDialogAskView
import com.elrerix.itilogotypeinstitutions.ItiLogoTypeInstitutionsGroup

fun View.setRoundedOutline(radius: Float = 24f) {
    val outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The dp radius is converted on each getOutline call using the receiver's display
            // metrics, so 24dp at density 2.0 becomes 48px.
            val pxRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, radius, resources.displayMetrics
            )
            // The rect extends below the view by the radius, so only the top corners look rounded
            outline.setRoundRect(0, 0, view.width, view.height + pxRadius.toInt(), pxRadius)
        }
    }

    this.outlineProvider = outlineProvider
    // Without clipToOutline the outline would only shape the shadow, and the content would still
    // draw with square corners.
    clipToOutline = true
}

// Highlights the first 11 characters in pink and bold
fun String.createHighlightedText(context: Context): SpannableString {
    val spannableString = SpannableString(this)
    // setSpan requires the end index to be within the text, so the receiver must have at least 11
    // characters.
    spannableString.setSpan(
        ForegroundColorSpan(
            context.getCompatColor(
                R.color.fl_pink_california
            )
        ),
        0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

fun CardView.applyCardStyle() {
    // cardElevation takes pixels directly, so this 4 is not scaled by density, unlike the corner
    // radius below.
    this.cardElevation = 4f
    this.useCompatPadding = true
    this.preventCornerOverlap = true

    // At density 3.0, 12dp becomes a 36px corner radius.
    val radius12 = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 12f, this.context.resources.displayMetrics
    )
    this.radius = radius12
}

fun Activity.showFeedbackDialog(feedBackAskDialog: ItiFeedbackDialogAskView?) {
    this.findFragmentManager()?.let {
        // The dialog is shown only when a fragment manager is found, isStateSaved is false and a dialog was
        // passed; otherwise the call does nothing.
        if (!it.isStateSaved && feedBackAskDialog !== null) {
            // The package name is used as the fragment tag for the dialog.
            feedBackAskDialog.show(it, this.packageName)
        }
    }
}

/**
 * Arguments are forwarded in the constructor's order. Any callback left out is a no-op.
 * trackerInterface and isOpenFieldEnabled have no defaults, so callers that skip earlier callbacks
 * must use named arguments.
 */
fun toItiFeedbackDialogAskView(
    feedBackAskVO: FeedBackAskVO,
    sendFeedbackCallback: (FeedbackSendVO) -> Unit = {},
    closeCallback: (FeedbackSendVO) -> Unit = {},
    trackerInterface: FeedbackTracker,
    sendOpenFieldCallBack: (FeedbackSendOpenField) -> Unit = {},
    isOpenFieldEnabled: Boolean
): ItiFeedbackDialogAskView {
    return ItiFeedbackDialogAskView(
        feedBackAskVO,
        sendFeedbackCallback,
        closeCallback,
        trackerInterface,
        sendOpenFieldCallBack,
        isOpenFieldEnabled
    )
}

fun MotionLayout.setTransitionListenerWithCallBack(
    callBackOnCompleted: () -> Unit = {},
    callBackOnTrigger: () -> Unit = {},
    callBackOnStarted: () -> Unit = {},
    callBackOnChange: () -> Unit = {}
) {
    // This replaces any listener set earlier. Each callback drops its ids, progress and trigger
    // data, so callers cannot tell which transition or state fired it.
    setTransitionListener(object : MotionLayout.TransitionListener {
        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            callBackOnCompleted()
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float
        ) {
            callBackOnTrigger()
        }

        override fun onTransitionStarted(
            motionLayout: MotionLayout?, startId: Int, endId: Int
        ) {
            callBackOnStarted()
        }

        override fun onTransitionChange(
            motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float
        ) {
            callBackOnChange()
        }
    })
}

fun TextView.setAggregateBalanceTitle(institutionsCount: Int) {
    // The count both picks the plural form and fills the format argument, so 3 takes the "other"
    // form with 3 inserted.
    this.text = this.resources.getQuantityString(
        R.plurals.fl_aggregate_balance_title,
        institutionsCount,
        institutionsCount
    )
}

fun ItiLogoTypeInstitutionsGroup.setBankLogos(vo: AggregateBalanceVO?) {
    // If vo is null or it yields no logo states, setBankList is not called and the group keeps its
    // previous logos.
    vo?.getInstitutionLogoStates()?.let {
        setBankList(
            it,
            4,
            0,
            R.color.fl_gray_light,
            R.drawable.fl_shape_oval_gray
        )
    }
}
