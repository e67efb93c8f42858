/*
 * Builds explicit Intents that each open LimitsActivity on one screen. All six methods follow the
 * same recipe. Each targets LimitsActivity, sets the NEW_TASK and CLEAR_TOP flags, and puts a
 * LimitsDeeplink entry's toString() as a String extra under the key "LIMITS". Only the entry
 * differs between them.
 */
package br.com.daldadex.iti.limits.routes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.limits.presentation.LimitsActivity

class LimitsRoutesImpl: LimitsRoutes {
    override fun getHomeIntent(context: Context): Intent{
        val intent = Intent(context, LimitsActivity::class.java)
        // NEW_TASK allows starting from a non-Activity Context; CLEAR_TOP closes activities above
        // an existing LimitsActivity in the task instead of stacking another one on top.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val bundle = Bundle()
        // The receiving side has to read the same "LIMITS" key and match this toString() form, so
        // renaming an enum entry changes the value sent.
        bundle.putString("LIMITS", LimitsDeeplink.HOME.toString())
        intent.putExtras(bundle)
        return intent
    }

    override fun getDailyIntent(context: Context): Intent{
        val intent = Intent(context, LimitsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val bundle = Bundle()
        // Same recipe as getHomeIntent; only the DAILY entry differs.
        bundle.putString("LIMITS", LimitsDeeplink.DAILY.toString())
        intent.putExtras(bundle)
        return intent
    }

    override fun getSameOwnershipListIntent(context: Context): Intent{
        val intent = Intent(context, LimitsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val bundle = Bundle()
        // Method name and entry name differ in order here: the same-ownership list sends
        // LIST_SAME_OWNERSHIP.
        bundle.putString("LIMITS", LimitsDeeplink.LIST_SAME_OWNERSHIP.toString())
        intent.putExtras(bundle)
        return intent
    }

    override fun getSafeListIntent(context: Context): Intent{
        val intent = Intent(context, LimitsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val bundle = Bundle()
        bundle.putString("LIMITS", LimitsDeeplink.SAFE_LIST.toString())
        intent.putExtras(bundle)
        return intent
    }

    override fun getDifferentOwnershipIntent(context: Context): Intent{
        val intent = Intent(context, LimitsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val bundle = Bundle()
        bundle.putString("LIMITS", LimitsDeeplink.DIFFERENT_OWNERSHIP.toString())
        intent.putExtras(bundle)
        return intent
    }

    override fun getDifferentOwnershipPjIntent(context: Context): Intent{
        val intent = Intent(context, LimitsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val bundle = Bundle()
        // Differs from getDifferentOwnershipIntent only in sending DIFFERENT_OWNERSHIP_PJ.
        bundle.putString("LIMITS", LimitsDeeplink.DIFFERENT_OWNERSHIP_PJ.toString())
        intent.putExtras(bundle)
        return intent
    }
}
