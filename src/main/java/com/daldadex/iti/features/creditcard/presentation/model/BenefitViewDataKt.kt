/*
 * Builds the credit-card benefit cards, each pairing a title and description string resource with
 * an icon. The full list puts a cashback card first when the
 * "feat_creditcard_benefits_cashback_android" feature is enabled, and the base list always has the
 * six fixed cards. Both lists are built once, when this file's top-level properties are
 * initialised, and the getters return those cached instances. Calling the create functions
 * directly builds a new list and checks the feature again.
 */
package com.daldadex.iti.features.creditcard.presentation.model

import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.creditcard.R

/**
 * Built once, so getBenefits keeps returning the list that matches the feature state read at
 * initialisation.
 */
private val benefits: List<BenefitViewData> = createBenefits()
private val baseBenefits: List<BenefitViewData> = createBaseBenefits()

private fun isCashbackEnabled(): Boolean {
    return SessionUtil.isFeatureEnabled("feat_creditcard_benefits_cashback_android")
}

fun getBenefits(): List<BenefitViewData> = benefits

 fun createBenefits(): List<BenefitViewData> = mutableListOf(
     BenefitViewData(R.string.credit_card_request_benefits_card_1_title, R.string.credit_card_request_benefits_card_1_description, R.drawable.iti_i_cash_it_w),
     BenefitViewData(R.string.credit_card_request_benefits_card_2_title, R.string.credit_card_request_benefits_card_2_description, R.drawable.iti_i_zen_it_w),
     BenefitViewData(R.string.credit_card_request_benefits_card_3_title, R.string.credit_card_request_benefits_card_3_description, R.drawable.iti_i_lock_lt_w),
     BenefitViewData(R.string.credit_card_request_benefits_card_4_title, R.string.credit_card_request_benefits_card_4_description, R.drawable.iti_i_hand_lt_w),
     BenefitViewData(R.string.credit_card_request_benefits_card_5_title, R.string.credit_card_request_benefits_card_5_description, R.drawable.iti_i_car),
     BenefitViewData(R.string.credit_card_request_benefits_card_6_title, R.string.credit_card_request_benefits_card_6_description, R.drawable.iti_i_qrc_w_01),
 ).apply {
     // When the feature is on, the cashback card goes in at index 0, giving seven cards with
     // cashback first; when it is off, the six cards keep their order.
     if(isCashbackEnabled()){
         this.add(0, BenefitViewData(R.string.credit_card_request_benefits_card_7_title, R.string.credit_card_request_benefits_card_7_description, R.drawable.ic_cashback))
     }
}

fun getBaseBenefits(): List<BenefitViewData> = baseBenefits

/**
 * Same six cards as createBenefits but without the feature check, so this list has six entries
 * either way.
 */
fun createBaseBenefits(): List<BenefitViewData> = listOf(
    BenefitViewData(R.string.credit_card_request_benefits_card_1_title, R.string.credit_card_request_benefits_card_1_description, R.drawable.iti_i_cash_it_w),
    BenefitViewData(R.string.credit_card_request_benefits_card_2_title, R.string.credit_card_request_benefits_card_2_description, R.drawable.iti_i_zen_it_w),
    BenefitViewData(R.string.credit_card_request_benefits_card_3_title, R.string.credit_card_request_benefits_card_3_description, R.drawable.iti_i_lock_lt_w),
    BenefitViewData(R.string.credit_card_request_benefits_card_4_title, R.string.credit_card_request_benefits_card_4_description, R.drawable.iti_i_hand_lt_w),
    BenefitViewData(R.string.credit_card_request_benefits_card_5_title, R.string.credit_card_request_benefits_card_5_description, R.drawable.iti_i_car),
    BenefitViewData(R.string.credit_card_request_benefits_card_6_title, R.string.credit_card_request_benefits_card_6_description, R.drawable.iti_i_qrc_w_01),
)
