package com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The read-more sheet's texts, as the home hands them to ReadMoreFragment. */
@Parcelize
data class ReadMoreNavArgs(
    val header: String,
    val title: String,
    val description: String,
    val firstSectionText: String,
    val benefitsFirstTitle: String,
    val benefitsFirstDescription: String,
    val benefitsSecondTitle: String,
    val benefitsSecondDescription: String,
    val benefitsThirdTitle: String,
    val benefitsThirdDescription: String,
    val secondSectionText: String,
    val secondSectionDesc: String,
    val thirdSectionText: String,
    val accessLink: String,
) : Parcelable
