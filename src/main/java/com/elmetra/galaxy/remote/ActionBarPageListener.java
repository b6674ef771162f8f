/*
 * Keeps the action bar's selected navigation item in step with the view pager: each selected page
 * position is passed straight to the bar.
 */
package com.elmetra.galaxy.remote;

import android.app.ActionBar;

class ActionBarPageListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener{
  final RemoteAmplifierAVScreen screen;
  final ActionBar bar;
  
  ActionBarPageListener(RemoteAmplifierAVScreen screen, ActionBar bar){
    this.screen = screen;
    this.bar = bar;
  }
  
  @Override
  public void onPageSelected(int position){
    bar.setSelectedNavigationItem(position);
  }
}
