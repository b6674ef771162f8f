/*
 * Turns touches on a tab's gesture pad into a drag of the selected key in the shared remote
 * layout. A press stops the pager from paging and starts the drag at the touch point, moves update
 * it, and lift or cancel re-enables paging and drops the key on the current page. With no key
 * selected (-1), every touch is consumed and nothing moves.
 */
package com.elmetra.galaxy.remote;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class PadTouchListener implements View.OnTouchListener{
  final SectionFragment fragment;
  final FrameLayout layout;
  
  PadTouchListener(SectionFragment fragment, FrameLayout layout){
    this.fragment = fragment;
    this.layout = layout;
  }
  
  @Override
  public boolean onTouch(View v, MotionEvent event){
    if(NewInstanceMyNewRemoteScreen.remoteLayout.getSelectedKey() == -1){
      return true;
    }
    switch(event.getAction()){
      case (MotionEvent.ACTION_DOWN):
        NewInstanceMyNewRemoteScreen.viewPager.setPagingEnabled(false);
        NewInstanceMyNewRemoteScreen.remoteLayout.startDrag(layout, (int)event.getX(), (int)event.getY());
        break;
      case (MotionEvent.ACTION_MOVE):
        NewInstanceMyNewRemoteScreen.remoteLayout.drag((int)event.getX(), (int)event.getY());
        return true;
      case (MotionEvent.ACTION_UP):
      case (MotionEvent.ACTION_CANCEL):
        NewInstanceMyNewRemoteScreen.viewPager.setPagingEnabled(true);
        NewInstanceMyNewRemoteScreen.remoteLayout.drop(NewInstanceMyNewRemoteScreen.viewPager.getCurrentItem(), (int)event.getX(), (int)event.getY());
        return true;
    }
    return true;
  }
}
