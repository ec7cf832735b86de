package app.network;

import A5.d_2;

import C5.a_2;
import C5.b_2;
import C5.f_2;
import C5.h_2;
import C5.o_2;
import C5.p_2;
import C5.s_2;
import C5.t_2;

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
 * All paths are relative to the base URL set in ApiClient.getApiService. ApiCallback.shouldRetry
 * keys on the last path segment, so renaming users/{userId}/jwt or users/{userId}/searchEngines
 * changes which calls are retried.
 */
public interface ApiService {

    // Config
    @f_2("config")
    d_2<GetConfigResponse> getConfig();

    // Devices
    @p_2("devices/{serialId}")
    d_2<CreateDeviceResponse> updateDevice(
            @s_2("serialId") int serialId,
            @a_2 CreateDeviceRequest request
    );

    /**
     * This shares the devices/{serialId} prefix with updateDevice. The trailing "sms" segment
     * selects the SMS update.
     */
    @p_2("devices/{serialId}/sms")
    d_2<BaseResponse> updateSmsCode(
            @s_2("serialId") int serialId,
            @a_2 PhoneNumberRequest request
    );

    @o_2("devices")
    d_2<CreateDeviceResponse> registerDevice(
            @a_2 CreateDeviceRequest request
    );

    /**
     * smsCode is formatted as a decimal int, so a code typed with leading zeros, such as 0123, is
     * sent as 123.
     */
    @f_2("devices/{serialId}/sms/{smsCode}")
    d_2<VerifyPhoneNumberResponse> verifyPhoneNumber(
            @s_2("serialId") int serialId,
            @s_2("smsCode") int smsCode
    );

    // Push notifications
    @p_2("pushNotifications/{notificationId}/confirmed")
    d_2<BaseResponse> confirmPushNotification(
            @s_2("notificationId") long notificationId
    );

    // Auth
    @o_2("users/{userId}/jwt")
    d_2<GetJwtResponse> requestJwt(
            @s_2("userId") long userId,
            @a_2 CreateDeviceRequest request
    );

    // Categories
    @f_2("categories")
    d_2<GetCategoriesResponse> getCategories();

    @f_2("categories/pricedList")
    d_2<GetCategoriesResponse> getPricedCategories();

    /**
     * keyword is inserted into the path as free text, so its encoding decides the final segment.
     */
    @f_2("categories/{keyword}/relatedCategories")
    d_2<GetCategoriesResponse> getRelatedCategories(
            @s_2("keyword") String text
    );

    @f_2("categories/{catId}/problemTypes")
    d_2<GetProblemsByCategoryResponse> getProblemTypes(
            @s_2("catId") int catId
    );

    // Price list
    @f_2("workTypes/categories/{categoryId}")
    d_2<GetPriceListResponse> getPriceList(
            @s_2("categoryId") int categoryId
    );

    // Businesses
    @f_2("businesses/categories/{catId}/location/{latlng}")
    d_2<GetAvailabilityResponse> getAvailability(
            @s_2("catId") int catId,
            @s_2("latlng") String latlng
    );

    /**
     * latlng is a single path segment string. page selects the result page, and sortBy is passed
     * outside the path.
     */
    @f_2("businesses/categories/{categoryId}/location/{latlng}/page/{page}")
    d_2<GetBusinessesResponse> getBusinesses(
            @s_2("categoryId") int categoryId,
            @s_2("latlng") String latlng,
            @s_2("page") int page,
            @t_2("sortBy") String sortBy
    );

    /**
     * The page index is in the path, while categoryId is passed separately from it.
     */
    @f_2("businesses/{businessId}/reviews/{page}")
    d_2<GetBusinessResponse> getBusinessReviews(
            @s_2("businessId") long businessId,
            @s_2("page") int page,
            @t_2("categoryId") int categoryId
    );

    // Users
    @f_2("users/{userId}")
    d_2<GetUserResponse> getUser(
            @s_2("userId") long userId
    );

