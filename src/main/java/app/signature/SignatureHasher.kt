/*
 * Returns this app's signing certificates as Base64 SHA-1 hashes joined by colons, or an empty
 * string when the package or the algorithm cannot be found.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHasher {
  @JvmStatic
  fun signatureHash(ctx: Context): String {
    return try {
      val packageInfo = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
      val signatures = packageInfo.signatures
      val hashes = StringBuilder()
      val md = MessageDigest.getInstance("SHA1")
      for (signature in signatures) {
        md.update(signature.toByteArray())
        // digest() resets md, so each signature is hashed on its own; Base64.DEFAULT ends each
        // hash with a line break, so two certificates give "hash1\n:hash2\n" once the trailing
        // colon is trimmed.
        hashes.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
        hashes.append(":")
      }
      if (hashes.isNotEmpty()) {
        hashes.setLength(hashes.length - 1)
      }
      hashes.toString()
    } catch (e: PackageManager.NameNotFoundException) {
      ""
    } catch (e: NoSuchAlgorithmException) {
      ""
    }
  }
}
