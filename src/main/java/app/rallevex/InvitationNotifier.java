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
				Objects.requireNonNull(fragment);
				// Matches when the invitation's target has the current user's object id.
				if (invitation.getInvitationTo() != null && ParseUser.getCurrentUser().hasSameId(invitation.getInvitationTo())
					&& invitation.getInvitationStatus() == 0)
				{
					if (invitation.getInvitationBy().isDataAvailable())
					{
						Toast.makeText(fragment.getActivity(), "work load 2", Toast.LENGTH_SHORT)
							.show();
						fragment.showMessageDialog(
							invitation.getInvitationBy().getName()
								+ " invite you to join PK-Host",
							invitation.getChannelName(), invitation.getObjectId());
					}
					else
					{
						// Loads the inviter in the background, then runs again to show the dialog;
						// a failed load is only printed.
						invitation.getInvitationBy().fetchIfNeededInBackground(new InviterCallback());
					}
				}
				break;
			}
			default:
			{
				Objects.requireNonNull(fragment);
				if (invitation.getInvitationTo() != null && ParseUser.getCurrentUser().hasSameId(invitation.getInvitationTo())
					&& invitation.getInvitationStatus() == 0)
				{
					if (invitation.getInvitationBy().isDataAvailable())
						fragment.showMessageDialog(
							invitation.getInvitationBy().getName()
								+ " invite you to join PK-Host",
							invitation.getChannelName(), invitation.getObjectId());
					else
					{
						invitation.getInvitationBy().fetchIfNeededInBackground(new InviterCallback());
					}
				}
			}
		}
	}

	/** Runs the notifier again once the inviter is loaded. */
	final class InviterCallback implements GetCallback<ParseObject>
	{
		@Override
		public void done(ParseObject inviter, ParseException e)
		{
			if (e == null)
				run();
			else
				e.printStackTrace();
		}
	}

	public InvitationNotifier(PopularStreamerFragment fragment, RalleVex invitation, int type)
	{
		this.type = type;
		this.fragment = fragment;
		this.invitation = invitation;
	}
}
