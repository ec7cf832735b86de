/*
 * Parcelable menu entry with a user ID, icon, text and state flags.
 */
package app.models;

public interface MenuItem2 extends BaseModel {
    long getUserId();
    boolean isEnabled();
    int getIcon();
    String getText();
    boolean isVisible();
    boolean isSelected();
}
