/*
 * Shows a non-cancelable loading dialog whose optional title and subtitle travel through fragment
 * arguments. The companion show builds one transaction that removes any dialog under the same tag,
 * adds a back stack entry and commits the new dialog, so at most one stays attached. onCreateView
 * binds the text views, and onViewCreated fills them afterwards.
 */
package br.com.daldadex.iti.salepix.ui.customviews.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show

open class SalePixLoadingDialog : DialogFragment() {

    private lateinit var tvTitle: TextView
    private lateinit var tvSubtitle: TextView

    override fun getTheme(): Int = R.style.SalePixLoadingDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_sale_pix_loading, container, false).apply {
            tvTitle = findViewById(R.id.tvTitle)
            tvSubtitle = findViewById(R.id.tvSubtitle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each text is set and shown only when its argument is non-null, so a null title or
        // subtitle leaves that view as the layout defines it.
        arguments?.run {
            getString(ARG_TITLE)?.also {
                tvTitle.text = it
                tvTitle.show()
            }
            getString(ARG_SUBTITLE)?.also {
                tvSubtitle.text = it
                tvSubtitle.show()
            }
        }
    }

    companion object {
        private const val TAG_LOADING_DIALOG = "LOADING_DIALOG"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_SUBTITLE = "ARG_SUBTITLE"

        fun show(fragmentManager: FragmentManager, title: String?, subtitle: String?): SalePixLoadingDialog? {
            return try {
                fragmentManager.beginTransaction().run {
                    fragmentManager.findFragmentByTag(TAG_LOADING_DIALOG)?.also { dialog ->
                        remove(dialog)
                    }
                    // Because the dialog is committed with a back stack entry, dismissing it pops
                    // this entry.
                    addToBackStack(null)
                    val dialog = SalePixLoadingDialog().apply {
                        isCancelable = false
                        arguments = Bundle().apply {
                            putString(ARG_TITLE, title)
                            putString(ARG_SUBTITLE, subtitle)
                        }
                    }
                    dialog.show(this, TAG_LOADING_DIALOG)
                    dialog
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
