package framing

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header as RequestHeader
import okhttp3.internal.http2.Header as ResponseHeader
import okio.BufferedSource

/**
 * Receives the frames of streams opened by the peer. [NO_OP] accepts everything and discards data.
 */
interface FrameListener {

    companion object {
        @JvmField
        val NO_OP: FrameListener = NoOpFrameListener()

        /**
         * Accepts every frame: each callback returns true and a reset is ignored.
         */
        private class NoOpFrameListener : FrameListener {
            override fun onRequestHeaders(streamId: Int, requestHeaders: List<RequestHeader>): Boolean {
                return true
            }

            override fun onResponseHeaders(streamId: Int, responseHeaders: List<ResponseHeader?>, inFinished: Boolean): Boolean {
                return true
            }

            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean {
                // Consumes exactly byteCount bytes from source even though nothing reads them, so
                // none of this frame's data is left unread.
                source.skip(byteCount.toLong()) // the body is skipped
                return true
            }

            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {}
        }
    }

    /**
     * Receives [byteCount] bytes of data for [streamId], to be read from [source].
     * [inFinished] is true for the last data of the stream.
     */
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean

    /** Request headers have been received for [streamId]. */
    fun onRequestHeaders(streamId: Int, requestHeaders: List<RequestHeader>): Boolean

    /** Response headers have been received for [streamId]. */
    fun onResponseHeaders(streamId: Int, responseHeaders: List<ResponseHeader?>, inFinished: Boolean): Boolean

    /**
     * The stream [streamId] has been reset with [errorCode].
     */
    fun onRstStream(streamId: Int, errorCode: ErrorCode)
}
