package com.elmetra.galaxy.remote;

import android.content.DialogInterface;

/**
 * Maps a menu position to an action.
 */
class MenuChoiceListener implements DialogInterface.OnClickListener{
  final NewInstanceMyNewRemoteScreen screen;
  final boolean hasExtraOptions;
  
  MenuChoiceListener(NewInstanceMyNewRemoteScreen screen, boolean hasExtraOptions){
    this.screen = screen;
    this.hasExtraOptions = hasExtraOptions;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which){
    if(which == 0){
      screen.showRenameDialog();
    }
    else if(which == 1){
      screen.showDeleteDialog();
    }
    else if(which == 2){
      // The meaning of index 2 depends on hasExtraOptions.
      if(!hasExtraOptions){
        screen.showResetDialog();
      }
      else{
        // with extra options the third entry is absent, so index 2 is the last option
        screen.showHelp();
      }
    }
    else if(which == 3){
      screen.showHelp();
    }
  }
}
