package br.com.daldadex.sdk.android.authcore.model;

/** A high-risk transaction that the facial biometry flow authenticates. */
public class TransactionHighRisk {
}
