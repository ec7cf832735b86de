package app.network;

import A5.L_2;

import resources.ResourceIdsSecondary;

import analytics.Preferences;
import analytics.UserProfile;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvilio.user.utils.ProApp;

import g5.A_2;
import g5.B_2;
import g5.D_2;
import g5.w_2;
import g5.z_2;

import java.io.IOException;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * jwtHeader and serverDeviceId are read from Preferences only at construction and when
 * loadJwtHeader or loadServerDeviceId is called. After the stored values change, those methods
 * must be called again, or old headers are sent.
 */
public class ApiClient {
    private String jwtHeader;
    private int serverDeviceId;

    private static ApiClient instance;
    private L_2 retrofit = null;
    private Gson gson;
    private LogClickService service;

    private ApiClient() {
        this.loadJwtHeader();
        this.loadServerDeviceId();

        // In this pattern every separator and the trailing Z are quoted literals. That means the Z
        // is matched as text and no zone offset is parsed. Milliseconds are expected as three
        // digits.
        this.gson = new GsonBuilder()
                .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
                .c()
                .create();

        new z_2.a_2().b();

        z_2 okHttpClient = createHttpClient(createCustomerInterceptor());

        // This client serves only LogClickService, with customer headers. ApiService uses a
        // separate base URL and the auth interceptor.
        retrofit = new L_2.b_2()
                .c("https://api.example/")
                .a(G3.a_2.f(gson))
                .f(okHttpClient)
                .d();

        service = retrofit.b(LogClickService.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private static D_2 addCustomerHeaders(w_2.a_2 chain) throws IOException {
        B_2 original = chain.a();

        // The customer token falls back to "0" when none is stored. Both values are read from
        // Preferences on every request.
        B_2 request = original.i()
                .d("customerIdHeader", String.valueOf(Preferences.getInstance(ProApp.getAppContext()).getLong(Preferences.PrefKey.UserId)))
                .d("customerTokenHeader", Preferences.getInstance(ProApp.getAppContext()).getStringOrDefault(Preferences.PrefKey.CustomerToken, "0"))
                .f(original.h(), original.a())
                .b();

        return chain.b(request);
    }

    private z_2 createHttpClient(w_2 interceptor) {
        // Connect, read and write timeouts are all 20 seconds, and only HTTP/1.1 is offered.
        z_2 client = new z_2.a_2()
                .d(20, TimeUnit.SECONDS)
                .K(20, TimeUnit.SECONDS)
                .L(20, TimeUnit.SECONDS)
                .J(Collections.singletonList(A_2.HTTP_1_1))
                .a(interceptor)
                .b();
        return client;
    }

    private w_2 createCustomerInterceptor() {
        w_2 appHeaderInterceptor = chain -> addCustomerHeaders(chain);
        return appHeaderInterceptor;
    }

    public void loadServerDeviceId() {
        this.serverDeviceId = Preferences.getInstance(ProApp.getAppContext()).getInt(Preferences.PrefKey.SerializedDeviceId);
    }

    public void loadJwtHeader() {
        this.jwtHeader = String.format(
                Locale.ENGLISH, "%s %s",
                ProApp.getAppContext().getString(ResourceIdsSecondary.auth_scheme),
                Preferences.getInstance(ProApp.getAppContext()).getString(Preferences.PrefKey.JwtToken));
    }

    public Gson getGson() {
        return gson;
    }

    public LogClickService getLogService() {
        return service;
    }

    /**
     * A new client is built on each call. The interceptor reads this instance's fields per
     * request, so a later loadJwtHeader also applies to services obtained earlier.
     */
    public ApiService getApiService() {
        L_2 retrofit = new L_2.b_2()
                .c("https://api2.example/")
                .a(G3.a_2.f(getGson()))
                .f(createHttpClient(createAuthInterceptor()))
                .d();

        return retrofit.b(ApiService.class);
    }

    private w_2 createAuthInterceptor() {
        ApiClient apiClient = this;
        w_2 appHeaderInterceptor = chain -> apiClient.addAuthHeaders(chain);
        return appHeaderInterceptor;
    }

    private D_2 addAuthHeaders(w_2.a_2 chain) throws IOException {
        B_2 original = chain.a();
        B_2 request;

        // Login state is checked per request, so an existing service switches headers as soon as
        // the user logs in or out.
        if (UserProfile.getInstance().isLoggedIn()) {
            // If the user is logged in, include the "Authorization" header.
            request = original.i()
                    .d("Authorization", jwtHeader)
                    .d("CustomAuthorization", jwtHeader)
                    .f(original.h(), original.a())
                    .b();
        } else {
            // If the user is not logged in, include the "serverDeviceId" header.
            request = original.i()
                    .d("serverDeviceId", String.valueOf(serverDeviceId))
                    .f(original.h(), original.a())
                    .b();
        }

        return chain.b(request);
    }
}
