package com.daldadex.iti.libraries.awsrequest;

public final class BuildConfig {}
