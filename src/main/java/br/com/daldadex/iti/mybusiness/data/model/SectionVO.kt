/*
 * Marker type with no members; SectionHomeVO implements it, so sections share one type.
 */
package br.com.daldadex.iti.mybusiness.data.model

interface SectionVO
