package br.com.daldadex.iti.payment.checkIn;

public final class BuildConfig {
}
