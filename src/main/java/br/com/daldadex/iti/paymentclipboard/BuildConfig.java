package br.com.daldadex.iti.paymentclipboard;

public final class BuildConfig {
}
