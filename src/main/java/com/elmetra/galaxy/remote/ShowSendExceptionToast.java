/*
 * Runnable that shows the sendErrorText string as a long toast centred on screen, built from
 * RemoteAmplifierAVScreen's static activity; toast calls need the UI thread, so it runs there.
 */
package com.elmetra.galaxy.remote;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Shows the same centred long send error toast, for thrown exceptions.
 */
class ShowSendExceptionToast implements Runnable{
  final SendPatternRunnable parent;
  
  ShowSendExceptionToast(SendPatternRunnable parent){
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
