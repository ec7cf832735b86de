/*
 * Builds the Retrofit services for two backends from one lazily created singleton. The constructor
 * caches the JWT header and the device id from Preferences. It then creates a client for the
 * api.url system property whose interceptor adds customer id and token headers; that client serves
 * LogClickService. getApiService builds a separate client for api2.url whose interceptor adds
 * either the JWT headers or the device id, depending on login state. Both clients share one Gson
 * with a fixed date format and null serialization.
 */
package app.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import resources.ResourceIdsSecondary;

import analytics.Preferences;
import analytics.UserProfile;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvilio.user.utils.ProApp;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    private String jwtHeader;
    private int serverDeviceId;

    private static ApiClient instance;
    private Retrofit retrofit = null;
    private Gson gson;
    private LogClickService service;

    private ApiClient() {
        // jwtHeader and serverDeviceId are read from Preferences only here and in the public load
        // methods, so a stored change reaches requests only after loadJwtHeader or
        // loadServerDeviceId runs.
        this.loadJwtHeader();
        this.loadServerDeviceId();

        // Dates use a pattern with literal T and Z and millisecond precision; serializeNulls
        // writes null fields as JSON null instead of omitting them.
        this.gson = new GsonBuilder()
                .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
                .serializeNulls()
                .create();

        new OkHttpClient.Builder().build();

        OkHttpClient okHttpClient = createHttpClient(createCustomerInterceptor());

        // The base URL falls back to the fixed default when the api.url property is unset.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", "https://api.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        service = retrofit.create(LogClickService.class);
    }

    public static ApiClient getInstance() {
        // Created on first call, which reads Preferences through ProApp's context, so that context
        // must be ready by then.
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private static Response addCustomerHeaders(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        // Preferences are read on every request, so these headers follow the stored user id and
        // token; an unset token is sent as "0".
        Request request = original.newBuilder()
                .header("customerIdHeader", String.valueOf(Preferences.getInstance(ProApp.getAppContext()).getLong(Preferences.PrefKey.UserId)))
                .header("customerTokenHeader", Preferences.getInstance(ProApp.getAppContext()).getStringOrDefault(Preferences.PrefKey.CustomerToken, "0"))
                .method(original.method(), original.body())
                .build();

        return chain.proceed(request);
    }

    private OkHttpClient createHttpClient(Interceptor interceptor) {
        // Sets 20-second connect, read and write timeouts, allows only HTTP/1.1, and applies the
        // given interceptor to every request.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .addInterceptor(interceptor)
                .build();
        return client;
    }

    private Interceptor createCustomerInterceptor() {
        Interceptor appHeaderInterceptor = chain -> addCustomerHeaders(chain);
        return appHeaderInterceptor;
    }

    public void loadServerDeviceId() {
        this.serverDeviceId = Preferences.getInstance(ProApp.getAppContext()).getInt(Preferences.PrefKey.SerializedDeviceId);
    }

    public void loadJwtHeader() {
        // Produces "<scheme> <token>" from the auth_scheme resource and the stored JwtToken, e.g.
        // scheme S and token T give "S T"; Locale.ENGLISH keeps the result independent of the
        // device locale.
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

    public ApiService getApiService() {
        // A new Retrofit and OkHttpClient are built on each call; the interceptor reads jwtHeader
        // and serverDeviceId at request time, so a later loadJwtHeader also affects services
        // already returned.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api2.url", "https://api2.example/"))
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .client(createHttpClient(createAuthInterceptor()))
                .build();

        return retrofit.create(ApiService.class);
    }

    private Interceptor createAuthInterceptor() {
        ApiClient apiClient = this;
        Interceptor appHeaderInterceptor = chain -> apiClient.addAuthHeaders(chain);
        return appHeaderInterceptor;
    }

    private Response addAuthHeaders(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request request;

        // Login state is checked per request: logged-in users send the cached JWT under both
        // Authorization and CustomAuthorization, others send only serverDeviceId.
        if (UserProfile.getInstance().isLoggedIn()) {
            // If the user is logged in, include the "Authorization" header.
            request = original.newBuilder()
                    .header("Authorization", jwtHeader)
                    .header("CustomAuthorization", jwtHeader)
                    .method(original.method(), original.body())
                    .build();
        } else {
            // If the user is not logged in, include the "serverDeviceId" header.
            request = original.newBuilder()
                    .header("serverDeviceId", String.valueOf(serverDeviceId))
                    .method(original.method(), original.body())
                    .build();
        }

        return chain.proceed(request);
    }
}
