/*
 * Shows the cards already on file, read from the fragment's arguments, and the tracker notes each
 * time the list is shown. Tapping a row looks up its card, stores it in the view model shared with
 * the activity and navigates to the retention screen, so the next screen can read the choice from
 * that same view model. The error row and the limit text come from the same argument.
 */
package br.com.daldadex.iti.managecards.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.analytics.tracker.ManageCardsAnalyticsTracker
import br.com.daldadex.iti.managecards.base.ManagecardsBaseViewBindingFragment
import br.com.daldadex.iti.managecards.databinding.ManagecardsFragmentCardsListBinding
import br.com.daldadex.iti.managecards.domain.model.CardItemVO
import br.com.daldadex.iti.managecards.domain.model.CardListBO
import br.com.daldadex.iti.managecards.domain.model.CardStatus
import br.com.daldadex.iti.managecards.ui.adapter.cardsadapter.CardsListRecyclerAdapter
import br.com.daldadex.iti.managecards.ui.viewmodel.ManageCardsViewModel
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * The cards on file, from the "cardsListObject" argument: choosing one leads to deleting it; a
 * list that failed to load shows its error row.
 */
class CardListFragment : ManagecardsBaseViewBindingFragment<ManagecardsFragmentCardsListBinding>() {

    private val viewModel: ManageCardsViewModel by sharedViewModel()

    private val tracker: ManageCardsAnalyticsTracker by inject { parametersOf(provideAnalytics(requireActivity())) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ManagecardsFragmentCardsListBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to an empty CardListBO, so the screen opens with no cards
        // instead of failing.
        val cardList = arguments?.getParcelable<CardListBO>("cardsListObject") ?: CardListBO()
        binding.manageCardsNavigationHeader.setOnBackClick { activity?.finish() }
        binding.cardsListErrorFrame.root.visibility = if (cardList.cardsListError) View.VISIBLE else View.GONE
        val cards = cardList.addedCardsList.orEmpty()
        // The card limit reaches the adapter as text, or an empty string when there is none; a
        // limit of 5 becomes "5". A tap stores the first card whose cardId() equals the row's id.
        val adapter = CardsListRecyclerAdapter(cardList.cardLimit?.toString().orEmpty()) { item ->
            viewModel.selectedCard.value = cards.firstOrNull { it.cardId() == item.id }
            // Navigation runs even when no card matched, and then selectedCard holds null.
            findNavController().navigate(R.id.action_card_list_fragment_to_retentionFragment)
        }
        binding.manageCardsRecyclerCardsList.layoutManager = LinearLayoutManager(requireContext())
        binding.manageCardsRecyclerCardsList.adapter = adapter
        adapter.submitList(
            cards.map {
                // Every row is shown as ADDED and null fields become empty strings; a card whose
                // cardId() is null gets id "", which the tap lookup cannot match back to it.
                CardItemVO(
                    cardName = it.nameCard.orEmpty(),
                    cardStatus = CardStatus.ADDED,
                    cardBrand = it.brand.orEmpty(),
                    id = it.cardId().orEmpty(),
                    lastDigits = it.finalNumber.orEmpty()
                )
            }
        )
        // Recorded on every view creation, so returning to the list counts again.
        tracker.trackCardList()
    }
}
