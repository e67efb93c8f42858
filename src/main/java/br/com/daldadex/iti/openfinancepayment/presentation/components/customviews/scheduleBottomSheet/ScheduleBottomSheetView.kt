/*
 * Shows a schedule's details inside a bottom sheet. init inflates the sheet layout into this view,
 * fills its list through ItemScheduleAdapter, and hands the inflated view to BottomSheetProvider.
 * The close icon and the primary button both dismiss that sheet through dismissBottomSheet. A tap
 * on the dates-of-repetition row goes to onItemClickListener.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.scheduleBottomSheet

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ScheduleVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setClickListener
import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView
import com.elrerix.core.extensions.setupAccessibility
import com.elrerix.ititextviewicon.ItiTextViewIcon

internal class ScheduleBottomSheetView(
    context: Context,
    schedule: ScheduleVO,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val onItemClickListener: () -> Unit
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * This is assigned in init before the click listeners are attached, and dismissBottomSheet is
     * the only place that uses it.
     */
    private var bottomSheet: BottomSheetView?

    init {
        // inflate attaches the layout to this view, which is why the later findViewById calls on
        // this view can find the close icon and the primary button.
        val view = inflate(context, R.layout.opfp_bottom_sheet, this)
        val rootLayout: LinearLayout = view.findViewById(R.id.ll_root_content)
        ItemScheduleAdapter(
            context,
            rootContent = rootLayout,
            schedule = schedule,
        ) {
            onItemClickListener.invoke()
        }.build()

        // The bottom sheet shows the view inflated above as its content
        bottomSheet = BottomSheetProvider(context) { setView { view } }.build()
        initArrowButtonClose()
        addListenerButton()
        setupCloseIconAccessibility()
    }

    private fun setupCloseIconAccessibility() {
        context.getString(R.string.opfp_close).let {
            // The close icon is announced as a button, using the localized close label.
            findViewById<ItiTextViewIcon>(R.id.root_icon_close).setupAccessibility(
                className = "android.widget.Button",
                contentDescription = it
            )
        }
    }

    private fun initArrowButtonClose() {
        findViewById<ItiTextViewIcon>(R.id.root_icon_close).setClickListener { dismissBottomSheet() }
    }

    private fun addListenerButton() {
        findViewById<Button>(R.id.gbsPrimaryButton).setClickListener {
            dismissBottomSheet()
        }
    }

    private fun dismissBottomSheet() {
        bottomSheet?.dismiss()
    }
}
