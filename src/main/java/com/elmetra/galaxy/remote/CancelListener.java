/*
 * Dialog click handler that takes no action when its button is pressed; it only keeps the screen
 * it was built with.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
  final RemoteAmplifierAVScreen screen;
  
  CancelListener(RemoteAmplifierAVScreen screen){
    this.screen = screen;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int whichButton) {
    //Do nothing
  }
}
