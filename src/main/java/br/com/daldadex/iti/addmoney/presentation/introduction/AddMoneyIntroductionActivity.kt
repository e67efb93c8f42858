/*
 * Shows an introduction screen built from a FirstAccessVO that arrives in the launching intent's
 * extras. onCreate sets the status bar color, then reads that VO. When the VO is present, the
 * screen is tracked, the title and image are filled in, and the secondary button and the header
 * back click are wired up. Both of those handlers track an action under the VO's screen name and
 * then finish the activity. When the extra is absent, nothing is populated and no handler is set.
 */
package br.com.daldadex.iti.addmoney.presentation.introduction

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import br.com.daldadex.iti.addmoney.R
import br.com.daldadex.iti.addmoney.di.AddMoneyKoinComponent
import br.com.daldadex.iti.addmoney.extensions.changeStatusBarColor
import br.com.daldadex.iti.addmoney.presentation.hub.adapter.FirstAccessVO
import br.com.daldadex.iti.addmoney.tracker.AddMoneyTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.daldadex.ids.components.utils.getDrawableCompat
import org.koin.android.ext.android.inject

class AddMoneyIntroductionActivity :
    BaseComponentCoreActivity(R.layout.activity_add_money_introduction), AddMoneyKoinComponent {

    private val buttonLayout by lazy { findViewById<IdsFixedButtonLayout>(R.id.addmoney_idsFixedButton) }
    private val onDismiss by lazy { findViewById<IdsNavigationHeader>(R.id.addMoney_intro_header_view) }
    private val onSecondaryClick by lazy { findViewById<IdsText>(R.id.addmoney_text_title_intro) }

    private val tracker: AddMoneyTracker by inject()
    private val imageView by lazy {
        findViewById<AppCompatImageView>(R.id.addmoney_imageView_intro)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        changeStatusBarColor(color = R.attr.ids_color_bg_brand_primary)
        onExit()
    }

    private fun onExit() {
        // The safe cast gives null when the extra is missing or of another type, so the let below
        // is skipped and the screen keeps its layout defaults.
        val vo: FirstAccessVO? = intent?.extras?.get("ADDMONEY_INTRO_BUNDLE") as? FirstAccessVO

        vo?.let { value ->
            populateView(value)
        }
    }

    private fun populateView(vo: FirstAccessVO) {
        tracker.trackScreen(vo.screenName)
        onSecondaryClick?.setText(vo.screenTitle)
        // The image is replaced only when the drawable id resolves to a non-null drawable.
        getDrawableCompat(drawableId = vo.screenIconDrawable)?.let {
            imageView?.setImageDrawable(
                it
            )
        }
        setupButtons(vo)
    }

    private fun setupButtons(vo: FirstAccessVO) {
        buttonLayout?.secondaryButton?.apply {
            text = vo.buttonText
            setOnClickListener {
                tracker.trackScreenAction(
                    trackCode = vo.screenName,
                    trackAction = vo.actionDismissTracker
                )
                // Tracking runs before finish so the dismiss action is recorded while the screen
                // still exists.
                finish()
            }
        }

        // The back arrow records actionBackTracker rather than actionDismissTracker, so the two
        // exits stay distinguishable in tracking.
        onDismiss?.setOnBackClick {
            tracker.trackScreenAction(
                trackCode = vo.screenName,
                trackAction = vo.actionBackTracker
            )
            finish()
        }
    }

    companion object

}
