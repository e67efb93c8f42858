package br.com.daldadex.iti.paymentcheckout;

public final class BuildConfig {
}
