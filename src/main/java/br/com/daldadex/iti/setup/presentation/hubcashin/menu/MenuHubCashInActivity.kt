/*
 * Shows a menu of ways to add money, built from a config that the view model fetches along with
 * the user's pix key. onCreate starts three collectors: one shows a toast while the config loads,
 * one builds hubCashInModel and binds the screen on each ready combined emission, and one reacts
 * to userPixKeyCreated by putting a key option at the head of the action list. setupViews turns
 * actionList into a main item (index 0) and other items (index 1 onward). When a key is held, it
 * then places the copy control above or below the key text after a short delay. A click on an item
 * maps back to its actionList entry and starts another screen with that entry's screen content.
 */
package br.com.daldadex.iti.setup.presentation.hubcashin.menu

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.sdk.itiktxcore.extensions.copyToClipboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatByRegex
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showToast
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toPx
import br.com.daldadex.iti.setup.R
import br.com.daldadex.iti.setup.core.extension.addAccessibilityText
import br.com.daldadex.iti.setup.core.extension.appendAccessibilityText
import br.com.daldadex.iti.setup.core.extension.widthInDp
import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.PixKeyTypeEnum
import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.StatusEnum
import br.com.daldadex.iti.setup.databinding.ActivityMenuHubCashInBinding
import br.com.daldadex.iti.setup.domain.common.model.ProductsSetupEnum
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.ActionListModel
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.ConfigHubCashInModel
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.ScreenContentModel
import br.com.daldadex.iti.setup.domain.hubcashin.enum_.HubCashInTypeEnum
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.UserPixKey
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.UserPixKeyCreated
import br.com.daldadex.iti.setup.presentation.base.BaseSetupActivity
import br.com.daldadex.iti.setup.presentation.hubcashin.menu.analytics.MenuHubCashInAnalytics
import br.com.daldadex.iti.setup.presentation.hubcashin.menu.util.HandleHubCashInBO
import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.IdsSimpleListAdapter
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.Icon
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MenuHubCashInActivity(layout: Int? = null) : BaseSetupActivity(layout) {

    /**
     * Wrapper for actionList[0], assigned by setMainOptionList and read by the main adapter and
     * the accessibility code, so those must run after it.
     */
    private lateinit var mainOption: IdsActionDataItem

    /**
     * Rebuilt on each ready emission of the combined flow, and its actionList is changed in place
     * when a key option is added. The key collector checks isInitialized before touching it.
     */
    private lateinit var hubCashInModel: ConfigHubCashInModel

    private val binding: ActivityMenuHubCashInBinding by lazy {
        ActivityMenuHubCashInBinding.inflate(layoutInflater)
    }

    private val analytics: MenuHubCashInAnalytics by inject()

    private val viewModel: MenuHubCashInViewModel by viewModel()

    /**
     * Holder from getInstance whose userPixKey value is written by observeCombinedStatus and
     * collected by observeStateUserPixKeyCreated. A non-null value also decides whether copy text
     * and the copy control are used.
     */
    val userPixKeyCreated =
        UserPixKeyCreated.getInstance()

    /**
     * Holds items for actionList entries from index 1 onward, so otherOptions[i] matches
     * actionList[i + 1]. It is cleared and refilled on every setupViews.
     */
    private val otherOptions = ArrayList<IdsActionDataItem>()

    /**
     * Both margins are converted to pixels once, when the companion is initialized, and are shared
     * by the two copy layouts.
     */
    companion object {
        private val smallMargin = 24.toPx()
        private val largeMargin = 48.toPx()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.iti_c_white)
        // The lazily inflated binding becomes the content view here, so every later binding access
        // reaches views on screen.
        setContentView(binding.root)
        redirectToLogin()
        analytics.reportCashinFlow()
        // Both fetches start before the collectors below are launched, and those collectors run
        // only while the activity is resumed, via launchWhenResumed.
        viewModel.fetchHubCashIn()
        viewModel.fetchUserPixKeys()

        observeStateHubCashIn()
        observeStateUserPixKeyCreated()
        observeCombinedStatus()
    }

    private fun observeCombinedStatus() {
        lifecycleScope.launchWhenResumed {
            // it.first gates on readiness, it.second is the raw config handed to buildConfig, and
            // it.third is the user's key or null. Emissions with first false change nothing.
            viewModel.fetchHubCashInAndFetchUserPixState.collect { it ->
                if (it.first) {
                    hubCashInModel = HandleHubCashInBO(this@MenuHubCashInActivity).buildConfig(it.second)
                    val key = it.third
                    // If the key equals the stored one, the option is built here. Otherwise the
                    // key is stored, and observeStateUserPixKeyCreated builds the option when it
                    // sees the new value. Without a key, the list is set up with no key option.
                    if (key != null) {
                        if (userPixKeyCreated.userPixKey.value == key) {
                            addPixKeyOption(key)
                            setupViews()
                            setCopyButton()
                        } else {
                            userPixKeyCreated.userPixKey.value = key
                        }
                    } else {
                        setupViews()
                    }
                    // Header, subtitle and buttons are bound on every ready emission, whichever
                    // branch above ran.
                    bindScreen()
                }
            }
        }
    }

    private fun observeStateHubCashIn() {
        lifecycleScope.launchWhenResumed {
            viewModel.hubCashInStateFlow.collect { activityState ->
                when (activityState.status) {
                    StatusEnum.LOADING -> {
                        // Only LOADING has an effect; every other status is ignored by this
                        // collector.
                        this@MenuHubCashInActivity.showToast(R.string.setup_loading)
                    }
                    else -> {}
                }
            }
        }
    }


    private fun observeStateUserPixKeyCreated() {
        lifecycleScope.launchWhenResumed {
            // A key that arrives before the first config is built is skipped here, and
            // observeCombinedStatus picks it up once the config arrives.
            userPixKeyCreated.userPixKey.collect { key ->
                key?.let {
                    if (::hubCashInModel.isInitialized) {
                        addPixKeyOption(key)
                        setupViews()
                        setCopyButton()
                    }
                }
            }
        }
    }

    private fun removeFirstPixOption() {
        // Keeps at most one key option at the head, since addPixKeyOption can run for the same
        // model from both collectors. first() throws on an empty actionList, so at least one
        // action is required.
        if (hubCashInModel.actionList.first().type == HubCashInTypeEnum.YOUR_PIX_KEY) {
            hubCashInModel.actionList.removeFirst()
        }
    }

    private fun addPixKeyOption(key: UserPixKey) {
        if (::hubCashInModel.isInitialized) {
            removeFirstPixOption()
            // Index 0 makes the key the main option. The raw keyValue stored as subTitle is not
            // what the main row shows, because resolveDescription substitutes the formatted key.
            hubCashInModel.actionList.add(
                0, ActionListModel(
                    type = HubCashInTypeEnum.YOUR_PIX_KEY,
                    title = getString(R.string.your_key_pix_title_menu_hub_cash_in),
                    subTitle = key.keyValue,
                    icon = "\ue926",
                    screenContent = ScreenContentModel()
                )
            )
        }
    }

    /**
     * Reveals the content, hides the shimmer, then binds texts and listeners that depend only on
     * hubCashInModel fields, not on the built rows.
     */
    private fun bindScreen() {
        showMainViews()
        bindTitleAndText()
        setCloseClickListener()
        setPrimaryButtonText()
        setSecondaryButtonClickListener()
        setCloseIconDescription()
    }

    /**
     * The order matters: the two list builders fill mainOption and otherOptions, which the
     * adapters and then the accessibility pass read. The accessibility pass also depends on the
     * recycler's children.
     */
    private fun setupViews() {
        setMainOptionList()
        setOtherOptionsList()
        setMainOptionsAdapter()
        setOtherOptionsAdapter()
        setSecondaryTitle()
        setAccessibility()
    }

    private fun showMainViews() {
        with(binding) {
            headerMenuHubCashin.show()
            scrollScreenSetupMenuHubCashIn.show()
            fbtMenuHubCashin.show()
            containerMenuHubCashIn.show()
            shimmerMenuHubCashIn.root.hide()
        }
    }

    private fun setSecondaryTitle() {
        with(binding) {
            // Counts every action, main included. A size of 1 means no other options, 2 means one
            // other and uses the singular text, and any other size, including 0, gets the plural
            // text.
            when (hubCashInModel.actionList.size) {
                1 -> {
                    otherOptionsText.setText(emptyString())
                }
                2 -> {
                    otherOptionsText.setText(getString(R.string.txt_other_option_menu))
                }
                else -> {
                    otherOptionsText.setText(resources.getString(R.string.txt_others_options_menu))
                }
            }
        }
    }


    private fun bindTitleAndText() {
        with(binding) {
            headerMenuHubCashin.setTitleLarge(hubCashInModel.title)
            subtitleText.setText(hubCashInModel.subTitle)
        }
    }

    private fun setCloseIconDescription() {
        with(binding) {
            headerMenuHubCashin.setFirstIconContentDescription(getString(R.string.close_standard_strings_setup))
        }
    }

    private fun setAccessibility() {
        setMainContainerAccessibility()
        setOtherOptionsAccessibility()
    }

    private fun setMainContainerAccessibility() {
        with(binding.containerMenuHubCashIn) {
            // The description is cleared first so repeated calls don't stack text. It is rebuilt
            // from the main label, the subtitle if any, and, when a key is held, the copy text
            // currently shown, separated by commas.
            contentDescription = emptyString()
            addAccessibilityText(mainOption.getDataItemView().label, ", ")
            with(mainOption.getDataItemView().subtitle) {
                this?.let {
                    appendAccessibilityText(it)
                }
            }
            // When this runs from the copy click, copyText already holds the copied wording, so
            // the description picks that up.
            with(userPixKeyCreated.userPixKey.value != null) {
                if (this) {
                    appendAccessibilityText(", ")
                    appendAccessibilityText(binding.copyText.text.toString())
                }
            }
            setupAccessibility()
        }
    }

    private fun setOtherOptionsAccessibility() {
        with(binding.rvOtherOptionsMenuHubCashin) {
            // Walks the recycler's current children, which are only the rows laid out so far, and
            // pairs child i with otherOptions[i]. With no children yet, nothing is set.
            childCount.let { children ->
                if (children > 0) {
                    (0 until children).forEach { index ->
                        with(getChildAt(index)) {
                            contentDescription = emptyString()
                            addAccessibilityText(otherOptions[index]
                                .getDataItemView().label, ", ")
                            with(otherOptions[index].getDataItemView().subtitle) {
                                this?.let {
                                    appendAccessibilityText(this)
                                }
                            }
                            setupAccessibility()
                        }
                    }
                }
            }
        }
    }

    private fun setCloseClickListener() {
        // Close and the secondary button both report to analytics first and then call
        // processDeepLinks.
        binding.headerMenuHubCashin.setFirstIconClick {
            analytics.trackCloseAction()
            processDeepLinks()
        }
    }

    private fun setPrimaryButtonText() {
        with(binding.fbtMenuHubCashin) {
            // The text set here goes on the layout's secondaryButton and comes from btnMenu.
            secondaryButton.setText(hubCashInModel.btnMenu)
        }
    }

    private fun setSecondaryButtonClickListener() {
        binding.fbtMenuHubCashin.setSecondaryButtonOnClickListener {
            analytics.trackDoLaterAction()
            processDeepLinks()
        }
    }

    private fun setMainOptionList() {
        // The main item is always actionList[0]. For a key option, its subtitle comes from
        // resolveDescription instead of the stored subTitle.
        val mainItem = hubCashInModel.actionList.first()
        val itemTitle = mainItem.title
        val itemDescription = resolveDescription(mainItem)
        mainOption =
            getDateActionListItem(
                com.daldadex.ids.components.model.Icon(
                    itemTitle,
                    subText = itemDescription,
                    dividerVisible = false,
                    enabled = true,
                    a11yHint = null,
                    onBinding = { (it.also { style ->
                        style.setIcon(mainItem.icon)
                        style.setIdsStyle(R.style.Ids_Icon_Default_Primary_Base_Medium)
                    }) }
                )
            )
    }

    private fun setOtherOptionsList() {
        // Cleared first because setupViews can run several times in one activity.
        otherOptions.clear()
        hubCashInModel.actionList.forEachIndexed { index, item ->
            if (index > 0) {
                val itemTitle = item.title
                val itemDescription = item.subTitle
                // Every row but the last gets a divider. With 4 actions, the rows for indices 1
                // and 2 show one and the row for index 3 does not.
                val divider = index != hubCashInModel.actionList.lastIndex
                val actionItem =
                    getDateActionListItem(
                        com.daldadex.ids.components.model.Icon(
                            itemTitle,
                            subText = itemDescription,
                            dividerVisible = divider,
                            enabled = true,
                            a11yHint = null,
                            onBinding = { (it.also { style ->
                                style.setIcon(item.icon)
                                style.setIdsStyle(R.style.Ids_Icon_Default_Primary_Base_Medium)
                            }) }
                        )
                    )
                otherOptions.add(actionItem)
            }
        }
    }

    private fun resolveDescription(actionListModel: ActionListModel) =
        when (actionListModel.type) {
            // A key option shows onExit's formatted key; every other type shows its stored
            // subTitle.
            HubCashInTypeEnum.YOUR_PIX_KEY -> onExit()
            else -> actionListModel.subTitle
        }

    private fun setMainOptionsAdapter() {
        hubCashInModel
            .actionList
            .firstOrNull()
            ?.type.let {
                if (it == HubCashInTypeEnum.YOUR_PIX_KEY) {
                    // The key option uses a plain list with no item click, and the whole container
                    // handles copying instead.
                    setupSimpleMainAdapter()
                } else {
                    val mainAdapter =
                        IdsActionListAdapter(
                            dataItem = listOf(mainOption),
                            onClick = { _, index ->
                                configureActionList(hubCashInModel.actionList[index])
                            }
                        )
                    binding.rvMainOptionsMenuHubCashin
                        .setAdapter(mainAdapter)
                }
            }
    }

    private fun setupSimpleMainAdapter() {
        setCopyClickListener()
        val mainAdapter =
            IdsSimpleListAdapter(listOf(mainOption.getDataItemView()))
        with(binding) {
            rvMainOptionsMenuHubCashin.setAdapter(mainAdapter)
        }
    }

    // Waits for the list to be laid out before measuring the key text
    private suspend fun setCopyButton() {
        // Does nothing unless a key is held. The chosen layout depends on widths measured after
        // the delay.
        val DELAY = 200L
        delay(DELAY)
        userPixKeyCreated.userPixKey.value?.let {
            if (isSubTextTruncated()) {
                applyCopyAboveLayout()
            } else {
                applyCopyBelowLayout()
            }
        }
    }


    private fun isSubTextTruncated(): Boolean {
        // Returns true when the sub text inside the main list is narrower than 48% of the card
        // width; for example, a card 300 dp wide gives a 144 dp cutoff. Returns false when that
        // view is not found.
        val THRESHOLD_WIDTH_PERCENT = 0.48
        with(binding.rvMainOptionsMenuHubCashin) {
            val textView = findViewById<IdsText>(R.id.ids_slc_sub_text)
            textView?.let {
                if (
                    it.widthInDp(this@MenuHubCashInActivity) <
                    binding.cardBaseMenuHubCashin
                        .widthInDp(this@MenuHubCashInActivity) *
                    THRESHOLD_WIDTH_PERCENT
                ) {
                    return true
                }
            }
        }
        return false
    }

    private fun applyCopyAboveLayout() {
        // Pins the copy control to the card's top-end corner with smallMargin on the right, and
        // clears its vertical anchors to the list.
        with(binding.containerIconMainOptionMenuHubCashIn) {
            show()
            with(layoutParams as ConstraintLayout.LayoutParams) {
                endToEnd = binding.cardContainer.id
                topToTop = binding.cardContainer.id
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                bottomMargin = 0.toPx()
                rightMargin = smallMargin
                // Assigning layoutParams again makes the view apply the changed constraints.
                layoutParams = this
            }
        }
        // The list now ends at the copy control's start instead of the card's end, so the two sit
        // side by side.
        with(binding.rvMainOptionsMenuHubCashin) {
            with(layoutParams as ConstraintLayout.LayoutParams) {
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                startToStart = binding.cardContainer.id
                endToStart = binding.containerIconMainOptionMenuHubCashIn.id
                layoutParams = this
            }
        }

    }

    private fun applyCopyBelowLayout() {
        // Moves the copy control below the list and anchors it to the card bottom, with
        // smallMargin below and largeMargin on the right.
        with(binding.containerIconMainOptionMenuHubCashIn) {
            show()
            with(layoutParams as ConstraintLayout.LayoutParams) {
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                topToTop = ConstraintLayout.LayoutParams.UNSET
                topToBottom = binding.rvMainOptionsMenuHubCashin.id
                bottomToBottom = binding.cardContainer.id
                bottomMargin = smallMargin
                rightMargin = largeMargin
                layoutParams = this
            }
        }
        // The list spans to the card end again, and the side-by-side constraints are cleared.
        with(binding.rvMainOptionsMenuHubCashin) {
            with(layoutParams as ConstraintLayout.LayoutParams) {
                endToEnd = binding.cardContainer.id
                startToStart = ConstraintLayout.LayoutParams.UNSET
                endToStart = ConstraintLayout.LayoutParams.UNSET
                layoutParams = this
            }
        }
    }

    private fun setOtherOptionsAdapter() {
        // Skipped when only the main action exists, and in that case the other-options list keeps
        // whatever adapter it already had.
        if (hubCashInModel.actionList.size > 1) {
            val otherOptionsAdapter =
                IdsActionListAdapter(
                    dataItem = otherOptions,
                    onClick = { _, index ->
                        configureActionList(hubCashInModel.actionList[index + 1])
                    }
                )
            binding.rvOtherOptionsMenuHubCashin.setAdapter(otherOptionsAdapter)
        }
    }

    private fun configureActionList(actionListModel: ActionListModel) {
        // Only these three types navigate; YOUR_PIX_KEY and any other type do nothing when
        // clicked.
        when (actionListModel.type) {
            HubCashInTypeEnum.GENERATE_PIX_CODE ->
                runAndNavigate(actionListModel) { analytics.trackPixCodeGeneration() }
            HubCashInTypeEnum.BANK_SLIP ->
                runAndNavigate(actionListModel) { analytics.trackBoletoAction() }
            HubCashInTypeEnum.TRANSFER ->
                runAndNavigate(actionListModel) { analytics.trackOptionAction() }
            else -> {}
        }
    }

    private fun runAndNavigate(
        actionListModel: ActionListModel,
        function: () -> Unit
    ) {
        // Analytics run before the intent is built and started.
        function()
        val hubIntent =
            buildHubCashInIntent(
                actionListModel.type,
                this
            )
        // The intent comes from buildHubCashInIntent and may be null. The item's screenContent
        // rides as an extra keyed by the type's enum name, for example "BANK_SLIP".
        startActivity(hubIntent?.putExtra(actionListModel.type.name, actionListModel.screenContent))
    }

    private fun setCopyClickListener() {
        binding.containerMenuHubCashIn.setOnClickListener {
            // The !! needs a held key; this listener is installed only when the main item is the
            // key option.
            userPixKeyCreated.userPixKey.value!!.let {
                this@MenuHubCashInActivity.copyToClipboard(it.keyValue)
                binding.copyIcon.setIcon("\ue927")
                binding.copyText.setText(getString(R.string.bt_copied_transfer_money))
                this.showToast(R.string.pix_key_copied_menu_hub_cash_in)
                // Rebuilt so the description reads the new copied text.
                setMainContainerAccessibility()
                // Copying the key also removes HubCashIn from productsSetup and is reported to
                // analytics.
                productsSetup.removeProduct(ProductsSetupEnum.HubCashIn)
                analytics.trackPixKeyCopy()
            }
        }
    }

    /**
     * Formats the held key for display according to its type. Types other than CPF and PHONE
     * return keyValue unchanged, and with no key held the result is an empty string.
     */
    private fun onExit() : String {
        userPixKeyCreated.userPixKey.value?.let {
            return when(it.keyType) {
                // The pattern groups eleven digits as 3-3-3-2, so 12345678901 becomes
                // 123.456.789-01.
                PixKeyTypeEnum.CPF -> it.keyValue.formatByRegex(
                    "(\\d{3})(\\d{3})(\\d{3})(\\d{2})",
                    "$1.$2.$3-$4"
                )
                // The plus and first two digits are captured but left out of the template, so
                // +5511912345678 becomes (11) 91234-5678 and +551112345678 becomes (11) 1234-5678.
                PixKeyTypeEnum.PHONE -> it.keyValue.formatByRegex(
                    "(\\+\\d{2})(\\d{2})(\\d{4,5})(\\d{4})",
                    "($2) $3-$4"
                )
                else -> it.keyValue
            }
        }
        return emptyString()
    }

    /**
     * Wraps an Icon model as an IdsActionDataItem, so the adapters and the accessibility code read
     * it back through getDataItemView.
     */
    private fun getDateActionListItem(icon: Icon): IdsActionDataItem =
        object : IdsActionDataItem {
            override fun getDataItemView(): DataItemView = icon
        }
}
