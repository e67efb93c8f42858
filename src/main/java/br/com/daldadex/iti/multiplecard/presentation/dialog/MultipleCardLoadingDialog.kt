/*
 * The Builder writes both titles into one dialog's fields before it is shown. onViewCreated puts
 * the loading title into the title view, and showSuccess later swaps in the success title.
 */
package br.com.daldadex.iti.multiplecard.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import br.com.daldadex.iti.multiplecard.R
import com.daldadex.ids.components.IdsText

/** A full-screen wait: its title while the request runs, its success title once showSuccess is called. */
class MultipleCardLoadingDialog : DialogFragment() {

    /**
     * These are plain fields, not fragment arguments, so a dialog that the system recreates starts
     * with both titles empty.
     */
    private var loadingTitle: String = ""
    private var successTitle: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.multiple_card_screen_loading, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<IdsText>(R.id.ids_loading_title).text = loadingTitle
    }

    fun showSuccess() {
        // view is null before the view is created or after it is destroyed, and in either case the
        // call does nothing.
        view?.findViewById<IdsText>(R.id.ids_loading_title)?.text = successTitle
    }

    class Builder {
        /**
         * build returns this same instance each time.
         */
        private val dialog = MultipleCardLoadingDialog()

        fun setLoadingTitle(title: String) = apply { dialog.loadingTitle = title }

        fun setSuccessTitle(title: String) = apply { dialog.successTitle = title }

        fun build() = dialog
    }
}
