package api.request;

/**
 * Holds one flag that is set only by the constructor, with no getter and no toString.
 */
public class ApprovePostponeRequest {

    @g3.c_2("approvePostpone")
    private boolean approvePostpone;

    public ApprovePostponeRequest(boolean approvePostpone) {
        this.approvePostpone = approvePostpone;
    }
}
