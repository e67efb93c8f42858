/*
 * Shows the informal tips' account data in a vertical list built from the VOs passed through
 * arguments. The adapter calls back with a row's VO and the text view to change. Only a row whose
 * button maps to COPY reacts: its description goes to the clipboard and its text shows the
 * button's feedback.
 */
package br.com.daldadex.iti.portability.presentation.feature.informal.tips.container

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.domain.vo.informal.SalaryPortabilityInformalInfoVO
import br.com.daldadex.iti.portability.presentation.feature.informal.tips.action.InformalTipsActionEnum
import br.com.daldadex.iti.portability.presentation.feature.informal.tips.container.adapter.SalaryPortabilityInformalAccountInfoAdapter

/**
 * The account data of the informal tips template: one row each, and a row whose button copies
 * puts its description on the clipboard and shows the button's feedback.
 */
internal class SalaryPortabilityInformalAccountInfoFragment :
    Fragment(R.layout.salary_portability_fragment_informal_account_info) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give an empty list, and so an empty screen, not a crash.
        val accountInfo = arguments?.getParcelableArrayList<SalaryPortabilityInformalInfoVO>(ACCOUNT_INFO) ?: arrayListOf()
        view.findViewById<RecyclerView>(R.id.salary_portability_fragment_informal_recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // The callback gets the row's VO, an unused second value, and the text the row shows.
            adapter = SalaryPortabilityInformalAccountInfoAdapter(accountInfo, requireContext()) { vo, _, text ->
                val button = vo.button ?: return@SalaryPortabilityInformalAccountInfoAdapter
                // Any action that fromAction doesn't map to COPY is ignored here.
                if (InformalTipsActionEnum.fromAction(button.getAction()) == InformalTipsActionEnum.COPY) {
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip's label is the row title and its text the description, so it is the
                    // description that gets pasted.
                    clipboard.setPrimaryClip(ClipData.newPlainText(vo.title, vo.description))
                    // The row's text is replaced by the button's feedback, telling the user the
                    // copy took place.
                    text.text = button.getFeedback()
                }
            }
        }
    }

    companion object {
        private const val ACCOUNT_INFO = "ACCOUNT_INFO"
        private const val TEMPLATE_KEY = "TEMPLATE_KEY"

        /**
         * The list is copied into an ArrayList, the type onViewCreated reads back under
         * ACCOUNT_INFO.
         */
        fun newInstance(accountInfo: List<SalaryPortabilityInformalInfoVO>, templateKey: String) =
            SalaryPortabilityInformalAccountInfoFragment().apply {
                arguments = bundleOf(ACCOUNT_INFO to ArrayList(accountInfo), TEMPLATE_KEY to templateKey)
            }
    }
}
