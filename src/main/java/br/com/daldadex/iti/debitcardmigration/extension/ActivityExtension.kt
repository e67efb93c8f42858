/*
 * Extensions that style the status bar and route activity results to callbacks.
 * applyStatusBarStyle either sets a solid status bar color or hands off to enableEdgeToEdge, then
 * adjusts the light-status-bar flag on the decor view. registerActivityResultLauncher maps a
 * result code to one of three callbacks. launchGenericInformation uses such a launcher to open
 * GenericInformationActivity with a model in its extras.
 */
package br.com.daldadex.iti.debitcardmigration.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import br.com.daldadex.iti.debitcardmigration.domain.model.GenericInformationModel
import br.com.daldadex.iti.debitcardmigration.presentation.genericinformation.GenericInformationActivity

// Result codes dispatched by the launcher.
private const val CONFIRM_ACTION = 10
private const val SECONDARY_ACTION = 20

fun Intent.startIntent(context: Context) {
    context.startActivity(this)
}

fun Window.applyStatusBarStyle(
    @ColorInt color: Int,
    isLightStatusBar: Boolean = false,
    isEdgeToEdge: Boolean = false,
) {
    if (isEdgeToEdge) {
        this.enableEdgeToEdge()
    } else {
        statusBarColor = color
    }
    // These visibility flags exist only from API 23. In edge-to-edge mode the current flags,
    // including the layout flags enableEdgeToEdge sets below API 30, are kept and only the light
    // bit is cleared. Otherwise every flag is reset to 0 before the light bit is optionally added.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val decorView = decorView
        val baseFlags = if (isEdgeToEdge) {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            0
        }
        decorView.systemUiVisibility =
            if (isLightStatusBar) baseFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else baseFlags
    }
}

fun Window.enableEdgeToEdge() {
    if (Build.VERSION.SDK_INT >= 30) {
        setDecorFitsSystemWindows(false)
    } else {
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
    statusBarColor = Color.TRANSPARENT
}

/**
 * The AndroidX result API requires this launcher to be registered before the activity reaches the
 * started state.
 */
fun ComponentActivity.registerActivityResultLauncher(
    actionPrimary: () -> Unit,
    actionSecondary: (() -> Unit)? = null,
    actionCancelled: (() -> Unit)? = null
): ActivityResultLauncher<Intent> {
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(actionPrimary, actionSecondary, actionCancelled, result)
    }
}

private fun handleActivityResult(
    actionPrimary: () -> Unit,
    actionSecondary: (() -> Unit)?,
    actionCancelled: (() -> Unit)?,
    result: ActivityResult,
) {
    // Result code 0 (cancelled) runs actionCancelled, 10 runs actionPrimary and 20 runs
    // actionSecondary. Any other code, such as RESULT_OK (-1), runs nothing.
    when (result.resultCode) {
        Activity.RESULT_CANCELED -> {
            actionCancelled?.invoke()
        }

        CONFIRM_ACTION -> {
            actionPrimary()
        }

        SECONDARY_ACTION -> {
            actionSecondary?.invoke()
        }
    }
}

fun ActivityResultLauncher<Intent>.launchGenericInformation(
    context: Context,
    genericInformationModel: GenericInformationModel
) {
    val intent = Intent(
        context,
        GenericInformationActivity::class.java
    )
    intent.putExtra("GENERIC_INFORMATION_MODEL", genericInformationModel)
    this.launch(intent)
}
