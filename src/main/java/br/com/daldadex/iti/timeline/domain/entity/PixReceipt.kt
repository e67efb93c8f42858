package br.com.daldadex.iti.timeline.domain.entity

import android.os.Parcelable

/** A pix receipt the receipt screens open (its members come with the screens that read them). */
interface PixReceipt : Parcelable
