/*
 * Adapts a Callable to the dialog Action interface: perform runs it once and prints any exception
 * instead of throwing it.
 */
package app.ui;

import java.util.concurrent.Callable;

import app.dialog.Action;

public class CallableAction implements Action {

    public final Callable callable;

    public CallableAction(Callable callable){
        this.callable=callable;
    }

    @Override
    public void perform(){
        try {
            callable.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
