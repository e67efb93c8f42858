/*
 * Shows a grid of stickers for the user to pick one, then either stores it for a goal being
 * created or sends it as an update to an existing goal. On view creation the host activity, if it
 * implements MyGoalsBaseActivityStickerProvider, supplies the save delegate, the navigation
 * target, analytics and the button texts, which are all copied into the view model before any view
 * is wired. Tapping a sticker only records it in the view model and enables the button. In the
 * create flow the button hands the sticker to the delegate and moves on at once. In the update
 * flow it asks the update delegate to change the sticker and waits for its goal state to report
 * success before moving on.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.selectionsticker

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.domain.entity.StickerEntity
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.extensions.announceHeader
import br.com.daldadex.iti.mygoals.presentation.extensions.createErrorDialog
import br.com.daldadex.iti.mygoals.presentation.extensions.navigateSafe
import br.com.daldadex.iti.mygoals.presentation.extensions.showDialog
import br.com.daldadex.iti.mygoals.presentation.extensions.toOneActionAnalytics
import br.com.daldadex.iti.mygoals.presentation.extensions.toStickerEntity
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseFragment
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.adapter.MyGoalsStickerAdapter
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.showRetryError
import br.com.daldadex.iti.mygoals.presentation.mygoals.selectionsticker.delegate.MyGoalsSaveStickerDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.selectionsticker.delegate.MyGoalsUpdateSaveStickerDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.selectionsticker.viewmodel.MyGoalsStickerViewModel
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import br.com.daldadex.iti.mygoals.utils.StateEmptyData
import br.com.daldadex.iti.mygoals.utils.StateError
import br.com.daldadex.iti.mygoals.utils.StateLoading
import br.com.daldadex.iti.mygoals.utils.StateSuccess
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin

/**
 * StickerFragment, é o fragment que permite ao usuário selecionar um ícone customizado para compor seu OneGoal Goal.
 */
