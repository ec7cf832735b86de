/*
 * Pairs a Job with its Business, each read from a JSON key of the same name, and carries both
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same order, business first and job second.
 */
package com.solvilio.user.data.httpNew.responses;

import model.Business;
import model.Job;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetJobResponse
    extends BaseResponse
    implements Parcelable {

    public GetJobResponse() {
    }
    public Business getBusiness() {
        return business;
    }
    public Job getJob() {
        return job;
    }
    public void setBusiness(Business business) {
        this.business = business;
    }
    public void setJob(Job job) {
        this.job = job;
    }
    @SerializedName("business") private Business business;
    @SerializedName("job") private Job job;
    @Override
    public String toString() {
        return "GetJobResponse{" +
                "business=" + business +
                ", job=" + job +
                '}';
    }
    // Parcelling part
    public int describeContents() {
        return 0;
    }

    /**
     * Each object is written with its class name; business comes first, then job.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(business, i);
        parcel.writeParcelable(job, i);
    }

    protected GetJobResponse(Parcel parcel) {
        // Reads in writeToParcel's order. If that order changed on only one side, the object read
        // here would not be the Business this field expects.
        business = parcel.readParcelable(Business.class.getClassLoader());
        // Job's class loader lets the Parcel find the Job CREATOR for the second entry.
        job = parcel.readParcelable(Job.class.getClassLoader());
    }

    public static final Creator<GetJobResponse> CREATOR = new Creator<GetJobResponse>() {
        @Override
        public GetJobResponse createFromParcel(Parcel parcel) {
            return new GetJobResponse(parcel);
        }

        @Override
        public GetJobResponse[] newArray(int i) {
            return new GetJobResponse[i];
        }
    };

}
