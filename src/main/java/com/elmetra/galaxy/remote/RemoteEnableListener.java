/*
 * Switches the remote layout on or off when a toggle changes. Enabling marks the layout active,
 * makes the overlay layout clickable, shows it when there is history, and shows the grid in edit
 * mode. Disabling marks it inactive, clears the key selection, hides the overlay and dismisses the
 * grid in edit mode. Both paths end by setting the sound effects of all twelve sound buttons to
 * the new state.
 */
package com.elmetra.galaxy.remote;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RelativeLayout;

class RemoteEnableListener implements OnCheckedChangeListener {
  final NewInstanceMyNewRemoteScreen screen;
  final RelativeLayout layout;
  final Button soundButton1;
  final Button soundButton2;
  final Button soundButton3;
  final Button soundButton4;
  final Button soundButton5;
  final Button soundButton6;
  final Button soundButton7;
  final Button soundButton8;
  final Button soundButton9;
  final Button soundButton10;
  final Button soundButton11;
  final Button soundButton12;
  
  RemoteEnableListener(NewInstanceMyNewRemoteScreen screen, RelativeLayout layout, Button soundButton1, Button soundButton2, Button soundButton3, Button soundButton4, Button soundButton5, Button soundButton6, Button soundButton7, Button soundButton8, Button soundButton9, Button soundButton10, Button soundButton11, Button soundButton12){
    this.screen = screen;
    this.layout = layout;
    this.soundButton1 = soundButton1;
    this.soundButton2 = soundButton2;
    this.soundButton3 = soundButton3;
    this.soundButton4 = soundButton4;
    this.soundButton5 = soundButton5;
    this.soundButton6 = soundButton6;
    this.soundButton7 = soundButton7;
    this.soundButton8 = soundButton8;
    this.soundButton9 = soundButton9;
    this.soundButton10 = soundButton10;
    this.soundButton11 = soundButton11;
    this.soundButton12 = soundButton12;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton buttonView,
      boolean isChecked) {
    if(isChecked){
      NewInstanceMyNewRemoteScreen.remoteLayout.setActive(true);
      layout.setClickable(true);
      // The overlay is made visible only when the history index is above zero; at zero it keeps
      // whatever visibility it already had.
      if(NewInstanceMyNewRemoteScreen.remoteLayout.getHistoryIndex() > 0){
        layout.setVisibility(View.VISIBLE);
      }
      // The grid appears only if the layout is also in edit mode; otherwise enabling leaves the
      // grid as it is.
      if(NewInstanceMyNewRemoteScreen.remoteLayout.isEditing()){
        screen.showGrid();
      }
    }
    else{
      NewInstanceMyNewRemoteScreen.remoteLayout.setActive(false);
      // The selection is cleared only on disable; enabling again does not restore it.
      NewInstanceMyNewRemoteScreen.remoteLayout.clearSelection();
      layout.setClickable(false);
      layout.setVisibility(View.INVISIBLE);
      if(NewInstanceMyNewRemoteScreen.remoteLayout.isEditing()){
        screen.dismissGrid(true);
      }
    }
    // Button sounds follow the toggle for all twelve buttons whichever branch ran: on when
    // enabled, off when disabled.
    soundButton1.setSoundEffectsEnabled(isChecked);
    soundButton2.setSoundEffectsEnabled(isChecked);
    soundButton3.setSoundEffectsEnabled(isChecked);
    soundButton4.setSoundEffectsEnabled(isChecked);
    soundButton5.setSoundEffectsEnabled(isChecked);
    soundButton6.setSoundEffectsEnabled(isChecked);
    soundButton7.setSoundEffectsEnabled(isChecked);
    soundButton8.setSoundEffectsEnabled(isChecked);
    soundButton9.setSoundEffectsEnabled(isChecked);
    soundButton10.setSoundEffectsEnabled(isChecked);
    soundButton11.setSoundEffectsEnabled(isChecked);
    soundButton12.setSoundEffectsEnabled(isChecked);
  }
}
