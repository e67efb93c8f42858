/*
 * Shows the rescue screen for the goal held in the activity-scoped view model, with the goal's
 * title, subtitle and sticker image. An analytics state event is sent when the view is created.
 * Each action then sends its own event before acting. "Rescue now" navigates to the input
 * fragment. "Not now" and the header's back button both hand off to the activity's back press.
 * Views are found first, and the header, buttons, text and image are set up after that, in that
 * order.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.rescue

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsRescueAnalytics
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsRescueV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.extensions.navigateTo
import br.com.daldadex.iti.mygoals.presentation.extensions.resolveDrawable
import br.com.daldadex.iti.mygoals.presentation.extensions.setBackgroundColorAttr
import br.com.daldadex.iti.mygoals.presentation.extensions.toStickerEntity
import br.com.daldadex.iti.mygoals.presentation.mygoals.rescue.viewmodel.MyGoalsRescueViewModel
import br.com.daldadex.iti.sdk.analytics.core.getComponentPlugin
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyGoalsRescueFragment :
    MyGoalsComponent,
    BaseComponentCoreFragment(
        R.layout.fragment_mygoals_rescue
    ) {

    private lateinit var headerView: IdsNavigationHeader
    private lateinit var btnRescue: IdsMainButton
    private lateinit var btnNotNow: IdsMainButton
    /**
     * This stays null when the activity has no plugin. Every track call uses a safe call, so
     * tracking is simply skipped in that case.
     */
    private var analytics: ItauAnalytics? = null
    private lateinit var txtMyGoalSubTitle: IdsText
    private lateinit var imgMyGoal: AppCompatImageView

    /**
     * The view model is shared with the activity, so rescue is the value the activity stored from
     * its intent extra.
     */
    private val viewModel: MyGoalsRescueViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBackgroundColorAttr(R.attr.ids_color_bg_base)

        activity?.let {
            it.getComponentPlugin()?.let { plugin -> analytics = plugin }
        }

        // This runs on every view creation, so recreating the view tracks the state again.
        analytics?.track(MyGoalsRescueAnalytics.getState())

        // Each also block runs in order after the views are found, because every later step
        // touches the lateinit views.
        bindViews(view)
            .also { setupHeader() }
            .also { setupButtons() }
            .also { bindText(viewModel.rescue) }
            .also { loadSticker(viewModel.rescue) }
    }

    private fun bindViews(view: View) = view.apply {
        btnRescue = findViewById(R.id.btn_mygoals_rescue)
        btnNotNow = findViewById(R.id.btn_mygoals_not_now_rescue)
        headerView = findViewById(R.id.header_mygoals_first_access_rescue)
        txtMyGoalSubTitle = findViewById(R.id.txt_mygoals_rescue_subtitle)
        imgMyGoal = findViewById(R.id.img_mygoals_rescue)
    }

    /**
     * apply lets title and subTitle be read straight from the rescue object. The function returns
     * that object, but the caller ignores it.
     */
    private fun bindText(myGoalsRescueV0: MyGoalsRescueV0) = myGoalsRescueV0.apply {
        headerView.setTitleLarge(title)
        txtMyGoalSubTitle.text = subTitle
    }

    private fun setupHeader() {
        headerView.setBackIconContentDescription(getString(R.string.mygoals_accessibility_back_button))

        headerView.setOnBackClick {
            analytics?.track(MyGoalsRescueAnalytics.getBackAction())
            navigateBack()
        }
    }

    private fun loadSticker(myGoalsRescueV0: MyGoalsRescueV0) {
        // The goal's image value is mapped to a sticker. Its drawable resource is then resolved
        // with the image view's own context.
        val sticker = myGoalsRescueV0.image.toStickerEntity()
        imgMyGoal.setImageDrawable(resolveDrawable(imgMyGoal.context, sticker.drawableRes))
    }

    /**
     * The rescue button sends its event and then moves forward in the nav graph. The button below
     * sends a different event and then goes back the same way the header does.
     */
    private fun setupButtons() = btnRescue.setOnSafeClickListener {
        analytics?.track(MyGoalsRescueAnalytics.getRescueNowAction())
        findNavController().navigateTo(R.id.myGoalsInputFragment)
    }.also {
        btnNotNow.setOnSafeClickListener {
            analytics?.track(MyGoalsRescueAnalytics.getNotNowAction())
            navigateBack()
        }
    }

    /**
     * When the fragment is detached, activity is null and nothing happens.
     */
    private fun navigateBack() {
        activity?.onBackPressed()
    }
}
