package app.rallevex;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.mivozo.enjoylife.activity.LiveStreamActivity;

/**
 * Closes the invite dialog and opens LiveStreamActivity as a non-owner on the given channel and PK
 * host.
 */
public final class PkInviteClickListener implements View.OnClickListener
{
	public final PopularStreamerFragment fragment;
	public final Dialog dialog;
	public final String channel, ralleVexId;

	@Override
	public final void onClick(View v)
	{
		dialog.cancel();
		Intent intent = new Intent(fragment.getContext(), LiveStreamActivity.class)
			.putExtra("channel", channel)
			.putExtra("isOwner", false)
			.putExtra("ralleVexID", ralleVexId);
		// Starts the activity through the fragment's host, which must be attached; the dialog is
		// already cancelled if this throws.
		fragment.startActivity(intent);
	}

	public PkInviteClickListener(PopularStreamerFragment fragment, Dialog dialog, String channel, String ralleVexId)
	{
		this.fragment = fragment;
		this.dialog = dialog;
		this.channel = channel;
		this.ralleVexId = ralleVexId;
	}

}
