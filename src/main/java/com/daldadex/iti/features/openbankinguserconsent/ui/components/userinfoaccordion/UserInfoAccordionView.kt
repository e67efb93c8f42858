/*
 * Shows a two-level checklist of DomainData entries and their child UserInfoData items in a
 * RecyclerView, and keeps a warning panel in step with what is checked. The adapter calls back
 * into the private handlers. Each handler first changes the isChecked flags on the objects held in
 * userInfo, then updates the warning's visibility and text, then passes the item's key to the
 * listener the host registered. setUserInfo must run before any handler or search can find
 * anything. warningEvent tells observers whether no domain is checked at all.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.userinfoaccordion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.domain.model.DomainData
import br.com.daldadex.iti.feature.domain.model.UserInfo
import br.com.daldadex.iti.feature.domain.model.UserInfoData
import com.daldadex.iti.core.extensions.getViewString
import com.daldadex.iti.core.extensions.hideView
import com.daldadex.iti.core.extensions.showView
import com.daldadex.iti.core.util.MediatorSingleLiveEvent
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.ui.components.userinfoaccordion.adapter.UserInfoAdapter

class UserInfoAccordionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val rvUserInfo: RecyclerView
    /**
     * Stays null until setUserInfo is called, so every lookup below returns null and the handlers
     * change no state.
     */
    private var userInfo: UserInfo? = null
    private val contentWarningAdvantagesMissing: ConstraintLayout
    /**
     * Set to true when no domain is checked, on every check or uncheck handled through the
     * adapter.
     */
    private val warningEvent = MediatorSingleLiveEvent<Boolean>()

    /**
     * Resolved lazily on its first use in updateWarningMessage, after init has inflated the
     * layout.
     */
    private val tvMessageWarningAdvantagesMissing by lazy {
        findViewById<TextView>(R.id.tvMessageWarningAdvantagesMissing)
    }

    /**
     * Created on its first access in init. The five function references are passed by position, so
     * their order must match the constructor parameters of UserInfoAdapter.
     */
    private val userInfoAdapter by lazy {
        UserInfoAdapter(
            ::onCheckedDomainData,
            ::onUncheckDomainData,
            ::onCheckedUserInfoData,
            ::onUncheckUserInfoData,
            ::onSelectedAccordionChild
        )

    }

    init {
        // Inflating with attachToRoot true puts the children inside this view, which lets the
        // findViewById calls below find them, so this must come first.
        LayoutInflater.from(context)
            .inflate(R.layout.view_user_info_accordion, this, true)

        rvUserInfo = findViewById(R.id.rvUserInfo)
        contentWarningAdvantagesMissing =
            findViewById(R.id.contentWarningAdvantagesMissing)

        rvUserInfo.layoutManager = LinearLayoutManager(context)
        rvUserInfo.adapter = userInfoAdapter

    }

    /**
     * Only ever shows the warning, never hides it: with one unchecked child among all domains, the
     * panel appears.
     */
    fun setUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
        userInfoAdapter.addItems(userInfo.domainDataList)
        updateWarningVisibility()
    }

    /**
     * The cast only narrows the type callers see, so they cannot post values; it is still the same
     * object.
     */
    fun getWarningEvent() = warningEvent as LiveData<Boolean>

    /**
     * Both all() calls are true on empty lists, so no data or a domain with no children counts as
     * fully selected.
     */
    fun isAllSelected(): Boolean {
        return getDomainDataList().all { domainData ->
            domainData.isChecked && domainData.userInfoDataList.all { it.isChecked }
        }
    }

    /**
     * The warning is hidden without calling updateWarningMessage, so warningEvent is not emitted
     * here.
     */
    fun selectAll() {
        hideWarning()

        selectAllInternal()

        userInfoAdapter.replaceItems(getDomainDataList())
    }

    // ---------------- EVENTS ----------------

    private var onSelectedUserInfoDataListener: ((UserInfoData, String) -> Unit)? = null
    private var onCheckedDomainDataListener: ((String) -> Unit)? = null
    private var onUncheckDomainDataListener: ((String) -> Unit)? = null
    private var onCheckedUserInfoDataListener: ((String) -> Unit)? = null
    private var onUncheckUserInfoDataListener: ((String) -> Unit)? = null

    fun setOnSelectedAccordionChild(onSelectedUserInfoData: ((UserInfoData, String) -> Unit)?) {
        onSelectedUserInfoDataListener = onSelectedUserInfoData
    }

    fun setOnCheckedDomainData(onCheckedDomainData: ((String) -> Unit)?) {
        onCheckedDomainDataListener = onCheckedDomainData
    }

    fun setOnUncheckDomainData(onUncheckDomainData: ((String) -> Unit)?) {
        onUncheckDomainDataListener = onUncheckDomainData
    }

    fun setOnCheckedUserInfoData(onCheckedUserInfoData: ((String) -> Unit)?) {
        onCheckedUserInfoDataListener = onCheckedUserInfoData
    }

    fun setOnUncheckUserInfoData(onUncheckUserInfoData: ((String) -> Unit)?) {
        onUncheckUserInfoDataListener = onUncheckUserInfoData
    }

    /**
     * toMutableList copies the list but not its elements, so setting flags on the returned items
     * changes this view's state.
     */
    fun getDomainDataList(): MutableList<DomainData> {
        return userInfo?.domainDataList?.toMutableList() ?: mutableListOf()
    }

    /**
     * Forwards the key of userInfo, not of the tapped item, and does nothing before setUserInfo.
     */
    private fun onSelectedAccordionChild(userInfoData: UserInfoData) {
        val currentUserInfo = userInfo ?: return
        onSelectedUserInfoDataListener?.invoke(userInfoData, currentUserInfo.key)
    }

    // ---------------- HANDLERS ----------------

    private fun onCheckedDomainData(domainData: DomainData) {
        // State is changed before the warning checks so that isAllSelected and the message read
        // the new flags.
        selectDomain(domainData.id)
        updateWarningOnCheck()
        onCheckedDomainDataListener?.invoke(domainData.key)
    }

    private fun onUncheckDomainData(domainData: DomainData) {
        deselectDomain(domainData.id)
        updateWarningOnUncheck()
        onUncheckDomainDataListener?.invoke(domainData.key)
    }

    private fun onCheckedUserInfoData(userInfoData: UserInfoData, domainId: Int, userInfoId: Int) {
        checkUserInfo(domainId, userInfoId)
        updateWarningOnCheck()
        onCheckedUserInfoDataListener?.invoke(userInfoData.key)
    }

    private fun onUncheckUserInfoData(userInfoData: UserInfoData, domainId: Int, userInfoId: Int) {
        uncheckUserInfo(domainId, userInfoId)
        updateWarningOnUncheck()
        onUncheckUserInfoDataListener?.invoke(userInfoData.key)
    }

    // ---------------- WARNING LOGIC ----------------

    private fun updateWarningOnCheck() {
        // Hides the panel only once everything is checked; checking one item out of three
        // unchecked leaves it shown.
        hideWarningOnCheck()
        updateWarningMessage()
    }

    private fun updateWarningOnUncheck() {
        // Any uncheck shows the panel, whatever was checked before.
        showWarningOnUncheck()
        updateWarningMessage()
    }

    private fun updateWarningVisibility() {
        if (isWarningVisible()) return

        if (!isAllSelected()) {
            showWarning()
        }
    }

    private fun showWarningOnUncheck() {
        if (isWarningVisible()) return
        showWarning()
    }

    private fun showWarning() {
        contentWarningAdvantagesMissing.showView()
    }

    private fun hideWarningOnCheck() {
        if (!isWarningVisible()) return

        if (isAllSelected()) {
            hideWarning()
        }
    }

    private fun hideWarning() {
        contentWarningAdvantagesMissing.hideView()
    }

    /**
     * Any state other than VISIBLE, whichever one hideView sets, counts as hidden.
     */
    private fun isWarningVisible(): Boolean {
        return contentWarningAdvantagesMissing.visibility == View.VISIBLE
    }

    private fun updateWarningMessage() {
        // none() is true on an empty list, so with no domains the cannot-continue text is shown
        // and true is emitted.
        val allUnselected = getDomainDataList().none { it.isChecked }

        if (allUnselected) {
            tvMessageWarningAdvantagesMissing.text =
                getViewString(R.string.cannot_continue_without_any_data_selected)
        } else {
            tvMessageWarningAdvantagesMissing.text =
                getViewString(R.string.you_will_missing_some_advantages)
        }

        warningEvent.setValue(allUnselected)
    }

    // ---------------- DOMAIN ----------------

    private fun selectDomain(domainId: Int) {
        setDomainSelected(domainId, true)
    }

    private fun deselectDomain(domainId: Int) {
        setDomainSelected(domainId, false)
    }

    /**
     * Changing a domain sets all of its children the same way; a null child list leaves only the
     * domain flag changed.
     */
    private fun setDomainSelected(domainId: Int, selected: Boolean) {
        findDomainData(domainId)?.apply {
            isChecked = selected
            userInfoDataList?.forEach { it.isChecked = selected }
        }
    }

    // ---------------- USER INFO ----------------

    private fun checkUserInfo(domainId: Int, userInfoId: Int) {
        setUserInfoSelected(domainId, userInfoId, true)
        updateDomainChecked(domainId)
    }

    private fun uncheckUserInfo(domainId: Int, userInfoId: Int) {
        setUserInfoSelected(domainId, userInfoId, false)
        updateDomainUnchecked(domainId)
    }

    private fun setUserInfoSelected(domainId: Int, userInfoId: Int, selected: Boolean) {
        findUserInfoData(domainId, userInfoId)?.apply {
            isChecked = selected
        }
    }

    // ---------------- DOMAIN STATE ----------------

    private fun updateDomainChecked(domainId: Int) {
        // A missing domain or a null child list gives null, which counts as false. An empty child
        // list passes all() and checks the domain. Otherwise the domain is checked without
        // cascading, since one of its children is now checked.
        if (getDomainChildrenState(domainId, true) == true) {
            selectDomain(domainId)
        } else {
            findDomainData(domainId)?.isChecked = true
        }
    }

    private fun updateDomainUnchecked(domainId: Int) {
        // The domain is unchecked (with cascade) only when every child is unchecked; children
        // [false, true] leave it checked.
        if (getDomainChildrenState(domainId, false) == true) {
            deselectDomain(domainId)
        }
    }

    /**
     * Returns null when the domain or its child list is missing; callers compare with == true, so
     * null acts as false.
     */
    private fun getDomainChildrenState(domainId: Int, selected: Boolean): Boolean? {
        val domain = findDomainData(domainId) ?: return null
        val children = domain.userInfoDataList ?: return null

        return children.all { it.isChecked == selected }
    }

    // ---------------- SEARCH ----------------

    private fun findDomainData(domainId: Int): DomainData? {
        // Matches the first domain with this id, so with duplicate ids only the first one is ever
        // changed.
        return userInfo?.domainDataList?.firstOrNull { it.id == domainId }
    }

    private fun findUserInfoData(domainId: Int, userInfoId: Int): UserInfoData? {
        return findDomainData(domainId)?.userInfoDataList?.firstOrNull { it.id == userInfoId }
    }

    // ---------------- GLOBAL SELECT ----------------

    private fun selectAllInternal() {
        // Does nothing before setUserInfo; flags are changed in place on the held objects.
        userInfo?.domainDataList?.forEach { domain ->
            domain.isChecked = true
            domain.userInfoDataList.forEach { info ->
                info.isChecked = true
            }
        }
    }
}
