/*
 * Posts a message's text to a Slack incoming webhook. The constructor stores the message's
 * toString() in a JSON object under "text". send() then builds a Retrofit service on an OkHttp
 * client and enqueues that JSON as the form field "payload" under /services/ plus the webhook
 * path. The post runs asynchronously, so send() returns before it finishes; failures are printed.
 */
package app.slack;

import content.Content;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import com.google.gson.Gson;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SlackNotifier {

    public interface SlackService {
        /**
         * encoded = true puts the key into the path as-is, so a multi-segment key keeps its
         * slashes; the leading slash resolves it from the host root.
         */
        @FormUrlEncoded
        @POST("/services/{slack_chan_key}")
        Call<Void> postMessage(@Path(value = "slack_chan_key", encoded = true) String chan_key, @Field("payload") String payload);
    }

    /**
     * Retrofit rejects a base URL without a trailing '/', so any slack.url override must end with
     * one.
     */
    String host = System.getProperty("slack.url", "https://hooks.slack.com/");
    String webhookPath = "YOUR_SLACK_WEBHOOK_PATH";
    JSONObject payload;

    public SlackNotifier(Content message) {
        payload = new JSONObject();
        try {
            payload.put("text", message.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets Content-Type on a rebuilt copy of the request and passes it down the chain;
     * buildClient() registers it as an application interceptor.
     */
    private static Response applyJsonHeader(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().build()
                .newBuilder().header("Content-Type", "application/json").build());
    }

    public void send() {
        // Each call builds a new Retrofit instance and OkHttp client; nothing is reused between
        // sends.
        SlackService service = createService();

        Call<Void> tokenRequest = service.postMessage(webhookPath, payload.toString());

        // This Callback is retrofit2.Callback, because the single-type import shadows
        // app.slack.Callback in the same package.
        tokenRequest.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public OkHttpClient buildClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(SlackNotifier::applyJsonHeader)
                .build();
    }

    public SlackService createService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(host)
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        return retrofit.create(SlackService.class);
    }
}
