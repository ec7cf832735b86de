/*
 * Counts the bytes written through it without storing them and credits the counts to whichever
 * request is current. setCurrentRequest switches the target and reuses that request's saved p_2
 * from progressMap, while addBytes creates one on the first bytes for a request.
 */
package app.progress

import android.os.Handler
import com.facebook.h_2
import com.facebook.p_2
import java.io.OutputStream

class RequestProgressStream(private val callbackHandler: Handler) :
    OutputStream(), ProgressListener {

    private var currentRequest: h_2? = null
    private var currentProgress: p_2? = null
    var totalBytes: Int = 0
        private set
    val progressMap: MutableMap<h_2, p_2> = HashMap()

    override fun setCurrentRequest(request: h_2?) {
        currentRequest = request
        currentProgress = if (request != null) progressMap[request] else null
    }

    fun addBytes(bytes: Long) {
        // Bytes written while no request is set are dropped and not added to totalBytes.
        val currentReq = currentRequest ?: return
        if (currentProgress == null) {
            currentProgress = p_2(callbackHandler, currentReq)
            progressMap[currentReq] = currentProgress!!
        }
        currentProgress?.b(bytes)
        totalBytes += bytes.toInt()
    }

    override fun write(oneByte: Int) {
        addBytes(1)
    }

    override fun write(buffer: ByteArray) {
        addBytes(buffer.size.toLong())
    }

    override fun write(buffer: ByteArray, offset: Int, count: Int) {
        // Only count is used; offset does not affect the tally.
        addBytes(count.toLong())
    }
}
