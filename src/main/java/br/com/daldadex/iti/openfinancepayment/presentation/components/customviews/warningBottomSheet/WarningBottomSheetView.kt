/*
 * Inflates the warning layout into itself, fills the title and description from the WarningVO, and
 * wraps that view in a bottom sheet built during init. The continue button then closes that sheet
 * before handing control back through onWarningClicked.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.warningBottomSheet

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.WarningVO
import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView

/**
 * Bottom sheet showing the consent's warning; its button closes the sheet and calls
 * onWarningClicked. It shows itself when built.
 */
internal class WarningBottomSheetView(
    context: Context,
    warningMessage: WarningVO,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val onWarningClicked: () -> Unit
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Kept as a field so the continue button's listener can dismiss the same sheet that holds this
     * view.
     */
    private var bottomSheet: BottomSheetView?

    init {
        val view = inflate(context, R.layout.opfp_warning_bottom_sheet, this)
        view.findViewById<TextView>(R.id.tvWarningTitle).text = warningMessage.title
        view.findViewById<TextView>(R.id.tvWarningDescription).text = warningMessage.description
        // Built after both texts are set, so the sheet's view already shows them when built. The
        // click listener is attached afterwards but reads this field only when tapped.
        bottomSheet = BottomSheetProvider(context) { setView { view } }.build()
        view.findViewById<Button>(R.id.btWarningContinue).setOnClickListener {
            // Dismisses before calling back, so onWarningClicked runs with the sheet already
            // closing.
            bottomSheet?.dismiss()
            onWarningClicked()
        }
    }
}
