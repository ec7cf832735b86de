package api.request;

/**
 * Holds one flag that is set only by the constructor, with no getter and no toString.
 */
public class ProArrivedRequest {

    @g3.c_2("proArrived")
    private boolean proArrived;

    public ProArrivedRequest(boolean proArrived) {
        this.proArrived = proArrived;
    }
}
