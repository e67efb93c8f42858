/*
 * The mission status; RECEIVABLE is its only value.
 */
package br.com.daldadex.iti.itimania.data.dto

enum class MissionStatus { RECEIVABLE }
