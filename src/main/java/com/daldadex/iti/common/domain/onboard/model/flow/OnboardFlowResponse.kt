/*
 * Holds an onboarding flow response read from JSON through Gson field names and turns it into an
 * OnboardFlowBO for the rest of the app. toOnboardFlowBO walks the screen list in order. It pairs
 * each screen with the percent of the screen after it and folds each screen's key/value entries
 * into a map. It then copies the complementary data into the business object, with a check on the
 * modal info list. Each class here writes equals, hashCode and toString by hand over the same
 * fields, so instances compare as plain values.
 */
package com.daldadex.iti.common.domain.onboard.model.flow

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.common.domain.onboard.model.user.ClientType
import com.daldadex.iti.common.domain.proposal.ProductProposal

/**
 * Constructor parameters only seed the private annotated properties below. Every default is an
 * empty or neutral value except preAnalysisApproval, which defaults to true.
 */
class OnboardFlowResponse(
    status: String = "",
    onboardingId: String = "",
    screens: List<OnboardScreen> = emptyList(),
    clientType: String = "",
    complementaryFlowData: ComplementaryFlowData = ComplementaryFlowData(),
    preAnalysisApproval: Boolean = true
) {
    /**
     * Compares case-sensitively against the exact string, so "Dynamic" or an empty status gives
     * false.
     */
    fun isDynamic(): Boolean {
        return status == "dynamic"
    }

    @SerializedName("status")
    private val status: String = status

    @SerializedName("onboarding_id")
    private val onboardingId: String = onboardingId

    @SerializedName("screens")
    private val screens: List<OnboardScreen> = screens

    @SerializedName("client_type")
    private val clientType: String = clientType

    @SerializedName("complementary_flow_data")
    private val complementaryFlowData: ComplementaryFlowData = complementaryFlowData

    @SerializedName("pre_analysis_approval")
    private val preAnalysisApproval: Boolean = preAnalysisApproval

    override fun toString(): String {
        return "OnboardFlowResponse(status=$status, onboardingId=$onboardingId, screens=$screens, clientType=$clientType, complementaryFlowData=$complementaryFlowData, preAnalysisApproval=$preAnalysisApproval)"
    }

    /**
     * Uses the same six fields as equals, so equal responses hash alike; the boolean adds 1 or 0
     * to the result.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + onboardingId.hashCode()
        result = 31 * result + screens.hashCode()
        result = 31 * result + clientType.hashCode()
        result = 31 * result + complementaryFlowData.hashCode()
        result = 31 * result + (if (preAnalysisApproval) 1 else 0)
        return result
    }

    /**
     * The screens comparison is list equality, which relies on OnboardScreen.equals for each
     * element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardFlowResponse) return false

        if (status != other.status) return false
        if (onboardingId != other.onboardingId) return false
        if (screens != other.screens) return false
        if (clientType != other.clientType) return false
        if (complementaryFlowData != other.complementaryFlowData) return false
        if (preAnalysisApproval != other.preAnalysisApproval) return false

        return true
    }

    /**
     * flowType comes from the caller, not from the JSON. Every other field of the result is taken
     * from this response.
     */
    fun toOnboardFlowBO(
        flowType: FlowType
    ): OnboardFlowBO {
        // Entries go into a HashMap in list order, so a repeated key keeps its last value: [a=1,
        // a=2] gives {a=2}. A null list or an empty one gives null screenData, not an empty map.
        val onboardScreenListBO = screens.mapIndexed { index, screenResponse ->
            val screenDataBO = screenResponse.screenData?.let { data ->
                HashMap<String, String>()
                    .apply { data.forEach { item -> put(item.screenKey, item.screenValue) } }
                    .takeIf { it.isNotEmpty() }
                    ?.let { OnboardFlowBO.ScreenDataBO(it) }
            }

            // The last screen has no successor, so its next percent is fixed at 1.0. For percents
            // 0.2, 0.5 and 0.8 the next percents are 0.5, 0.8 and 1.0. An empty screen list yields
            // an empty flow.
            val nextScreenPercent = if (hasNextScreen(index)) screens[index + 1].percent else 1.0

            OnboardFlowBO.OnboardScreenBO(
                screenType = ScreenType.fromId(screenResponse.screenId),
                screenPercent = screenResponse.percent,
                nextScreenPercent = nextScreenPercent,
                screenData = screenDataBO,
            )
        }.toMutableList()

        // isMinorAdModalEnabled is true only when the info list is present, holds exactly four
        // entries and none of them is the empty string. A blank " " still counts as non-empty. A
        // null list gives false, and so does a list of three entries or one with a "" entry; the
        // raw list is passed on unchanged either way.
        return OnboardFlowBO(
            isDynamic = isDynamic(),
            onboardingId = onboardingId,
            flowType = flowType,
            onboardScreenFlowBO = OnboardFlowBO.OnboardScreenFlowBO(onboardScreenListBO),
            clientType = ClientType.fromValue(clientType),
            isEarlyRegistration = complementaryFlowData.isEarlyRegistration,
            firstName = complementaryFlowData.firstName,
            proposal = complementaryFlowData.proposal?.let {
                // Built only when a proposal was present, copying its id, name and optional
                // partner.
                ProductProposal(
                    productId = it.productId,
                    productName = it.productName,
                    proposalPartner = it.proposalPartner
                )
            },
            minimumAge = complementaryFlowData.minimumAge,
            underAgeLimit = complementaryFlowData.underAgeLimit,
            hasMinimumAgeTag = complementaryFlowData.hasMinimumAgeTag,
            isMinorAdModalEnabled = complementaryFlowData.modalMinorAdCreditInfo?.let { info ->
                info.all { it.isNotEmpty() } && info.size == MODAL_MINOR_AD_CREDIT_INFO_SIZE
            } ?: false,
            modalMinorAdCreditInfo = complementaryFlowData.modalMinorAdCreditInfo,
            preAnalysisApproval = preAnalysisApproval,
        )
    }

    /**
     * True for every index but the last: with three screens, indices 0 and 1 give true and index 2
     * gives false.
     */
    private fun hasNextScreen(index: Int): Boolean {
        return index < screens.size - SECOND_INDEX
    }

    /**
     * Mutable shape of one screen entry. The id is the only value the constructor requires.
     */
    class OnboardScreen {
        @SerializedName("id")
        var screenId: String

        @SerializedName("data")
        var screenData: List<ScreenData>?

        @SerializedName("is_mandatory")
        var isMandatory: Boolean

        @SerializedName("percent")
        var percent: Double

        constructor(
            screenId: String,
            screenData: List<ScreenData>? = null,
            isMandatory: Boolean = false,
            percent: Double = 0.0
        ) : super() {
            this.screenId = screenId
            this.screenData = screenData
            this.isMandatory = isMandatory
            this.percent = percent
        }

        override fun toString(): String {
            return "OnboardScreen(id=$screenId, isMandatory=$isMandatory, percent=$percent, screenData=$screenData)"
        }

        override fun hashCode(): Int {
            var result = screenId.hashCode()
            result = 31 * result + (if (isMandatory) 1 else 0)
            result = 31 * result + percent.hashCode()
            // A null data list adds 0, matching equals, which treats two null lists as equal.
            result = 31 * result + (screenData?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnboardScreen) return false

            if (screenId != other.screenId) return false
            if (isMandatory != other.isMandatory) return false
            // Calling equals on the Double, rather than using ==, makes NaN equal to NaN and makes
            // 0.0 differ from -0.0. This keeps the comparison consistent with percent.hashCode().
            if (!percent.equals(other.percent)) return false
            if (screenData != other.screenData) return false

            return true
        }
    }

    /**
     * Both fields are lateinit, so equals, hashCode and toString throw if called before both have
     * been assigned.
     */
    class ScreenData {
        @SerializedName("key")
        lateinit var screenKey: String

        @SerializedName("value")
        lateinit var screenValue: String

        /**
         * The only constructor takes no arguments, so both properties must be set after creation.
         */
        constructor()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ScreenData) return false

            if (screenKey != other.screenKey) return false
            if (screenValue != other.screenValue) return false

            return true
        }

        override fun hashCode(): Int {
            return screenKey.hashCode() * 31 + screenValue.hashCode()
        }

        override fun toString(): String {
            return "ScreenData(key=$screenKey, value=$screenValue)"
        }
    }

    /**
     * firstName and isEarlyRegistration are read-only with non-null defaults. The other fields are
     * mutable, and null means the value was not sent.
     */
    class ComplementaryFlowData(
        @SerializedName("first_name")
        val firstName: String = "",

        @SerializedName("is_early_registration")
        val isEarlyRegistration: Boolean = false,

        @SerializedName("proposal")
        var proposal: ProductProposalData? = null,

        @SerializedName("minimum_age")
        var minimumAge: Int? = null,

        @SerializedName("under_age_limit")
        var underAgeLimit: Int? = null,

        @SerializedName("has_minimum_age_tag")
        var hasMinimumAgeTag: Boolean? = null,

        @SerializedName("modal_minor_ad_credit_info")
        var modalMinorAdCreditInfo: ArrayList<String>? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ComplementaryFlowData) return false

            if (firstName != other.firstName) return false
            if (isEarlyRegistration != other.isEarlyRegistration) return false
            if (proposal != other.proposal) return false
            if (minimumAge != other.minimumAge) return false
            if (underAgeLimit != other.underAgeLimit) return false
            if (hasMinimumAgeTag != other.hasMinimumAgeTag) return false
            if (modalMinorAdCreditInfo != other.modalMinorAdCreditInfo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = firstName.hashCode()
            result = 31 * result + (if (isEarlyRegistration) 1 else 0)
            result = 31 * result + (proposal?.hashCode() ?: 0)
            result = 31 * result + (minimumAge?.hashCode() ?: 0)
            result = 31 * result + (underAgeLimit?.hashCode() ?: 0)
            result = 31 * result + (hasMinimumAgeTag?.hashCode() ?: 0)
            // The list hash depends on element order, as list equality in equals does.
            result = (31 * result) + (modalMinorAdCreditInfo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ComplementaryFlowData(" +
                    "firstName=$firstName, " +
                    "isEarlyRegistration=$isEarlyRegistration, " +
                    "proposal=$proposal, " +
                    "minimumAge=$minimumAge, " +
                    "underAgeLimit=$underAgeLimit, " +
                    "hasMinimumAgeTag=$hasMinimumAgeTag, " +
                    "modalMinorAdCreditInfo=$modalMinorAdCreditInfo)"
        }
    }

    /**
     * The JSON key "product" fills productName and "id" fills productId. proposalPartner may stay
     * null.
     */
    class ProductProposalData {
        @SerializedName("product")
        lateinit var productName: String

        @SerializedName("proposalPartner")
        var proposalPartner: String? = null

        @SerializedName("id")
        lateinit var productId: String

        /**
         * The only constructor takes no arguments. The two lateinit properties must be set before
         * equals, hashCode or toString run, or those calls throw.
         */
        constructor()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ProductProposalData) return false

            if (productId != other.productId) return false
            if (productName != other.productName) return false
            if (proposalPartner != other.proposalPartner) return false

            return true
        }

        override fun hashCode(): Int {
            // Built from the same three fields as equals; a null partner adds 0.
            var result = productId.hashCode()
            result = 31 * result + productName.hashCode()
            result = 31 * result + (proposalPartner?.hashCode() ?: 0)

            return result
        }

        override fun toString(): String {
            return "ProductProposalData(" +
                    "productId=$productId, " +
                    "productName=$productName, " +
                    "proposalPartner=$proposalPartner)"
        }
    }

    companion object {
        /**
         * The modal info list must have exactly this many entries for the modal to be enabled.
         */
        private const val MODAL_MINOR_AD_CREDIT_INFO_SIZE = 4
        /**
         * Subtracted from the list size to get the last index, which has no next screen.
         */
        private const val SECOND_INDEX = 1
    }
}
