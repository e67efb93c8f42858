/*
 * A collapsible section that lists cards, with a tappable title, an arrow glyph, a disable option
 * and an error view that offers a retry. The host wires it up through setupItauCardListAdapter,
 * setupDisableListImportItauCards and setupItauCardsListClick. The open or closed state is kept
 * only in the arrow's text. Each title tap reads that text, swaps the container's visibility and
 * the arrow, registers the matching accessibility action again, and then runs the host callback.
 */
package br.com.daldadex.iti.managecards.ui.customviews.itaulist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityNodeInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.data.model.ItauCreditCardDTO
import br.com.daldadex.iti.managecards.databinding.ManagecardsViewItauListBinding
import br.com.daldadex.iti.managecards.ui.adapter.itaucardsadapter.ItauCardsListRecyclerAdapter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.gone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibilityWithAction
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible

class ItauListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ManagecardsViewItauListBinding

    /**
     * This is assigned only in setupItauCardListAdapter.
     */
    private lateinit var itauCardsListAdapter: ItauCardsListRecyclerAdapter

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.managecards_view_itau_list, this, true)
        binding = ManagecardsViewItauListBinding.bind(this)

        binding.apply {
            titleList.apply {
                // From inflation until the first tap, the title is announced as a button that
                // offers a collapse action.
                setupAccessibilityWithAction(
                    role = emptyString(),
                    className = "android.widget.Button", contentDescription = context.getString(
                        R.string.managecards_my_itau_cards_list
                    ),
                    action = AccessibilityNodeInfo.ACTION_COLLAPSE
                )
            }
        }
    }

    internal fun setupItauCardListAdapter(
        onItauCardListItemClick: ((ItauCreditCardDTO) -> Unit)?,
        onShowMoreLessButtonClick: (Boolean) -> Unit
    ) {
        // Each call builds a new adapter and replaces the one already on the recycler.
        itauCardsListAdapter =
            ItauCardsListRecyclerAdapter(onItauCardListItemClick, onShowMoreLessButtonClick, true)
        binding.cardsList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = itauCardsListAdapter
        }
    }

    internal fun setupDisableListImportItauCards(disabledListCallback: () -> Unit) {
        binding.disableList.apply {
            setupAccessibility(
                className = "android.widget.Button",
                text = context.getString(R.string.managecards_disable_list)
            )
            setOnClickListener { disabledListCallback() }
        }
    }

    internal fun setupItauCardsListClick(itauCardCallback: () -> Unit) {
        binding.titleList.apply {
            setOnClickListener {
                with(binding) {
                    // The arrow glyph decides which branch runs. An up arrow leads to expandList,
                    // which hides the container and shows a down arrow. Any other arrow leads to
                    // collapseList, which shows the container again with an up arrow.
                    if (isItauListExpanded()) expandList() else collapseList()
                }
                // The host callback runs after the visibility swap, so it sees the new state.
                itauCardCallback()
                announceForAccessibility(binding.titleList.contentDescription)
            }
        }
    }

    /**
     * The section and its disable option become visible, and the card list and the no-more-cards
     * text are replaced by the retry view. That view takes accessibility focus, and tapping it
     * calls errorCallback.
     */
    internal fun setItauListErrorState(errorCallback: () -> Unit) {
        with(binding) {
            disableList.visible()
            root.visible()
            cardsList.gone()
            noMoreCardsText.gone()
            notPossibleLoading.root.apply {
                visible()
                requestAccessibilityFocus()
                setOnClickListener { errorCallback() }
            }
        }
    }

    /**
     * This compares the arrow's current text with the up-arrow glyph. Any other text counts as not
     * expanded, including text that was never set.
     */
    private fun isItauListExpanded() =
        binding.arrowIcon.text == context.getText(R.string.managecards_icon_arrow_up_fill)

    /**
     * This hides the container and the disable option, points the arrow down and offers an expand
     * action. Together with collapseList, it keeps the offered accessibility action opposite to
     * what is currently visible.
     */
    private fun expandList() {
        binding.apply {
            listContainer.gone()
            disableList.gone()

            importCards.apply { arrowIcon.text = context.getText(R.string.managecards_icon_arrow_down_fill) }
            titleList.setupAccessibilityWithAction(
                role = emptyString(),
                className = "android.widget.Button",
                contentDescription = context.getString(
                    R.string.managecards_my_itau_cards_list
                ),
                action = AccessibilityNodeInfo.ACTION_EXPAND
            )
        }
    }

    /**
     * This mirrors expandList: it shows the container and the disable option, sets the up arrow
     * and offers a collapse action.
     */
    private fun collapseList() {
        binding.apply {
            listContainer.visible()
            disableList.visible()

            importCards.apply { arrowIcon.text = context.getText(R.string.managecards_icon_arrow_up_fill) }
            titleList.setupAccessibilityWithAction(
                role = emptyString(),
                className = "android.widget.Button",
                contentDescription = context.getString(
                    R.string.managecards_my_itau_cards_list
                ),
                action = AccessibilityNodeInfo.ACTION_COLLAPSE
            )
        }
    }
}
