package app.rallevex;

import android.widget.Toast;

import com.parse.ParseException;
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
						try
						{
							// Loads the inviter, then runs again to show the dialog; a failed load is
							// only printed.
							arg.getInvitationBy().fetchIfNeeded();
							run();
						}
						catch (ParseException e1)
						{
							e1.printStackTrace();
						}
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
						try
						{
							arg.getInvitationBy().fetchIfNeeded();
							run();
						}
						catch (ParseException e1)
						{
							e1.printStackTrace();
						}
					}
				}
			}
		}
	}

	public InvitationNotifier(PopularStreamerFragment fragment, RalleVex invitation, int i)
	{
		type = i;
		this.fragment = fragment;
		this.invitation = invitation;
	}
}
