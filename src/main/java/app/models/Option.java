/*
 * Parcelable option with icon, text, subtitle, token and value strings plus selected, default,
 * visible and enabled flags.
 */
package app.models;

public interface Option extends BaseModel {
    int getIcon();
    String getText();
    String getSubtitle();
    String getToken();
    String getValue();
    boolean isSelected();
    boolean isDefault();
    boolean isVisible();
    boolean isEnabled();
}
