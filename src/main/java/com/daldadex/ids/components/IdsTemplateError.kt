/*
 * Shows an error as a bottom sheet that is fully expanded and cannot be dragged, filled from a
 * TemplateErrorModel that is handed in through create. onViewCreated looks up the views. When no
 * model is set, it builds a GlobalErrorLoadingFailure model whose callbacks only dismiss. It then
 * binds the header, buttons, texts and icons from the model. The header close icon and each button
 * with a listener dismiss the sheet before running the model's callback. Back presses and outside
 * taps go through onCancel instead. show refuses to add a second copy under the same tag, and
 * getContext returns a themed context that every bind uses.
 */
package com.daldadex.ids.components

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.core.TemplateErrorModel
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure
import com.daldadex.ids.components.extension.resolveIcon
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.daldadex.ids.components.template_error.R
import com.daldadex.ids.components.utils.isThemeAwareResource
import com.daldadex.ids.components.utils.resolveThemeDrawable
import com.daldadex.ids.components.utils.styleDialog
import com.daldadex.ids.components.utils.themedContext

class IdsTemplateError : BottomSheetDialogFragment() {
    private var iconView: AppCompatImageView? = null
    private var header: IdsNavigationHeader? = null
    /**
     * Set only by create. A fragment recreated by the system starts with it null and takes the
     * fallback in onViewCreated.
     */
    private var model: TemplateErrorModel? = null
    private var subTitleText: IdsText? = null
    private var buttonLayout: IdsFixedButtonLayout? = null

//region LifeCycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.template_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subTitleText = view.findViewById(R.id.idsTextSubTitle)
        header = view.findViewById(R.id.navigationHeader)
        iconView = view.findViewById(R.id.appCompatImageView)
        buttonLayout = view.findViewById(R.id.idsFixedButtonLayout)

        // A null model is replaced by a fallback whose cancel and dismiss callbacks both just
        // close the sheet.
        if (model == null) {
            val context = context
            if (context == null) {
                // With no context, no fallback can be built, so the sheet closes. The binds below
                // then find a null model, and bindIcons clears both icons.
                dismiss()
            } else {
                model = GlobalErrorLoadingFailure(context, { dismiss() }, { dismiss() })
            }
        }

        // The header and icon background are bound first. bindButtons then hides the layout or
        // applies a style before bindTexts sets texts and listeners.
        bindHeader()
        bindButtons()
        bindTexts()
        bindIcons()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the sheet is re-expanded and re-locked each time it returns to
        // the foreground.
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // Without the Material sheet container there is nothing to configure, so the sheet is
        // dismissed.
        if (bottomSheet == null) {
            dismiss()
        } else {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.isDraggable = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Stretches the sheet container to the full height of its parent.
            bottomSheet.matchParentHeight()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A fragment with the same tag already present blocks a second copy from stacking. Pending
        // transactions run first, so one just shown is found.
        manager.executePendingTransactions()
        if (manager.findFragmentByTag(tag) != null) return
        // Also guards against showing the same instance again once it is already added.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    /**
     * Back press or outside taps land here. Dismissing through a button does not, so
     * onCancelClickListener runs only on cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The model's cancel callback runs only when a model is set.
        model?.onCancelClickListener?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog.styleDialog()
    }

    /**
     * Every context lookup here, including requireContext in the binds, goes through this themed
     * wrapper.
     */
    override fun getContext(): Context? = super.getContext()?.themedContext()
//endregion

//region Binds
    private fun bindHeader() {
        val model = model ?: return
        header?.run {
            setTitleLarge(model.tag)
            // Dismisses before running the model's callback, so the callback runs with the sheet
            // already closing.
            setFirstIconClick {
                dismiss()
                model.onDismissClickListener?.invoke()
            }
            setFirstIconContentDescription(
                model.context.getString(R.string.ids_components_template_error_close_button_content_description)
            )
        }
        model.message?.let {
            subTitleText?.text = it
        }

        // A theme-aware resource is resolved through the current theme; any other resource is
        // loaded as a plain drawable.
        if (requireContext().isThemeAwareResource(model.layoutRes)) {
            iconView?.background =
                requireContext().resolveThemeDrawable(model.layoutRes)
        } else {
            iconView?.background =
                AppCompatResources.getDrawable(requireContext(), model.layoutRes)
        }
    }

