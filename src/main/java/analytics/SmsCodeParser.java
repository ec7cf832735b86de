/*
 * Extracts a four-character code from an SMS body and reports it, or its absence, to a single
 * registered listener.
 */
package analytics;

public class SmsCodeParser {
    private static final SmsCodeParser INSTANCE = new SmsCodeParser();
    private CodeListener listener;

    private SmsCodeParser() {
    }

    public static SmsCodeParser getInstance() {
        return INSTANCE;
    }

    public void setListener(CodeListener listener) {
        this.listener = listener;
    }

    public void notifyFailure() {
        if (listener != null)
            listener.onNoCode();
    }

    // Takes the first four characters after the first colon, spaces removed.
    public void parseCode(String message) {
        // Every parse failure becomes onNoCode: a null message, no colon, or fewer than four
        // characters once spaces are removed. For example, "Code: 12 34 56" gives "1234", and a
        // second colon ends the segment.
        try {
            final String code = message.split(":")[1]
                    .replace(" ", "")
                    .substring(0, 4);
            if (listener != null) listener.onCodeReceived(code);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) listener.onNoCode();
        }

    }

    public interface CodeListener {
        void onNoCode();

        void onCodeReceived(String code);
    }
}
