/*
 * A bottom sheet error dialog that reads an ErrorDialogVO from its arguments and fills each
 * missing text with a default string resource. Both the close icon and the button dismiss the
 * sheet and then call the registered listener. The layout id is set in onCreate so the base class
 * can inflate it. onViewCreated then binds the views and applies the VO step by step. When the VO
 * hides the subtitle, the dialog switches to a compact layout.
 */
package br.com.daldadex.iti.feature.temp.views.errordialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dpToPx
import br.com.daldadex.iti.sdk.itiktxcore.extensions.fragmentDrawable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityLabel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.ititextviewicon.ItiTextViewIcon

class SystemErrorDialog : BaseBottomSheetDialogFragment() {

    /**
     * Defaults to a no-op, so clicks before setListener only dismiss. It is a plain field and is
     * not restored when the fragment is recreated.
     */
    private var listener: () -> Unit = {}
    private lateinit var dialogTitle: TextView
    private lateinit var dialogSubTitle: TextView
    private lateinit var dialogImage: ImageView
    private lateinit var dialogButton: Button
    private lateinit var dialogIcon: ItiTextViewIcon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which the base class uses to inflate this layout.
        setLayoutResId(R.layout.ob_dialog_generic_error)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // A missing argument bundle or key yields an all-default VO, so the dialog shows the
        // default texts, keeps the subtitle and is not cancellable.
        val errorVO = arguments?.getParcelable<ErrorDialogVO>("KEY_SYSTEM_ERROR_DOMAIN") ?: ErrorDialogVO()
        bindTitle(errorVO.title)
        bindSubtitle(errorVO.subtitle)
        setupIcon()
        applyIllustration(errorVO.illustrationResource)
        applyCompactLayout(errorVO.shouldShowSubtitle)
        bindButton(errorVO.buttonText)
        // Controls whether back press and touches outside the sheet dismiss it.
        isCancelable = errorVO.isDialogCancellable
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    private fun bindViews(view: View) {
        dialogTitle = view.findViewById(R.id.tv_title_error_dialog)
        dialogSubTitle = view.findViewById(R.id.tv_subtitle_error_dialog)
        dialogImage = view.findViewById(R.id.iv_error_dialog)
        dialogButton = view.findViewById(R.id.bt_ok_error_dialog)
        dialogIcon = view.findViewById(R.id.icon_minimize_error_dialog)
    }

    private fun bindSubtitle(subtitle: String?) {
        dialogSubTitle.text = subtitle ?: getString(R.string.ob_generic_system_error_dialog_subtitle)
    }

    private fun bindTitle(title: String?) {
        dialogTitle.text = title ?: getString(R.string.ob_generic_system_error_dialog_title)
        dialogTitle.apply {
            setAccessibilityHeading()
        }
    }

    private fun applyCompactLayout(shouldShowSubtitle: Boolean) {
        if (!shouldShowSubtitle) {
            // The textSize setter takes sp, so this is 18sp. The space the subtitle leaves is
            // replaced by a 48dp gap above the button and a 100 by 100dp image.
            dialogTitle.textSize = 18f
            dialogSubTitle.setVisible(false)
            dialogButton.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = 48.dpToPx()
                    // Reassigning layoutParams makes the view request a new layout; mutating the
                    // object alone would not.
                    layoutParams = this
                }
            }
            dialogImage.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = 100.dpToPx()
                    width = 100.dpToPx()
                    layoutParams = this
                }
            }
        }
    }

    private fun applyIllustration(@DrawableRes illustrationResource: Int?) {
        // With no resource, the image keeps the drawable the layout declares.
        illustrationResource?.let { imageResId ->
            dialogImage.setImageDrawable(fragmentDrawable(imageResId))
        }
    }

    private fun setupIcon() {
        dialogIcon.apply {
            setAccessibilityLabel()
            // Registered through InstrumentationCallbacks. The handler dismisses first and then
            // notifies the listener, the same sequence the button uses.
            InstrumentationCallbacks.setOnClickListenerCalled(this) {
                dismiss()
                listener()
            }
        }
        dialogImage.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                // Reset to 0 on every view creation, before applyCompactLayout may change the same
                // image's size.
                topMargin = 0
                layoutParams = this
            }
        }
    }

    private fun bindButton(buttonText: String?) {
        dialogButton.text = buttonText ?: getString(R.string.ob_generic_system_error_dialog_got_it)
        dialogButton.apply  {
            InstrumentationCallbacks.setOnClickListenerCalled(this) {
                dismiss()
                listener()
            }
        }
    }

    companion object
}
