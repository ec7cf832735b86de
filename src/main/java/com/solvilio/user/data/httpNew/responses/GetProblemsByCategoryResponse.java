/*
 * Holds the problems read from the "problems" key and passes them between Android components as a
 * Parcelable typed list. Gson fills the list through the no-arg constructor, and the Parcel
 * constructor rebuilds it through Problem.CREATOR.
 */
package com.solvilio.user.data.httpNew.responses;

import model.Problem;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProblemsByCategoryResponse
    extends BaseResponse
    implements Parcelable {

    public List<Problem> getProblems() {
        return problems;
    }

    public void setProblems(List<Problem> problems) {
        this.problems = problems;
    }
    public GetProblemsByCategoryResponse() {}
    @SerializedName("problems") private List<Problem> problems;

    @Override
    public String toString() {
        // The label leaves out the Response suffix of the class name, so log lines show
        // "GetProblemsByCategory".
        return "GetProblemsByCategory{" +
                "problems = '" + problems + '\'' +
                '}';
    }
    // Parcelling part
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Writes the count and then each Problem through its own writeToParcel, without class
        // names; a null list is written as -1.
        parcel.writeTypedList(problems);
    }

    protected GetProblemsByCategoryResponse(Parcel parcel) {
        // Reads the count written above and builds each element with Problem.CREATOR; a count of
        // -1 gives back null, not an empty list.
        problems = parcel.createTypedArrayList(Problem.CREATOR);
    }

    public static final Creator<GetProblemsByCategoryResponse> CREATOR = new Creator<GetProblemsByCategoryResponse>() {
        @Override
        public GetProblemsByCategoryResponse createFromParcel(Parcel parcel) {
            return new GetProblemsByCategoryResponse(parcel);
        }

        @Override
        public GetProblemsByCategoryResponse[] newArray(int i) {
            return new GetProblemsByCategoryResponse[i];
        }
    };

}
