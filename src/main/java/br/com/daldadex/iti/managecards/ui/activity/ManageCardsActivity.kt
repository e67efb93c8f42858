package br.com.daldadex.iti.managecards.ui.activity

import android.view.LayoutInflater
import br.com.daldadex.iti.managecards.base.ManagecardsBaseInjectActivity
import br.com.daldadex.iti.managecards.databinding.ManagecardsActivityManageCardsBinding

/**
 * The cards screen: hosts the managecards_nav_graph, which starts at the cards list loading and
 * goes on to the list, its empty states, the FAQ and deleting a card.
 */
class ManageCardsActivity : ManagecardsBaseInjectActivity<ManagecardsActivityManageCardsBinding>() {

    override fun inflateBinding(inflater: LayoutInflater) = ManagecardsActivityManageCardsBinding.inflate(inflater)
}
