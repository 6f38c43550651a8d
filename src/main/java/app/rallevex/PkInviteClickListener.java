package app.rallevex;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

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
		Fragment t = fragment;
		dialog.cancel();
		Intent intent = new Intent(t.getContext(), LiveStreamActivity.class)
			.putExtra("channel", channel)
			.putExtra("isOwner", false)
			.putExtra("ralleVexID", ralleVexId);
		// Starts the activity through the fragment's host, which must be attached; the dialog is
		// already cancelled if this throws.
		t.startActivity(intent);
	}

	public PkInviteClickListener(PopularStreamerFragment f, Dialog d, String ch, String ph)
	{
		fragment = f;
		dialog = d;
		channel = ch;
		ralleVexId = ph;
	}

}
