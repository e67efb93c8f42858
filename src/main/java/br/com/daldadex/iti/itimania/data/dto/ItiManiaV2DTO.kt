/*
 * An empty data transfer class with no fields.
 */
package br.com.daldadex.iti.itimania.data.dto

class ItiManiaV2DTO
