/*
 * Declares the Retrofit endpoints of the second backend, each returning a Call typed with the
 * expected response payload. ApiClient.getApiService turns it into a service whose relative paths
 * resolve against the api2.url base and whose requests carry JWT or device headers. Path
 * parameters are substituted into the URL, query parameters appended, and @Body objects serialized
 * with ApiClient's Gson. ApiCallback's retry rule keys on the last path segment, so requestJwt,
 * ending in jwt, and the createSearch POST, ending in searchEngines, are never retried by it.
 */
package app.network;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import api.request.AddPaymentMethodRequest;
import api.request.AddReviewRequest;
import api.request.ApprovePostponeRequest;
import api.request.CancelJobRequest;
import api.request.CancelSearchRequest;
import api.request.ChangePaymentMethodRequest;
import api.request.CreateDeviceRequest;
import api.request.CreateOrderRequest;
import api.request.PhoneNumberRequest;
import api.request.ProArrivedRequest;
import api.request.UpdateAddressRequest;

import com.solvilio.user.data.httpNew.responses.AddPaymentMethodResponse;
import com.solvilio.user.data.httpNew.responses.BaseResponse;
import com.solvilio.user.data.httpNew.responses.CancelJobResponse;
import com.solvilio.user.data.httpNew.responses.CreateDeviceResponse;
import com.solvilio.user.data.httpNew.responses.CreateSearchResponse;
import com.solvilio.user.data.httpNew.responses.GetAvailabilityResponse;
import com.solvilio.user.data.httpNew.responses.GetBusinessResponse;
import com.solvilio.user.data.httpNew.responses.GetBusinessesResponse;
import com.solvilio.user.data.httpNew.responses.GetCategoriesResponse;
import com.solvilio.user.data.httpNew.responses.GetConfigResponse;
import com.solvilio.user.data.httpNew.responses.GetJobResponse;
import com.solvilio.user.data.httpNew.responses.GetJobsResponse;
import com.solvilio.user.data.httpNew.responses.GetJwtResponse;
import com.solvilio.user.data.httpNew.responses.GetPaymentMethodsResponse;
import com.solvilio.user.data.httpNew.responses.GetPriceListResponse;
import com.solvilio.user.data.httpNew.responses.GetProblemsByCategoryResponse;
import com.solvilio.user.data.httpNew.responses.GetSearchResponse;
import com.solvilio.user.data.httpNew.responses.GetUserResponse;
import com.solvilio.user.data.httpNew.responses.VerifyPhoneNumberResponse;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing it.
 */
public interface ApiService {

    // Config
    @GET("config")
    Call<GetConfigResponse> getConfig();

    // Devices
    @PUT("devices/{serialId}")
    Call<CreateDeviceResponse> updateDevice(
            @Path("serialId") int serialId,
            @Body CreateDeviceRequest request
    );

    /**
     * Sends a PhoneNumberRequest to the device's sms sub-resource; the result is read as a plain
     * BaseResponse.
     */
    @PUT("devices/{serialId}/sms")
    Call<BaseResponse> updateSmsCode(
            @Path("serialId") int serialId,
            @Body PhoneNumberRequest request
    );

    /**
     * Creation POSTs to the devices collection, while updateDevice PUTs the same request type to
     * one serialId.
     */
    @POST("devices")
    Call<CreateDeviceResponse> registerDevice(
            @Body CreateDeviceRequest request
    );

    /**
     * Both values are path segments; smsCode is an int, so a code typed with leading zeros, e.g.
     * 0123, is sent as 123.
     */
    @GET("devices/{serialId}/sms/{smsCode}")
    Call<VerifyPhoneNumberResponse> verifyPhoneNumber(
            @Path("serialId") int serialId,
            @Path("smsCode") int smsCode
    );

    // Push notifications
    @PUT("pushNotifications/{notificationId}/confirmed")
    Call<BaseResponse> confirmPushNotification(
            @Path("notificationId") long notificationId
    );

    // Auth
    @POST("users/{userId}/jwt")
    Call<GetJwtResponse> requestJwt(
            @Path("userId") long userId,
            @Body CreateDeviceRequest request
    );

    // Categories
    @GET("categories")
    Call<GetCategoriesResponse> getCategories();

    @GET("categories/pricedList")
    Call<GetCategoriesResponse> getPricedCategories();

    /**
     * keyword is free text placed in the path; Retrofit URL-encodes it, e.g. a space becomes %20.
     */
    @GET("categories/{keyword}/relatedCategories")
    Call<GetCategoriesResponse> getRelatedCategories(
            @Path("keyword") String text
    );

    @GET("categories/{catId}/problemTypes")
    Call<GetProblemsByCategoryResponse> getProblemTypes(
            @Path("catId") int catId
    );

