/*
 * Shows the send-error string as a long toast centered on screen; SendPatternRunnable posts it to
 * the UI thread when transmit returns nonzero.
 */
package com.elmetra.galaxy.remote;

import android.view.Gravity;
import android.widget.Toast;

class ShowSendErrorToast implements Runnable{
  final SendPatternRunnable parent;
  
  ShowSendErrorToast(SendPatternRunnable parent){
    this.parent = parent;
  }
  
  @Override
  public void run(){
    Toast myToast = Toast.makeText(RemoteAmplifierAVScreen.activity,
        RemoteAmplifierAVScreen.activity.getString(R.string.sendErrorText),
        Toast.LENGTH_LONG);
    myToast.setGravity(Gravity.CENTER, 0, 0);
    myToast.show();
  }
}
