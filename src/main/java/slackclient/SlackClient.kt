/*
 * Posts a SlackRequest to an incoming-webhook URL through Retrofit and OkHttp. Each send builds a
 * fresh OkHttpClient and Retrofit service. The base URL comes from the slack.url system property,
 * with the Slack hooks host as the fallback, and the call is then queued asynchronously. Gson
 * converts the request to the JSON body, the interceptor adds a Content-Type header, and the
 * channel key is placed as given into the /services/ path.
 */
package slackclient

import com.google.gson.Gson
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import elbevan.SlackRequest

object SlackClient {

    fun send(slackRequest: SlackRequest, callback: SendCallback? = null) {
        // enqueue runs the post on OkHttp's threads, so send returns before the request completes.
        createSlackService().postToChannel(slackRequest.channelKey, slackRequest).enqueue(RetrofitCallbackAdapter(callback))
    }

    private fun buildClient(): OkHttpClient {
        // For https the client has only this one connection spec, limited to TLS 1.2; CLEARTEXT
        // lets the slack.url setting name a plain http host.
        val tls = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .build()

        return OkHttpClient.Builder()
                .connectionSpecs(listOf(tls, ConnectionSpec.CLEARTEXT))
                .addInterceptor(JsonHeaderInterceptor).build()
    }

    private fun createSlackService(): SlackService {
        return Retrofit.Builder().baseUrl(System.getProperty("slack.url", "https://hooks.slack.com/"))
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build().create(SlackService::class.java)
    }

    private object JsonHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            // The request is copied with a JSON Content-Type header added and then passed on down
            // the chain.
            val newRequest = chain.request().newBuilder()
                    .build().newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .build()
            return chain.proceed(newRequest)
        }
    }

    interface SendCallback

    private class RetrofitCallbackAdapter(callback: SendCallback?) : Callback<Void> {

        override fun onFailure(call: Call<Void>, t: Throwable) {
            "No Dice: ". plus (t.message)
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            response.isSuccessful()
        }
    }

    interface SlackService {
        /**
         * The leading slash resolves the path from the host root, so any path segment in slack.url
         * is dropped. encoded = true inserts channelKey unescaped, so a key such as a/b/c spans
         * three path segments.
         */
        @POST("/services/{slack_channel_key}")
        fun postToChannel(@Path(value = "slack_channel_key", encoded = true) channelKey: String, @Body msg: SlackRequest): Call<Void>
    }
}
