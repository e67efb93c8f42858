/*
 * Shows a bottom sheet with a title, four value texts and an OK button that closes it. The texts
 * come from a TeenagerMinorDialogVO stored in the fragment arguments under
 * KEY_MINOR_AD_MODAL_CONTENT. When that argument is absent, an empty VO is used and the layout's
 * own texts stay. Views are bound before values are set, because setupValues writes to the
 * lateinit fields.
 */
package br.com.daldadex.iti.feature.temp.views.modal

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.feature.temp.views.errordialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityLabel
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

class TeenagerMinorDialog : BaseBottomSheetDialogFragment() {
    private lateinit var dialogTitle: TextView
    private lateinit var limitValuesText: AppCompatTextView
    private lateinit var targetValuesText: AppCompatTextView
    private lateinit var accountValuesText: AppCompatTextView
    private lateinit var cardValuesText: AppCompatTextView
    private lateinit var dialogButton: AppCompatButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.ob_teenager_minor_dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Example: a VO holding the list [a, b, c, d] shows limit a, target b, account c and card
        // d. Missing arguments give a VO whose contentList is null.
        val data = arguments?.getParcelable<TeenagerMinorDialogVO>(KEY_MINOR_AD_MODAL_CONTENT) ?: TeenagerMinorDialogVO()
        setupValues(data.contentList)
    }

    private fun bindViews(view: View) {
        dialogTitle = view.findViewById(R.id.tv_title_minor_dialog)
        limitValuesText = view.findViewById(R.id.tv_limit_text_dialog)
        targetValuesText = view.findViewById(R.id.tv_target_text_dialog)
        accountValuesText = view.findViewById(R.id.tv_account_text_dialog)
        cardValuesText = view.findViewById(R.id.tv_card_text_dialog)
        dialogButton = view.findViewById(R.id.bt_ok_minor_dialog)
    }

    /**
     * A non-null list must hold at least four entries. Items past the fourth are ignored, and a
     * shorter list throws IndexOutOfBoundsException at the first missing index.
     */
    private fun setupValues(contentList: ArrayList<String>?) {
        dialogTitle.setAccessibilityLabel()
        InstrumentationCallbacks.setOnClickListenerCalled(dialogButton) {
            // OK only dismisses the sheet; no result or callback is sent.
            this.dismiss()
        }
        contentList?.let {
            limitValuesText.text = it[0]
            targetValuesText.text = it[1]
            accountValuesText.text = it[2]
            cardValuesText.text = it[3]
        }
    }

    companion object {
        /**
         * The VO is found only if the arguments store it under this exact string.
         */
        private const val KEY_MINOR_AD_MODAL_CONTENT = "KEY_MINOR_AD_MODAL_CONTENT"
    }
}
