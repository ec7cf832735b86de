package slackclient

import A5.K_2
import A5.L_2
import A5.d_2
import A5.f_2
import C5.o_2
import C5.s_2
import com.google.gson.Gson
import g5.D_2
import g5.G_2
import g5.l_2
import g5.w_2
import g5.z_2
import elbevan.SlackRequest

object SlackClient {

    /**
     * Each send builds a new service and client, so nothing is reused between sends.
     */
    fun send(slackRequest: SlackRequest, callback: SendCallback? = null) {
        createSlackService().postToChannel(slackRequest.channelKey, slackRequest).Y(RetrofitCallbackAdapter(callback))
    }

    private fun buildClient(): z_2 {
        // The client is given only this one connection spec, limited to TLS 1.2.
        val tls = l_2.a_2(l_2.i)
                .e(G_2.TLS_1_2)
                .a()

        return z_2.a_2()
                .e(listOf(tls))
                .a(JsonHeaderInterceptor).b()
    }

    private fun createSlackService(): SlackService {
        return L_2.b_2().c("https://hooks.slack.com/")
                .f(buildClient())
                .a(B5.a_2.f(Gson()))
                .d().b(SlackService::class.java)
    }

    /**
     * Adds a Content-Type: application/json header to every request passing through the client.
     */
    private object JsonHeaderInterceptor : w_2 {
        override fun a(chain: w_2.a_2): D_2 {
            val newRequest = chain.a().i()
                    .b().i()
                    .a("Content-Type", "application/json")
                    .b()
            return chain.b(newRequest)
        }
    }

    interface SendCallback

    private class RetrofitCallbackAdapter(callback: SendCallback?) : f_2<Void> {

        override fun a(call: d_2<Void>, t: Throwable) {
            "No Dice: ". plus (t.message)
        }

        override fun b(call: d_2<Void>, response: K_2<Void>) {
            response.e()
        }
    }

    interface SlackService {
        @o_2("/services/{slack_channel_key}")
        fun postToChannel(@s_2(value = "slack_channel_key", encoded = true) channelKey: String, @C5.a_2 msg: SlackRequest): d_2<Void>
    }
}
