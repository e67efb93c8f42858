package br.com.daldadex.iti.setup.presentation.common.loading

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import br.com.daldadex.iti.setup.databinding.DialogSetupLoadingBinding
import kotlinx.coroutines.delay

/** The setup's full-screen loading dialog with one message. */
class SetupLoadingDialog(context: Context) : AppCompatDialog(context) {

    private val binding = DialogSetupLoadingBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCancelable(false)
    }

    /** Shows the dialog with [message], spinning for Loading or filled for Success. */
    fun setup(message: String, type: SetupLoadingType) {
        when (type) {
            SetupLoadingType.Loading -> binding.idsLoadingSetupLoading.startLoading(message)
            SetupLoadingType.Success -> binding.idsLoadingSetupLoading.showSuccess(message) {}
        }
        show()
    }

    /** Keeps the dialog on screen for [duration] milliseconds. */
    suspend fun awaitDuration(duration: Long) = delay(duration)
}
