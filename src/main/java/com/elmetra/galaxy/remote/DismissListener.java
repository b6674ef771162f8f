/*
 * Dialog click handler whose click takes no action; the screen passed to the constructor is stored
 * and nothing more.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
  final RemoteAmplifierAVScreen screen;
  
  DismissListener(RemoteAmplifierAVScreen screen){
    this.screen = screen;
  }
  
  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    //Do nothing
  }
}