    private fun bindButtons() {
        model?.let { model ->
            val isPrimary = model.onPrimaryButtonClickListener != null &&
                model.secondaryButtonTextRes != null
            // A piled layout additionally needs a secondary listener and titleRes.
            val isPiled = model.onSecondaryButtonClickListener != null &&
                model.titleRes != null && isPrimary

            // With no primary button, the whole button layout is hidden. With only a primary
            // button, the primary style is used. With both buttons, the piled style is used.
            if (!isPrimary) {
                buttonLayout?.visibility = View.GONE
            } else if (!isPiled) {
                applyPrimaryStyle()
            } else {
                applyPiledStyle()
            }
        }
    }

    private fun bindTexts() {
        model?.let { model ->
            model.secondaryButtonTextRes?.let { id ->
                buttonLayout?.setPrimaryText(getContext()?.getString(id) ?: "")
            }
            model.titleRes?.let { titleRes ->
                buttonLayout?.setSecondaryText(getContext()?.getString(titleRes) ?: "")
            }
            model.onPrimaryButtonClickListener?.let { listener ->
                buttonLayout?.primaryButtonOnClickListener = View.OnClickListener {
                    this.dismiss()
                    listener.invoke()
                }
            }
            model.onSecondaryButtonClickListener?.let { listener ->
                buttonLayout?.secondaryButtonOnClickListener = View.OnClickListener {
                    dismiss()
                    listener.invoke()
                }
            }
        }
    }

    private fun bindIcons() {
        val primaryId = model?.buttonTextRes
        // A missing resource clears the icon rather than keeping one set earlier.
        if (primaryId == null) {
            buttonLayout?.setPrimaryIcon(null)
        } else {
            buttonLayout?.setPrimaryIcon(getContext()?.resolveIcon(primaryId))
        }

        val secondaryId = model?.iconRes
        if (secondaryId == null) {
            buttonLayout?.setSecondaryIcon(null)
        } else {
            model?.buttonTextRes?.let { getContext()?.resolveIcon(it) }
            buttonLayout?.setSecondaryIcon(getContext()?.resolveIcon(secondaryId))
        }
    }

    private fun applyPiledStyle() {
        val densityDpi = resources.displayMetrics.densityDpi
        // Screens at or below DENSITY_LOW (120 dpi) get the Filled variant. A 160 dpi screen, for
        // example, gets Empty.
        if (densityDpi <= DisplayMetrics.DENSITY_LOW) {
            buttonLayout?.setIdsStyle(
                R.style.Ids_FixedButtonLayout_Piled_Default_Filled
            )
        } else {
            buttonLayout?.setIdsStyle(
                R.style.Ids_FixedButtonLayout_Piled_Default_Empty
            )
        }
    }

    private fun applyPrimaryStyle() {
        val densityDpi = resources.displayMetrics.densityDpi
        // Uses the same density split as applyPiledStyle, but for the single primary-button style.
        if (densityDpi <= DisplayMetrics.DENSITY_LOW) {
            buttonLayout?.setIdsStyle(R.style.Ids_FixedButtonLayout_Default_Primary_Filled)
        } else {
            buttonLayout?.setIdsStyle(R.style.Ids_FixedButtonLayout_Default_Primary_Empty)
        }
    }
//endregion

    private fun View.matchParentHeight() {
        val params = layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Assigning layoutParams back requests a new layout, so the new height takes effect.
        layoutParams = params
    }

    companion object {
        /**
         * The model is set before the fragment is shown, so onViewCreated binds it instead of the
         * fallback.
         */
        fun create(model: TemplateErrorModel?) = IdsTemplateError().apply {
            this.model = model
        }
    }
}
