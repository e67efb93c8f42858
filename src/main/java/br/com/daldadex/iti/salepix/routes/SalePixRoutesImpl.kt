/*
 * Implements the routes by building an explicit intent for the matching activity, adding the
 * caller's flags and starting it from the given context.
 */
package br.com.daldadex.iti.salepix.routes

import android.content.Context
import android.content.Intent

import br.com.daldadex.iti.salepix.ui.facetoface.CreateFaceToFacePaymentPixActivity
import br.com.daldadex.iti.salepix.ui.online.walkthrough.SalePixWalkThroughActivity

internal class SalePixRoutesImpl : SalePixRoutes {

    override fun startSalePixFlow(
        context: Context,
        flags: Int
    ) {
        val intent = Intent(context, SalePixWalkThroughActivity::class.java).apply {
            // A flags value of 0 leaves the intent's flags unchanged; a context that is not an
            // Activity needs FLAG_ACTIVITY_NEW_TASK passed in here.
            addFlags(flags)
        }
        context.startActivity(intent)
    }

    override fun startFaceToFaceSalePixFlow(context: Context, flags: Int) {
        val intent = Intent(context, CreateFaceToFacePaymentPixActivity::class.java).apply {
            addFlags(flags)
        }
        context.startActivity(intent)
    }
}
