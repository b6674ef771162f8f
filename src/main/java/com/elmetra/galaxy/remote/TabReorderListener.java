/*
 * Applies a new tab order chosen in a dialog to the remote layout and then reloads the remote
 * screen. oldTabs and newTabs are compared position by position. Each moved tab goes to its index
 * in newTabs, and saved copy-tab or copy-button indexes in default preferences follow it when they
 * point at that tab of this remote. The old-to-new index map then updates history, the layout is
 * saved, and the screen restarts with the remote name and history index.
 */
package com.elmetra.galaxy.remote;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

class TabReorderListener implements DialogInterface.OnClickListener{
  final NewInstanceMyNewRemoteScreen screen;
  final ArrayList oldTabs;
  final ArrayList newTabs;
  
  TabReorderListener(NewInstanceMyNewRemoteScreen screen, ArrayList oldTabs, ArrayList newTabs){
    this.screen = screen;
    this.oldTabs = oldTabs;
    this.newTabs = newTabs;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which){
    int tabCount = oldTabs.size();
    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(NewInstanceMyNewRemoteScreen.context);
    boolean copyTab = settings.getBoolean("copyTab", false);
    String copyRemote = settings.getString("copyTabRemote", "");
    int copyTabIndex = settings.getInt("copyTabIndex", -1);
    String copyTabMode = settings.getString("copyTabMode", "basic");
    String remoteName = NewInstanceMyNewRemoteScreen.remoteLayout.getRemoteName();
    boolean copyButton = settings.getBoolean("copyButtonAdvanced", false);
    String copyButtonRemote = settings.getString("copyButtonAdvancedRemoteName", "");
    int copyButtonTabIndex = settings.getInt("copyButtonAdvancedTabIndex", -1);
    int[] tabIndexArray = new int[tabCount];
    for(int i=0; i < tabCount; i++){
      if(!oldTabs.get(i).equals(newTabs.get(i))){
        // indexOf uses equals, so with duplicate entries the first match wins, and a tab absent
        // from newTabs gives -1.
        int newIndex = newTabs.indexOf(oldTabs.get(i));
        NewInstanceMyNewRemoteScreen.remoteLayout.moveTab(i, newIndex);
        tabIndexArray[i] = newIndex;
        // The saved tab index is remapped only for advanced-mode copies from this same remote.
        if(copyTab && remoteName.equals(copyRemote) && i == copyTabIndex && copyTabMode.equals("advanced")){
          SharedPreferences.Editor editor = settings.edit();
          editor.putInt("copyTabIndex", newIndex);
          editor.commit();
        }
        if(copyButton && remoteName.equals(copyButtonRemote) && i == copyButtonTabIndex){
          SharedPreferences.Editor editor = settings.edit();
          editor.putInt("copyButtonAdvancedTabIndex", newIndex);
          editor.commit();
        }
      }
      else{
        // -1 marks a tab that kept its place: old [A,B,C] and new [B,A,C] give [1,0,-1].
        tabIndexArray[i] = -1;
      }
    }
    if(NewInstanceMyNewRemoteScreen.remoteLayout.getHistoryIndex() > 0){
      NewInstanceMyNewRemoteScreen.remoteLayout.updateHistoryTabs(tabIndexArray);
    }
    NewInstanceMyNewRemoteScreen.remoteLayout.save();
    Intent i = new Intent(NewInstanceMyNewRemoteScreen.context, NewInstanceMyNewRemoteScreen.class);
    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    i.putExtra("remoteName", remoteName);
    i.putExtra("historyIndex", NewInstanceMyNewRemoteScreen.remoteLayout.getHistoryIndex());
    screen.startActivity(i);
  }
}
