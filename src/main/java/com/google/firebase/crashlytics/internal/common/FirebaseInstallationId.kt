package com.google.firebase.crashlytics.internal.common

/**
 * Simple class to associate a Firebase Installation ID (FID) with a Firebase
 * Auth Token.
 */
internal data class FirebaseInstallationId(val fid: String?, val authToken: String?)
