/*
 * Builds a bottom bar whose content is an inflated custom view showing an icon text and a title
 * over a background drawable. make inflates the layout, fills its inner views from resource ids,
 * calls showMessage with the same title text, and wraps the view in CustomSnackBar. Nothing here
 * calls show, so the caller must display the returned bar. The content view is passed as both the
 * content and the ContentViewCallback, so its empty animation hooks are the ones the bar invokes.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.customviews.snackbar

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.activityRootView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showMessage
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.elrerix.ititextviewicon.ItiTextViewIcon

class CustomSnackBar(
    parent: ViewGroup,
    content: CustomSnackBarView
) : BaseTransientBottomBar<CustomSnackBar>(parent, content, content) {

    /**
     * Clears the bar's own wrapper background and padding, so only the drawable set on the inner
     * layout is visible.
     */
    init {
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.opfc_transparent_color))
        view.setPadding(0, 0, 0, 0)
    }

    companion object {
        /**
         * background and color are resource ids. When either is null, the default snackbar
         * drawable or the dark orange color is used.
         */
        fun make(activity: Activity, viewGroup: ViewGroup = activity.activityRootView(),
                 background : Int? = null, color : Int? = null, title: Int, icon: Int): CustomSnackBar {
            val context = activity as Context
            // attachToRoot is false, so the view is only measured against viewGroup. The cast
            // throws if the layout's root is not a CustomSnackBarView.
            val customView = LayoutInflater.from(context)
                .inflate(
                    R.layout.opfc_layout_custom_snack_bar,
                    viewGroup,
                    false
                ) as CustomSnackBarView
            val customSnackBarView = customView.findViewById<CustomSnackBarView>(R.id.opfc_snack_bar)
            val clockTime = customSnackBarView.findViewById<ConstraintLayout>(R.id.opfc_cl_snackbar)
            val tvIcon = customSnackBarView.findViewById<ItiTextViewIcon>(R.id.opfc_tv_icon_check)
            val tvTimer = customSnackBarView.findViewById<TextView>(R.id.opfc_tv_title)

            clockTime.background = ContextCompat.getDrawable(context, background ?: R.drawable.opfc_background_snackbar)
            tvIcon.text = context.getString(icon)
            tvIcon.setTextColor(ContextCompat.getColor(context, color ?: R.color.opfc_orange_dark))
            tvTimer.text = context.getString(title)
            context.showMessage(context.getString(title))

            return CustomSnackBar(viewGroup, customView)
        }
    }
}
