/*
 * Shows a list of Pix key categories to add, and sends the user to the screen that registers the
 * chosen one. onCreate first starts the first-access check, which can send the user to onboarding
 * and finish this screen. It then starts collecting hint states and asks KeyListViewModel for the
 * user's keys. When that list arrives, the screen decides whether the CPF entry is offered and
 * builds the header and category list. Picking random goes straight to confirmation, while CPF,
 * email and phone ask the view model for a hint whose state later picks the target screen; errors
 * open a generic error screen and finish.
 */
package br.com.daldadex.iti.pix.keys.presentation.selectkeys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.api.model.request.UserKeyInfoRequest
import br.com.daldadex.iti.pix.keys.customviews.PixMyKeysTemplateListScreenView
import br.com.daldadex.iti.pix.keys.customviews.params.Header
import br.com.daldadex.iti.pix.keys.customviews.params.IconButton
import br.com.daldadex.iti.pix.keys.customviews.params.ListConfig
import br.com.daldadex.iti.pix.keys.customviews.params.PixMyKeysTemplateListScreenParams
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysActivitySelectPixKeyCategoryToAddBinding
import br.com.daldadex.iti.pix.keys.presentation.BaseInjectActivity
import br.com.daldadex.iti.pix.keys.presentation.keylist.KeyListViewModel
import br.com.daldadex.iti.pix.keys.presentation.keylist.observeKeyList
import br.com.daldadex.iti.pix.keys.presentation.onboarding.FirstAccessState
import br.com.daldadex.iti.pix.keys.presentation.onboarding.FirstAccessViewModel
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import br.com.daldadex.iti.pix.keys.routes.params.KeyType
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyErrorRouteType
import br.com.daldadex.iti.pix.keys.routes.params.PixMyKeysIntentParams
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.show
import com.daldadex.ids.components.extension.themeIcon
import com.daldadex.ids.components.model.Icon
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectPixKeyCategoryToAddActivity: BaseInjectActivity() {

    private val viewModel: SelectPixKeyCategoryToAddViewModel by viewModel()
    private val keyListViewModel: KeyListViewModel by viewModel()
    private val firstAccessViewModel: FirstAccessViewModel by viewModel()
    private val routes: PixMyKeysRoutes by inject()
    /**
     * Set from hasNoCpfKeys when the key list arrives; only true adds the CPF entry. It stays
     * false until then.
     */
    private var cpfAvailable = false

    /**
     * Lazy, so it is built on first read, which happens in initViews after cpfAvailable is set;
     * later changes to cpfAvailable do not rebuild it. With cpfAvailable false it holds three
     * items (cellphone, email, random), so lastIndex is 2. Each key is an enum name that
     * onCategoryItemClicked parses back with valueOf.
     */
    private val categories by lazy {
        listOfNotNull(
            if (cpfAvailable)
                CategoryItem(
                    UserKeyInfoRequest.DOCUMENT.name,
                    getString(R.string.pix_my_keys_cpf),
                    themeIcon(this, R.attr.ids_icon_doc_base)
                )
            else
                null,
            CategoryItem(
                UserKeyInfoRequest.NUMBER.name,
                getString(R.string.pix_my_keys_cellphone),
                themeIcon(this, R.attr.ids_icon_mobile_base)
            ),
            CategoryItem(
                UserKeyInfoRequest.EMAIL.name,
                getString(R.string.pix_my_keys_email),
                themeIcon(this, R.attr.ids_icon_email_base)
            ),
            CategoryItem(
                UserKeyInfoRequest.EVP.name,
                getString(R.string.pix_my_keys_create_random_key),
                themeIcon(this, R.attr.ids_icon_key_base)
            )
        )
    }

    private val binding: PixMyKeysActivitySelectPixKeyCategoryToAddBinding by lazy {
        PixMyKeysActivitySelectPixKeyCategoryToAddBinding.inflate(layoutInflater)
    }

    @Suppress("UNCHECKED_CAST")
    private val genericListView: PixMyKeysTemplateListScreenView<CategoryItem, Icon> by lazy {
        // The cast is unchecked because the binding exposes the root without the generic item
        // types.
        binding.rootLayout as PixMyKeysTemplateListScreenView<CategoryItem, Icon>
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, SelectPixKeyCategoryToAddActivity::class.java)
        }
    }

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before the observers and list setup that touch the binding's
        // views.
        setContentView(binding.rootLayout)

        // The first-access check runs before the key list request, so a first visit can leave for
        // onboarding before the category list is built.
        setupFirstAccess()
        setupObservers()
        handleViewInitialization()

        viewModel.startFlow()
    }

    private fun setupFirstAccess() {
        // The collector is started before the check, so the state the check produces has a
        // collector.
        observeFirstAccessState()
        firstAccessViewModel.checkFirstAccess()
    }

    private fun handleViewInitialization() {
        // genericBodyList is shown while the key list loads and hidden once it arrives.
        showList()
        // The first lambda handles a loaded list and builds the views; the second handles a
        // failure and leaves through the generic error screen.
        keyListViewModel.observeKeyList(this, {
            cpfAvailable = it.hasNoCpfKeys
            hideList()
            initViews()
        }, {
            openGenericError()
        })

        // The request is made only after the observer is attached, so its result is handled by the
        // lambdas above.
        keyListViewModel.getKeyList()
    }

    override fun onBackPressed() {
        // Back goes through closeFlow so the view model's back handling runs before the screen
        // finishes.
        closeFlow()
    }
    private fun setupObservers() {
        // launchWhenCreated keeps collection tied to this activity's lifecycle.
        lifecycleScope.launchWhenCreated {
            viewModel.hintStateFlow.collect { state ->
                when (state) {
                    is KeyHintState.KeyHintStateIdle -> {
                        // no op
                    }
                    is KeyHintState.LoadingHint -> {
                        showLoading()
                    }
                    is KeyHintState.HintFound -> {
                        routeByKeyType(state.keyValue, state.keyType)
                    }
                    is KeyHintState.EmailOrPhoneHintNotFound -> {
                        // With no hint found, the target screen still opens, with an empty key
                        // value.
                        routeByKeyType(keyValue = "", keyType = state.keyType)
                    }
                    is KeyHintState.InvalidHint -> {
                        openGenericError()
                    }
                }
            }
        }
    }

    private fun observeFirstAccessState() {
        lifecycleScope.launchWhenCreated {
            firstAccessViewModel.state.collect { state ->
                when (state) {
                    FirstAccessState.FirstAccess -> {
                        openHome()
                        firstAccessViewModel.markFirstAccessDone()
                    }
                    // Returning from the lambda only skips this emission; collection goes on.
                    FirstAccessState.IsNotFirstAccess -> return@collect
                }
            }
        }
    }

    private fun openHome() {
        startActivity(routes.myKeysOnboardingIntent(this))
        // Finishing removes this screen, so back from onboarding does not return here.
        finish()
    }

    private fun routeByKeyType(keyValue: String, keyType: KeyType) {
        // The loading shown for LoadingHint is cleared before any route is chosen.
        hideLoading()
        when (keyType) {
            KeyType.EMAIL -> openEmailKey(keyValue)
            KeyType.PHONE -> openPhoneKey(keyValue)
            // CPF and random both go to the confirmation screen with the key value; other KeyType
            // values route nowhere.
            KeyType.CPF, KeyType.RANDOM -> openKeyWithType(keyValue, keyType)
            else -> {
                /* no op */
            }
        }
    }
    //endregion

    //region UI
    private fun initViews() {
        val title = getString(R.string.pix_my_keys_category_to_add_title)
        val icon = IconButton(
            themeIcon(this, R.attr.ids_icon_help_base),
            getString(R.string.pix_my_keys_category_to_add_help_accessibility)
        ) {
            viewModel.trackHelpClick()
            openKeyRegistration()
        }
        val header = Header(
            title = title,
            onBackClick = { closeFlow() },
            firstIconButton = icon
        )

        // The binder builds one Icon row per item. It hides the divider only on the last row, so
        // with four items, position 3 has none.
        val listConfig = ListConfig<CategoryItem, Icon>(
            { item, position ->
                Icon(
                    label = item.title,
                    dividerVisible = position != categories.lastIndex
                ) {
                    // A missing icon is passed on as empty rather than null.
                    it.setIcon(item.icon.orEmpty())
                }
            },
            ::onCategoryItemClicked,
            categories,
            true
        )
        genericListView.setup(
            PixMyKeysTemplateListScreenParams(header, listConfig)
        )
    }

    private fun onCategoryItemClicked(category: CategoryItem, position: Int) {
        // valueOf throws IllegalArgumentException for a key that is not an enum name; keys built
        // in categories always match.
        when (UserKeyInfoRequest.valueOf(category.key)) {
            UserKeyInfoRequest.EVP -> {
                // A random key needs no hint, so it goes straight to confirmation with an empty
                // value.
                openKeyWithType(keyValue = "", keyType = KeyType.RANDOM)
                viewModel.trackCloseClick()
            }
            UserKeyInfoRequest.DOCUMENT -> {
                viewModel.fetchHintInfo(UserKeyInfoRequest.DOCUMENT)
                viewModel.trackCategoryClick()
            }
            UserKeyInfoRequest.EMAIL -> {
                viewModel.fetchHintInfo(UserKeyInfoRequest.EMAIL)
                viewModel.trackContinueClick()
            }
            UserKeyInfoRequest.NUMBER -> {
                viewModel.fetchHintInfo(UserKeyInfoRequest.NUMBER)
                viewModel.trackKeyTypeClick()
            }
            else -> { /* no op */
            }
        }
    }

    //region Navigation
    private fun openEmailKey(email: String) {
        startActivity(routes.registerEmailKeyIntent(this, email))
    }

    private fun openPhoneKey(phone: String) {
        startActivity(routes.registerPhoneKeyIntent(this, phone))
    }

    private fun openKeyWithType(keyValue: String, keyType: KeyType) {
        startActivity(
            routes.confirmationCreateKeyIntent(
                this,
                PixMyKeysIntentParams(keyValue, keyType)
            )
        )
    }

    private fun openKeyRegistration() {
        startActivity(
            routes.whichKeyToChooseIntent(this)
        )
    }

    private fun openGenericError() {
        startActivity(
            routes.genericErrorIntent(
                this,
                PixKeyErrorRouteType.PIX_GENERIC_ERROR,
                true
            )
        )

        // After an error this screen is finished, so it is not left on the back stack.
        finish()
    }

    private fun closeFlow() {
        viewModel.handleBackAction()
        finish()
    }
    //endregion

    private fun hideList() {
        binding.genericBodyList.hide()
    }

    private fun showList() {
        binding.genericBodyList.show()
    }
    //endregion

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
        // Returns false without calling super, so the activity adds no content of its own to
        // accessibility events.
        return false
    }
}
