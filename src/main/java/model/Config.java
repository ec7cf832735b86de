/*
 * Holds the remote app settings that Gson fills from JSON and that travel between components as a
 * Parcelable. Menu items, the maintenance block and the working-hour ranges are nested Parcelable
 * objects. isUnderMaintenance hands its check to MaintenanceMode, and getVisibleMenu filters the
 * menu on each item's isRegistrationNeeded.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Config implements Parcelable {
    @SerializedName("searchDelay")
    private int searchDelay;
    @SerializedName("searchTime")
    private int searchTime;
    @SerializedName("searchExpiryToOrder")
    private int searchExpiryToOrder;
    @SerializedName("showPopupVisit")
    private boolean showPopupVisit;
    @SerializedName("popupVisitText")
    private String popupVisitText;
    @SerializedName("minAppVersionAndroid")
    private String minAppVersionAndroid;
    @SerializedName("menu")
    private List<MenuItem2> menu;
    @SerializedName("maintenanceMode")
    private MaintenanceMode maintenanceMode;
    @SerializedName("workingHoursRanges")
    private WorkingHourRanges workingHours;

    public int getSearchDelay() {
        return searchDelay;
    }

    public int getSearchTime() {
        return searchTime;
    }

    public boolean isShowPopupVisit() {
        return showPopupVisit;
    }

    public String getPopupVisitText() {
        return popupVisitText;
    }

    public String getMinAppVersion() {
        return minAppVersionAndroid;
    }

    public List getMenu() {
        return menu;
    }

    public WorkingHourRanges getWorkingHours() {
        return workingHours;
    }

    public boolean isUnderMaintenance() {
        // Returns false when the maintenance block is absent from the JSON; otherwise it takes
        // MaintenanceMode's answer.
        return maintenanceMode != null && maintenanceMode.isMaintenanceActive();
    }

    public List getVisibleMenu() {
        // Builds a new list on each call and never changes the stored menu. A null menu yields an
        // empty list.
        List menuItems = new ArrayList<>();
        if (menu != null) {
            for (MenuItem2 item : menu) {
                // Keeps only items that need no registration, in their original order; for example
                // [A, B needing registration, C] gives [A, C].
                if (!item.isRegistrationNeeded()) {
                    menuItems.add(item);
                }
            }
        }
        return menuItems;
    }

    @Override
    public String toString() {
        return "Config{" +
                "searchDelay=" + searchDelay +
                ", searchTime=" + searchTime +
                ", searchExpiryToOrder=" + searchExpiryToOrder +
                ", showPopupVisit=" + showPopupVisit +
                ", popupVisitText='" + popupVisitText + '\'' +
                ", minAppVersionAndroid='" + minAppVersionAndroid + '\'' +
                ", menu=" + menu +
                ", maintenanceMode=" + maintenanceMode +
                ", workingHourRanges=" + workingHours +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format, and the Parcel constructor reads in the same
        // order. The menu list is written with writeTypedList, so each MenuItem2 uses its own
        // writeToParcel.
        dest.writeInt(this.searchDelay);
        dest.writeInt(this.searchTime);
        dest.writeInt(this.searchExpiryToOrder);
        dest.writeByte(this.showPopupVisit ? (byte) 1 : (byte) 0);
        dest.writeString(this.popupVisitText);
        dest.writeString(this.minAppVersionAndroid);
        dest.writeTypedList(this.menu);
        dest.writeParcelable(this.maintenanceMode, flags);
        dest.writeParcelable(this.workingHours, flags);
    }


    /**
     * Rebuilds the menu through MenuItem2.CREATOR, matching the typed-list write. The nested
     * objects are read with their own class loaders.
     */
    protected Config(Parcel in) {
        this.searchDelay = in.readInt();
        this.searchTime = in.readInt();
        this.searchExpiryToOrder = in.readInt();
        this.showPopupVisit = in.readByte() != 0;
        this.popupVisitText = in.readString();
        this.minAppVersionAndroid = in.readString();
        this.menu = in.createTypedArrayList(MenuItem2.CREATOR);
        this.maintenanceMode = in.readParcelable(MaintenanceMode.class.getClassLoader());
        this.workingHours = in.readParcelable(WorkingHourRanges.class.getClassLoader());
    }

    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel source) {
            return new Config(source);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };
}
