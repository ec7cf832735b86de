/*
 * Holds the category list read from the "categories" key, and tags each Category with a view type
 * when it is handed out. Both getters change the same Category objects in place. Whichever getter
 * is called last decides the view type callers see: 1 for getCategories, 3 for
 * getSearchResultsCategories.
 */
package com.solvilio.user.data.httpNew.responses;

import model.Category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetCategoriesResponse
    extends BaseResponse
    implements Parcelable {

    /**
     * Sets view type 1 on every category and returns the same list, not a copy. The list must be
     * non-null, because the loop dereferences it.
     */
    public List<Category> getCategories() {
        for (Category category: categories) {
            category.setViewType(1);
        }
        return categories;
    }

    /**
     * Returns the same list as getCategories but tagged 3. Calling it after getCategories switches
     * those same objects from 1 to 3.
     */
    public List<Category> getSearchResultsCategories() {
        for (Category category: categories) {
            category.setViewType(3);
        }
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }
    public GetCategoriesResponse() {}
    @SerializedName("categories") private List<Category> categories;
    @Override
    public String toString() {
        return "Response{" +
                "categories = '" + categories + '\'' +
                '}';
    }
    // Parcelling part
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // writeList stores each element together with its type, so reading back needs a class
        // loader that can find Category.
        parcel.writeList(categories);
    }

    protected GetCategoriesResponse(Parcel parcel) {
        // readList fills an existing list, so one is created first; the list ends up empty, not
        // null, when nothing was written.
        this.categories = new ArrayList<>();
        parcel.readList(categories, Category.class.getClassLoader());
    }

    public static final Creator<GetCategoriesResponse> CREATOR = new Creator<GetCategoriesResponse>() {
        @Override
        public GetCategoriesResponse createFromParcel(Parcel parcel) {
            return new GetCategoriesResponse(parcel);
        }

        @Override
        public GetCategoriesResponse[] newArray(int i) {
            return new GetCategoriesResponse[i];
        }
    };

}
