package prolist;

import java.util.List;

import app.model.DisplayItem;

/**
 * The list screen as its presenter sees it (also named utils.ScreenEventListener by the screen).
 */
public interface ProListView {
    void onProblemTypesLoaded(List items);

    void onItemsLoaded(List cards);

    void onItemUpdated2(DisplayItem item);

    void onSummaryRequested();

    void onAddCardClicked();

    void onProfileError(int errorCode, String errorDescription);

    void onResultCode(String code);

    void onFailure(int errorCode, String errorDescription);
}
