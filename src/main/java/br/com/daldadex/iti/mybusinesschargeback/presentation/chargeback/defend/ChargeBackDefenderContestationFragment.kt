/*
 * Screen for sending a chargeback defence. It loads the defence form for the chargeback and reason
 * from its arguments. It collects files picked from storage or taken with the camera, as Base64
 * content in parallel lists. It passes the comment, the file state and the text limit to
 * ChargeBackDefenderStatusButtonUtil, whose state enables the send button. On send, it posts the
 * id, comment and a copy of the files. It then navigates to the success screen or shows an error,
 * according to the submit state.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend

import android.content.Intent
import android.graphics.Bitmap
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
import java.io.ByteArrayOutputStream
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

    /**
     * Resolved through Koin, so it survives view recreation while the file lists below live on the
     * fragment.
     */
    private val viewModel: ChargeBackDefenderContestationViewModel by viewModel()
    private val args: ChargeBackDefenderContestationFragmentArgs by navArgs()
    /**
     * files and fileUris stay index-aligned: fileUris[i] is the Uri of files[i], or null for a
     * camera photo, so every add and remove must touch both.
     */
    private val files = mutableListOf<ContestationFile>()
    private val fileUris = mutableListOf<Uri?>()

    /**
     * A cancelled pick returns null, and nothing is added.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(::addFile) }

    /**
     * TakePicturePreview returns a small preview bitmap, not a full photo, and no file is saved.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let {
            // The bitmap is compressed to JPEG at JPEG_QUALITY into memory, then encoded as Base64
            // without line breaks.
            val jpeg = ByteArrayOutputStream().also { out -> it.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out) }.toByteArray()
            // The name counts from the current list size: with two files already, the photo is
            // named "foto-3.jpg". Its Uri is null, so it cannot be opened later.
            addFile(ContestationFile("foto-${files.size + 1}.jpg", Base64.encodeToString(jpeg, Base64.NO_WRAP)), null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands this fragment, as a StatusEnableButton, to the util that holds the button's enable
        // state.
        ChargeBackDefenderStatusButtonUtil.setEnableButton(this)
        view.findViewById<EditText>(R.id.etComment).doAfterTextChanged {
            // Every edit hands the current comment text to the util, empty when null.
            ChargeBackDefenderStatusButtonUtil.textLength = it?.toString().orEmpty()
        }
        view.findViewById<Button>(R.id.btnAddFile).setOnClickListener { chooseFile() }
        // The options only make sense for an existing file, so taps on an empty list do nothing.
        view.findViewById<TextView>(R.id.tvFiles).setOnClickListener { if (files.isNotEmpty()) lastFileOptions() }
        view.findViewById<Button>(R.id.btnSendContestation).setOnClickListener {
            // files.toList() sends a copy, so later adds or deletes do not change a request
            // already made.
            viewModel.submitContestationFile(
                ChargebackFileContestationRequest(args.chargebackId, view.findViewById<EditText>(R.id.etComment).text.toString(), files.toList())
            )
        }
        launchOnLifecycle {
            viewModel.uiState.collect {
                // Success fills the title and description and sets the comment's character limit.
                if (it is ChargeBackDefenderContestationUiState.Success) bind(it.model.title, it.model.description, it.model.comment?.characterQuantity)
                if (it is ChargeBackDefenderContestationUiState.Error) {
                    // The retry action calls load() again.
                    showError("DefesaContestacao", it.exception.message.orEmpty(), { navigateBack() }, { load() })
                }
            }
        }
        launchOnLifecycle {
            // Empty and Loading fall into else and change nothing on screen.
            viewModel.submitState.collect {
                when (it) {
                    is ChargeBackDefenderContestationSubmitState.Success -> navigate(
                        CallToActionVO(destination = InternalNavigationHost.MY_BUSINESS_CHARGEBACK_CONTESTATION_SUCCESS.segue)
                    )
                    is ChargeBackDefenderContestationSubmitState.Error,
                    is ChargeBackDefenderContestationSubmitState.ErrorFromMyBusinessCharonException -> {
                        // The submit state is reset before the dialog is shown; the dialog's retry
                        // does nothing, so the user sends again with the button.
                        viewModel.resetSubmitState()
                        showError("DefesaContestacaoEnvio", getString(R.string.my_business_chargeback_error_generic_error_content), { navigateBack() }, {})
                    }
                    else -> Unit
                }
            }
        }
        // Runs after both collectors are set up, so the first state of the fetch is observed.
        load()
    }

    /**
     * Used both for the first load and for retry; reasonId may be null.
     */
    private fun load() = viewModel.fetchChargeBackPayloadContestation(args.chargebackId, args.reasonId)

    private fun bind(title: String?, description: String?, characterQuantity: Int?) {
        requireView().findViewById<TextView>(R.id.tvTitle).text = title
        requireView().findViewById<TextView>(R.id.tvDescription).text = description
        // A null quantity is passed on as it is.
        ChargeBackDefenderStatusButtonUtil.setTextLimit(characterQuantity)
    }

    /**
     * TakePicture opens the camera preview, OpenGallery limits the pick to images, and any other
     * choice, such as SelectFile, accepts any type.
     */
    private fun chooseFile() = showOptions(FileBottomSheetUtils.createSelectOptions(requireContext())) {
        when (it) {
            ActionType.TakePicture -> takePicture.launch(null)
            ActionType.OpenGallery -> pickFile.launch("image/*")
            else -> pickFile.launch("*/*")
        }
    }

    /** The last file added: open it, or take it out of the defence. */
    private fun lastFileOptions() = showOptions(FileBottomSheetUtils.createFileOptions(requireContext())) {
        // Removes the last entry from both lists together, so they stay aligned, then redraws the
        // names and the file status.
        if (it == ActionType.DeleteFile) {
            files.removeAt(files.lastIndex)
            fileUris.removeAt(fileUris.lastIndex)
            showFiles()
        } else {
            // Opens the last file with read permission granted; a camera photo has a null Uri, so
            // nothing opens.
            fileUris.last()?.let { uri -> startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)) }
        }
    }

    /**
     * The tapped position indexes back into options, so the labels and actions must come from the
     * same list.
     */
    private fun showOptions(options: List<CustomButton>, onSelected: (ActionType) -> Unit) {
        AlertDialog.Builder(requireContext())
            .setItems(options.map { it.text }.toTypedArray()) { _, which -> onSelected(options[which].actionType) }
            .show()
    }

    private fun addFile(uri: Uri) {
        // The whole file is read into memory, and the Base64 text is about 4/3 of its size, so a 3
        // MB file becomes about 4 MB of text; a null stream adds nothing.
        val bytes = requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        // The name is the Uri's last path segment, or empty when it has none.
        addFile(ContestationFile(uri.lastPathSegment.orEmpty(), Base64.encodeToString(bytes, Base64.NO_WRAP)), uri)
    }

    /**
     * Appends to both lists in the same order and refreshes the list and the file status.
     */
    private fun addFile(file: ContestationFile, uri: Uri?) {
        files += file
        fileUris += uri
        showFiles()
    }

    private fun showFiles() {
        // Shows one file name per line, in the order added.
        requireView().findViewById<TextView>(R.id.tvFiles).text = files.joinToString("\n") { it.name }
        // True as soon as there is at least one file; this, with the comment, feeds the send
        // button's state.
        ChargeBackDefenderStatusButtonUtil.listStatus = files.isNotEmpty()
    }

    override fun setButtonEnabled(enabled: Boolean) {
        // When the view is gone, the ?. chain makes this do nothing.
        view?.findViewById<Button>(R.id.btnSendContestation)?.isEnabled = enabled
    }

    private companion object {
        /**
         * JPEG quality on the 0 to 100 scale used by Bitmap.compress.
         */
        const val JPEG_QUALITY = 80
    }
}
