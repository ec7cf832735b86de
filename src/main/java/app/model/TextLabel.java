/*
 * List item for a line of text, with a clickable flag and a ContentLevel. getType returns the
 * fixed TYPE 2 so that lists can tell this row apart, while the ContentLevel travels separately
 * through getLabelType.
 */
package app.model;

import domain.pro.ContentLevel;

public class TextLabel extends BaseItem {


    private String message;
    private boolean clickable;
    private ContentLevel labelType;
    private int state;

    public TextLabel(String message, boolean clickable, ContentLevel labelType){
        this.message  = message;
        this.clickable = clickable;
        this.labelType = labelType;
    }

    public String getMessage() {
        return this.message;
    }

    public int getState() {
        return state;
    }

    public ContentLevel getLabelType() {
        return this.labelType;
    }

    public boolean isClickable() {
        return this.clickable;
    }

    @Override
    public int getType() {
        return TYPE;
    }

    public static final int TYPE = 2;

    @Override
    public String toString() {
        // labelType is printed under the key "type"; it is the ContentLevel, not the view type
        // constant.
        return "TextLabel{" +
                "message='" + message + '\'' +
                ", clickable=" + clickable +
                ", state=" + state +
                ", type=" + labelType +
                '}';
    }

}
