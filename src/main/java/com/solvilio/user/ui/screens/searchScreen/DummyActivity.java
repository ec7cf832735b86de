/*
 * For test profiles, builds a fixed sample order request, submits it as a new search for the
 * stored user id, and opens SearchActivity with the result; every other profile finishes at once.
 * searchType starts as "1", may be replaced by the "type" intent extra in onCreate, and is later
 * parsed into the pay type in createSearch. The network callback runs after onCreate returns. On
 * success it stores the search id and a subtitle in the shared SearchFlow state, starts
 * SearchActivity and closes this activity. On error it logs, hides the progress bar and stays
 * open.
 */
package com.solvilio.user.ui.screens.searchScreen;

import app.util.TimeUtils;

import app.util.DateUtils;

import analytics.SearchFlow;

import analytics.UserProfile;

import analytics.Preferences;

import app.model.TimeFormatter;

import app.model.OptionalMeetingTime;

import app.activity.BaseActivity2;

import app.ui.binding.RootConstraintBinding;

import app.network.ApiClient;

import app.network.ApiCallback;

import api.request.CreateOrderRequest;

import model.NetworkError;

import app.util.Logger;

import android.content.Intent;
import android.os.Bundle;

import com.solvilio.user.data.httpNew.responses.BaseResponse;
import com.solvilio.user.data.httpNew.responses.CreateSearchResponse;

import java.util.Locale;

public class DummyActivity extends BaseActivity2 {

    private String searchType;
    private RootConstraintBinding binding;

    public DummyActivity() {
        // Default pay type: with no "type" extra, the request is sent with pay type 1.
        searchType = "1";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RootConstraintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent data = getIntent();
        // With no extras at all, the default set in the constructor is kept.
        if (data.getExtras() != null) {
            // When a "type" extra is present, it replaces the default. It must then hold a
            // decimal integer, because Integer.parseInt reads it later.
            this.searchType = data.getExtras().getString("type", this.searchType);
        }

        // Only test profiles create the sample search; others leave at once
        if (UserProfile.getInstance().isTestProfile()) {
            startSearchFlow();
        } else {
            finish();
        }
    }

    private void startSearchFlow() {
        createSearch();
    }

    /**
     * Location, category, problem, comments and an empty card token are fixed; only the date,
     * time, timestamps and pay type change between runs.
     */
    private void createSearch() {
        CreateOrderRequest request = new CreateOrderRequest();
        request.setLatlng("32.0852330,34.7820720");
        request.setStreet("\u05D0\u05E8\u05DC\u05D5\u05D6\u05DC\u05E8\u05DC\u05D5\u05D1\u05DC\u05D5\u05D1");
        request.setHouseNumber("44");
        request.setCity("\u05EA\u05DC \u05D7\u05D1\u05D9\u05D1");
        request.setCategoryId(67);
        request.setProblem(405);
        // Date as dd/MM/yyyy and time as hour:minute, built by the two helpers below.
        request.setDateWhen(getCurrentDateText());
        request.setHourWhen(getCurrentTimeText());
        // Joins today's date and the current time slot with one space, then parses that text into
        // seconds.
        request.setScheduledMeetingTime(DateUtils.parseDateTimeSeconds(
                String.format(Locale.ENGLISH, "%s %s", DateUtils.today(), DateUtils.currentTimeSlot())));
        request.setUrgent(true);
        request.setComments("\u05D9\u05D0\u05E1\u05D5 \u05D9\u05D0\u05E1\u05D5");
        request.setPayType(Integer.parseInt(searchType));
        request.setCardToken("");
        long date = DateUtils.parseDateTimeSeconds(
                String.format(Locale.ENGLISH, "%s %s", DateUtils.today(), DateUtils.currentTimeSlot()));
        // Wraps the same kind of timestamp, with all five flags false, as the request's optional
        // meeting time.
        OptionalMeetingTime time = new OptionalMeetingTime(date, false, false, false, false, false);
        request.setOptionalMeetingTime(time);

        // preferences is inherited from BaseActivity2; the stored user id selects the account the
        // search is created for.
        ApiClient.getInstance().getApiService().createSearch(preferences.getLong(Preferences.PrefKey.UserId), request)
                .enqueue(new ApiCallback() {
                    @Override
                    public void deliverError(NetworkError networkError) {
                        // On error the activity neither finishes nor opens a search, so the user
                        // stays on this screen.
                        Logger.log("createCallBeta() result error " + networkError.getErrorCode() + ", " + networkError.getErrorMessage());
                        hideProgressBar();
                    }

                    @Override
                    public void deliverResponse(BaseResponse response) {
                        // The cast fails with ClassCastException if a successful response for this
                        // call is not a CreateSearchResponse.
                        handleResponse((CreateSearchResponse) response);
                    }

                    public void handleResponse(CreateSearchResponse response) {
                        Logger.log("createCallBeta() response arrived");
                        hideProgressBar();
                        // The returned search id is passed to setCreatedAt, together with a fixed
                        // subtitle, before SearchActivity is started.
                        SearchFlow.getInstance().getSearchState().setCreatedAt(response.getSearchId());
                        SearchFlow.getInstance().getSearchState().setSubtitle("\u05D3\u05D7\u05D5\u05E3");
                        startActivity(SearchActivity.createIntent(DummyActivity.this, response.getSearchEngine(), false));
                        // Finishing here keeps this screen out of the back stack behind
                        // SearchActivity.
                        finish();
                    }
                });
    }

    /**
     * Copies the current time into a second Calendar and converts its hour and minute with
     * TimeUtils.toTimeOfDay, passing 10 as the third argument; the text is the formatter's hour, a
     * colon, then its formatted minute.
     */
    private String getCurrentTimeText() {
        java.util.Calendar calNow = java.util.Calendar.getInstance();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(calNow.getTime());

        TimeFormatter timeFormatter = TimeUtils.toTimeOfDay(
                cal.get(java.util.Calendar.HOUR_OF_DAY),
                cal.get(java.util.Calendar.MINUTE),
                10);

        return timeFormatter.getHour() + ":" + timeFormatter.formatMinute();
    }

    private String getCurrentDateText() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        String day = String.valueOf(calendar.get(java.util.Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based, so 1 is added; for day 5 and MONTH 2 the text begins
        // "05/03/", followed by the four-digit year.
        String month = String.valueOf(calendar.get(java.util.Calendar.MONTH) + 1);
        String year = String.valueOf(calendar.get(java.util.Calendar.YEAR));
        // Pads one-digit day and month values so both are always two digits wide.
        if (month.length() == 1) month = "0" + month;
        if (day.length() == 1) day = "0" + day;
        return day + "/" + month + "/" + year;
    }
}
