/*
 * Click listener for a dialog button that dismisses its dialog, ignoring which button was pressed
 * and the stored activity.
 */
package com.ixdelor.StikerBahasaBali.activity;

import android.content.DialogInterface;

class DismissInfoDialogListener implements DialogInterface.OnClickListener
{
	final StickerPackListActivity activity;

	DismissInfoDialogListener(StickerPackListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
