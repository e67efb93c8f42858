/*
 * Shows a saved goal's name, sticker image and a list of editable attributes, and sends taps to
 * the value, date or sticker editor screens. Views are bound once in onViewCreated. Each onResume
 * reads the goal again from the shared update view model, rebinds the name and image, turns edit
 * mode off and publishes the goal again. A tap turns edit mode on, stores a ShowUpdateFlow state
 * that carries the target screen's analytics object, and then navigates. Both view models come
 * from Koin's sharedViewModel, so they are scoped to the activity and the editor screens see the
 * same state.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.update

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsEditValueAnalytics
import br.com.daldadex.iti.mygoals.analytics.MyGoalsUpdateAnalytics
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsBaseAnalytics
import br.com.daldadex.iti.mygoals.analytics.reminderDay.MyGoalsUpdateBaseFragmentAnalytics
import br.com.daldadex.iti.mygoals.analytics.stickerfragment.MyGoalsEditStickerAnalytics
import br.com.daldadex.iti.mygoals.domain.entity.MyGoalsIdsActionDate
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.enum_.MyGoalsRevisionEnum
import br.com.daldadex.iti.mygoals.presentation.extensions.changeStatusBarColor
import br.com.daldadex.iti.mygoals.presentation.extensions.getDrawableFromAttr
import br.com.daldadex.iti.mygoals.presentation.extensions.toStickerEntity
import br.com.daldadex.iti.mygoals.presentation.extensions.safeNavigate
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseFragment
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel.MyGoalsCreateActivityViewModel
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsFragmentState
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.IdsBrandAvatar
import com.daldadex.ids.components.IdsContextualButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.toBitmap
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.elrerix.core.extensions.setOnSafeClickListener

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyGoalsUpdateFragment : MyGoalsBaseFragment(R.layout.fragment_mygoals_edit),
    MyGoalsComponent {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        changeStatusBarColor(R.attr.ids_color_bg_base)
        // The analytics instance is kept only when the activity supplies one; otherwise it stays
        // null and every track call below is skipped.
        activity?.getItauAnalytics()?.let { itauAnalytics = it }
        // bindViews must run before the setup and observe calls, because they read lateinit views
        // that would throw UninitializedPropertyAccessException if still unassigned.
        bindViews(view).apply {
            setupRecycler()
            setupHeader()
            observeActionItems()
        }
        itauAnalytics?.track(MyGoalsUpdateAnalytics.editState())
    }

    private fun setupHeader() {
        myGoalsRevisionHeader.setBackIconContentDescription(getString(R.string.mygoals_accessibility_back_button))
        myGoalsRevisionHeader.setFirstIconContentDescription(getString(R.string.mygoals_accessibility_close_button))
        // Back records the analytics event and then hands control to the activity's own back
        // handling.
        myGoalsRevisionHeader.setOnBackClick {
            itauAnalytics?.track(MyGoalsUpdateAnalytics.backAction())
            requireActivity().onBackPressed()
        }
    }

    private fun bindEditImage() {
        myGoalsRevisionImage.run {
            // The goal's imageId is mapped to a sticker entity, and its heroId is resolved as a
            // theme attribute; if no drawable resolves, the bitmap set is null.
            val drawable = context.getDrawableFromAttr(updateViewModel.getGoal().imageId.toStickerEntity().heroId)
            setImageBitmap(drawable?.toBitmap())
            setScaleType(IdsBrandAvatar.BrandAvatarScaleType.FIT_CENTER)
        }
        myGoalsRevisionBtnEditImage.setOnSafeClickListener { openStickerEditor() }
    }

    private fun observeActionItems() {
        // Each emission replaces the adapter with a new one built from the emitted items;
        // observing with viewLifecycleOwner stops updates once the view is destroyed.
        updateViewModel.itemsLiveData.observe(viewLifecycleOwner) { item ->
            myGoalsRevisionRecycler.adapter = IdsActionListAdapter(item) { idsItem, _ ->
                if (idsItem is MyGoalsIdsActionDate) {
                    // Only MyGoalsIdsActionDate items carry a revisionEnum, so taps on any other
                    // item type do nothing.
                    handleRevisionClick(idsItem.revisionEnum)
                }
            }
        }
    }

    /**
     * This runs on first display and again on return from an editor, so the name and image show
     * any change made there.
     */
    override fun onResume() {
        bindGoalName()
        bindEditImage()
        // Edit mode is switched off here and switched back on by handleRevisionClick just before
        // an editor opens.
        createViewModel.setEditMode(false)
        updateViewModel.run {
            // The state is reset before the goal is published, so the list is rebuilt from a
            // cleared state.
            resetState()
            publishGoal(getGoal())
        }
        super.onResume()
    }

    private fun bindViews(view: View) = view.apply {
        myGoalsRevisionHeader = findViewById(R.id.header_mygoals_update)
        myMyGoalName = findViewById(R.id.txt_mygoals_update_description)
        myGoalsRevisionRecycler = findViewById(R.id.recycler_mygoals_update)
        myGoalsRevisionImage = findViewById(R.id.ids_brand_icon)
        myGoalsRevisionBtnEditImage = findViewById(R.id.ids_bnt_edit_img)
    }

    private fun bindGoalName() {
        myMyGoalName.text = updateViewModel.getGoal().name
    }

    private fun setupRecycler() = myGoalsRevisionRecycler.run {
        layoutManager = LinearLayoutManager(requireContext())
    }

