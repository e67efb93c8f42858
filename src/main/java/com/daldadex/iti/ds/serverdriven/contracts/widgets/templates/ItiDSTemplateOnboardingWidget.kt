/*
 * Builds an onboarding screen from server-driven data by creating an IdsTemplateOnboarding view
 * and connecting server-sent action lists to its callbacks. buildView creates the view, runs the
 * onInit actions, starts observing the bound Content and sets the back-exit and close handlers
 * once. Each non-null Content value is mapped into OnboardingPageData, re-registers the
 * page-change, primary and secondary handlers, and pushes OnboardingData to the view. A page
 * change runs the leaving page's back or continue actions, then pageChangeAction with the new
 * index, then the entered page's show actions, and finally updates currentPageIndex, which the
 * close handler also reads.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.templates

import android.view.View

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.annotation.RegisterWidget
import br.com.zup.beagle.android.components.OnInitiableComponent
import br.com.zup.beagle.android.components.OnInitiableComponentImpl
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.context.ContextComponent
import br.com.zup.beagle.android.context.ContextData
import br.com.zup.beagle.android.utils.handleEvent
import br.com.zup.beagle.android.utils.observeBindChanges
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView

import com.daldadex.ids.components.IdsTemplateOnboarding
import com.daldadex.ids.components.onboarding.LastPageButtonType
import com.daldadex.ids.components.onboarding.OnboardingData
import com.daldadex.ids.components.onboarding.OnboardingPageData
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.ids.serverdriven.extensions.getAttrsIdByName

@RegisterWidget
class ItiDSTemplateOnboardingWidget(
    val content: Bind<Content>,

    val backActionClick: List<Action>,

    val closeActionClick: List<Action>,

    val pageChangeAction: List<Action>? = null,

    override val onInit: List<Action>? = null,

    override val context: ContextData? = null
) : WidgetView(), ContextComponent, OnInitiableComponent {

    /**
     * Holds the onInit list; handleOnInit and markToRerunOnInit forward to it.
     */
    private val onInitDelegate = OnInitiableComponentImpl(onInit)

    /**
     * Shared by the page-change and close handlers. It starts at -1, so if the view first reports
     * page 0 that counts as a change: 0 > -1 takes the forward path, findPageData(-1) returns null
     * so no continue actions run, but pageChangeAction and page 0's show actions do.
     */
    private var currentPageIndex = INITIAL_PAGE_INDEX

    override fun buildView(rootView: RootView): IdsTemplateOnboarding {
        val origin =
            IdsTemplateOnboarding(rootView.context)

        handleOnInit(rootView, origin)
        observeContent(rootView, content, origin)

        // These handlers use constructor lists rather than Content, so they are set once here and
        // not in the observer.
        setupOnBackExitClick(rootView, origin, backActionClick)
        setupCloseClick(rootView, origin, closeActionClick)

        return origin
    }

    private fun observeContent(
        rootView: RootView,
        content: Bind<Content>,
        originView: IdsTemplateOnboarding
    ) {
        // Runs each time the bind resolves; a null value is skipped, so the view keeps whatever it
        // showed before. The handlers below are set again on every value, so they capture the
        // latest page list and button actions.
        observeBindChanges(rootView, originView, content) { content ->
            content?.let { onboardingContent ->
                val onboardingPageDataList = getOnboardingPageDataList(rootView, onboardingContent)

                setupChangePageAction(rootView, originView, pageChangeAction, onboardingContent.pages)

                setupPrimaryClick(rootView, originView, onboardingContent.primaryButton.actionClick)

                // With a secondary button, its click is set up and both texts form SidedActions;
                // without one this is null and the last page falls back to SingleAction with only
                // the primary text.
                val sidedActions = onboardingContent.secondaryButton?.let {
                    setupSecondaryClick(rootView, originView, onboardingContent.secondaryButton.actionClick)

                    LastPageButtonType.SidedActions(
                        primaryButtonText = onboardingContent.primaryButton.text,
                        secondaryButtonText = onboardingContent.secondaryButton.text
                    )

                }

                originView.setOnboardingData(
                    OnboardingData(
                        onboardingPageDataList,
                        sidedActions ?: LastPageButtonType.SingleAction(onboardingContent.primaryButton.text)
                    )
                )
            }
        }
    }

    private fun setupChangePageAction(
        rootView: RootView,
        originView: IdsTemplateOnboarding,
        onPageChangeActionList: List<Action>?,
        listPages: List<TemplateOnboardingPageData>
    ) {
        originView.setOnPageChangedAction {
            // A report of the page already current does nothing.
            if (it != currentPageIndex) {

                // Runs the back or continue actions of the page being left
                if (it < currentPageIndex) {
                    // currentPageIndex still holds the old index here, so a move from page 2 to 1
                    // runs page 2's onBackActionList.
                    excuteBackwardAction(rootView, listPages, originView)
                }
                if (it > currentPageIndex) {
                    executeForwardAction(rootView, listPages, originView)
                }

                // The new index is exposed under the context id CURRENT_PAGE_INDEX so these
                // actions can read it.
                onPageChangeActionList?.let { actions ->
                    handleEvent(
                        rootView,
                        originView,
                        actions,
                        ContextData(id = CURRENT_PAGE_INDEX, value = it),
                        CHANGE_PAGE_ACTION
                    )
                }

                // Show actions belong to the entered page; an out-of-range index yields null and
                // runs nothing.
                findPageData(listPages, it)?.onPageShowActionList?.let { actionsList ->
                    actionsList.executeAll(
                        rootView = rootView,
                        origin = originView,
                        nameComponentAndAction = CHANGE_PAGE_ACTION
                    )
                }

                // Updated last so the leave actions above look up the page being left.
                currentPageIndex = it
            }
        }
    }

    private fun excuteBackwardAction(
        rootView: RootView,
        listPages: List<TemplateOnboardingPageData>,
        originView: IdsTemplateOnboarding
    ) {
        val selectedPage = findPageData(listPages, currentPageIndex)
        selectedPage?.onBackActionList?.let { actionsList ->
            actionsList.executeAll(
                rootView = rootView,
                origin = originView,
                nameComponentAndAction = PAGE_BACK_ACTION_CLICK
            )
        }
    }

    private fun executeForwardAction(
        rootView: RootView,
        listPages: List<TemplateOnboardingPageData>,
        originView: IdsTemplateOnboarding
    ) {

        val selectedPage = findPageData(listPages, currentPageIndex)
        selectedPage?.onContinueActionList?.let { actionsList ->
            actionsList.executeAll(
                rootView = rootView,
                origin = originView,
                nameComponentAndAction = PAGE_CONTINUE_ACTION_CLICK
            )
        }

    }

    /**
     * getOrNull turns -1 or any index past the end into null instead of throwing.
     */
    private fun findPageData(
        listPages: List<TemplateOnboardingPageData>,
        index: Int): TemplateOnboardingPageData? {
            return listPages.getOrNull(index)
    }

    private fun setupOnBackExitClick(
        rootView: RootView,
        originView: IdsTemplateOnboarding,
        actionClick: List<Action>
    ) {
        // Back-exit actions run without context data, unlike the close handler.
        originView.setOnBackAction {
            actionClick.executeAll(
                rootView = rootView,
                origin = originView,
                nameComponentAndAction = BACK_EXIT_ACTION_CLICK
            )
        }
    }

    private fun setupCloseClick(
        rootView: RootView,
        originView: IdsTemplateOnboarding,
        actionClick: List<Action>
    ) {
        // The index is read at click time, so it is -1 if no page change has been reported yet.
        originView.setOnCloseAction {
            handleEvent(
                rootView,
                originView,
                actionClick,
                ContextData(id = CURRENT_PAGE_INDEX, value = currentPageIndex),
                CLOSE_ACTION_CLICK
            )
        }
    }

    private fun setupPrimaryClick(
        rootView: RootView,
        originView: IdsTemplateOnboarding,
        actionClick: List<Action>
    ) {
        // Each click runs the whole list, tagged with PRIMARY_ACTION_CLICK.
        originView.setPrimaryAction {
            actionClick.executeAll(
                rootView = rootView,
                origin = originView,
                nameComponentAndAction = PRIMARY_ACTION_CLICK
            )
        }
    }

    private fun setupSecondaryClick(
        rootView: RootView,
        originView: IdsTemplateOnboarding,
        actionClick: List<Action>
    ) {
        originView.setSecondaryAction {
            actionClick.executeAll(
                rootView = rootView,
                origin = originView,
                nameComponentAndAction = SECONDARY_ACTION_CLICK
            )
        }
    }

    private fun getOnboardingPageDataList(
        rootView: RootView,
        content: Content
    ): List<OnboardingPageData> {
        // Order is kept, so the view's page index matches the index into content.pages used by
        // findPageData.
        return content.pages.map { pageData ->
            pageData.mapToOnboardingPageData(rootView)
        }
    }

    private fun TemplateOnboardingPageData.mapToOnboardingPageData(rootView: RootView): OnboardingPageData {
        // image is a name resolved to an id through getAttrsIdByName; a null image gives
        // NO_RESOURCE.
        return OnboardingPageData(
            title = title,
            imageRes = image?.let { rootView.context.getAttrsIdByName(it) } ?: NO_RESOURCE
        )
    }

    override fun handleOnInit(rootView: RootView, origin: View) {
        onInitDelegate.handleOnInit(rootView, origin)
    }

    override fun markToRerunOnInit() {
        onInitDelegate.markToRerunOnInit()
    }

    /**
     * Shape of the bound content; secondaryButton decides between single and sided last-page
     * buttons.
     */
    data class Content(
        val pages: List<TemplateOnboardingPageData>,
        val primaryButton: TemplateOnboardingButton,
        val secondaryButton: TemplateOnboardingButton? = null
    )

    /**
     * Any null action list means nothing runs for that event on this page.
     */
    data class TemplateOnboardingPageData(
        val title: String,
        val image: String? = null,
        val onPageShowActionList: List<Action>? = null,
        val onContinueActionList: List<Action>? = null,
        val onBackActionList: List<Action>? = null,
    )

    data class TemplateOnboardingButton(
        val text: String,
        val actionClick: List<Action>,
    )

    /**
     * The private strings tag each event's actions by source; CURRENT_PAGE_INDEX is public as the
     * context id for the page index in page-change and close events.
     */
    companion object {
        private const val PRIMARY_ACTION_CLICK = "ItiDSTemplateOnboardingWidget_primaryActionClick"
        private const val SECONDARY_ACTION_CLICK = "ItiDSTemplateOnboardingWidget_secondaryActionClick"
        private const val BACK_EXIT_ACTION_CLICK = "ItiDSTemplateOnboardingWidget_backExitActionClick"
        private const val CLOSE_ACTION_CLICK = "ItiDSTemplateOnboardingWidget_closeActionClick"
        private const val CHANGE_PAGE_ACTION = "ItiDSTemplateOnboardingWidget_pageChangeAction"
        private const val PAGE_BACK_ACTION_CLICK = "ItiDSTemplateOnboardingWidget_pageBackActionClick"
        private const val PAGE_CONTINUE_ACTION_CLICK = "ItiDSTemplateOnboardingWidget_pageContinueActionClick"
        const val CURRENT_PAGE_INDEX = "currentPageIndex"
        /**
         * -1 sits outside every list index, so findPageData returns null for it.
         */
        private const val INITIAL_PAGE_INDEX = -1
        /**
         * Used as imageRes when a page has no image name.
         */
        private const val NO_RESOURCE = -1
    }
}
