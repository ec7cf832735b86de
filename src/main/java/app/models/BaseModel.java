/*
 * Root model type: Parcelable, with a type code and settable version code.
 */
package app.models;

import android.os.Parcelable;

public interface BaseModel extends Parcelable {
    int getType();
    void setVersionCode(int versionCode);
}
