package br.com.daldadex.iti.pixhub.domain.entity

/** The two ways the hub offers a pix code found on the clipboard. */
enum class TestABOption {
    OPTION_A,
    OPTION_B,
}
