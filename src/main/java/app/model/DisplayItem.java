/*
 * Contract for rows in an expandable list. Each item supplies a view type, an icon, text and child
 * items, and tracks expanded, earlier-expanded and animated state.
 */
package app.model;

import java.util.List;

public interface DisplayItem {

    void setHighlighted(boolean highlighted);

    boolean hasSubItems();

    void setWasExpanded(boolean wasExpanded);

    boolean isAnimated();

    boolean isExpanded();

    int getType();

    int getIcon();

    String getText();

    void setExpanded(boolean expanded);

    List<? extends DisplayItem> getChildren();

    boolean isWasExpanded();
}
