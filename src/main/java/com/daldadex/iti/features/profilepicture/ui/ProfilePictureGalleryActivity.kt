/*
 * Shows an image whose file path arrives in the launching intent, lets the user confirm it with
 * the header's check button, and returns the path to the caller. onCreate reads the path extra and
 * passes it to handleImagePath. A null or blank path finishes the screen and opens a generic error
 * screen. Otherwise the header is wired and Glide loads the picture. Tapping the check compresses
 * the displayed drawable to JPEG, hands the bytes and path to the injected view model, then sets
 * RESULT_OK and finishes. Extra keys come from decryptString, which runs under a shared lock.
 */
package com.daldadex.iti.features.profilepicture.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import androidx.core.graphics.drawable.toBitmap
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.features.profilepicture.R
import com.daldadex.iti.features.profilepicture.ui.customviews.PictureProfileViewMask
import crypto.DecodeState6
import java.io.ByteArrayOutputStream
import javax.inject.Inject

class ProfilePictureGalleryActivity :
    BaseCoreActivity(layoutId = R.layout.activity_profile_picture_gallery, true),
    ProfilePictureAdobeTracker {

    /**
     * savePicture reads this property, so injection must be done before the check button is
     * tapped, or access throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelProfilePicture: ProfilePictureViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The findViewById lookups in the methods below rely on this layout being set.
        setContentView(R.layout.activity_profile_picture_gallery)
        // The key is built at runtime; the length argument is 21 - 10 = 11, and the shift is 50
        // whenever the thread id is below 2^22, since the shift right then gives 0.
        val intentFilePath = intent.getStringExtra(
            decryptString(
                (50 - (Process.myTid() shr 22)).toByte(),
                charArrayOf(),
                resources.getString(br.com.daldadex.it.R.string.itau_sdk_imagecapture_captured_image_message).substring(0, 21).length - 10,
            ).intern()
        )
        // A missing extra arrives here as null and is handled as a failure.
        handleImagePath(intentFilePath)
    }

    private fun handleImagePath(path: String?) {
        // isNullOrBlank treats null, empty and whitespace-only paths alike.
        if (path.isNullOrBlank()) {
            /* caminho da imagem vazio/nulo, fecha a activity e mostra erro */
            finish()
            showGenericError()
        } else {
            /* renderiza botão para o usuário salvar a imagem e fecha a activity entregando a imagem */
            findViewById<HeaderSimpleView>(R.id.headerProfileGallery)?.run {
                titleView.requestAccessibilityFocus()
                closeButton.also {
                    // The close button is relabelled as a check, and its click now confirms
                    // instead of closing.
                    it.setText(it.context.getString(R.string.icon_check))
                    it.contentDescription = getString(R.string.profile_picture_gallery_check)
                }.setOnClickListener {
                    // The description changes before the announcement, so accessibility services
                    // speak the saved message.
                    it.contentDescription = getString(R.string.profile_picture_gallery_check_saved)
                    it.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                    // Only the non-blank branch reaches this click handler, so the path is set
                    // here.
                    returnImageResult(path)
                }
            }
            showPicture(path)
        }
    }

    private fun returnImageResult(path: String?) {
        // The bytes come from whatever drawable the picture view holds at tap time. While Glide is
        // still loading, that is the placeholder.
        savePicture(getCapturedImageBytes(), path)
        // The result reuses the launching intent, so its original extras go back along with the
        // path. The shift is -1 + 51 = 50. The length is 11 while the scroll delay stays below
        // 65536.
        intent.putExtra(
            decryptString(
                (TextUtils.indexOf("", '0', 0) + 51).toByte(),
                charArrayOf(),
                11 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            ).intern(), path
        )

        // The result must be set before finish so the caller receives it.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /* durante a finalização do fluxo, salvamos a imagem */
    private fun savePicture(imageBytes: ByteArray, nameImage: String?) {
        viewModelProfilePicture.run {
            // Both flags are cleared before setImage runs.
            isLoading = false
            isSaving = false
            setImage(imageBytes, nameImage)
        }
        trackScreenAdobe()
    }

    /* abre a GenericErrorActivity para informar o usuário que algum erro inesperado aconteceu */
    private fun showGenericError() {
        Intent(this, GenericErrorActivity::class.java).apply {
            putExtra(
                decryptString(
                    (applicationInfo.targetSdkVersion + 56).toByte(),
                    charArrayOf(),
                    TextUtils.indexOf("", '0') + 9,
                ).intern(), getString(R.string.msg_generic_error_title)
            )
            // The remaining keys are plain literals, and keyAllowBack lets the user leave the
            // error screen with back.
            putExtra("keyDescription", getString(R.string.msg_generic_error_description))
            putExtra("keyButtonPrincipalTitle", getString(R.string.try_again))
            putExtra("keyAllowBack", true)
            startActivity(this)
        }
    }

    private fun showPicture(imagePath: String?) {
        val pictureView = findViewById<PictureProfileViewMask>(R.id.iVPicturiProfileCameraPreview)
        // The request is bound to the view's lifecycle. The placeholder shows until loading ends,
        // and the image fades in over 400 ms.
        Glide.with(pictureView)
            .load(imagePath)
            .placeholder(R.drawable.ic_empty_state)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade().crossFade(400))
            .into(pictureView)
    }

    /* convertemos o bitmap para ByteArray */
    private fun getCapturedImageBytes(): ByteArray {
        // toBitmap returns a BitmapDrawable's own bitmap. Other drawables are drawn into a new
        // bitmap at their intrinsic size.
        val pictureView =
            findViewById<PictureProfileViewMask>(R.id.iVPicturiProfileCameraPreview).drawable.toBitmap()
        return ByteArrayOutputStream().apply {
            // Quality 90 on a 0–100 scale.
            pictureView.compress(Bitmap.CompressFormat.JPEG, 90, this)
        }.toByteArray()
    }

    companion object {
        private val keyTable: CharArray = charArrayOf()
        /**
         * With size 4, a char code c maps to row c / 4 and column c % 4, and a table index is row
         * * 4 + col.
         */
        private val keySize: Char = '\u0004'

        /* decodifica pares de caracteres pela tabela de chave e aplica o XOR final */
        private fun decryptString(shift: Byte, encoded: CharArray, length: Int): String {
            // All scratch values live in shared fields of DecodeState6, so concurrent calls must
            // hold its lock.
            synchronized(DecodeState6.lock) {
                val table = keyTable
                val size = keySize.code
                val decoded = CharArray(length)
                val pairedLength: Int
                // With odd lengths, the last char is decoded alone. For length 11, pairs cover
                // 0..9 and index 10 is only shifted.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    decoded[pairedLength] = (encoded[pairedLength].code - shift).toChar()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    DecodeState6.index = 0
                    while (DecodeState6.index < pairedLength) {
                        DecodeState6.first = encoded[DecodeState6.index].code
                        DecodeState6.second = encoded[DecodeState6.index + 1].code
                        // When both chars of a pair are equal, each is just reduced by the shift.
                        if (DecodeState6.first == DecodeState6.second) {
                            decoded[DecodeState6.index] = (DecodeState6.first - shift).toChar()
                            decoded[DecodeState6.index + 1] = (DecodeState6.second - shift).toChar()
                        } else {
                            DecodeState6.firstRow = DecodeState6.first / size
                            DecodeState6.firstCol = DecodeState6.first % size
                            DecodeState6.secondRow = DecodeState6.second / size
                            DecodeState6.secondCol = DecodeState6.second % size
                            // Same column: each row moves up by one with wrap, so row 0 becomes (0
                            // + 4 - 1) % 4 = 3.
                            if (DecodeState6.firstCol == DecodeState6.secondCol) {
                                DecodeState6.firstRow = (DecodeState6.firstRow + size - 1) % size
                                DecodeState6.secondRow = (DecodeState6.secondRow + size - 1) % size
                                val firstIndex = DecodeState6.firstRow * size + DecodeState6.firstCol
                                val secondIndex = DecodeState6.secondRow * size + DecodeState6.secondCol
                                decoded[DecodeState6.index] = table[firstIndex]
                                decoded[DecodeState6.index + 1] = table[secondIndex]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                DecodeState6.firstCol = (DecodeState6.firstCol + size - 1) % size
                                DecodeState6.secondCol = (DecodeState6.secondCol + size - 1) % size
                                val firstIndex = DecodeState6.firstRow * size + DecodeState6.firstCol
                                val secondIndex = DecodeState6.secondRow * size + DecodeState6.secondCol
                                decoded[DecodeState6.index] = table[firstIndex]
                                decoded[DecodeState6.index + 1] = table[secondIndex]
                            } else {
                                val firstIndex = DecodeState6.firstRow * size + DecodeState6.secondCol
                                val secondIndex = DecodeState6.secondRow * size + DecodeState6.firstCol
                                decoded[DecodeState6.index] = table[firstIndex]
                                decoded[DecodeState6.index + 1] = table[secondIndex]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                // The XOR is applied last to every position, including the odd tail and equal
                // pairs.
                for (position in 0 until length) {
                    decoded[position] = (decoded[position].code xor 0x359a).toChar()
                }
                return String(decoded)
            }
        }
    }
}
