package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote.ChargebackFileContestationRequest
import br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote.ChargebackFileContestationRequest.ContestationFile
import br.com.daldadex.iti.mybusinesschargeback.data.model.CallToActionVO
import br.com.daldadex.iti.mybusinesschargeback.di.MyBusinessChargebackKoinComponent
import br.com.daldadex.iti.mybusinesschargeback.navigation.hosts.InternalNavigationHost
import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.defender.StatusEnableButton
import br.com.daldadex.iti.mybusinesschargeback.presentation.errors.showError
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.launchOnLifecycle
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.navigate
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.navigateBack
import br.com.daldadex.iti.mybusinesschargeback.utils.ChargeBackDefenderStatusButtonUtil
import br.com.daldadex.iti.mybusinesschargeback.utils.FileBottomSheetUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The defence of a chargeback: a comment and the documents that prove the sale, then send. */
class ChargeBackDefenderContestationFragment :
    Fragment(R.layout.my_business_chargeback_fragment_defender_contestation), MyBusinessChargebackKoinComponent, StatusEnableButton {

    private val viewModel: ChargeBackDefenderContestationViewModel by viewModel()
    private val args: ChargeBackDefenderContestationFragmentArgs by navArgs()
    private val files = mutableListOf<ContestationFile>()

    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(::addFile) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ChargeBackDefenderStatusButtonUtil.setEnableButton(this)
        view.findViewById<EditText>(R.id.etComment).doAfterTextChanged {
            ChargeBackDefenderStatusButtonUtil.textLength = it?.toString().orEmpty()
        }
        view.findViewById<Button>(R.id.btnAddFile).setOnClickListener { chooseFile() }
        view.findViewById<Button>(R.id.btnSendContestation).setOnClickListener {
            viewModel.submitContestationFile(
                ChargebackFileContestationRequest(args.chargebackId, view.findViewById<EditText>(R.id.etComment).text.toString(), files.toList())
            )
        }
        launchOnLifecycle {
            viewModel.uiState.collect {
                if (it is ChargeBackDefenderContestationUiState.Success) bind(it.model.title, it.model.description, it.model.comment?.characterQuantity)
                if (it is ChargeBackDefenderContestationUiState.Error) {
                    showError("DefesaContestacao", it.exception.message.orEmpty(), { navigateBack() }, { load() })
                }
            }
        }
        launchOnLifecycle {
            viewModel.submitState.collect {
                when (it) {
                    is ChargeBackDefenderContestationSubmitState.Success -> navigate(
                        CallToActionVO(destination = InternalNavigationHost.MY_BUSINESS_CHARGEBACK_CONTESTATION_SUCCESS.segue)
                    )
                    is ChargeBackDefenderContestationSubmitState.Error,
                    is ChargeBackDefenderContestationSubmitState.ErrorFromMyBusinessCharonException -> {
                        viewModel.resetSubmitState()
                        showError("DefesaContestacaoEnvio", getString(R.string.my_business_chargeback_error_generic_error_content), { navigateBack() }, {})
                    }
                    else -> Unit
                }
            }
        }
        load()
    }

    private fun load() = viewModel.fetchChargeBackPayloadContestation(args.chargebackId, args.reasonId)

    private fun bind(title: String?, description: String?, characterQuantity: Int?) {
        requireView().findViewById<TextView>(R.id.tvTitle).text = title
        requireView().findViewById<TextView>(R.id.tvDescription).text = description
        ChargeBackDefenderStatusButtonUtil.setTextLimit(characterQuantity)
    }

    private fun chooseFile() {
        val options = FileBottomSheetUtils.createSelectOptions(requireContext()).filter { it.actionType != ActionType.TakePicture }
        AlertDialog.Builder(requireContext())
            .setItems(options.map { it.text }.toTypedArray()) { _, which ->
                pickFile.launch(if (options[which].actionType == ActionType.OpenGallery) "image/*" else "*/*")
            }
            .show()
    }

    private fun addFile(uri: Uri) {
        val bytes = requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        files += ContestationFile(uri.lastPathSegment.orEmpty(), Base64.encodeToString(bytes, Base64.NO_WRAP))
        requireView().findViewById<TextView>(R.id.tvFiles).text = files.joinToString("\n") { it.name }
        ChargeBackDefenderStatusButtonUtil.listStatus = true
    }

    override fun setButtonEnabled(enabled: Boolean) {
        view?.findViewById<Button>(R.id.btnSendContestation)?.isEnabled = enabled
    }
}
