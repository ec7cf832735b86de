package api.request;

public class CancelJobRequest {

    @g3.c_2("cancelReason")
    private int cancelReason;

    @Override
    public String toString() {
        return
                "CancelJobRequest{" +
                        "cancelReason = '" + cancelReason + '\'' +
                        "}";
    }

    /**
     * The reason code is fixed here; there is no setter or getter.
     */
    public CancelJobRequest(int cancelReason) {
        this.cancelReason = cancelReason;
    }
}
