/*
 * ViewerStreamEventHandler implements it to send the gift at the tapped position.
 */
package app.listener;

import android.view.View;

/**
 * Click on a row of a list; position is the row's adapter position.
 */
public interface ItemClickListener {

    void onItemClick(View view, int position);
}