private fun handleRevisionClick(revision: MyGoalsRevisionEnum) {
    // Edit mode is set before the revision is checked, so a value other than GOAL or DATE leaves
    // it on until the next onResume.
    createViewModel.setEditMode(true)
    when (revision) {
        MyGoalsRevisionEnum.GOAL -> openValueEditor()
        MyGoalsRevisionEnum.DATE -> openDateEditor()
        else -> {}
    }
}

/**
 * This view model is scoped to the activity and shared with the goal creation screens.
 */
val createViewModel: MyGoalsCreateActivityViewModel by sharedViewModel()
private fun openStickerEditor() {
    itauAnalytics?.track(MyGoalsUpdateAnalytics.imageAction())
    // The update-flow state is stored before navigating, so the destination can read it as soon as
    // it opens.
    dispatchUpdateFlow(MyGoalsEditStickerAnalytics)
    findNavController().navigate(R.id.action_myGoalsUpdateFragment_to_myGoalsEditSticker)
}

private val updateViewModel: MyGoalsUpdateViewModel by sharedViewModel()
private fun openValueEditor() {
    itauAnalytics?.track(MyGoalsUpdateAnalytics.goalAction())
    dispatchUpdateFlow(MyGoalsEditValueAnalytics)
    findNavController().safeNavigate(R.id.action_myGoalsUpdateFragment_to_myGoalsEditValue)
}

private fun openDateEditor() {
    itauAnalytics?.track(MyGoalsUpdateAnalytics.dateAction())
    dispatchUpdateFlow(MyGoalsUpdateBaseFragmentAnalytics)
    findNavController().safeNavigate(R.id.action_myGoalsUpdateFragment_to_myGoalsDateFragmentEdit)
}

/**
 * The analytics object that is passed in belongs to the destination editor and rides along inside
 * the fragment state.
 */
private fun dispatchUpdateFlow(analytics: MyGoalsBaseAnalytics) {
    updateViewModel.fragmentState = MyGoalsFragmentState.ShowUpdateFlow(analytics)
}

private lateinit var myGoalsRevisionHeader: IdsNavigationHeader
private lateinit var myGoalsRevisionRecycler: RecyclerView
private lateinit var myMyGoalName: IdsText
private lateinit var myGoalsRevisionImage: IdsBrandAvatar
private lateinit var myGoalsRevisionBtnEditImage: IdsContextualButton

/**
 * Stays null until onViewCreated finds an instance on the activity.
 */
private var itauAnalytics: ItauAnalytics? = null
}
