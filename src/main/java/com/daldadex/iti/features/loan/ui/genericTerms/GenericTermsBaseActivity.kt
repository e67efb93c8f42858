/*
 * Shows a list of terms built from a JSON string. A subclass passes its toolbar title, and
 * onCreate sets up the list and shows the loading view. A later call to setDataHTML hides the
 * loading view, parses the JSON into TextElement entries and maps them to title or description
 * rows for GenericTermsAdapter. It then notifies termsListener, when one is set, of success or
 * failure.
 */
package com.daldadex.iti.features.loan.ui.genericTerms

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.progressbar.LoadingScreenView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.daldadex.iti.features.loan.R
import com.daldadex.iti.features.loan.ui.BaseLoanActivity
import com.daldadex.iti.features.loan.ui.genericTerms.model.GenericTermsData
import com.daldadex.iti.features.loan.ui.genericTerms.model.GenericTermsDescriptionView
import com.daldadex.iti.features.loan.ui.genericTerms.model.GenericTermsTitleView
import crypto.StringDecryptor

abstract class GenericTermsBaseActivity(private val toolbarTitle: Int) :
    BaseLoanActivity(R.layout.activity_generic_terms) {

    private var termsListener: OnListenerTerms? = null

    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv_terms)
    }
    private val loadingView by lazy {
        findViewById<LoadingScreenView>(R.id.loading_view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(this.toolbarTitle)
        setupRecyclerView()
        // The loading view stays visible until setDataHTML is called.
        showLoading()
    }

    fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    fun setDataHTML(dataHTML: String) {
        try {
            // Loading is hidden before parsing, so the spinner also disappears when parsing throws
            // and onError is reported.
            hideLoading()
            val gson = GsonBuilder().create()
            // The TypeToken keeps the List<TextElement> element type at runtime; malformed JSON
            // throws and is handled by the catch below.
            val listElements = gson.fromJson<List<TextElement>>(dataHTML,
                object : TypeToken<List<TextElement>>() {}.type)
            recyclerView.adapter = GenericTermsAdapter(buildTermsList(listElements))
            termsListener?.onSuccess()
        } catch (e: Exception) {
            termsListener?.onError()
        }
    }

    /**
     * Rows keep input order, and each element becomes at most one row; elements whose tag matches
     * neither branch are skipped without error.
     */
    private fun buildTermsList(serviceResult: List<TextElement>): List<GenericTermsData> {
        val genericElements = arrayListOf<GenericTermsData>()
        serviceResult.forEach {
            when (it.tagName) {
                "" -> genericElements.add(GenericTermsTitleView(it.textElement))
                // This tag is computed again on each iteration; the offset is 1, since resolveSize
                // with a measure spec of 0 returns the size 0.
                decodeString(1 - View.resolveSize(0, 0), charArrayOf()).intern() ->
                    genericElements.add(GenericTermsDescriptionView(it.textElement))
            }
        }
        return genericElements
    }

    fun showLoading() {
        loadingView.setLoading(true)
    }

    fun hideLoading() {
        loadingView.setLoading(false)
    }

    companion object {
        private const val STRING_KEY = 3074533309301747451L

        // Decodes an encoded string constant
        private fun decodeString(offset: Int, encoded: CharArray): String {
            // Locking is needed because StringDecryptor.index and position are shared static
            // fields used as loop counters.
            synchronized(StringDecryptor.lock) {
                val chars = StringDecryptor.decrypt(STRING_KEY, encoded, offset)
                StringDecryptor.index = 4
                while (StringDecryptor.index < chars.size) {
                    StringDecryptor.position = StringDecryptor.index - 4
                    // Each char from index 4 on is XORed with one of the first four chars, cycling
                    // by index mod 4, and with position times STRING_KEY, then truncated to a
                    // char.
                    chars[StringDecryptor.index] = (chars[StringDecryptor.index].code.toLong() xor
                        chars[StringDecryptor.index % 4].code.toLong() xor
                        StringDecryptor.position * STRING_KEY).toInt().toChar()
                    StringDecryptor.index++
                }
                // The first four chars act only as the pad and are left out of the result.
                return String(chars, 4, chars.size - 4)
            }
        }
    }
}
