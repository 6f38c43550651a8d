package app.rallevex;

import android.widget.Toast;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.Objects;

import model.parse.RalleVex;

/**
 * Shows an invite dialog when the RalleVex targets the current user with invitation status 0; type 0
 * also shows a toast first.
 */
public final class InvitationNotifier implements Runnable
{
	public final int type;
	public final PopularStreamerFragment fragment;
	public final RalleVex invitation;

	@Override
	public final void run()
	{
		switch(type)
		{
			case 0:
			{
				PopularStreamerFragment runnable = fragment;
				RalleVex arg = invitation;
				Objects.requireNonNull(runnable);
				// Matches when the invitation's target has the current user's object id.
				if (arg.getInvitationTo() != null && ParseUser.getCurrentUser().hasSameId(arg.getInvitationTo())
					&& arg.getInvitationStatus() == 0)
				{
					if (arg.getInvitationBy().isDataAvailable())
					{
						Toast.makeText(runnable.getActivity(), "work load 2", Toast.LENGTH_SHORT)
							.show();
						runnable.showMessageDialog(
							arg.getInvitationBy().getName()
								+ " invite you to join PK-Host",
							arg.getChannelName(), arg.getObjectId());
					}
					else
					{
						// Loads the inviter in the background, then runs again to show the dialog;
						// a failed load is only printed.
						arg.getInvitationBy().fetchIfNeededInBackground(new InviterCallback());
					}
				}
				break;
			}
			default:
			{
				PopularStreamerFragment runnable = fragment;
				RalleVex arg = invitation;
				Objects.requireNonNull(runnable);
				if (arg.getInvitationTo() != null && ParseUser.getCurrentUser().hasSameId(arg.getInvitationTo())
					&& arg.getInvitationStatus() == 0)
				{
					if (arg.getInvitationBy().isDataAvailable())
						runnable.showMessageDialog(
							arg.getInvitationBy().getName()
								+ " invite you to join PK-Host",
							arg.getChannelName(), arg.getObjectId());
					else
					{
						arg.getInvitationBy().fetchIfNeededInBackground(new InviterCallback());
					}
				}
			}
		}
	}

	/** Runs the notifier again once the inviter is loaded. */
	final class InviterCallback implements GetCallback<ParseObject>
	{
		@Override
		public void done(ParseObject inviter, ParseException e1)
		{
			if (e1 == null)
				run();
			else
				e1.printStackTrace();
		}
	}

	public InvitationNotifier(PopularStreamerFragment fragment, RalleVex invitation, int i)
	{
		type = i;
		this.fragment = fragment;
		this.invitation = invitation;
	}
}
