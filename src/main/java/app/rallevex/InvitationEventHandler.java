/*
 * Live-query callback that hands each received object to InvitationNotifier by posting to the main
 * looper, so the notifier's toasts and dialogs run on the UI thread.
 */
package app.rallevex;

import android.os.Handler;
import android.os.Looper;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import java.util.Objects;

import model.parse.RalleVex;

/**
 * Passes each live-query event's RalleVex to InvitationNotifier with the same type.
 */
public final class InvitationEventHandler implements SubscriptionHandling.HandleEventCallback
{
	public final int type;
	public final PopularStreamerFragment fragment;

	@Override
	public final void onEvent(ParseQuery query, ParseObject object)
	{
		// Type 0 forwards notifier type 0; any other value becomes notifier type 1.
		switch(type)
		{
			case 0 :
			{
				// The cast assumes the subscription only delivers RalleVex objects.
				RalleVex invitation = (RalleVex) object;
				// A null fragment throws here, on the callback's thread, before anything is
				// posted.
				Objects.requireNonNull(fragment);
				// A new Handler is made for each event.
				new Handler(Looper.getMainLooper()).post(
					new InvitationNotifier(fragment, invitation, 0));
				break;
			}
			default :
			{
				RalleVex invitation = (RalleVex) object;
				Objects.requireNonNull(fragment);
				new Handler(Looper.getMainLooper()).post(
					new InvitationNotifier(fragment, invitation, 1));
				break;
			}
		}
	}

	public InvitationEventHandler(PopularStreamerFragment fragment, int type)
	{
		this.type = type;
		this.fragment = fragment;
	}
}
