/*
 * Handles touches on one remote button in two modes. In edit mode a press records the start point
 * and the button's stored center. A move of more than 50 pixels starts a drag that shifts margins
 * live. Lifting writes the final centers to the config files, moving every selected button
 * together when this button is part of a multi-button selection, and otherwise optionally snapping
 * to guide lines. Outside edit mode a press tints the button and, for "regular" and
 * "custom_IR_code" types, arms a long-press timer; lifting restores the stored tint and cancels
 * that timer. Drag and timer state live in fields on the activity.
 */
package com.elmetra.galaxy.s4.remote.newremote;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

class ButtonTouchListener implements View.OnTouchListener {
final RemoteLayoutActivity activity;
final File file;
final Button button;
ButtonTouchListener(final RemoteLayoutActivity activity, final File file, final Button button) { this.activity=activity;this.file=file;this.button=button; }
@Override
				public boolean onTouch(View view, MotionEvent event) {
					// In edit mode every event returns false except the end of a drag, which
					// returns true.
					if (activity.isEditMode()) {
						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
								// Paging stays off from DOWN until UP or CANCEL turns it back on.
								activity.pager.setPagingEnabled(false);
								activity.dragging = false;
								activity.downRawX = event.getRawX();
								activity.downRawY = event.getRawY();
								// The start center comes from the saved config, not from the view.
								// MOVE and the single-button UP both compute the new center as
								// this stored center minus the finger offset.
								ButtonConfig config = new ButtonConfig(file);
								activity.initialX = config.getX();
								activity.initialY = config.getY();
								break;
							case MotionEvent.ACTION_CANCEL:
							// CANCEL is handled exactly like UP, so an interrupted drag is still
							// committed to the files.
							case MotionEvent.ACTION_UP:		
								activity.pager.setPagingEnabled(true);
								if (activity.dragging) {
									// dx and dy are start minus current, so subtracting them moves
									// a center with the finger. For example, down at rawX 300 and
									// up at 340 gives dx = -40, and a stored x of 200 becomes 240.
									int dx = (int) (activity.downRawX - event.getRawX());
									int dy = (int) (activity.downRawY - event.getRawY());
									// The group branch runs only when buttonFiles holds this
									// button plus at least one other. An empty map, a map without
									// this button, or one holding only this button all take the
									// single-button path.
									if (activity.buttonFiles.size() != 0 && activity.buttonFiles.containsKey(button) && !(activity.buttonFiles.containsKey(button) && activity.buttonFiles.size() == 1)) {
										ArrayList files = new ArrayList();
										for (Map.Entry<Button, File> entry : activity.buttonFiles.entrySet()) {			
											files.add(entry.getValue());
										}
										// Every selected button's layout is saved before any of
										// their configs is moved and rewritten.
										activity.saveLayouts(files, activity.pager.getCurrentPage(), false);
										for (Map.Entry<Button, File> entry : activity.buttonFiles.entrySet()) {
											Button currentButton = entry.getKey();
											File currentFile = entry.getValue();
											config = new ButtonConfig(currentFile);
											// Each member is shifted from its own stored center,
											// so spacing is kept except where clamping pulls a
											// button back inside the bounds.
											int newX = config.getX() - dx;
											int newY = config.getY() - dy;
											// Edges lie half the size away from the center. For
											// example, with minX 0 and width 100, a newX of 30
											// puts the left edge at -20, so newX becomes 50.
											if (newX - currentButton.getWidth()/2 < activity.minX) {
												newX = activity.minX + currentButton.getWidth()/2;
											} else if (newX + (currentButton.getWidth()/2) > activity.maxX) {
												newX = activity.maxX -(currentButton.getWidth()/2);
											}
											if (newY - currentButton.getHeight()/2 < activity.minY) {
												newY = activity.minY + currentButton.getHeight()/2;
											} else if (newY + (currentButton.getHeight()/2) > activity.maxY) {
												newY = activity.maxY -(currentButton.getHeight()/2);
											}		
											config.setPosition(newX,newY);
											config.save(currentFile); 
										}
										} else {
											// The single button starts from initialX and initialY
											// captured at DOWN; the config is reloaded only to
											// receive the new position.
											config = new ButtonConfig(file);
											int newX = activity.initialX - dx;
											int newY = activity.initialY - dy;
											// Snapping reads the view's current margins, which the
											// MOVE handler has already set to the dragged
											// position.
											if (activity.snapToGuides) {
												FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
												int topMargin = params.topMargin;
												int leftMargin = params.leftMargin;
												// -100 marks "no guide found" on that side; the
												// checks below skip a side whose guide is still
												// -100.
												int lastHRulerAdded = -100;
												int lastVRulerAdded = -100;
												int horizontalRulersCount = activity.horizontalGuides.size();
												int verticalRulersCount = activity.verticalGuides.size();
												int i = 0;
												// Walking the list in order, this loop stops at the
												// first guide at or past the top edge and keeps the
												// one before it. The next loop resumes from that
												// index to find the first guide at or past the
												// bottom edge.
												while (i < horizontalRulersCount) {
													if (topMargin-activity.horizontalGuides.get(i) <= 0) {
														break;
													}
													lastHRulerAdded = activity.horizontalGuides.get(i);
													i++;
												}
												int snapButtonMarginY = topMargin + view.getHeight();
												int nextHRuleY = -100;
												while (i < horizontalRulersCount) {
													if (snapButtonMarginY-activity.horizontalGuides.get(i) <= 0) {
														nextHRuleY=activity.horizontalGuides.get(i);
													break;
													}
													i++;
												}
												// find the last vertical guide before the left edge
												i = 0;
												while (i < verticalRulersCount) {
													if (leftMargin-activity.verticalGuides.get(i) <= 0) {
														break;
													}
													lastVRulerAdded = activity.verticalGuides.get(i);
													i++;
												}
												// The vertical guides use the same two-pass search,
												// with the left and right edges.
												int snapButtonMarginX = leftMargin + view.getWidth();
												int nextVRuleX = -100;
												while (i < verticalRulersCount) {
													if (snapButtonMarginX-activity.verticalGuides.get(i) <= 0) {
														nextVRuleX=activity.verticalGuides.get(i);
													break;
													}
													i++;
												}
												// The previous-guide distance is measured to guide
												// plus guideOffset, where a top-snapped button is
												// placed. The next-guide distance is measured to the
												// guide itself, where a bottom-snapped edge lands.
												int distPrevH = topMargin - (activity.guideOffset + lastHRulerAdded);
												int distNextH = nextHRuleY - snapButtonMarginY;
												int distPrevV = leftMargin - (activity.guideOffset + lastVRulerAdded);
												int distNextV = nextVRuleX - snapButtonMarginX;
												
												// Only a third of snapDistance is the threshold. For
												// example, with snapDistance 30, an edge snaps only
												// when it is fewer than 10 pixels from a guide.
												int snapDistance = activity.snapDistance/3;
												// When both guides are close, the nearer one wins
												// and a tie goes to the previous guide. For example,
												// distPrevH 6 and distNextH 3 snap the bottom edge
												// to the next guide.
												if (distPrevH < snapDistance && lastHRulerAdded != -100) {
													if (distNextH < snapDistance && nextHRuleY != -100 && distPrevH > distNextH) {
														// Snapping to the next guide aligns the bottom edge,
														// so the center is the guide minus half the height.
														// Snapping to the previous guide puts the top edge
														// at guide plus guideOffset.
														params.topMargin = nextHRuleY - view.getHeight();
														newY = nextHRuleY-(view.getHeight()/2);
													} else {
														params.topMargin = lastHRulerAdded + activity.guideOffset;
														newY = lastHRulerAdded + activity.guideOffset + (view.getHeight()/2);
													}
												} else if (distNextH < snapDistance && nextHRuleY != -100) {
													params.topMargin = nextHRuleY - view.getHeight();
													newY = nextHRuleY - (view.getHeight()/2);
												}
												
												if (distPrevV < snapDistance && lastVRulerAdded != -100) {
													if (distNextV < snapDistance && nextVRuleX != -100 && distPrevV > distNextV) {
														params.leftMargin = nextVRuleX - view.getWidth();
														newX = nextVRuleX-(view.getWidth()/2);
													} else {
														params.leftMargin = lastVRulerAdded + activity.guideOffset;
														newX = lastVRulerAdded + activity.guideOffset + (view.getWidth()/2);
													}
												} else if (distNextV < snapDistance && nextVRuleX != -100) {
													params.leftMargin = nextVRuleX - view.getWidth();
													newX = nextVRuleX-(view.getWidth()/2);
												}
												
												view.setLayoutParams(params);
												
											}
											// The center is still clamped after snapping, so a
											// snap near the bounds can be pulled back inside them.
											if (newX - view.getWidth()/2 < activity.minX) {
												newX = activity.minX + view.getWidth()/2;
											} else if (newX + (view.getWidth()/2) > activity.maxX) {
												newX = activity.maxX -(view.getWidth()/2);
											}
											if (newY - view.getHeight()/2 < activity.minY) {
												newY = activity.minY + view.getHeight()/2;
											} else if (newY + (view.getHeight()/2) > activity.maxY) {
												newY = activity.maxY -(view.getHeight()/2);
											}
											config.setPosition(newX,newY);
											// As in the other save paths, the layout is saved
											// before the single button's new position is written.
											activity.saveLayout(file, activity.pager.getCurrentPage(), false);
											config.save(file);
										}
										// Returning true consumes the UP, so a finished drag does
										// not also fire the button's click.
										activity.dragging = false;
										return true;
									
									}
									// A press that never became a drag returns false, so the
									// button's normal click handling still runs.
									return false;
								case MotionEvent.ACTION_MOVE:
									int dx = (int) (activity.downRawX - event.getRawX());
									int dy = (int) (activity.downRawY - event.getRawY());
							
									// A drag starts only once the finger is more than 50 pixels
									// from the start. For example, dx 30 and dy 40 give exactly
									// 50, which is not yet a drag. After that, dragging stays
									// true, so later moves are followed even back near the start.
									double dist = Math.sqrt(dx * dx + dy * dy);
									if (activity.dragging || dist > 50) {
										activity.dragging = true;
									
										if (activity.buttonFiles.size() != 0 && activity.buttonFiles.containsKey(button) && !(activity.buttonFiles.containsKey(button) && activity.buttonFiles.size() == 1)) {
											for (Map.Entry<Button, File> entry : activity.buttonFiles.entrySet()) {
												Button currentButton = entry.getKey();
												File currentFile = entry.getValue();
												// The files are not rewritten until UP, so each move
												// applies the whole offset since DOWN to the stored
												// center instead of adding offsets up.
												config = new ButtonConfig(currentFile);
												int newX = config.getX() - dx;
												int newY = config.getY() - dy;
												FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) currentButton.getLayoutParams();
												// Margins place the top-left corner at the center
												// minus half the size. For example, center 200 with
												// width 100 gives leftMargin 150.
												params.leftMargin = newX - currentButton.getWidth()/2;
												params.topMargin = newY - currentButton.getHeight()/2;
												// During the drag, out-of-range margins are set to 0
												// or to the max bound minus the size. The UP handler
												// later clamps the stored center against the min and
												// max bounds.
												if (params.leftMargin < activity.minX) {
													params.leftMargin = 0;
												} else if ((newX + currentButton.getWidth()/2) > activity.maxX) {
													params.leftMargin = activity.maxX - currentButton.getWidth();
												}
												if (params.topMargin < activity.minY) {
													params.topMargin = 0;
												} else if ((newY + currentButton.getHeight()/2) > activity.maxY) {
													params.topMargin = activity.maxY - currentButton.getHeight();
												}
												currentButton.setLayoutParams(params); 
											}
										} else {
											// The single button follows the same margin rules,
											// starting from the center captured at DOWN.
											int newX = activity.initialX - dx;
											int newY = activity.initialY - dy;

											FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
											params.leftMargin = newX - view.getWidth()/2;
											params.topMargin = newY - view.getHeight()/2;
											if (params.leftMargin < activity.minX) {
												params.leftMargin = 0;
											} else if ((newX + view.getWidth()/2) > activity.maxX) {
												params.leftMargin = activity.maxX - view.getWidth();
											}
											if (params.topMargin < activity.minY) {
												params.topMargin = 0;
											} else if ((newY + view.getHeight()/2) > activity.maxY) {
												params.topMargin = activity.maxY - view.getHeight();
											}			
											view.setLayoutParams(params);
										}
									}
									break;
							}
	    
