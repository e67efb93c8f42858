/*
 * Lists gallery folders passed in the arguments and forwards the tapped folder name to the host.
 * onCreateView reads the list stored under "picturesList" and builds the RecyclerView adapter.
 * onAttach keeps the host as ItemClick when it implements that interface, and each tap goes
 * through onItemFolderClick.
 */
package com.daldadex.iti.features.profilepicture.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.profilepicture.R
import com.daldadex.iti.features.profilepicture.domain.model.ProfilePicturesFoldersModel
import com.daldadex.iti.features.profilepicture.ui.adapters.PictureGalleryFoldersShowAdapter

class ProfilePictureFoldersDialog : Fragment() {

    private var folders: List<ProfilePicturesFoldersModel>? = null
    private var itemClick: ItemClick? = null
    var viewCache = mutableMapOf<Int, View>()

    interface ItemClick {
        fun onItemClick(folder: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_profile_picture_folders, container, false)

        // With no arguments bundle, the list stays empty and an empty adapter is set; a bundle
        // without the key yields null, so no adapter is attached.
        folders = ArrayList()
        arguments?.apply {
            folders = getParcelableArrayList("picturesList")
        }

        view.findViewById<RecyclerView>(R.id.rvProfilePictureFolders).run {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            folders?.let { list ->
                adapter = PictureGalleryFoldersShowAdapter(list) {
                    onItemFolderClick(it)
                }
            }
        }

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ItemClick) {
            this.itemClick = context
        }
    }

    private fun onItemFolderClick(folder: String) {
        // Taps are dropped silently when the host does not implement ItemClick.
        itemClick?.onItemClick(folder)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // viewCache is emptied along with the view, so it holds no views after the view is
        // destroyed.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

}
