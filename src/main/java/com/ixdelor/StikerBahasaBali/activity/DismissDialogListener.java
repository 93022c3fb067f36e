/*
 * Click listener for a dialog button that only dismisses the dialog it belongs to; the stored
 * activity reference is not read.
 */
package com.ixdelor.StikerBahasaBali.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener
{
	final StickerPackListActivity activity;

	DismissDialogListener(StickerPackListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
