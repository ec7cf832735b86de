/*
 * Callbacks MenuRouter uses to report config, request and navigation results to its screen.
 */
package app.activity;

public interface ScreenListener {

    void onItemsReady();

    void showToastError();

    void showExitDialog();

    void onProfileChanged();

    void onProfileError(int code, String message);

    void onNavigateBack();
}