    // Payment methods
    @o_2("users/{userId}/paymentMethods")
    d_2<AddPaymentMethodResponse> addPaymentMethod(
            @s_2("userId") long userId,
            @a_2 AddPaymentMethodRequest request
    );

    @f_2("users/{userId}/paymentMethods")
    d_2<GetPaymentMethodsResponse> getPaymentMethods(
            @s_2("userId") long userId
    );

    /**
     * This is addressed by paymentMethodId alone, with no user segment in the path.
     */
    @b_2("paymentMethods/{paymentMethodId}")
    d_2<BaseResponse> deletePaymentMethod(
            @s_2("paymentMethodId") long paymentMethodId
    );

    // Orders
    @f_2("users/{userId}/jobs/past")
    d_2<GetJobsResponse> getPastJobs(
            @s_2("userId") long userId
    );

    @f_2("users/{userId}/jobs/future")
    d_2<GetJobsResponse> getFutureJobs(
            @s_2("userId") long userId
    );

    @f_2("jobs/{jobId}")
    d_2<GetJobResponse> getJob(
            @s_2("jobId") long jobId
    );

    /**
     * The method is declared explicitly with hasBody = true so that this DELETE can carry
     * CancelJobRequest.
     */
    @h_2(method = "DELETE", path = "jobs/{jobId}", hasBody = true)
    d_2<CancelJobResponse> cancelJob(
            @s_2("jobId") long jobId,
            @a_2 CancelJobRequest request
    );

    @p_2("jobs/{jobId}/postponeReply")
    d_2<BaseResponse> postponeJobReply(
            @s_2("jobId") long jobId,
            @a_2 ApprovePostponeRequest request
    );

    /**
     * Only jobId is sent. There is no request object.
     */
    @p_2("jobs/{jobId}/paymentMethods")
    d_2<BaseResponse> deleteJobPaymentMethods(
            @s_2("jobId") long jobId
    );

    @p_2("jobs/{jobId}/proArrivalReply")
    d_2<BaseResponse> replyProArrival(
            @s_2("jobId") long jobId,
            @a_2 ProArrivedRequest request
    );

    /**
     * payType travels in the path as well as alongside ChangePaymentMethodRequest.
     */
    @p_2("jobs/{jobId}/paymentMethod/{payType}")
    d_2<BaseResponse> updateJobPaymentMethod(
            @s_2("jobId") long jobId,
            @s_2("payType") int payType,
            @a_2 ChangePaymentMethodRequest request
    );

    @o_2("users/{userId}/addresses")
    d_2<BaseResponse> addAddress(
            @s_2("userId") long userId,
            @a_2 UpdateAddressRequest request
    );

    @o_2("jobs/{jobId}/reviews")
    d_2<BaseResponse> submitJobReview(
            @s_2("jobId") long jobId,
            @a_2 AddReviewRequest request
    );

    // Search engine
    @o_2("users/{userId}/searchEngines")
    d_2<CreateSearchResponse> createSearch(
            @s_2("userId") long userId,
            @a_2 CreateOrderRequest request
    );

    /**
     * This is a DELETE with a body, like cancelJob. The last segment is an id, so the
     * searchEngines retry exclusion does not apply.
     */
    @h_2(method = "DELETE", path = "searchEngines/{searchId}", hasBody = true)
    d_2<BaseResponse> deleteSearch(
            @s_2("searchId") long searchId,
            @a_2 CancelSearchRequest request
    );

    @f_2("searchEngines/{searchId}")
    d_2<GetSearchResponse> getSearch(
            @s_2("searchId") long searchId
    );

    /**
     * The winner is set by the path alone, with no request object.
     */
    @p_2("searchEngines/{searchId}/businesses/{businessId}/winner")
    d_2<BaseResponse> markBusinessWinner(
            @s_2("searchId") long searchId,
            @s_2("businessId") long businessId
    );
}
