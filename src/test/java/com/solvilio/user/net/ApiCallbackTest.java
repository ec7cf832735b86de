package com.solvilio.user.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.solvilio.user.data.httpNew.responses.BaseResponse;
import com.solvilio.user.data.httpNew.responses.GetUserResponse;
import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import analytics.Preferences.PrefKey;
import api.request.CreateDeviceRequest;
import api.request.CreateOrderRequest;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.TypedApiCallback;
import model.NetworkError;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/** The status branches of ApiCallback (and TypedApiCallback's 500) against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {
    /**
     * Collects every delivered response or error in arrival order, so a test can compare the whole
     * sequence, including retries, with one list.
     */
    static final class Recorder<T extends BaseResponse> extends ApiCallback<T> {
        final List<Object> got = new ArrayList<>();

        @Override
        public void deliverResponse(T response) {
            got.add(response);
        }

        @Override
        public void deliverError(NetworkError error) {
            got.add(error);
        }
    }

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.resetProcess();
    }

    /**
     * Polls up to 5 s for a Slack post that comes after the first from posts and contains every
     * one of parts.
     */
    private static boolean slackGets(int from, String... parts) throws InterruptedException {
        return Net.await(() -> Host.server.slackPosts().stream().skip(from)
                .anyMatch(p -> java.util.Arrays.stream(parts).allMatch(p::contains)), 5000);
    }

    @Test
    public void serverErrorIsDeliveredAndReported() throws Exception {
        int before = Host.server.slackPosts().size();
        ResponseBody body = ResponseBody.create("{\"data\":null,\"errorData\":\"db-down-500\"}", MediaType.get("application/json"));
        Recorder<GetUserResponse> cb = new Recorder<>();
        // onResponse is called directly with a synthetic 500, so no request is sent. It must
        // deliver NetworkError(null, 500, 500) once and post "Server Error" with the body's
        // errorData.
        cb.onResponse(ApiClient.getInstance().getApiService().getUser(1001), Response.error(500, body));
        assertEquals(List.of(new NetworkError(null, 500, 500)), cb.got);
        assertTrue(slackGets(before, "Server Error", "db-down-500"));

        // the call-click log's callback hands a 500 to SlackNotifier
        String[] code = new String[1];
        Call<Object> click = ApiClient.getInstance().getLogService().logCallClick(Map.of("bizName", "Boom500"));
        new TypedApiCallback<Object>() {
            @Override
            public void onError(Call call, Throwable t, String errorCode, String errorMessage) {
                code[0] = errorCode;
            }
        }.onResponse(click, Response.error(500, ResponseBody.create("", null)));
        // TypedApiCallback reports the status as the string "500" and posts it with the request's
        // fields, here bizName.
        assertEquals("500", code[0]);
        assertTrue(slackGets(before, "Custom Server Error", "errorCode: 500", "bizName=Boom500"));
    }

    @Test
    public void unauthorizedClearsSessionAndAsksForVerification() throws Exception {
        // A revoked token makes the server answer 401 during launch. The popup then asks for
        // verification and the stored user id and token are cleared.
        Host.signIn();
        Net.prefs().setString(PrefKey.JwtToken, "revoked-token");
        Host host = new Host();
        host.launch();
        host.run(5000);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup != null && popup.isShowing());
        assertNotNull(Views.find(popup.getWindow().getDecorView(), "Verification required"));
        assertEquals(-1L, Net.prefs().getLong(PrefKey.UserId));
        assertEquals(null, Net.prefs().getString(PrefKey.JwtToken));
    }

    @Test
    public void failedCallIsRetriedOnceExceptJwtAndNewSearch() throws Exception {
        String base = Host.server.baseUrl();
        int port;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so every call to it fails to connect.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        ApiService api;
        System.setProperty("api2.url", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/");
        try {
            api = ApiClient.getInstance().getApiService();
        } finally {
            // The property is restored at once. Only the service obtained while it pointed at the
            // dead port uses that address.
            System.setProperty("api2.url", base);
        }
        Recorder<BaseResponse> get = new Recorder<>(), jwt = new Recorder<>(), search = new Recorder<>();
        // Raw ApiCallback casts let one Recorder type accept each call's own response type.
        api.getCategories().enqueue((ApiCallback) get);
        api.requestJwt(1001, new CreateDeviceRequest()).enqueue((ApiCallback) jwt);
        api.createSearch(1001, new CreateOrderRequest()).enqueue((ApiCallback) search);
        // The condition is never true, so this simply waits the full 2 s for retries to finish.
        Net.await(() -> false, 2000);
        NetworkError failed = new NetworkError(null, -2, -1);
        // getCategories fails, is retried once and fails again. requestJwt and createSearch are
        // not retried, so each reports NetworkError(null, -2, -1) once.
        assertEquals(List.of(failed, failed), get.got);
        assertEquals(List.of(failed), jwt.got);
        assertEquals(List.of(failed), search.got);
    }
}
