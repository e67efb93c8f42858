/*
 * Shows a group of reason options and a continue button that leads to PixRejectLimitsActivity.
 * onCreate records a screen event through the injected tracker and then wires the button. Pressing
 * it shows loading, starts the next screen and finishes this one.
 */
package com.daldadex.iti.features.pixkey.ui.limitsreasons

import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import br.com.daldadex.iti.sdk.customviews.loadingbutton.LoadingButton
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setOnDebouncedClickListener
import com.daldadex.iti.features.pixkey.R
import com.daldadex.iti.features.pixkey.tracker.PixKeyTracker
import com.daldadex.iti.features.pixkey.ui.rejectlimits.PixRejectLimitsActivity
import javax.inject.Inject

class PixLimitsReasonsActivity :
    BaseCoreActivity(
        layoutId = R.layout.activity_pix_limits_reasons,
        inject = true
    ) {

    /* ▽ TRACKER ▽ */

    @Inject
    lateinit var tracker: PixKeyTracker

    /* △ TRACKER △ */


    /* ▽ UI ▽ */

    val rgLimitsReasonOptions: RadioGroup by lazy { findViewById(R.id.rgRefuseReasonOptions) }
    private val btContinue: LoadingButton by lazy { findViewById(R.id.btLimitsReasonContinue) }

    /* △ UI △ */

    /* ▽ CYCLE ▽ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // tracker is lateinit, so injection must be complete by this point or this access throws
        // UninitializedPropertyAccessException.
        tracker.trackLimitsReasons()

        initViews()
    }

    /* ../ CYCLE ../ */

    /* ▽ INIT ▽  */

    private fun initViews() {
        btContinue.setOnDebouncedClickListener {
            // The loading state is never cleared because the activity finishes right after
            // starting the next screen.
            btContinue.setLoadingState(true)

            startActivity(Intent(this, PixRejectLimitsActivity::class.java))
            finish()
        }
    }

    /* △ INIT △ */
}
