package br.com.daldadex.iti.mybusinessmanage.data.model

/**
 * Marker interface with no members; SectionHomeVO implements it.
 */
interface SectionVO
