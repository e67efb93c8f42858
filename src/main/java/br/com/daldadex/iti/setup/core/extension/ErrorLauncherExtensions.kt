package br.com.daldadex.iti.setup.core.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import br.com.daldadex.iti.setup.data.errors.SetupManageError
import br.com.daldadex.iti.setup.domain.common.error.model.HandleError
import br.com.daldadex.iti.setup.presentation.common.error.SetupErrorActivity

/** Opens the setup's error screen for a HandleError and answers the action its user chose. */
class SetupErrorContract : ActivityResultContract<HandleError, String?>() {
    override fun createIntent(context: Context, input: HandleError): Intent =
        Intent(context, SetupErrorActivity::class.java).putExtra(SetupErrorActivity.EXTRA_ERROR, input)

    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        intent?.getStringExtra(SetupErrorActivity.EXTRA_ACTION).takeIf { resultCode == Activity.RESULT_OK }
}

/**
 * Registers the error screen: its retry button runs [retry], any other action (close, return
 * home) goes to [onAction].
 */
fun ComponentActivity.registerErrorLauncher(
    onAction: (String) -> Unit,
    retry: () -> Unit
): ActivityResultLauncher<HandleError> = registerForActivityResult(SetupErrorContract()) { action ->
    when (action) {
        null -> Unit
        SetupManageError.BUTTON_ACTION_RETRY -> retry()
        else -> onAction(action)
    }
}
