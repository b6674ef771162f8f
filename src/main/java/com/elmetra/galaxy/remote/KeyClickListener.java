/*
 * Forwards a key button's click to the shared remote layout as a press of that button with its
 * index, then calls afterKeyPress, but only while the layout is active.
 */
package com.elmetra.galaxy.remote;

import android.view.View;
import android.widget.Button;

class KeyClickListener implements View.OnClickListener{
  final NewInstanceMyNewRemoteScreen screen;
  final Button button;
  final int index;
  
  KeyClickListener(NewInstanceMyNewRemoteScreen screen, Button button, int index){
    this.screen = screen;
    this.button = button;
    this.index = index;
  }
  
  @Override
  public void onClick(View v){
    if(NewInstanceMyNewRemoteScreen.remoteLayout.isActive()){
      NewInstanceMyNewRemoteScreen.remoteLayout.pressKey(button, index);
      NewInstanceMyNewRemoteScreen.remoteLayout.afterKeyPress();
    }
  }
}
