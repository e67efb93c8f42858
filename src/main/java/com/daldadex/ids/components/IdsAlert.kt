/*
 * Shows a full-window alert popup over an anchor view, with a typed background and icon, body text
 * and a close button. The popup is built and its child views are bound once, during construction,
 * so the fluent setters can change those views before show is called. setType restyles the alert
 * through the two when-mappings. show checks the body, places the popup at the top of the anchor's
 * window and then moves focus to the title or the body.
 */
package com.daldadex.ids.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.ids.components.extension.loadDrawable
import com.daldadex.ids.components.extension.requestFocusView
import com.daldadex.ids.ids_alert.R
import java.lang.ref.WeakReference
import kotlin.Pair

class IdsAlert(view: View) : IAlert {
    /**
     * Held weakly so the alert does not keep the anchor and its context alive; if the anchor has
     * been collected, show does nothing.
     */
    private val anchorView: WeakReference<View> = WeakReference(view)
    private var alertType: AlertType = AlertType.Neutral
    private lateinit var alertLayout: ConstraintLayout
    private lateinit var alertIcon: IdsIcon
    private lateinit var alertTitle: IdsText
    private lateinit var alertBody: IdsTextLink
    private lateinit var closeButton: IdsIconButton
    private var dismissListener: IAlert.OnAlertDismissListener? = null

    /**
     * Runs during construction and assigns every lateinit view, so any setter can be called as
     * soon as the constructor returns.
     */
    private val popupWindow: PopupWindow = run {
        val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.ids_alert_layout, null)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT

        val popupWindow = PopupWindow(popupView, width, height).apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        alertLayout = popupWindow.contentView.findViewById(R.id.alert)
        alertIcon = popupWindow.contentView.findViewById(R.id.alertIcon)
        alertTitle = popupWindow.contentView.findViewById(R.id.alertTitle)
        alertBody = popupWindow.contentView.findViewById(R.id.alertBody)
        closeButton = popupWindow.contentView.findViewById(R.id.alertCloseButton)
        // The popup is focusable so it can take the focus requested after show, and touches
        // outside it do not dismiss it.
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = true

        // The listener is read when the button is clicked, so a listener set after construction is
        // still notified, just after this button dismisses the popup.
        closeButton.setOnClickListener {
            popupWindow.dismiss()
            dismissListener?.onDismiss()
        }

        popupWindow
    }

    private fun updateType(type: AlertType) {
        alertType = type
        applyStyle()
    }

    private fun applyStyle() {
        alertLayout.setBackgroundResource(getBackgroundRes(alertType))
        val (styleRes, iconRes) = getStyleIconPair(alertType)
        alertIcon.setIdsStyle(styleRes)
        alertIcon.setIcon(alertIcon.context.loadDrawable(iconRes))
    }

    fun setType(type: AlertType): IdsAlert {
        updateType(type)
        return this
    }

    fun setBody(body: String): IdsAlert {
        alertBody.text = body
        return this
    }

    fun setIconVisible(visible: Boolean): IdsAlert {
        alertIcon.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setOnDismissListener(listener: IAlert.OnAlertDismissListener): IdsAlert {
        dismissListener = listener
        return this
    }

    fun show() {
        // A null or empty body makes show throw before the popup appears.
        if (alertBody.text.isNullOrEmpty()) throw Exception("Alert body is required")
        anchorView.get()?.let { anchor ->
            popupWindow.showAtLocation(
                anchor,
                Gravity.TOP,
                0,
                0
            )
            focusAlertTitle()
        }
    }

    enum class AlertType {
        Neutral, Error, Success
    }

    private fun getBackgroundRes(type: AlertType): Int = when (type) {
        AlertType.Neutral -> R.drawable.bg_alert_neutral
        AlertType.Error -> R.drawable.bg_alert_error
        AlertType.Success -> R.drawable.bg_alert_success
    }
    /**
     * The first value is the icon style and the second is the attribute id that applyStyle passes
     * to loadDrawable, so Error gives the error-circle icon with the large neutral-error style.
     */
    private fun getStyleIconPair(type: AlertType): Pair<Int, Int> = when (type) {
        AlertType.Neutral -> R.style.Ids_Icon_Default_Neutral_Variant_Large to R.attr.ids_icon_information_base
        AlertType.Error -> R.style.Ids_Icon_Default_Neutral_Error_Large to R.attr.ids_icon_errorCircle_base
        AlertType.Success -> R.style.Ids_Icon_Default_Positive_Base_Large to R.attr.ids_icon_checkCircle_base
    }

    // Focuses the title when it is visible, otherwise the body
    private fun focusAlertTitle() {
        val view = if (alertTitle.visibility == View.VISIBLE) {
            alertTitle
        } else alertBody

        // Posted to the view's queue so the focus request runs after the new popup has been
        // attached, not during showAtLocation.
        view.post {
            view.requestFocusView()
        }
    }
}
