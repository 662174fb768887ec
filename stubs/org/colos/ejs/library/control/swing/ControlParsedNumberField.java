// Stand-in for the EJS library's parsed number field element: here a number field like ControlNumberField.
package org.colos.ejs.library.control.swing;

public class ControlParsedNumberField extends ControlNumberField {
}
