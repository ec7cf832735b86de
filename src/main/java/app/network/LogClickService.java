/*
 * Posts form fields, already URL-encoded, to the click-logging page through ApiClient's first
 * client.
 */
package app.network;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

public interface LogClickService {
    @POST("app/logcallclick.asp")
    @FormUrlEncoded
    Call<Object> logCallClick(@FieldMap(encoded = true) Map<String, String> params);
}