class MyGoalsStickerFragment :
    MyGoalsBaseFragment(R.layout.activity_mygoals_sticker),
    MyGoalsComponent {

    private var analytics: ItauAnalytics? = null
    private var header: IdsNavigationHeader? = null
    private var button: IdsMainButton? = null
    private var saveDelegate: MyGoalsSaveStickerDelegate? = null
    private var recyclerView: RecyclerView? = null
    private val viewModel: MyGoalsStickerViewModel by viewModel()
    /**
     * Built on first access, from setupRecycler, out of viewModel.stickers; the click callback
     * ignores its first two arguments and forwards only the sticker.
     */
    private val adapter by lazy { MyGoalsStickerAdapter(viewModel.stickers) { _, _, it -> selectSticker(it) } }
    /**
     * Both supertypes can provide getKoin, so the MyGoalsComponent implementation is chosen
     * explicitly.
     */
    override fun getKoin(): Koin = super<MyGoalsComponent>.getKoin()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setupContent and observeUpdateState, because both read saveDelegate and
        // setupContent also reads viewModel.selection for the button texts.
        bindStickerProvider()

        setupContent(view)

        analytics = activity?.itauAnalytics()
        // Tracks the screen event only when the provider supplied analytics data; without a
        // provider nothing is tracked.
        viewModel.analytics?.state?.let { analytics?.track(it) }

        observeUpdateState()
    }

    private fun bindStickerProvider() {
        (activity as? MyGoalsBaseActivityStickerProvider)?.run {
            saveDelegate = saveStickerDelegate

            // Becomes the navigation target used by navigateNext, where 0 means going back
            // instead.
            viewModel.selectedPosition = selectionCount

            viewModel.analytics = analytics.toOneActionAnalytics()

            viewModel.selection = getSelectionSticker()
        }
    }

    private fun observeUpdateState() {
        // Only the update delegate exposes goalState, so the create flow never starts a collector.
        if (saveDelegate is MyGoalsUpdateSaveStickerDelegate) {
            // Collection is tied to the view lifecycle and suspends while the view is not resumed,
            // so no dialog or navigation is triggered off screen.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                val data = (saveDelegate as MyGoalsUpdateSaveStickerDelegate).goalState
                data?.collect {
                    when (it) {
                        is StateLoading -> showLoading()
                        is StateSuccess -> {
                            (it.data as MyGoalsGoalV0).let { goal ->
                                saveDelegate?.setSticker(goal.imageId.toStickerEntity())
                                (saveDelegate as MyGoalsUpdateSaveStickerDelegate).setGoal(goal)
                            }
                            // The returned goal and its sticker are put into the delegate before
                            // leaving, so the next screen reads the updated values.
                            navigateNext()
                        }
                        is StateError -> showRetryError(viewModel, it.failure, { updateSticker() }, { findNavController().popBackStack() })
                        is StateEmptyData -> Unit
                        else -> {
                            // Any state not matched above shows a generic error dialog, and both
                            // of its actions retry the update.
                            context?.let { context ->
                                showDialog(
                                    createErrorDialog(
                                        context,
                                        { updateSticker() },
                                        { updateSticker() }
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupContent(view: View) {
        findViews(view)
        setupHeader()
        setupRecycler()

        // The delegate's fragment state decides whether the button updates an existing goal or
        // saves a new selection.
        if (saveDelegate?.fragmentState is MyGoalsFragmentState.ShowUpdateFlow) {
            bindUpdateButton()
        } else {
            bindCreateButton()
        }
    }

    private fun findViews(view: View) {
        header = view.findViewById(R.id.header_mygoals_sticker)
        recyclerView = view.findViewById(R.id.recycler_mygoals_sticker)
        button = view.findViewById(R.id.btn_mygoals_sticker)
    }

    private fun setupHeader() {
        header?.run {
            setBackIconContentDescription(getString(R.string.mygoals_accessibility_back_button))
            setOnBackClick { onHeaderBackClick(it) }
            announceHeader()
        }
    }

    private fun onHeaderBackClick(view: View) {
        viewModel.analytics?.backAction?.let { analytics?.track(it) }

        findNavController().popBackStack()
    }

    private fun setupRecycler() {
        recyclerView?.run {
            setHasFixedSize(true)
            adapter = this@MyGoalsStickerFragment.adapter
        }
    }

    private fun bindCreateButton() {
        button?.setLoading(false)
        button?.setIdsStyle(viewModel.selection.buttonStyle)
        button?.setIcon(viewModel.selection.buttonIcon)
        button?.setText(viewModel.selection.buttonLabel)
        // In the create flow, navigation happens right after saving. If no sticker was picked,
        // saveSticker does nothing but the screen still navigates.
        button?.setOnSafeClickListener {
            viewModel.analytics?.continueAction?.let { analytics?.track(it) }
            saveSticker()
            navigateNext()
        }
    }

    private fun bindUpdateButton() {
        button?.setLoading(false)
        button?.setIdsStyle(viewModel.selection.buttonStyle)
        button?.setIcon(viewModel.selection.buttonIcon)
        button?.setText(viewModel.selection.buttonLabel)
        button?.setOnSafeClickListener {
            // In the update flow the click does not navigate; navigation comes only from the
            // StateSuccess branch of the collector.
            updateSticker()
        }
    }

    private fun showLoading() {
        // Loading is cleared again only when a button is re-bound in setupContent, for example
        // after the view is recreated.
        button?.setLoading(true)
    }

    private fun saveSticker() {
        viewModel.sticker?.run {
            saveDelegate?.setSticker(this)
        }
    }

    private fun updateSticker() {
        viewModel.analytics?.continueAction?.let { analytics?.track(it) }
        // With no sticker selected, nothing is sent, but the continue event has already been
        // tracked.
        viewModel.sticker?.let {
            (saveDelegate as MyGoalsUpdateSaveStickerDelegate).setStickerName(it.imageId)
        }
    }

    override fun onResume() {
        // Restores a sticker the delegate already holds, for example on returning from the next
        // screen: it is highlighted and the button is enabled. Otherwise the button stays disabled
        // until selectSticker runs.
        if (saveDelegate?.getSticker() != null) {
            button?.isEnabled = true
            saveDelegate?.getSticker()?.let {
                adapter.setSelectedSticker(it)
            }
        } else {
            button?.isEnabled = false
        }
        super.onResume()
    }

    private fun navigateNext() {
        // Example: a selectedPosition of 5 calls navigateSafe(5), while 0 or null pops back to the
        // previous screen.
        viewModel.selectedPosition?.takeIf { it != 0 }?.let { retryCount ->
            findNavController().navigateSafe(retryCount)
        } ?: run {
            findNavController().popBackStack()
        }
    }

    private fun selectSticker(sticker: StickerEntity) {
        // The choice lives only in the view model until the button hands it to the delegate.
        viewModel.sticker = sticker
        button?.isEnabled = true
    }
}
