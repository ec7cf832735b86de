package app.slack;

import content.Content;

import network.ApiBuilder;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import network.annotations.Field;
import network.annotations.FormUrlEncoded;
import network.annotations.POST;
import network.annotations.Path;
import network.converter.ConverterFactory;
import network.http.Interceptor;
import network.http.OkHttpClient;
import network.http.Response;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts one text message to a Slack incoming webhook. The message is built once at construction
 * and sent asynchronously.
 */
public class SlackNotifier {

    /**
     * encoded = true keeps slashes in the webhook path literal instead of escaping them to %2F.
     */
    public interface SlackService {
        @FormUrlEncoded
        @POST("/services/{slack_chan_key}")
        ApiCall<Void> postMessage(@Path(value = "slack_chan_key", encoded = true) String chan_key, @Field("payload") String payload);
    }

    String host = "https://hooks.slack.com/";
    String webhookPath = "YOUR_SLACK_WEBHOOK_PATH";
    JSONObject payload;

    /**
     * The message is captured through toString() at this point, so later changes to the content
     * are not sent.
     */
    public SlackNotifier(Content message) {
        payload = new JSONObject();
        try {
            payload.put("text", message.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * header() replaces any Content-Type the request already carries rather than adding a second
     * one.
     */
    private static Response applyJsonHeader(Interceptor.Chain chain) {
        return chain.proceed(chain.request().newBuilder().build()
                .newBuilder().header("Content-Type", "application/json").build());
    }

    /**
     * Returns at once. A failure is only printed to stderr and never reaches the caller.
     */
    public void send() {
        SlackService service = createService();

        ApiCall<Void> tokenRequest = service.postMessage(webhookPath, payload.toString());

        tokenRequest.enqueue(new ApiCallback<Void>() {
            @Override
            public void onResponse(ApiCall<Void> call, ApiResponse<Void> response) {

            }

            @Override
            public void onFailure(ApiCall<Void> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public OkHttpClient buildClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(SlackNotifier::applyJsonHeader)
                .build();
    }

    /**
     * Every call builds a new client and a new service.
     */
    public SlackService createService() {
        ApiBuilder retrofit = new ApiBuilder.Builder()
                .baseUrl(host)
                .client(buildClient())
                .addConverterFactory(ConverterFactory.create(new Gson()))
                .build();

        return retrofit.create(SlackService.class);
    }
}