							return false;
						}					
						// Outside edit mode the config is reloaded on every event to get the
						// button type and the saved tint.
						ButtonConfig config = new ButtonConfig(file);
						String type = config.getType();
						String color = config.getColor();
						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
								// The pressed state tints a mutated copy of the background with a
								// fixed color, leaving shared drawable state untouched.
								Drawable drawable = button.getBackground().getConstantState().newDrawable();
								drawable.mutate();
								drawable.setColorFilter(Color.parseColor("#01bbff"), PorterDuff.Mode.MULTIPLY);
								if (!activity.useSetBackground) {
									button.setBackgroundDrawable(drawable);
								} else {
									button.setBackground(drawable);
								}
                                                            
                                if (type.equals("regular") || type.equals("custom_IR_code")) {
                                    // A handler that is still pending means the timer is already
                                    // armed, so this DOWN is consumed without restarting it.
                                    if (activity.longPressHandler != null) {
                                        return true;
                                    }
                                    // start the long-press timer
                                    if (type.equals("regular")) {
                                        activity.pendingValue = config.getRegularValue();
                                    } else {
                                        activity.pendingValue = config.getCustomValue();
                                    }
                                    activity.longPressHandler = new Handler();
                                    // pendingValue is set by type, from the regular value or the
                                    // custom one, before the runnable is posted to run 150 ms
                                    // after DOWN.
                                    activity.longPressHandler.postDelayed(activity.longPressRunnable, 150);
                                    return false;
                                }
                                return false;
							case MotionEvent.ACTION_CANCEL:
							case MotionEvent.ACTION_UP:
								// An empty stored color means no filter. Otherwise the decimal
								// string written by ButtonColorListener is parsed back into the
								// tint.
								if (!color.equals("")) {
									drawable = button.getBackground().getConstantState().newDrawable();
									drawable.mutate();
									drawable.setColorFilter(Integer.parseInt(color), PorterDuff.Mode.MULTIPLY);
									if (!activity.useSetBackground) {
										button.setBackgroundDrawable(drawable);
									} else {
										button.setBackground(drawable);
									}
								} else {
									drawable = button.getBackground().getConstantState().newDrawable();
									drawable.mutate();
									drawable.clearColorFilter();
									if (!activity.useSetBackground) {
										button.setBackgroundDrawable(drawable);
									} else {
										button.setBackground(drawable);
									}
								}

                                if (type.equals("regular") || type.equals("custom_IR_code")) {
                                    // With no pending handler the event is consumed. Otherwise the
                                    // callback is removed, the handler cleared and pendingValue
                                    // reset, so a release within 150 ms cancels the timer.
                                    if (activity.longPressHandler == null) {
                                        return true;
                                    }
                                    activity.longPressHandler.removeCallbacks(activity.longPressRunnable);
                                    activity.longPressHandler = null;
                                    activity.pendingValue = "";
                                }
                                return false;
						}
						return false;
					}
				}
