/*
 * Callbacks for InfoDialog buttons; perform runs only after the dialog has been dismissed.
 */
package app.dialog;

/**
 * What a dialog button does when it is tapped.
 */
public interface Action {
    void perform();
}
