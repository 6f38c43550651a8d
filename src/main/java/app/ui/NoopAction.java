/*
 * Action whose perform does nothing; UiUtils passes it as a dialog's cancel action.
 */
package app.ui;

import app.dialog.Action;

public class NoopAction implements Action {


    @Override
    public void perform() {
    }
}
