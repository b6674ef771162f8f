package com.elmetra.galaxy.remote;

import android.app.ActionBar;

/**
 * Keeps the action bar's selection in step with the page.
 */
class ActionBarPageListener extends android.support.v4.view.cr{
  final RemoteAcScreen screen;
  final ActionBar bar;
  
  ActionBarPageListener(RemoteAcScreen screen, ActionBar bar){
    this.screen = screen;
    this.bar = bar;
  }
  
  @Override
  public void a(int position){
    // Page position and navigation item index must match one to one.
    bar.setSelectedNavigationItem(position);
  }
}
