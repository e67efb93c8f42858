package br.com.daldadex.iti.paymentbarcode;

public final class BuildConfig {
}
