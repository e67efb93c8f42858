package br.com.daldadex.iti.salepix.ui.error

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import br.com.daldadex.iti.salepix.domain.models.HandleError

/**
 * Opens SalePixErrorActivity with a HandleError and turns its result into the chosen action
 * ("RETRY", "CLOSE", ...), or null when the screen was left without one.
 */
class SalePixErrorViewResultContract : ActivityResultContract<HandleError, String?>() {

    override fun createIntent(context: Context, input: HandleError): Intent =
        Intent(context, SalePixErrorActivity::class.java).putExtra(HANDLE_ERROR, input)

    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("ACTION_ERROR") else null

    companion object {
        const val HANDLE_ERROR = "HANDLE_ERROR"
    }
}
