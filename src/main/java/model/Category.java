/*
 * Holds one category that Gson fills from JSON and that travels between components as a
 * Parcelable. For list display as a DisplayItem, its text is the price-list name, and its icon
 * comes from IconResolver keyed by the category id written as a string. The highlight, expand and
 * children members keep no state, so the item always reports itself as a collapsed, unhighlighted
 * entry with no sub-items.
 */
package model;

import app.model.BaseItem;
import app.model.DisplayItem;

import android.os.Parcel;
import android.os.Parcelable;

import analytics.IconResolver;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category extends BaseItem implements Parcelable, DisplayItem {
    @SerializedName("autoCompleteWords")
    private List<String> autoCompleteWords;
    @SerializedName("appName")
    private String appName;
    @SerializedName("name")
    private String name;
    @SerializedName("priority")
    private int priority;
    @SerializedName("categoryId")
    private int categoryId;
    @SerializedName("singularCategoryName")
    private String singularCategoryName;
    @SerializedName("priceListCategoryName")
    private String priceListCategoryName;
    private int viewType;

    /**
     * Sets only appName and categoryId. name, priceListCategoryName and the word list stay null,
     * so getText and getName return null for an object built here.
     */
    public Category(String appName, int categoryId) {
        this.appName = appName;
        this.categoryId = categoryId;
    }

    public List getAutoCompleteWords() {
        return autoCompleteWords;
    }

    public String getAppName() {
        return appName;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getPriceListCategoryName() {
        return priceListCategoryName;
    }

    /**
     * Ignores its argument; isHighlighted returns false regardless.
     */
    @Override
    public void setHighlighted(boolean value) {
    }

    @Override
    public int getType() {
        // Returns whatever setViewType or the parcel stored, which is 0 if neither did.
        return viewType;
    }

    @Override
    public int getIcon() {
        // The id is turned into a string before the lookup, for example categoryId 12 becomes
        // "12".
        return IconResolver.getCategoryIconRes(String.valueOf(categoryId));
    }

    @Override
    public String getText() {
        // Uses priceListCategoryName, not name, so the two getters can differ for the same
        // category.
        return priceListCategoryName;
    }

    @Override
    public void setExpanded(boolean value) {
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    public boolean isHighlighted() {
        return false;
    }

    @Override
    public boolean hasSubItems() {
        return false;
    }

    @Override
    public void setWasExpanded(boolean value) {
    }

    @Override
    public boolean isWasExpanded() {
        return false;
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public List getChildren() {
        // Returns null rather than an empty list, so callers must check for null, and hasSubItems
        // reports false to match.
        return null;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public String toString() {
        return "Category{" +
                "autoCompleteWords=" + autoCompleteWords +
                ", appName='" + appName + '\'' +
                ", name='" + name + '\'' +
                ", priority=" + priority +
                ", categoryId=" + categoryId +
                ", singularCategoryName='" + singularCategoryName + '\'' +
                ", priceListCategoryName='" + priceListCategoryName + '\'' +
                ", viewType=" + viewType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format, and the Parcel constructor reads in this same
        // order. Change both together, or later fields read the wrong bytes.
        dest.writeStringList(this.autoCompleteWords);
        dest.writeString(this.appName);
        dest.writeString(this.name);
        dest.writeInt(this.priority);
        dest.writeInt(this.categoryId);
        dest.writeString(this.singularCategoryName);
        dest.writeString(this.priceListCategoryName);
        dest.writeInt(this.viewType);
    }

    /**
     * Leaves every field at its default. Gson uses this constructor before it fills the annotated
     * fields.
     */
    public Category() {
    }

    protected Category(Parcel in) {
        this.autoCompleteWords = in.createStringArrayList();
        this.appName = in.readString();
        this.name = in.readString();
        this.priority = in.readInt();
        this.categoryId = in.readInt();
        this.singularCategoryName = in.readString();
        this.priceListCategoryName = in.readString();
        this.viewType = in.readInt();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
