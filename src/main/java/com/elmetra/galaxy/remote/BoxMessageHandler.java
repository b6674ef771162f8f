/*
 * A Handler that consumes messages whose what is 1, 2 or 6 and passes every other message to
 * Handler's default handleMessage, which does nothing.
 */
package com.elmetra.galaxy.remote;

import android.os.Handler;
import android.os.Message;

final class BoxMessageHandler extends Handler
{
	@Override
	public void handleMessage(Message message)
	{
		// Messages 1, 2 and 6 are consumed with no action; any other message goes to the base
		// Handler.
		switch (message.what)
		{
			case 1:
			case 2: break;
			case 6: break;
			default: super.handleMessage(message); break;
		}
	}
}
