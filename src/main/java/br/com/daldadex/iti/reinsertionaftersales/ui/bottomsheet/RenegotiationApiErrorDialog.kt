/*
 * Shows an API error bottom sheet with a title, a description and a dismiss icon, and tells the
 * given listener when the fragment goes away. Callers pass the text through the setters before the
 * view is created. onViewCreated then copies that text into views that are looked up lazily on the
 * dialog, and wires the icon to dismiss(). However the sheet is closed, the listener hears about
 * it from onDestroy.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.bottomsheet

import android.os.Bundle
import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.ui.base.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setIconAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setTextAccessibility
import com.elrerix.icon.ItiIcon

class RenegotiationApiErrorDialog(
    private val listener: ApiErrorListener
) : BaseBottomSheetDialogFragment() {

    private var title: String? = null
    private var subtitle: String? = null
    private var description: String? = null

    private var dialogView: View? = null

    /**
     * The lookup runs on first access, which is in updateViews after the dialog exists. lazy keeps
     * that first result, even if it is null.
     */
    private val dialogDismissIcon by lazy {
        dialog?.findViewById<ItiIcon>(R.id.dialog_dismiss_icon)
    }
    private val dialogTitleTextView by lazy {
        dialog?.findViewById<TextView>(R.id.dialog_error_title_text_view)
    }
    private val dialogDescriptionTextView by lazy {
        dialog?.findViewById<TextView>(R.id.dialog_error_description_text_view)
    }

    init {
        dialogView = view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(
            layout = R.layout.reinsertion_after_sales_dialog_error
        )
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is called here rather than in the click handler, so every path that
        // destroys the fragment reaches it.
        listener.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogView = view
        updateViews()
        setupAccessibility()
    }

    private fun updateViews() {
        setupCloseIcon()

        dialogDismissIcon?.setAppearance(
            R.string.itimalia_icon_arrow_down,
            false,
            R.dimen.size_26,
            R.color.iti_c_black
        )
        // The texts are read only here, so calling setTitle or setDescription after onViewCreated
        // leaves the shown text unchanged.
        dialogTitleTextView?.text = title
        dialogDescriptionTextView?.text = description

        updateTitleVisibility()
    }

    // The title view is only shown when a non-blank title was provided
    private fun updateTitleVisibility() {
        // A null title gives null == false, which is false, so it is handled like " " and the
        // layout's visibility stays as it is. Nothing here ever hides the view.
        if (title?.isBlank() == false) {
            dialogTitleTextView?.visibility = View.VISIBLE
        }
    }

    fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setDescription(description: String?) {
        this.description = description
    }

    private fun setupCloseIcon() {
        dialogDismissIcon?.run {
            contentDescription = getString(R.string.close_accessibility)
            setOnClickListener { dismiss() }
        }
    }

    private fun setupAccessibility() {
        dialogDismissIcon?.setIconAccessibility()
        dialogTitleTextView?.setTextAccessibility()
    }

}
