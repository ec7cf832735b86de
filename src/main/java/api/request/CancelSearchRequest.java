package api.request;

public class CancelSearchRequest {

    @g3.c_2("cancelReason")
    private int cancelReason;

    @Override
    public String toString() {
        return
                "CancelSearchRequest{" +
                        "cancelReason = '" + cancelReason + '\'' +
                        "}";
    }

    /**
     * The reason code is fixed here; there is no setter or getter.
     */
    public CancelSearchRequest(int cancelReason) {
        this.cancelReason = cancelReason;
    }
}
