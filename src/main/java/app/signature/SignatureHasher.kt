package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Builds one Base64 SHA1 digest per signing certificate, joined by ':'. Returns an empty string if
 * the package or algorithm is unavailable.
 */
object SignatureHasher {
  @JvmStatic
  fun signatureHash(ctx: Context): String {
    return try {
      val packageInfo = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
      val signatures = packageInfo.signatures
      val cutHere = StringBuilder()
      val md = MessageDigest.getInstance("SHA1")
      for (signature in signatures) {
        md.update(signature.toByteArray())
        // digest() resets md, so each entry hashes only its own signature.
        cutHere.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
        cutHere.append(":")
      }
      if (cutHere.isNotEmpty()) {
        // Drops the trailing ':'. With no signatures the result stays empty.
        cutHere.setLength(cutHere.length - 1)
      }
      cutHere.toString()
    } catch (e: PackageManager.NameNotFoundException) {
      ""
    } catch (e: NoSuchAlgorithmException) {
      ""
    }
  }
}
