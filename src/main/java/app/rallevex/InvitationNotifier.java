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
				// Reference comparison: matches only when the invitation's target is the very
				// object held as current user.
				if (ParseUser.getCurrentUser() == arg.getInvitationTo()
					&& arg.getInvitationStatus() == 0)
				{
					if (arg.getInvitationBy().isDataAvailable())
					{
						Toast.makeText(runnable.h(), "work load 2", Toast.LENGTH_SHORT)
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
							// Loads the inviter instead of showing a dialog; a failed load is only
							// printed.
							arg.getInvitationBy().fetchIfNeeded();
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
				if (ParseUser.getCurrentUser() == arg.getInvitationTo()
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
