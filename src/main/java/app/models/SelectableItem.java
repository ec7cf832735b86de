/*
 * Marker interface declaring no members beyond BaseModel and Parcelable.
 */
package app.models;

import android.os.Parcelable;

public interface SelectableItem extends BaseModel, Parcelable {

}
