/*
 * Shows the paged statement timeline and switches between the list, empty, error and unavailable
 * panels according to the adapter's refresh load states. onViewCreated binds the views, attaches
 * the adapter, starts the observers and only then sends the Search action. The loading observer
 * shows the list on each refresh. The success and error observers act only while the list is
 * visible, so that visibility decides which finished refresh may change the panels. Tapping a sale
 * row opens its selling detail.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementTimelineItemVO
import br.com.daldadex.iti.mybusinessmanage.di.MyBusinessManageKoinComponent
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.hasStatusCode
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.navigateToLogin
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.observeLiveData
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.postDelayed
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.sendAction
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.trackEvent
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.StatementError
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.StatementFragmentDirections
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.errorEvent
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.errorRetryEvent
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.sellingDetailEvent
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.successEvent
import br.com.daldadex.iti.mybusinessmanage.presentation.statement.unavailableEvent
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAsHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAsTitle
import br.com.daldadex.iti.sdk.itiktxcore.extensions.verifyOrientation
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import com.elrerix.core.extensions.orFalse
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

internal class TimelineFragment : BaseComponentCoreFragment(
    R.layout.my_business_manage_fragment_statement_timeline
), MyBusinessManageKoinComponent {

    private val viewModel: TimelineViewModel by viewModel()

    /**
     * Only the row callback is given, so chargesMode stays false and the other two callbacks are
     * no-ops.
     */
    private val salesAdapter by lazy { TimelineAdapter(::goToSellingDetail) }
    private val statementError: StatementError by inject()

    /**
     * Assigned in onViewCreated; reading any of these before then throws.
     */
    private lateinit var rvTimeline: RecyclerView
    private lateinit var emptyList: ConstraintLayout
    private lateinit var errorList: ConstraintLayout
    private lateinit var unavailableList: ConstraintLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvTimeline = view.findViewById(R.id.rvStatementTimeline)
        emptyList = view.findViewById(R.id.empty)
        errorList = view.findViewById(R.id.error)
        unavailableList = view.findViewById(R.id.unavailable)

        // The sticky header decoration is added only when verifyOrientation returns false.
        if (!requireContext().verifyOrientation()) {
            rvTimeline.addItemDecoration(StickyHeaderDecoration(salesAdapter, rvTimeline))
        }

        if (viewModel.shouldShowWalkThrough()) {
            findNavController().navigate(R.id.from_Statement_to_WalkThrough)
        }
        // The RecyclerView holds a concatenated adapter, so its itemCount also counts any load
        // state header or footer row on screen.
        rvTimeline.adapter = salesAdapter.withLoadStateHeaderAndFooter(
            header = TimelineLoadStateHeaderAdapter(),
            footer = TimelineLoadStateFooterAdapter { salesAdapter.retry() }
        )

        // Retry hides the error panel and the list, then refreshes. The refresh's Loading state
        // shows the list again, which lets the result observers react.
        errorList.findViewById<AppCompatTextView>(R.id.tvErrorMessage)
            .setOnClickListener {
                showError(false)
                rvTimeline.visible(false)
                salesAdapter.refresh()
            }

        initObserver()
        observerLoading()
        observerSuccess()
        observerError()

        setupAccessibility()

        // Sent after the observers are started, so they are already collecting when the first load
        // state changes arrive.
        viewModel.onAction(TimelineUiAction.Search)
    }

    override fun onResume() {
        super.onResume()
        observeLiveData {
            postDelayed {
                // After a delay, the list is laid out again and shown only if the concatenated
                // adapter has rows; a load state row alone counts as one.
                rvTimeline.requestLayout()
                rvTimeline.adapter?.let {
                    rvTimeline.visible(it.itemCount > 0)
                }
            }
        }
    }

    private fun setupAccessibility() {
        errorList.findViewById<TextView>(R.id.tvErrorTitle).setAsHeading()
        errorList.findViewById<TextView>(R.id.tvErrorMessage).setAsTitle()

        unavailableList.findViewById<TextView>(R.id.tvUnavailableTitle).setAsHeading()
    }

    private fun initObserver() {
        observeLiveData {
            viewModel.state.collect {
                // submitData suspends, so collect takes the next state only after this call
                // returns.
                salesAdapter.submitData(it.pagingData)
            }
        }
    }

    private fun observerLoading() {
        observeLiveData {
            // Only changes of the refresh state pass through; an append or prepend change alone
            // does not trigger this again.
            salesAdapter
                .loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.Loading }
                .collect {
                    rvTimeline.visible(canShow = true)
                }
        }
    }

    private fun observerSuccess() {
        observeLiveData {
            salesAdapter
                .loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    // Results are skipped while the list is hidden, for example after the retry
                    // tap and before the new refresh reaches Loading.
                    if (rvTimeline.visibility != View.VISIBLE) return@collect

                    // Empty needs both the append end and zero rows. For example, a finished
                    // refresh with zero rows whose append end is not yet reached keeps the list
                    // shown.
                    val isEmpty = it.refresh is LoadState.NotLoading &&
                            it.append.endOfPaginationReached &&
                            salesAdapter.itemCount == 0

                    emptyList.visible(isEmpty)
                    rvTimeline.visible(!isEmpty)

                    // Tracked for every refresh that gets past the visibility check, whether or
                    // not the result is empty.
                    trackEvent(successEvent())
                }
        }
    }

    private fun observerError() {
        observeLiveData {
            salesAdapter
                .loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.Error }
                .collect { loadState ->
                    if (rvTimeline.visibility != View.VISIBLE) return@collect

                    // An error counts only when no rows are loaded. With rows present it ends in
                    // showError(false), which hides the error panel.
                    val isError = (loadState.refresh as? LoadState.Error) != null &&
                            salesAdapter.itemCount == 0

                    // A 401 error sends the user to login and shows no panel.
                    if (
                        isError &&
                        (loadState.refresh as? LoadState.Error)?.error?.hasStatusCode(401).orFalse(false)
                    ) {
                        navigateToLogin()
                        return@collect
                    }

                    // A 406 error shows the unavailable panel instead of the error panel.
                    if (
                        isError &&
                        (loadState.refresh as? LoadState.Error)?.error?.hasStatusCode(406).orFalse(false)
                    ) {
                        showUnavailable(isError)
                        return@collect
                    }

                    showError(isError)
                }
        }
    }

    private fun showUnavailable(isError: Boolean) {
        unavailableList.visible(isError)

        if (isError) {
            trackEvent(unavailableEvent())

            statementError.showUnavailable()
        } else {
            statementError.hide()
        }
    }

    private fun showError(isError: Boolean) {
        errorList.visible(isError)

        if (isError) {
            trackEvent(errorEvent())

            statementError.showError()
        } else {
            // Hiding also sends the retry action, so both the retry tap and an error that arrives
            // with rows loaded send it.
            sendAction(errorRetryEvent())

            statementError.hide()
        }
    }

    /**
     * Passed to the adapter as its row callback; it navigates with the row's id.
     */
    private fun goToSellingDetail(vo: StatementTimelineItemVO) {
        sendAction(sellingDetailEvent())

        findNavController().navigate(
            StatementFragmentDirections.toSellingDetail(
                vo.id
            )
        )
    }

    companion object {
        /**
         * Sets an empty arguments bundle.
         */
        fun newInstance(): TimelineFragment {
            return TimelineFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
