/*
 * Removes the tab picked in a dialog and reopens the remote screen with the remote name, history
 * index and a tab to show. Dialog item which removes tab which + 1, so item 0 removes tab 1.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;
import android.content.Intent;

class TabSelectListener implements DialogInterface.OnClickListener{
  final NewInstanceMyNewRemoteScreen screen;
  
  TabSelectListener(NewInstanceMyNewRemoteScreen screen){
    this.screen = screen;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which){
    NewInstanceMyNewRemoteScreen.remoteLayout.removeTab(which + 1);
    int goToTab = NewInstanceMyNewRemoteScreen.viewPager.getCurrentItem();
    // A current page at or after the removed tab moves to the tab before it: on page 3, item 1
    // removes tab 2 and the pager opens on page 1.
    if(goToTab >= which + 1){
      goToTab = which;
    }
    Intent i = new Intent(NewInstanceMyNewRemoteScreen.context, NewInstanceMyNewRemoteScreen.class);
    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    i.putExtra("remoteName", NewInstanceMyNewRemoteScreen.remoteLayout.getRemoteName());
    i.putExtra("goToTab", goToTab);
    i.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remoteLayout.getHistoryIndex());
    screen.startActivity(i);
  }
}
