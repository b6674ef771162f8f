/*
 * Passes the grid holder's current width and height to the remote layout as the pad size, then
 * shows the grid if the layout is both active and editing.
 */
package com.elmetra.galaxy.remote;

class ScreenSizeRunnable implements Runnable{
  final NewInstanceMyNewRemoteScreen screen;
  
  ScreenSizeRunnable(NewInstanceMyNewRemoteScreen screen){
    this.screen = screen;
  }
  
  @Override
  public void run(){
    NewInstanceMyNewRemoteScreen.remoteLayout.setPadSize(screen.gridHolder.getWidth(), screen.gridHolder.getHeight());
    if(NewInstanceMyNewRemoteScreen.remoteLayout.isActive() && NewInstanceMyNewRemoteScreen.remoteLayout.isEditing()){
      screen.showGrid();
    }
  }
}
