/*
 * Extension functions that open the salary portability screens. Most build an explicit Intent for
 * one Activity class and call startActivity, and some also finish the caller. The cancellation and
 * contestation entries pass the request id under the extra key "SALARY_PORTABILITY_REQUEST_ID".
 * The fragment helper instead moves within the current navigation graph through findNavController
 * and navigateTo.
 */
package br.com.daldadex.iti.portability.navigation

import android.app.Activity
import android.content.Intent
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.portability.data.SalaryPortabilityRequestHelper
import br.com.daldadex.iti.portability.presentation.extensions.navigateTo
import br.com.daldadex.iti.portability.presentation.feature.cancellation.SalaryPortabilityCancellationActivity
import br.com.daldadex.iti.portability.presentation.feature.contestation.SalaryPortabilityContestationActivity
import br.com.daldadex.iti.portability.presentation.feature.create.base.SalaryPortabilityCreateActivity
import br.com.daldadex.iti.portability.presentation.feature.hub.SalaryPortabilityHubActivity
import br.com.daldadex.iti.portability.presentation.feature.informal.tips.SalaryPortabilityInformalTipsActivity
import br.com.daldadex.iti.portability.presentation.feature.introduction.SalaryPortabilityIntroductionActivity

/**
 * [GENERIC] navigates with the edit name flag set
 */
fun Fragment.navigateWithEditName(
    editNameBundle: String,
    @IdRes destinationId: Int,
) {
    // The caller supplies the bundle key, so the destination must read that same key; its value is
    // always true.
    val args = bundleOf(editNameBundle to true)
    findNavController().navigateTo(destinationId, args)
}

/**
 * [CREATE]
 */
internal fun Activity.openCreate() {
    startActivity(Intent(this, SalaryPortabilityCreateActivity::class.java))
}

/**
 * [HUB]
 */
fun Activity.openHub() {
    // This call runs before startActivity, so whatever the helper clears is gone by the time the
    // hub starts.
    SalaryPortabilityRequestHelper.clearCachedLists()
    val intent = Intent(this, SalaryPortabilityHubActivity::class.java)
    // REORDER_TO_FRONT brings a hub instance already in the task to the front instead of stacking
    // a new one, and finish then removes the calling screen.
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    startActivity(intent)
    finish()
}

/**
 * [INTRODUCTION]
 */
internal fun Activity.openIntroductionAndFinish() {
    // The caller is finished right after the start, so Back from the introduction does not return
    // to it.
    startActivity(Intent(this, SalaryPortabilityIntroductionActivity::class.java))
    finish()
}

/**
 * [INFORMAL TIPS]
 */
internal fun Activity.openInformalTips() {
    startActivity(Intent(this, SalaryPortabilityInformalTipsActivity::class.java))
}

/**
 * [CANCELLATION]
 */
fun Activity.openCancellation(salaryPortabilityRequestId: String?) {
    // The id may be null; putExtra then stores null under the key, so the target screen has to
    // cope with a missing id.
    Intent(this, SalaryPortabilityCancellationActivity::class.java)
        .putExtra("SALARY_PORTABILITY_REQUEST_ID", salaryPortabilityRequestId)
        .also { startActivity(it) }
}

/**
 * [CONTESTATION]
 */
fun Activity.openContestation(salaryPortabilityRequestId: String?) {
    Intent(this, SalaryPortabilityContestationActivity::class.java)
        .putExtra("SALARY_PORTABILITY_REQUEST_ID", salaryPortabilityRequestId)
        .also { startActivity(it) }
}
