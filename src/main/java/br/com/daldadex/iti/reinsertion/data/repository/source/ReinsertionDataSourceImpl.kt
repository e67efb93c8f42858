/*
 * Keeps a boolean flag in a private preferences file, which is opened lazily on first use. It also
 * creates empty files in a subfolder of the app cache.
 */
package br.com.daldadex.iti.reinsertion.data.repository.source

import android.content.Context
import java.io.File

/**
 * Keeps the first-access flag in the feature's shared preferences and creates the PDF files in the
 * cache folder that ReinsertionFileProvider shares.
 */
internal class ReinsertionDataSourceImpl(private val context: Context) : ReinsertionDataSource {

    private val preferences by lazy { context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE) }

    /**
     * mkdirs creates the folder when it is missing. createNewFile leaves an existing file as it
     * is, so repeating an id returns the same path with its old contents. For example, ("abc",
     * "pdf") gives cacheDir/reinsertion_files/abc.pdf.
     */
    override fun createPDFFile(fileId: String, fileType: String, deleteOnExit: Boolean): File {
        val folder = File(context.cacheDir, FILES_FOLDER).apply { mkdirs() }
        return File(folder, "$fileId.$fileType").apply {
            createNewFile()
            if (deleteOnExit) deleteOnExit()
        }
    }

    override fun setNotFirstAccess() {
        // apply updates the in-memory value at once and writes to disk later, so a following
        // isFirstAccess already returns false.
        preferences.edit().putBoolean(FIRST_ACCESS_KEY, false).apply()
    }

    /**
     * Defaults to true, so it reads as a first access until setNotFirstAccess has stored false.
     */
    override fun isFirstAccess(): Boolean = preferences.getBoolean(FIRST_ACCESS_KEY, true)

    private companion object {
        const val PREFERENCES_NAME = "reinsertion_preferences"
        const val FIRST_ACCESS_KEY = "first_access"
        const val FILES_FOLDER = "reinsertion_files"
    }
}
