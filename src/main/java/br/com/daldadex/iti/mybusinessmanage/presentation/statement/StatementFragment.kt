/*
 * Hosts two tabs over one child container, showing either the sales timeline or the charges
 * screen. On creation it picks the starting tab: from the arguments, or, after recreation, from
 * the child the container already holds. It selects that tab without going through the tab
 * listener, and commits the matching child only on first creation. Later taps replace the
 * container's child with a new fragment for the chosen tab.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.di.MyBusinessManageKoinComponent
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.isValidTab
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.charges.ChargesFragment
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline.TimelineFragment
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import com.google.android.material.tabs.TabLayout

/**
 * The statement: its tabs show the last sales (timeline, tab 0) and the charges (tab 1); the
 * "defaultTab" argument picks the tab it opens on.
 */
class StatementFragment :
    BaseComponentCoreFragment(R.layout.my_business_manage_fragment_statement),
    MyBusinessManageKoinComponent {

    private lateinit var tabs: TabLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabs = view.findViewById(R.id.statementTabs)
        tabs.addTab(tabs.newTab().setText(R.string.my_business_manage_statement_tab_sales))
        tabs.addTab(tabs.newTab().setText(R.string.my_business_manage_statement_tab_charges))

        // The activity's "DEFAULT_TAB" extra (MyBusinessManageInternalRoutes) wins over the graph's "defaultTab".
        val args = arguments
        // Example: arguments {defaultTab=1} without DEFAULT_TAB give 1, and no arguments at all
        // give TAB_SALES.
        val defaultTab = if (args?.containsKey("DEFAULT_TAB") == true) args.getInt("DEFAULT_TAB") else args?.getInt("defaultTab", TAB_SALES) ?: TAB_SALES
        // Only after recreation: the restored child in the container shows which tab was last on
        // screen, and an empty container gives null.
        val restored = savedInstanceState?.let { childFragmentManager.findFragmentById(R.id.statementContainer) }
        val selected = when {
            restored is ChargesFragment -> TAB_CHARGES
            restored != null -> TAB_SALES
            defaultTab.isValidTab() -> defaultTab
            else -> TAB_SALES
        }
        // The tab is selected before the listener is attached, so this first choice does not run
        // showTab.
        tabs.getTabAt(selected)?.select()
        // On recreation the fragment manager restores the child itself, and committing here would
        // replace it with a fresh one.
        if (savedInstanceState == null) showTab(selected)

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    private fun showTab(position: Int) {
        // Any position other than TAB_CHARGES shows the timeline. Each call builds a new fragment,
        // so the previous tab's child is discarded.
        val fragment: Fragment = if (position == TAB_CHARGES) ChargesFragment() else TimelineFragment.newInstance()
        childFragmentManager.beginTransaction()
            .replace(R.id.statementContainer, fragment)
            .commit()
    }

    companion object {
        const val TAB_SALES = 0
        const val TAB_CHARGES = 1
    }
}
