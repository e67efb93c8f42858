/*
 * Captures a profile photo through the system camera app and passes its file path to the injected
 * ProfilePictureViewModel. onCreate checks the camera permission and then requests it, opens the
 * app settings, or starts the camera with a FileProvider URI for a temp file in the app's external
 * pictures folder. createImageFile stores that file's path and name. onActivityResult uses them to
 * preview the photo with Glide, and the header check button uses them to publish it. A denied
 * permission, a cancelled capture or a failed file creation finishes the activity.
 */
package com.daldadex.iti.features.profilepicture.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.FileProvider
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.customviews.qrcode.permission.PermissionListener
import br.com.daldadex.iti.sdk.customviews.qrcode.permission.PermissionUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.getPermissionPreferences
import com.daldadex.iti.core.extensions.hasPermission
import com.daldadex.iti.core.extensions.makeAccessibilityFocusable
import com.daldadex.iti.features.profilepicture.R
import com.daldadex.iti.features.profilepicture.ui.customviews.PictureProfileViewMask
import decoding.DecodeState4
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Hosts dedicated Camera capture flow for profile picture selection.
 */
class ProfilePictureCameraActivity
    : BaseCoreActivity(R.layout.activity_profile_picture_camera, true), PermissionListener {

    companion object {
        /**
         * One request code is shared by the permission request and the camera intent, so both
         * result callbacks match on the same value.
         */
        private const val CAMERA_ACTIVITY_REQUEST_CODE = 1122

        // Key used by the string decoder
        private var decodeKey = 179
    }

    // Both fields are set only by createImageFile and stay null until a temp file exists.
    private var fileName: String? = null
    private var filePath: String? = null

    @Inject
    lateinit var viewModel: ProfilePictureViewModel

    // The permission check runs before the header setup, so the camera may be launched before the
    // header is configured.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkCameraPermission()
        setupHeader()
    }

    private fun setupHeader() {
        findViewById<HeaderSimpleView>(R.id.headerProfilePictureCamera)?.apply {
            titleView.makeAccessibilityFocusable()
            closeButton.apply {
                text = context.getString(R.string.icon_check)
                contentDescription = getString(R.string.profile_picture_gallery_check)
                // The content description is changed before the announcement so that the
                // announcement reads the "saved" text.
                setOnClickListener {
                    it.contentDescription = getString(R.string.profile_picture_gallery_check_saved)
                    it.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                    closeAfterSave()
                }
            }
        }
    }

    // Does nothing while filePath is null, so tapping the check button before a file exists leaves
    // the screen open. Otherwise it clears the loading and saving flags, stores the path and
    // leaves through back navigation.
    private fun closeAfterSave() {
        filePath?.let {
            viewModel.apply {
                isLoading = false
                isSaving = false
                picturePath = it
            }
            this.onBackPressed()
        }
    }

    /**
     * Opens the camera if the permission is granted, otherwise requests it
     * or sends the user to the app settings.
     */
    private fun checkCameraPermission() {
        if (hasPermission(this, Manifest.permission.CAMERA)) {
            openCamera()
        } else {
            // A stored true flag for CAMERA selects the settings branch instead of another runtime
            // request.
            val permissionPreference = this.getPermissionPreferences()
                    .getBoolean(Manifest.permission.CAMERA, false)

            if (!permissionPreference) {
                PermissionUtil.requestPermission(
                    this,
                    CAMERA_ACTIVITY_REQUEST_CODE,
                    Manifest.permission.CAMERA
                )
            } else {
                PermissionUtil.openAppSettings(this)
                // Finishes right after opening the settings, so the user must come back to this
                // flow again after granting the permission.
                finish()
            }
        }
    }

    /**
     * Triggered when the user has granted the permission.
     *
     * @param code request code
     */
    override fun onPermissionGranted(code: Int) {
        if (code == CAMERA_ACTIVITY_REQUEST_CODE) {
            openCamera()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwards the result to PermissionUtil, which can call onPermissionGranted for this
        // request code. The check below only closes the screen on denial.
        PermissionUtil
            .handlePermissionResult(
                requestCode,
                permissions,
                grantResults,
                this,
                CAMERA_ACTIVITY_REQUEST_CODE
            )

        when (requestCode) {
            CAMERA_ACTIVITY_REQUEST_CODE -> {
                // An empty grantResults array, as happens when the request is interrupted, is
                // treated like a denial.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // The result code is checked first, so a cancelled capture finishes the screen
            // whatever the request code is.
            resultCode != Activity.RESULT_OK -> finish()
            // The camera writes into the file passed as EXTRA_OUTPUT and the data intent is not
            // read, so the preview loads from filePath.
            requestCode == CAMERA_ACTIVITY_REQUEST_CODE -> filePath?.let { showPicture(it) }
        }
    }

    private fun showPicture(filePath: String) {
        with(findViewById<PictureProfileViewMask>(R.id.iVPicturiProfileCameraPreview)) {
            // Uses the generated temp file name as the accessibility description of the preview.
            contentDescription = fileName
            Glide.with(this)
                .load(filePath)
                .placeholder(R.drawable.ic_empty_state)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade().crossFade(400))
                .into(this)
        }
    }

    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no activity can handle the capture intent, nothing happens and the screen stays open
        // with no photo.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
                finish()
            }
            // If the file could not be created, the camera is not launched and the screen is
            // closed.
            photoFile?.also {
                // The authority is the package name plus ".provider" and has to match a
                // FileProvider declared for this package.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "${packageName}.provider",
                    it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, CAMERA_ACTIVITY_REQUEST_CODE)
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The timestamp is second-resolution, and createTempFile still adds its own unique part
        // between the prefix and the suffix.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The suffix comes from decode and is interned.
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            decode(
                resources.getString(br.com.daldadex.it.R.string.itau_sdk_imagecapture_send_loading)
                    .substring(0, 34).codePointAt(16) - 28,
                TextUtils.indexOf("", "", 0, 0) + 270,
                true,
                charArrayOf('\u000f', '\uffd3', '\u000c', '\u0015'),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 2
            ).intern(),
            storageDir
        ).apply {
            // Runs only after the file has been created, so filePath never points to a file that
            // failed to be created.
            filePath = absolutePath
            fileName = name.toString()
        }
    }

    // Builds a string of length characters from chars. It shifts each character by offset minus
    // decodeKey, then rotates the result left by rotation when that is positive, then reverses it
    // when asked. The static DecodeState4 fields hold the loop state, so the whole body runs under
    // its lock.
    private fun decode(length: Int, offset: Int, reverse: Boolean, chars: CharArray, rotation: Int): String {
        synchronized(DecodeState4.lock) {
            val size = length
            var result = CharArray(size)
            DecodeState4.index = 0
            while (DecodeState4.index < size) {
                DecodeState4.current = chars[DecodeState4.index]
                // The character arithmetic wraps at 16 bits, so shifts past the char range roll
                // over.
                result[DecodeState4.index] = (DecodeState4.current + (offset)).toChar()
                result[DecodeState4.index] = (result[DecodeState4.index] - decodeKey).toChar()
                ++DecodeState4.index
            }

            if (rotation > 0) {
                DecodeState4.shift = rotation
                val copy = CharArray(size)
                System.arraycopy(result, 0, copy, 0, size)
                // For example, with size 4 and rotation 2, abcd becomes cdab: the first rotation
                // characters move to the end and the rest move to the front.
                System.arraycopy(copy, 0, result, size - DecodeState4.shift, DecodeState4.shift)
                System.arraycopy(copy, DecodeState4.shift, result, 0, size - DecodeState4.shift)
            }

            // The reversal runs after the rotation, so changing this order changes the output.
            if (reverse) {
                val reversed = CharArray(size)
                DecodeState4.index = 0
                while (DecodeState4.index < size) {
                    reversed[DecodeState4.index] = result[size - DecodeState4.index - 1]
                    ++DecodeState4.index
                }

                result = reversed
            }

            return String(result)
        }
    }
}
