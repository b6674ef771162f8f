/*
 * Renames the current device's file in the private devices directory to the name typed in the
 * dialog. Empty, single-space or slash-containing names, an existing target and a failed rename
 * each end in an error toast. A successful rename reopens the main screen on its device list and
 * shows a success toast.
 */
package com.elmetra.galaxy.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class RenameDeviceListener implements DialogInterface.OnClickListener {
  final RemoteAmplifierAVScreen screen;
  final EditText input;
  
  RenameDeviceListener(RemoteAmplifierAVScreen screen, EditText input){
    this.screen = screen;
    this.input = input;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    String newName = input.getText().toString();
    String toastMessage = "";
    // The checks are exact matches: only an empty name, exactly one space, or any backslash or
    // forward slash is refused here.
    if (newName.equals("") || newName.equals(" ") || newName.equals(null) || newName.contains("\\") || newName.contains("/")) {
      toastMessage = screen.getString(R.string.invalidRenameText);
    }
    else if(newName.equals(RemoteAmplifierAVScreen.remoteName)){
      // An unchanged name returns before any file work, so no toast is shown.
      return;
    }
    else {
      File root = screen.getDir("devices", Context.MODE_PRIVATE);
      File file      = new File(root,newName);
      if(file.exists()){
        toastMessage = screen.getString(R.string.remoteExistsText);
      }
      else{
        file = new File(root,RemoteAmplifierAVScreen.remoteName);
        // renameTo's result is the only sign of success; false falls back to the invalid-name
        // message.
        boolean renamed = file.renameTo(new File(root, newName));
        if(renamed){
          toastMessage = screen.getString(R.string.remoteRenamedText);
          Intent i = new Intent(RemoteAmplifierAVScreen.activity, MainScreen.class);
          i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          i.putExtra("goToMyDevices", "true");
          screen.startActivity(i);
        }
        else{
          toastMessage = screen.getString(R.string.invalidRenameText);
        }
      }
    }
    Toast myToast = Toast.makeText(RemoteAmplifierAVScreen.activity, toastMessage, Toast.LENGTH_SHORT);
    myToast.setGravity(Gravity.CENTER, 0, 0);
    myToast.show();
  }
}
