package com.elmetra.galaxy.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;

/**
 * Removes the current device's file and its private model copy, then opens the device list.
 */
class DeleteDeviceListener implements DialogInterface.OnClickListener {
  final RemoteAmplifierAVScreen screen;
  
  DeleteDeviceListener(RemoteAmplifierAVScreen screen){
    this.screen = screen;
  }
  
  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    File root = screen.getDir("devices", Context.MODE_PRIVATE);
    File file      = new File(root,RemoteAmplifierAVScreen.remoteName);
    file.delete();
    // The private model copy is removed whatever delete returned.
    RemoteAmplifierAVScreen.config.deleteDeviceFile(RemoteAmplifierAVScreen.modelFile);
    Intent it = new Intent(RemoteAmplifierAVScreen.activity, MainScreen.class);
    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    it.putExtra("goToMyDevices", "true");
    screen.startActivity(it);
    
    // The toast is shown after the screen change starts, so it stays visible there.
    Toast myToast = Toast.makeText(RemoteAmplifierAVScreen.activity, screen.getString(R.string.remoteDeletedText), Toast.LENGTH_SHORT);
    myToast.setGravity(Gravity.CENTER, 0, 0);
    myToast.show();
  }
}
