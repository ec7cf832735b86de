package api.request;

/**
 * Holds one value that is set only by the constructor, with no getter and no toString.
 */
public class PhoneNumberRequest {

    @g3.c_2("phoneNumber")
    private String phoneNumber;

    public PhoneNumberRequest(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
