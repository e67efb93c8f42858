/*
 * Shows a full-screen loading dialog with a title and an optional Lottie animation, and reports a
 * loading screen state to analytics when its view is built. Callers set title, analytics and
 * animationFile before showing, because onCreateView reads them only once. The window is styled
 * like the other dialogs here, and the default dialog is used when no context exists.
 */
package br.com.daldadex.iti.multiplecard.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.analytics.loadingScreenState
import br.com.daldadex.iti.multiplecard.resolveThemeColor
import br.com.daldadex.iti.multiplecard.setWindowStyle
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import com.airbnb.lottie.LottieAnimationView
import com.daldadex.ids.components.IdsText

class LoadingLottieFullScreen : DialogFragment() {
    private lateinit var idsTitle: IdsText
    private lateinit var lottAnimation: LottieAnimationView

    /**
     * These are plain properties that are not kept in the fragment arguments. An instance
     * recreated by the system starts with an empty title, no tracker and no animation file.
     */
    var title: String = ""
    var analytics: ItauAnalytics? = null
    var animationFile: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return context?.let { Dialog(it, R.styleable.AppCompatTheme_alertDialogTheme) }?.apply {
            this@LoadingLottieFullScreen.context?.run {
                window?.setWindowStyle(resolveThemeColor(R.attr.ids_color_contrast_onDark), true)
            }
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.dialog_loading_airplane_full_screen,
            container,
            true
        )
        idsTitle = view.findViewById(R.id.ids_dialog_title)
        lottAnimation = view.findViewById(R.id.lott_animation)
        // The state is tracked on each view creation and skipped when no tracker was set.
        analytics?.track(loadingScreenState())
        idsTitle.text = title
        idsTitle.setupAccessibility()
        // With a null file, the view keeps whatever animation the layout declares.
        animationFile?.let {
            lottAnimation.setAnimation(it)
        }
        return view
    }
}
