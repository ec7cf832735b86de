/*
 * Text helpers for the UI: span builders that make part of a string bold or colored, and phone and
 * length checks on EditText fields. Only isValidPhone and isMobileNumber work together; the rest
 * stand alone.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.EditText;

public abstract class SpanUtils {
    public static SpannableString boldSpan(Context activity, CharSequence string, String boldText) {
        SpannableString boldSpan = new SpannableString(string);
        // Only the first occurrence of boldText is bolded; it must occur in the text, since
        // otherwise start is -1 and setSpan rejects the range.
        int start = string.toString().indexOf(boldText);
        int end = start + boldText.length();
        boldSpan.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
        return boldSpan;
    }

    public static SpannableString colorSpan(String string, CharSequence colorText, int color) {
        SpannableString colorSpan = new SpannableString(string);
        // When colorText does not occur, the plain text is returned with no span; otherwise only
        // its first occurrence is colored.
        if (string.contains(colorText)) {
            int start = string.indexOf(colorText.toString());
            int end = start + colorText.length();
            colorSpan.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return colorSpan;
    }

    public static SpannableString colorRangeSpan(String string, int index, int color) {
        SpannableString colorSpan = new SpannableString(string);
        // Colors exactly one character, so index must lie from 0 to length - 1.
        colorSpan.setSpan(new ForegroundColorSpan(color), index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return colorSpan;
    }

    /**
     * Needs at least 3 characters of code and 7 of number, then checks the joined text, e.g. "050"
     * and "1234567" give "0501234567", which passes; a failure such as a null phoneCode is caught
     * and gives false.
     */
    public static boolean isValidPhone(EditText phoneCode, EditText phoneNumber) {
        try {
            boolean hasCode = phoneCode.getText() != null && phoneCode.getText().length() >= 3;
            boolean hasNumber = phoneNumber != null && phoneNumber.getText().length() >= 7;
            if (hasCode && hasNumber) {
                return isMobileNumber(phoneCode.getText().toString() + phoneNumber.getText().toString());
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Checks only that the length is 10 and the first two characters are '0' and '5'; the other
     * characters are not checked to be digits.
     */
    public static boolean isMobileNumber(String text) {
        if (text.length() != 10)
            return false;
        char phone1 = text.charAt(0);
        char phone2 = text.charAt(1);

        return phone1 == '0' && phone2 == '5';
    }

    public static boolean hasMinLength(EditText textView) {
        try {
            // Needs at least 4 characters; a null field throws inside the try and yields false.
            return textView.getText() != null && textView.getText().length() >= 4;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
