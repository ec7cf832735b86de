/*
 * Gson target holding the list read from the "jobs" key. Unlike most of the response types beside
 * it, it does not implement Parcelable, so it cannot be passed between components as one.
 */
package com.solvilio.user.data.httpNew.responses;

import model.Job;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetJobsResponse
    extends BaseResponse {

    public List<Job> getJobs() {
        return jobs;
    }
    public void setJobs(List<Job> jobs) {
        this.jobs = jobs;
    }
    @SerializedName("jobs") private List<Job> jobs;
    @Override
    public String toString() {
        return "GetJobsResponse{" +
                "jobs = '" + jobs + '\'' +
                '}';
    }
}
