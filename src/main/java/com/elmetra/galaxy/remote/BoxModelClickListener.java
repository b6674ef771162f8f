/*
 * Moves the remote to the next numbered model, or back to model "0" with a short toast when that
 * model has no asset, by filling the static RemoteBoxScreen.remoteIntent and starting it with
 * FLAG_ACTIVITY_CLEAR_TOP from the owning fragment.
 */
package com.elmetra.galaxy.remote;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class BoxModelClickListener implements View.OnClickListener
{
	final BoxFragment owner;
	BoxModelClickListener(BoxFragment owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view)
	{
		// modelFile must parse as an integer, otherwise NumberFormatException is thrown; for
		// example "3" gives modelNum 4.
		int modelNum = Integer.parseInt(RemoteBoxScreen.modelFile) + 1;
		// When remoteCodes has an asset for modelNum, the next model is opened and named from
		// my_device_button plus the number, such as "... 4".
		if(RemoteBoxScreen.remoteCodes.hasAsset(modelNum))
		{
			RemoteBoxScreen.remoteIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			RemoteBoxScreen.remoteIntent.putExtra("deviceType", RemoteBoxScreen.deviceType);
			RemoteBoxScreen.remoteIntent.putExtra("tvBrand", RemoteBoxScreen.tvBrand);
			RemoteBoxScreen.remoteIntent.putExtra("modelFile", String.valueOf(modelNum));
			RemoteBoxScreen.remoteIntent.putExtra("modelName", owner.getString(R.string.my_device_button) + " " + modelNum);
		}
		else
		{
			Toast toast = Toast.makeText(RemoteBoxScreen.context, owner.getString(R.string.sorry_no_model_message), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM, 0, 0);
			toast.show();
			RemoteBoxScreen.remoteIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			RemoteBoxScreen.remoteIntent.putExtra("deviceType", RemoteBoxScreen.deviceType);
			RemoteBoxScreen.remoteIntent.putExtra("tvBrand", RemoteBoxScreen.tvBrand);
			// Without that asset the model resets to "0" under the set_top_box_button name.
			RemoteBoxScreen.remoteIntent.putExtra("modelFile", "0");
			RemoteBoxScreen.remoteIntent.putExtra("modelName", owner.getString(R.string.set_top_box_button));
		}
		// Set on both paths, so the started screen always receives fromMyDevices as the string
		// "false".
		RemoteBoxScreen.remoteIntent.putExtra("fromMyDevices", "false");
		owner.startActivity(RemoteBoxScreen.remoteIntent);
	}
}
