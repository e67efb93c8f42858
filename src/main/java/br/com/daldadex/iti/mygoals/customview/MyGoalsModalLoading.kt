/*
 * Shows a modal loading dialog with a spinner and reports cancellation through the onLoadingStop
 * callback. Both callbacks start as no-ops, so a cancel that happens before the host assigns them
 * does nothing. Once the view exists, the spinner gets a spoken label and takes accessibility
 * focus, so screen readers announce the loading at once.
 */
package br.com.daldadex.iti.mygoals.customview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import com.daldadex.ids.components.IdsLoadingCircle
import com.daldadex.ids.components.extension.setAccessibilityInfo

internal class MyGoalsModalLoading : AppCompatDialogFragment() {

    var onLoadingStop: () -> Unit = {}

    var onSkipLoading: () -> Unit = {}

    /**
     * This runs when the dialog is cancelled, for example by a back press, but not on a plain
     * dismiss.
     */
    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        onLoadingStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LayoutInflater.from(context).inflate(R.layout.mygoals_loading_modal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<IdsLoadingCircle>(R.id.ids_lcicle).apply {
            setAccessibilityInfo(title = getString(R.string.mygoals_loading))
            requestAccessibilityFocus()
        }
    }

    override fun getTheme(): Int {
        return R.style.Ids_ActionSheet
    }
}
