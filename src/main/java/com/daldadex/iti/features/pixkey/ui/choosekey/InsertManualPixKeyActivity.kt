/*
 * Lets the user type a Pix key, pick its type in a carousel and look the key up.
 * carouselViewModel.loadKeyTypes feeds showKeyTypes, which keeps only enabled items and builds the
 * pager. Every page change, and the starting page, goes through selectKeyType, which stores the
 * chosen type and tells viewModel. The continue button hands the typed text and that stored type
 * to viewModel.onKeyEntered, whose state then drives the loading view, the detail route or the
 * error dialog.
 */
package com.daldadex.iti.features.pixkey.ui.choosekey

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import br.com.daldadex.iti.sdk.customviews.progressbar.LoadingScreenView
import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.common.navigate.pix.DictKeysRouter
import com.daldadex.iti.common.navigate.pix.errors.ErrorHandler
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.state
import com.daldadex.iti.features.pixkey.R
import com.daldadex.iti.features.pixkey.presenter.TransferInfiniteCarouselViewModel
import com.daldadex.iti.features.pixkey.presenter.TransferPixInputKeyManualViewModel
import com.daldadex.iti.features.pixkey.ui.customviews.infinitecarousel.InfiniteCarouselAdapter
import com.daldadex.iti.features.pixkey.ui.customviews.infinitecarousel.InfiniteCarouselItem
import com.daldadex.iti.features.pixkey.ui.customviews.infinitecarousel.InfiniteHandler
import javax.inject.Inject

/**
 * Paying to a Pix key typed by hand (the app component binds it in PixKeyModule): the carousel
 * picks the key type among those the Pix backend allows, the key is looked up in the directory and
 * its detail opens through the router.
 */
class InsertManualPixKeyActivity : BaseCoreActivity(
    layoutId = R.layout.activity_insert_manual_pix_key,
    inject = true
) {

    /**
     * Filled by InsertManualPixKeyActivity_MembersInjector; as lateinit, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var carouselViewModel: TransferInfiniteCarouselViewModel

    @Inject
    lateinit var viewModel: TransferPixInputKeyManualViewModel

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var router: DictKeysRouter

    /**
     * Each view is looked up on first use and then cached for the activity's life, so none may be
     * touched before the layout is inflated.
     */
    private val keyTypes by lazy { findViewById<ViewPager>(R.id.vpKeyTypes) }
    private val pixKey by lazy { findViewById<EditText>(R.id.etPixKey) }
    private val continueButton by lazy { findViewById<Button>(R.id.btContinue) }
    private val userFlowLoading by lazy { findViewById<LoadingScreenView>(R.id.userFlowLoading) }

    /**
     * Stays empty until a carousel item is selected; if key types fail to load or none is enabled,
     * the continue button sends an empty key type.
     */
    private var selectedKeyType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a successful carousel load is handled, so loading and error states leave the pager
        // empty. Disabled items are dropped first: five types with two disabled give three pages.
        state(carouselViewModel.getState(), this) {
            if (it is StateSuccess<List<InfiniteCarouselItem>>) showKeyTypes(it.data.filter { item -> item.enabled })
        }
        state(viewModel.getState(), this) {
            // Loading is switched on here and switched off only by openKeyDetail or showKeyError;
            // other states leave the loading view as it is.
            when (it) {
                is StateSuccess<PixKeyBO> -> openKeyDetail(it.data)
                is StateError<PixKeyBO> -> showKeyError()
                is StateLoading<PixKeyBO> -> userFlowLoading.setLoading(true)
                else -> Unit
            }
        }
        // Text and key type are read at click time, so the latest carousel choice is the one sent.
        continueButton.setOnClickListener { viewModel.onKeyEntered(pixKey.text.toString(), selectedKeyType) }
        // Runs after both observers are registered, so the key-type result reaches showKeyTypes.
        carouselViewModel.loadKeyTypes()
    }

    private fun showKeyTypes(items: List<InfiniteCarouselItem>) {
        // With no enabled items the pager gets no adapter and selectedKeyType stays empty.
        if (items.isEmpty()) return
        // The adapter receives "F" when viewModel reports no session, otherwise "J".
        val entityType = if (viewModel.hasNoSession()) "F" else "J"
        // The handler starts at the first enabled item's key. selectPage lets the adapter move the
        // pager, the accessibility callback does nothing, and element updates from the adapter go
        // through selectKeyType like page changes.
        val adapter = InfiniteCarouselAdapter(
            entityType,
            InfiniteHandler(items, items.first().key),
            selectPage = { keyTypes.currentItem = it },
            updateViewForAccessibility = { _, _ -> },
            updateElementCarousel = ::selectKeyType
        )
        keyTypes.adapter = adapter
        keyTypes.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectKeyType(adapter.getItem(position))
        })
        keyTypes.currentItem = adapter.getStartPosition()
        // ViewPager reports no page change when the start position equals the current page, so the
        // first item is selected explicitly; selectKeyType can then run twice for the same item.
        selectKeyType(adapter.getItem(keyTypes.currentItem))
    }

    private fun selectKeyType(item: InfiniteCarouselItem) {
        selectedKeyType = item.key
        viewModel.onKeyTypeSelected(item)
    }

    private fun openKeyDetail(bo: PixKeyBO) {
        // Loading is hidden before leaving; the name is null when the key has no owner.
        userFlowLoading.setLoading(false)
        router.openKeyDetail(activity = this, pixKey = bo, showDetail = true, name = bo.owner?.name)
    }

    private fun showKeyError() {
        userFlowLoading.setLoading(false)
        errorHandler.showKeyCheckFailed(this)
    }
}
