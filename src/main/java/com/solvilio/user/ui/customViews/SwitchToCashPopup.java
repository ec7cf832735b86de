/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.solvilio.user.ui.customViews;

public class SwitchToCashPopup {
}
