package com.elmetra.galaxy.remote;

import android.content.DialogInterface;

/**
 * Closes the dialog and changes nothing.
 */
class DismissListener implements DialogInterface.OnClickListener {
  final RemoteAcScreen screen;
  
  DismissListener(RemoteAcScreen screen){
    this.screen = screen;
  }
  
  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    //Do nothing
  }
}
