/*
 * Classifies a view as sensitive input when it is a text view and any private check matches: a
 * password input type or password transformation, a Luhn-valid number string of 12 to 19
 * characters, an exact number, date-time, phone or email input type, or email-shaped text.
 * isSensitiveField is the only public entry and stops at the first check that answers true, in
 * that order.
 */
package app.validation;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import app.fensatix.FensaTix;
import kotlin.text.CharsKt;
import kotlin.text.Regex;

/**
 * Heuristics for whether a text field holds sensitive input. Each check answers false when
 * FensaTix ignores the caller. Any throwable is reported and the check also answers false.
 */
public final class InputValidator {
   /**
    * Shared receiver for the private checks, built in the static initializer.
    */
   public static final InputValidator instance;

   private final boolean isValidCardNumber(final TextView view) {
      if (FensaTix.isIgnored(this)) {
         return false;
      } else {
         boolean result;
         try {
            String text = ViewTextUtils.getText(view);
            String digits = new Regex("\\s").d(text, "");
            int lengthOf = digits.length();
            // Length must be 12 to 19 inclusive; shorter or longer strings fail before any
            // checksum is computed.
            if (12 <= lengthOf && lengthOf < 20) {
               // Luhn checksum, walking from the rightmost digit.
               int sum = 0;
               boolean even = false;
               for (int i = lengthOf - 1; i > -1; --i) {
                  char digit = digits.charAt(i);
                  if (!Character.isDigit(digit)) {
                     return false;
                  }

                  int value = CharsKt.digitToInt(digit);
                  if (even) {
                     value *= 2;
                     if (value > 9) {
                        // Folding keeps one digit: a doubled 7 gives 14, then 14 % 10 + 1 = 5, the
                        // sum of its digits.
                        value = value % 10 + 1;
                     }
                  }

                  sum += value;
                  even ^= true;
               }

               // Example: for the digits 4111111111111111, the eight undoubled ones give 8, the
               // seven doubled ones give 14 and the doubled leading 4 gives 8, so the sum is 30
               // and the check passes.
               if (sum % 10 == 0) {
                  result = true;
               } else {
                  result = false;
               }
            } else {
               result = false;
            }
         } catch (Throwable e) {
            FensaTix.reportCrash(e, this);
            result = false;
         }

         return result;
      }
   }

   private final boolean isEmailInput(TextView view) {
      if (FensaTix.isIgnored(this)) {
         return false;
      } else {
         try {
            // This input type alone answers true without reading the text; otherwise non-empty
            // text must match the whole email pattern.
            if (view.getInputType() == 32) {
               return true;
            }
            CharSequence text = ViewTextUtils.getText(view);
            return text != null && text.length() != 0 && Patterns.EMAIL_ADDRESS.matcher(text).matches();
         } catch (Throwable e) {
            FensaTix.reportCrash(e, this);
            return false;
         }
      }
   }

   private final boolean isPasswordInput(TextView view) {
      if (FensaTix.isIgnored(this)) {
         return false;
      } else {
         try {
            // instanceof also accepts subclasses of PasswordTransformationMethod and rejects a
            // null transformation.
            return view.getInputType() == 128 ? true : view.getTransformationMethod() instanceof PasswordTransformationMethod;
         } catch (Throwable e) {
            FensaTix.reportCrash(e, this);
            return false;
         }
      }
   }

   private final boolean isNumberInput(TextView view) {
      boolean result;
      if (FensaTix.isIgnored(this)) {
         result = false;
      } else {
         try {
            // The comparison is exact, so an input type carrying any extra flag bits fails this
            // test; the phone and date-time checks work the same way.
            result = view.getInputType() == 96;
         } catch (Throwable e) {
            result = false;
            FensaTix.reportCrash(e, this);
         }
      }

      return result;
   }

   private final boolean isPhoneInput(TextView view) {
      boolean result;
      if (FensaTix.isIgnored(this)) {
         result = false;
      } else {
         try {
            result = view.getInputType() == 3;
         } catch (Throwable e) {
            result = false;
            FensaTix.reportCrash(e, this);
         }
      }

      return result;
   }

   private final boolean isDateTimeInput(TextView view) {
      boolean result;
      if (FensaTix.isIgnored(this)) {
         result = false;
      } else {
         try {
            result = view.getInputType() == 112;
         } catch (Throwable e) {
            result = false;
            FensaTix.reportCrash(e, this);
         }
      }

      return result;
   }

   public static final boolean isSensitiveField(final View view) {
      boolean sensitive = false;
      // Tests the class object, while each private check tests the instance, so both must pass the
      // ignore test for a check to run.
      if (FensaTix.isIgnored(InputValidator.class)) {
         sensitive = false;
      } else {
         try {
            // A view that is not a TextView is never sensitive.
            if (view instanceof TextView) {
               if (instance.isPasswordInput((TextView)view) || instance.isValidCardNumber((TextView)view) || instance.isNumberInput((TextView)view) || instance.isDateTimeInput((TextView)view) || instance.isPhoneInput((TextView)view) || instance.isEmailInput((TextView)view)) {
                  sensitive = true;
               }
            }
         } catch (Throwable e) {
            FensaTix.reportCrash(e, InputValidator.class);
            sensitive = false;
         }
      }

      return sensitive;
   }

   private InputValidator() {
   }

   static {
      instance = new InputValidator();
   }
}
