/*
 * Shows a bottom sheet whose title, body text and button label come from the
 * MyGoalsBottomSheetData given at construction. After the layout is inflated, onViewCreated first
 * looks up the views into nullable fields and then fills and wires them. This order must hold, or
 * the safe calls silently skip every view. The close button only dismisses the sheet. The primary
 * button runs the optional primaryAction, if there is one, and then dismisses.
 */
package br.com.daldadex.iti.mygoals.customview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.customview.data.MyGoalsBottomSheetData
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText

internal class MyGoalsBottomSheet(dataView: MyGoalsBottomSheetData) :
    BottomSheetDialogFragment() {

    private var primaryButton: IdsMainButton? = null
    private var closeButton: IdsIconButton? = null
    private var bodyText: IdsText? = null
    private var titleText: IdsText? = null

    internal val data: MyGoalsBottomSheetData = dataView

    override fun getTheme(): Int = R.style.Ids_ActionSheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        LayoutInflater.from(context).inflate(
            R.layout.bottom_sheet_scheduler_error,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupView()
    }

    /**
     * If an id is missing from the layout, its field stays null and setupView quietly skips that
     * view.
     */
    private fun bindViews(view: View): View = view.apply {
        titleText = findViewById(R.id.title)
        closeButton = findViewById(R.id.close_action)
        bodyText = findViewById(R.id.label_body)
        primaryButton = findViewById(R.id.ids_primary_btn)
    }

    private fun setupView() {
        closeButton?.setSafeClickListener(clickListener = {
            dismiss()
        })

        titleText?.text = data.title
        bodyText?.text = data.description
        primaryButton?.apply {
            text = data.buttonLabel
            // primaryAction is invoked before dismiss is requested, and when it is null the button
            // just closes the sheet.
            setSafeClickListener {
                data.primaryAction?.invoke()
                dismiss()
            }
        }
    }
}
