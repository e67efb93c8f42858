/*
 * Shows a bottom sheet of picture sources (ITI icon, camera, gallery, remove), reports the chosen
 * one to a listener as an integer key, then closes itself. onCreateView reads the arguments that
 * decide whether "remove" is offered. onViewCreated then sets each option's visibility and click
 * handling. onCreateDialog sets the sheet's state once the dialog is shown. The listener normally
 * comes from the host in onAttach, so it must be set before any click reaches onClick.
 */
package com.daldadex.iti.features.profilepicture.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldadex.iti.core.extensions.makeAccessible
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.profilepicture.R
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureAdobeTracker
import com.daldadex.iti.features.profilepicture.ui.enum_.PicturePickerType

class PicturePickerBottomSheetDialog : BottomSheetDialogFragment(), View.OnClickListener,
    ProfilePictureAdobeTracker {


    /**
     * Lateinit: if neither onAttach nor a caller assigns it, the first click throws when onClick
     * reads it.
     */
    lateinit var itemClickListener: ItemClickListener
    var viewCache = mutableMapOf<Int, View>()
    /**
     * Stays true when no arguments bundle is passed; a bundle without the key makes getBoolean
     * return false.
     */
    private var profilePictureDefault = true

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        arguments?.apply {
            profilePictureDefault = getBoolean("profile_picture_default")
        }

        return inflater.inflate(
            R.layout.dialog_bottom_sheet_picture_picker, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.apply {
            // Every option goes through the same setup; an id missing from the layout is skipped
            // by the null-safe findViewById call in configureOption.
            listOf(R.id.tvIticon, R.id.tvCamera, R.id.tvGallery, R.id.tvRemovePicture).forEach {
                configureOption(this, it)
            }
        }
    }

    private fun configureOption(view: View, id: Int) {
        view.findViewById<TextView>(id)?.run {
            makeAccessible()
            if (id == R.id.tvRemovePicture) {
                // Remove is offered only when the user has a non-default picture.
                isVisible = !profilePictureDefault
            }
            // Usar ITI não é uma opção para PJ no momento
            if (!SessionUtil.currentSession().isPf() && id == R.id.tvIticon) {
                isVisible = false
            }
            // Each option found in the layout, whether shown or hidden, routes its clicks to this
            // fragment's onClick.
            setOnClickListener(this@PicturePickerBottomSheetDialog)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The sheet view exists only once the dialog is shown, so its state is set from the
            // show listener.
            setOnShowListener { dialog ->
                expandBottomSheet(dialog)
            }
        }
    }

    private fun expandBottomSheet(dialog: DialogInterface) {
        val bottomSheet = (dialog as BottomSheetDialog)
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            BottomSheetBehavior.from<FrameLayout>(bottomSheet).state =
                BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ItemClickListener) {
            itemClickListener = context
        }
    }

    override fun onClick(v: View?) {
        // A null view or any other id maps to CANCEL, and no tracking call is made.
        val type = when (v?.id) {
            R.id.tvIticon -> {
                trackItIconClick()
                PicturePickerType.ITICON
            }
            R.id.tvGallery -> {
                trackGalleryClick()
                PicturePickerType.GALLERY
            }
            R.id.tvCamera -> {
                trackCameraClick()
                PicturePickerType.CAMERA
            }
            R.id.tvRemovePicture -> {
                trackRemovePictureClick()
                PicturePickerType.REMOVE
            }
            else -> PicturePickerType.CANCEL
        }
        // The listener receives type.key rather than the enum, and the sheet dismisses itself
        // after every click.
        itemClickListener.onItemClick(type.key)
        dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Prevents adding the same fragment to a FragmentManager a second time while it is already
        // added.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


    fun clearViewCache() {
        viewCache.clear()
    }
}
