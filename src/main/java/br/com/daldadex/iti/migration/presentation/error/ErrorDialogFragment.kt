/*
 * Shows a full-screen error dialog that cannot be cancelled, built from an ErrorVO passed through
 * the fragment arguments. newInstance stores the ErrorVO in the arguments bundle, and
 * onViewCreated reads it back. bindError then fills the title and description, plus the icon and
 * main button when there are values for them. The main button runs primaryAction and the close
 * button runs closeAction, and each then dismisses the dialog. The callbacks live only in fields
 * set by setCallbacks, not in the arguments bundle, so they must be set on the instance that is
 * shown.
 */
package br.com.daldadex.iti.migration.presentation.error

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.domain.vo.ErrorVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAsButton
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.getColorFromAttrs
import com.daldadex.ids.components.extension.getIconFromAttrs
import com.daldadex.ids.components.extension.show

class ErrorDialogFragment : DialogFragment() {

    /**
     * Run by the main button before it dismisses the dialog; when null, the button only dismisses.
     */
    private var primaryAction: (() -> Unit)? = null

    /**
     * Run by the close button before it dismisses the dialog; when null, the button only
     * dismisses.
     */
    private var closeAction: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.iti_migration_error_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.statusBarColor =
            requireContext().getColorFromAttrs(R.attr.ids_color_bg_base)
        // When no ErrorVO was stored under ERROR_DATA_ID, nothing is bound and the layout keeps
        // its own defaults.
        arguments?.getParcelable<ErrorVO>(ERROR_DATA_ID)?.let { vo ->
            bindError(vo)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When there is no context, this is null and the default dialog from DialogFragment is
        // returned instead.
        val dialog = context?.let { contextNotNull ->
            Dialog(contextNotNull, R.styleable.AppCompatTheme_alertDialogTheme).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
        }

        // Back presses and touches outside cannot dismiss the dialog, so only the two buttons
        // close it.
        isCancelable = false
        return dialog ?: super.onCreateDialog(savedInstanceState)
    }

    private fun bindError(vo: ErrorVO) {
        //Sets Title
        view?.findViewById<IdsText>(R.id.iti_migration_errorFragment_idsText_title)
            ?.apply { text = vo.title }

        //Sets description
        view?.findViewById<IdsText>(R.id.iti_migration_errorFragment_idsText_description)
            ?.apply { text = vo.description }

        // Configuring icon
        if (vo.icon.isNotEmpty()) {
            // An empty icon string leaves the icon view as the layout defines it; toErrorVO
            // produces one when the theme lookup returns null.
            view?.findViewById<IdsIcon>(R.id.iti_migration_errorFragment_idsIcon)?.apply {
                show()
                setIcon(vo.icon)
            }
        }

        // Configuring main button
        val buttonText = vo.mainActionText
        // A null mainActionText leaves the main button as the layout defines it, with no click
        // handler set here.
        buttonText?.let {
            view?.findViewById<IdsMainButton>(R.id.iti_migration_errorFragment_idsButton)?.apply {
                show()
                text = buttonText
                setOnClickListener {
                    primaryAction?.invoke()
                    dismiss()
                }

            }
        }

        //Sets close button
        view?.findViewById<IdsIconButton>(R.id.iti_migration_errorFragment_iconButton_close)
            ?.apply {

                contentDescription =
                    getString(R.string.iti_migration_accessibility_close)
                setAsButton()
                setIcon(context.getIconFromAttrs(R.attr.ids_icon_close_base))
                setOnClickListener {
                    closeAction?.invoke()
                    dismiss()
                }
            }
    }

    /**
     * Returns the same instance so the call can be chained after newInstance, as in
     * newInstance(vo).setCallbacks(retry, null); either callback may be null.
     */
    fun setCallbacks(
        primary: (() -> Unit)?,
        close: (() -> Unit)?
    ): ErrorDialogFragment = this.also {
        this.primaryAction = primary
        this.closeAction = close
    }

    companion object {
        private const val ERROR_DATA_ID = "ERROR_DATA"

        fun newInstance(vo: ErrorVO): ErrorDialogFragment = ErrorDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ERROR_DATA_ID, vo)
            }
        }
    }
}
