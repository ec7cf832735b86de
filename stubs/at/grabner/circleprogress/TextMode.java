// Stand-in for at.grabner:circleprogress's TextMode (not served by Maven Central): what the centre text shows.
package at.grabner.circleprogress;

public enum TextMode {
    /** The text given to CircleProgressView.setText. */
    TEXT
}
