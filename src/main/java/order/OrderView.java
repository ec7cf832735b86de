package order;

import app.models.SelectableItem;
import app.models.Vehicle;
import model.NetworkError;

/**
 * The order approval screen as its presenter sees it.
 */
public interface OrderView {
    /** The search as the server has it now. */
    void onUseCaseLoaded(Vehicle useCase);

    /** The search could not be read. */
    void onApiError(NetworkError error);

    /** The chosen business is booked. */
    void onOrderCompleted();

    /** Booking failed; the buttons work again. */
    void onUpdateFailed(NetworkError error);

    /** The order was cancelled. */
    void onOrderRejected();

    void onActionFailed(NetworkError error);

    void onProfileLoaded(SelectableItem profileUseCase);

    void onRequestFailed(NetworkError error);
}
