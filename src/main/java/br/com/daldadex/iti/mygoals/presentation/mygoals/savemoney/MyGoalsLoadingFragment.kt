/*
 * Shows the fragment_my_goals_loading layout and sends the navigation header's back click to the
 * host activity's back handling.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.savemoney

import android.os.Bundle
import android.view.View

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment

import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

internal class MyGoalsLoadingFragment :
    BaseComponentCoreFragment(R.layout.fragment_my_goals_loading), MyGoalsComponent {

    private lateinit var header: IdsNavigationHeader

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header field is lateinit and gets its value here, so setupBackClick must run after
        // bindHeader.
        bindHeader(view)
        setupBackClick()
    }

    private fun bindHeader(view: View) = view.apply {
        header = findViewById(R.id.iti_header_view)
    }

    private fun setupBackClick() {
        header.setOnBackClick { requireActivity().onBackPressed() }
    }
}
