/*
 * Public remote-config key names for feature flags and the mobile-events interval, which Java code
 * can read as static constants.
 */
package br.com.daldadex.sdk.android.authcore.iti.utils

const val ENABLED_FORGOTTEN_PASSWORD = "enabled_forgotten_password"
const val ENABLED_OTP_SMS = "enabled_otp_sms_iti"
const val ENABLED_OTP_WHATSAPP = "enabled_otp_whatsapp_iti"
const val KEY_PLUG_N_PLAY_ACTIVE = "key_plug_n_play_actived"
const val KEY_TIME_MOBILE_EVENTS = "key_time_mobile_events"
const val REMOTE_KEY_ENABLED = "key_trackabilities.enabled"
