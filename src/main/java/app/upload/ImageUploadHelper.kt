/*
 * Builds Graph API POST requests that upload an image to me/staging_resources as a PNG-typed
 * attachment under the "file" parameter. File Uris are routed through the File method, which opens
 * a read-only descriptor, while content Uris are attached directly by Uri. Neither method runs the
 * request; the caller executes it and gets the result through the callback.
 */
package app.upload

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import app.progress.HttpMethod
import app.util.UriUtils
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import java.io.File
import java.io.FileNotFoundException

object ImageUploadHelper {
  @JvmStatic
  @Throws(FileNotFoundException::class)
  fun createStagingRequestFromUri(
      accessToken: AccessToken?,
      imageUri: Uri,
      callback: GraphRequest.Callback?
  ): GraphRequest {
    val imageUriPath = imageUri.path
    return when {
      // A file Uri whose path is null falls through to the else branch and throws.
      UriUtils.isFileUri(imageUri) && imageUriPath != null ->
        createStagingRequestFromFile(accessToken, File(imageUriPath), callback)
      UriUtils.isContentUri(imageUri) -> {
        val attachment = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
        val params = Bundle(1)
        params.putParcelable("file", attachment)
        GraphRequest(accessToken, "me/staging_resources", params, HttpMethod.POST, callback)
      }
      else -> {
        throw FacebookException("The image Uri must be either a file:// or content:// Uri")
      }
    }
  }

  @JvmStatic
  @Throws(FileNotFoundException::class)
  fun createStagingRequestFromFile(
      accessToken: AccessToken?,
      fileToUpload: File?,
      callback: GraphRequest.Callback?
  ): GraphRequest {
    // Throws FileNotFoundException when the file cannot be opened.
    val fd = ParcelFileDescriptor.open(fileToUpload, ParcelFileDescriptor.MODE_READ_ONLY)
    val attachment = GraphRequest.ParcelableResourceWithMimeType(fd, "image/png")
    val params = Bundle(1)
    params.putParcelable("file", attachment)
    return GraphRequest(accessToken, "me/staging_resources", params, HttpMethod.POST, callback)
  }
}