    // Price list
    @GET("workTypes/categories/{categoryId}")
    Call<GetPriceListResponse> getPriceList(
            @Path("categoryId") int categoryId
    );

    // Businesses
    @GET("businesses/categories/{catId}/location/{latlng}")
    Call<GetAvailabilityResponse> getAvailability(
            @Path("catId") int catId,
            @Path("latlng") String latlng
    );

    /**
     * latlng is one string segment built by the caller, page picks a result page, and sortBy is
     * appended as a query parameter, left out when null.
     */
    @GET("businesses/categories/{categoryId}/location/{latlng}/page/{page}")
    Call<GetBusinessesResponse> getBusinesses(
            @Path("categoryId") int categoryId,
            @Path("latlng") String latlng,
            @Path("page") int page,
            @Query("sortBy") String sortBy
    );

    /**
     * Reviews are read into GetBusinessResponse; categoryId is a primitive, so the query parameter
     * is always sent.
     */
    @GET("businesses/{businessId}/reviews/{page}")
    Call<GetBusinessResponse> getBusinessReviews(
            @Path("businessId") long businessId,
            @Path("page") int page,
            @Query("categoryId") int categoryId
    );

    // Users
    @GET("users/{userId}")
    Call<GetUserResponse> getUser(
            @Path("userId") long userId
    );

    // Payment methods
    @POST("users/{userId}/paymentMethods")
    Call<AddPaymentMethodResponse> addPaymentMethod(
            @Path("userId") long userId,
            @Body AddPaymentMethodRequest request
    );

    @GET("users/{userId}/paymentMethods")
    Call<GetPaymentMethodsResponse> getPaymentMethods(
            @Path("userId") long userId
    );

    /**
     * Deletes by payment method id alone, without the user id that add and list use.
     */
    @DELETE("paymentMethods/{paymentMethodId}")
    Call<BaseResponse> deletePaymentMethod(
            @Path("paymentMethodId") long paymentMethodId
    );

    // Orders
    @GET("users/{userId}/jobs/past")
    Call<GetJobsResponse> getPastJobs(
            @Path("userId") long userId
    );

    /**
     * Past and future job lists share GetJobsResponse and differ only in the last path segment.
     */
    @GET("users/{userId}/jobs/future")
    Call<GetJobsResponse> getFutureJobs(
            @Path("userId") long userId
    );

    @GET("jobs/{jobId}")
    Call<GetJobResponse> getJob(
            @Path("jobId") long jobId
    );

    @HTTP(method = "DELETE", path = "jobs/{jobId}", hasBody = true)
    Call<CancelJobResponse> cancelJob(
            @Path("jobId") long jobId,
            @Body CancelJobRequest request
    );

    @PUT("jobs/{jobId}/postponeReply")
    Call<BaseResponse> postponeJobReply(
            @Path("jobId") long jobId,
            @Body ApprovePostponeRequest request
    );

    @PUT("jobs/{jobId}/paymentMethods")
    Call<BaseResponse> deleteJobPaymentMethods(
            @Path("jobId") long jobId
    );

    @PUT("jobs/{jobId}/proArrivalReply")
    Call<BaseResponse> replyProArrival(
            @Path("jobId") long jobId,
            @Body ProArrivedRequest request
    );

    /**
     * payType travels as a path segment alongside the ChangePaymentMethodRequest body.
     */
    @PUT("jobs/{jobId}/paymentMethod/{payType}")
    Call<BaseResponse> updateJobPaymentMethod(
            @Path("jobId") long jobId,
            @Path("payType") int payType,
            @Body ChangePaymentMethodRequest request
    );

    @POST("users/{userId}/addresses")
    Call<BaseResponse> addAddress(
            @Path("userId") long userId,
            @Body UpdateAddressRequest request
    );

    @POST("jobs/{jobId}/reviews")
    Call<BaseResponse> submitJobReview(
            @Path("jobId") long jobId,
            @Body AddReviewRequest request
    );

    // Search engine
    @POST("users/{userId}/searchEngines")
    Call<CreateSearchResponse> createSearch(
            @Path("userId") long userId,
            @Body CreateOrderRequest request
    );

    @HTTP(method = "DELETE", path = "searchEngines/{searchId}", hasBody = true)
    Call<BaseResponse> deleteSearch(
            @Path("searchId") long searchId,
            @Body CancelSearchRequest request
    );

    @GET("searchEngines/{searchId}")
    Call<GetSearchResponse> getSearch(
            @Path("searchId") long searchId
    );

    @PUT("searchEngines/{searchId}/businesses/{businessId}/winner")
    Call<BaseResponse> markBusinessWinner(
            @Path("searchId") long searchId,
            @Path("businessId") long businessId
    );
}
