/*
 * Dialog button listener holding a MainScreen; its onClick is empty, so pressing the button only
 * closes the dialog.
 */
package com.elmetra.galaxy.s4.remote;

import com.elmetra.galaxy.remote.MainScreen;

import android.content.DialogInterface;

public class MainScreenClickListener implements DialogInterface.OnClickListener {
  
  final MainScreen screen;
  
  public MainScreenClickListener(MainScreen screen) {
    this.screen = screen;
  }
  
@Override
public void onClick(DialogInterface dialog, int id) {
}
}
