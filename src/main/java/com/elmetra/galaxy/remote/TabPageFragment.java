/*
 * Builds the view for one page of a tabbed remote-control screen, picking one of eight nearly
 * identical setups from the section number stored in the fragment's arguments. For section n it
 * looks in MyRemoteScreen.layoutDir for a marker file named tab(n-1)lay, reads a type string from
 * it through MyRemoteScreen.readLayoutType, and inflates one of five layouts according to that
 * type. It then applies the tab's background and finds twelve buttons. Each button is registered
 * with MyRemoteScreen under a name built from the tab and slot, and gets a listener made from this
 * fragment and the button. The static flag MyRemoteScreen.editMode decides the last step: outside
 * edit mode every button is styled, and inside it a type-dependent set of buttons is hidden.
 */
package com.elmetra.galaxy.remote;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;

/**
 * One fragment class serves all eight tabs, and which tab it shows depends only on the integer
 * stored under SECTION_NUMBER_KEY. Each tab therefore needs its own instance with a different
 * argument. The class declares no instance fields; the shared state it reads, the layout directory
 * and the edit flag, is held in static members of MyRemoteScreen.
 */
public class TabPageFragment extends Fragment 
{

	/**
	 * Bundle key for the one-based tab number. Values 1 to 8 select a tab in onCreateView, and any
	 * other value, including a missing key, produces a null view.
	 */
	public static final String SECTION_NUMBER_KEY = "section_number";	

	/**
	 * Returns the wired page for the requested tab, or null for an unknown section. The arguments
	 * bundle is dereferenced without a null check, so it must be set before the view is created.
	 * Type mapping shared by every tab: no marker file gives the small layout with type left
	 * empty; "b" gives big; "m" gives med; "d" gives default; any other string read from an
	 * existing file, the empty string included, gives the custom layout.
	 */
	@Override
	public View
		onCreateView
			(LayoutInflater inflater, 
			 ViewGroup 		container, 
			 Bundle 		savedInstanceState
			)
	{
		Bundle args = getArguments();
		// Bundle.getInt yields 0 when the key is absent, which lands in the default branch. Every
		// case ends in its own return, so no case falls through into the next. The braces around
		// each case body scope f, type and rootView, which lets each tab declare the same names
		// again.
		switch (args.getInt(SECTION_NUMBER_KEY))
		{
		// Section 1 uses suffix 0 throughout: marker tab0lay, background key tab0bg and button
		// names button001 to button012. Section n uses n-1 in all three places.
		case 1:
			// Tab 1
			{				 
					// The file is resolved against the shared static layoutDir. Only its existence
					// is tested here; its contents are read only when it exists.
					File f = new File(MyRemoteScreen.layoutDir, "tab0lay");
					// Starts empty so that a missing marker leaves type as "". In edit mode that
					// later selects the hide set for the small layout, and the same empty string
					// is passed to configureButton for all twelve buttons.
					String type ="";
					View rootView = null;
					// With no marker file the small layout is used, and readLayoutType is never
					// called.
					if (!f.exists())
					{
						rootView = inflater.inflate(R.layout.fragment_tab1_small, container, false);						
					}		
					else
					{
						// The result is compared with equals in the chain below and again in edit
						// mode, so readLayoutType must return a non-null string or the first
						// comparison throws.
						type = MyRemoteScreen.readLayoutType(f);
						// Trace: a marker reading "m" inflates fragment_tab1_med, and one reading
						// "zz" inflates fragment_tab1_custom. A marker that exists but reads as ""
						// also inflates the custom layout, yet in edit mode it still takes the
						// empty-type hide branch meant for the small layout.
						if(type.equals("b"))
						{
							rootView = inflater.inflate(R.layout.fragment_tab1_big, container, false);								
						}
						else if(type.equals("m"))
						{					
							rootView = inflater.inflate(R.layout.fragment_tab1_med, container, false);
						}
						else if(type.equals("d"))
						{
							rootView = inflater.inflate(R.layout.fragment_tab1_default, container, false);				
						}
						else
						{
							rootView = inflater.inflate(R.layout.fragment_tab1_custom, container, false);
						}
					}	
					// Every branch above assigns rootView, so it is non-null here. The background
					// is applied to the inflated root before any button is looked up.
					MyRemoteScreen.applyBackground(rootView, "tab0bg");				
									
					
					// Slot mapping used by every tab: view id t1but(k) pairs with name suffix k+1
					// in two digits, so t1but0 is button001 and t1but11 is button012. All five
					// layouts must contain all twelve ids, because each lookup result is cast and
					// then dereferenced unconditionally.
					Button button001 = (Button)rootView.findViewById(R.id.t1but0);
					// configureButton receives the logical name, the view and the layout type. It
					// runs before the click listener is attached and before any styling or hiding
					// further down.
					MyRemoteScreen.configureButton("button001", button001, type);
					// The listener is built with both this fragment and the specific button, so
					// each of the twelve slots has its own listener object.
					button001.setOnClickListener(new Button001Listener(this, button001));
					Button button002 = (Button)rootView.findViewById(R.id.t1but1);
					MyRemoteScreen.configureButton("button002", button002, type);
					button002.setOnClickListener(new Button002Listener(this, button002));
					Button button003 = (Button)rootView.findViewById(R.id.t1but2);
					MyRemoteScreen.configureButton("button003", button003, type);
					button003.setOnClickListener(new Button003Listener(this, button003));
					
					// button004 to button009 are the six slots hidden in edit mode when type is
					// empty. The small layout and the empty-type custom case therefore show only
					// slots 1 to 3 and 10 to 12 while editing.
					Button button004 = (Button)rootView.findViewById(R.id.t1but3);
					MyRemoteScreen.configureButton("button004", button004, type);
					button004.setOnClickListener(new Button004ClickListener(this, button004));
					Button button005 = (Button)rootView.findViewById(R.id.t1but4);
					MyRemoteScreen.configureButton("button005", button005, type);
					
					button005.setOnClickListener(new Button005ClickListener(this, button005));
					Button button006 = (Button)rootView.findViewById(R.id.t1but5);
					MyRemoteScreen.configureButton("button006", button006, type);
					button006.setOnClickListener(new Button006ClickListener(this, button006));
					
					Button button007 = (Button)rootView.findViewById(R.id.t1but6);
					MyRemoteScreen.configureButton("button007", button007, type);
					button007.setOnClickListener(new Button007ClickListener(this, button007));
					Button button008 = (Button)rootView.findViewById(R.id.t1but7);
					MyRemoteScreen.configureButton("button008", button008, type);
					button008.setOnClickListener(new Button008ClickListener(this, button008));
					Button button009 = (Button)rootView.findViewById(R.id.t1but8);
					MyRemoteScreen.configureButton("button009", button009, type);
					button009.setOnClickListener(new Button009ClickListener(this, button009));
						
					Button button010 = (Button)rootView.findViewById(R.id.t1but9);
					MyRemoteScreen.configureButton("button010", button010, type);
					button010.setOnClickListener(new Button010Listener(this, button010));
					Button button011 = (Button)rootView.findViewById(R.id.t1but10);
					MyRemoteScreen.configureButton("button011", button011, type);
					button011.setOnClickListener(new Button011Listener(this, button011));
					Button button012 = (Button)rootView.findViewById(R.id.t1but11);
					MyRemoteScreen.configureButton("button012", button012, type);
					button012.setOnClickListener(new Button012Listener(this, button012));
					
					
					// editMode is read once per view creation. A page built in one mode keeps that
					// styling or hiding until onCreateView runs again for it.
					if(!MyRemoteScreen.editMode)
					{
						// Outside edit mode all twelve buttons are styled whatever the layout
						// type, including slots that edit mode would hide.
						MyRemoteScreen.styleButton(button001);
						MyRemoteScreen.styleButton(button002);
						MyRemoteScreen.styleButton(button003);
						MyRemoteScreen.styleButton(button004);
						MyRemoteScreen.styleButton(button005);
						MyRemoteScreen.styleButton(button006);
						MyRemoteScreen.styleButton(button007);		
						MyRemoteScreen.styleButton(button008);
						MyRemoteScreen.styleButton(button009);
						MyRemoteScreen.styleButton(button010);
						MyRemoteScreen.styleButton(button011);	
						MyRemoteScreen.styleButton(button012);	
					}
					else
					{
						// Edit-mode hide sets by type: "" hides slots 4 to 9; "b" hides slots 3 to
						// 6; "m" hides slots 1, 2, 4 and 5. "d" and any custom type match none of
						// the three tests, so all twelve stay visible. Each hideButton call
						// repeats the same name given to configureButton for that button.
						if(type.equals(""))
						{
							MyRemoteScreen.hideButton("button004", button004);
							MyRemoteScreen.hideButton("button005", button005);
							MyRemoteScreen.hideButton("button006", button006);
							MyRemoteScreen.hideButton("button007", button007);
							MyRemoteScreen.hideButton("button008", button008);
							MyRemoteScreen.hideButton("button009", button009);
						}
						else if(type.equals("b"))
						{
							MyRemoteScreen.hideButton("button003", button003);
							MyRemoteScreen.hideButton("button004", button004);
							MyRemoteScreen.hideButton("button005", button005);
							MyRemoteScreen.hideButton("button006", button006);
						}
						else if(type.equals("m"))
						{
							MyRemoteScreen.hideButton("button001", button001);
							MyRemoteScreen.hideButton("button002", button002);
							MyRemoteScreen.hideButton("button004", button004);
							MyRemoteScreen.hideButton("button005", button005);
						}
						
					}
					// Returns straight out of the switch, so control never reaches the tab 2 case.
					return rootView;
			}			
		// Section 2 builds the second tab with suffix 1: marker tab1lay, background tab1bg, names
		// button101 to button112. It inflates the same fragment_tab1_* resources and looks up the
		// same t1but ids as tab 1. Tabs are told apart only by file names and button names.
		case 2:
			// Tab 2
			{				
					// A separate marker file per tab lets each tab pick its own layout. Tab 2 can
					// be "b" while tab 1 has no marker and uses the small layout.
					File f = new File(MyRemoteScreen.layoutDir, "tab1lay");
					// Empty by default for the same reason as in tab 1; only an existing tab1lay
					// replaces it.
					String type = "";
					View rootView = null;
					
					// A missing tab1lay gives the small layout and keeps type "" for the calls
					// below.
					if (!f.exists())
					{
						rootView = inflater.inflate(R.layout.fragment_tab1_small, container, false);						
					}		
					else
					{
						// Worked case: tab1lay reads "b", so fragment_tab1_big is inflated and
						// type stays "b" for configureButton and the edit-mode branch.
						type = MyRemoteScreen.readLayoutType(f);
						if(type.equals("b"))
						{
							rootView = inflater.inflate(R.layout.fragment_tab1_big, container, false);								
						}
						else if(type.equals("m"))
						{					
							rootView = inflater.inflate(R.layout.fragment_tab1_med, container, false);
						}
						else if(type.equals("d"))
						{
							rootView = inflater.inflate(R.layout.fragment_tab1_default, container, false);				
						}
						else
						{
							rootView = inflater.inflate(R.layout.fragment_tab1_custom, container, false);
						}
					}
									
					// The background key follows the marker suffix, so tab1lay and tab1bg belong
					// to the same tab.
					MyRemoteScreen.applyBackground(rootView, "tab1bg");
					
					// Name suffix 01 pairs with id t1but0, continuing through 12 with t1but11,
					// exactly as in tab 1 but with the 1xx prefix.
					Button button101 = (Button)rootView.findViewById(R.id.t1but0);
					MyRemoteScreen.configureButton("button101", button101, type);
					button101.setOnClickListener(new Button101Listener(this, button101));
					Button button102 = (Button)rootView.findViewById(R.id.t1but1);
					MyRemoteScreen.configureButton("button102", button102, type);
					button102.setOnClickListener(new Button102Listener(this, button102));
					Button button103 = (Button)rootView.findViewById(R.id.t1but2);
					MyRemoteScreen.configureButton("button103", button103, type);
					button103.setOnClickListener(new Button103Listener(this, button103));
					
					Button button104 = (Button)rootView.findViewById(R.id.t1but3);
					MyRemoteScreen.configureButton("button104", button104, type);
					button104.setOnClickListener(new Button104Listener(this, button104));
					Button button105 = (Button)rootView.findViewById(R.id.t1but4);
					MyRemoteScreen.configureButton("button105", button105, type);
					button105.setOnClickListener(new Button105Listener(this, button105));
					
					Button button106 = (Button)rootView.findViewById(R.id.t1but5);
					MyRemoteScreen.configureButton("button106", button106, type);
					button106.setOnClickListener(new Button106Listener(this, button106));
					Button button107 = (Button)rootView.findViewById(R.id.t1but6);
					MyRemoteScreen.configureButton("button107", button107, type);
					button107.setOnClickListener(new Button107Listener(this, button107));
					Button button108 = (Button)rootView.findViewById(R.id.t1but7);
					MyRemoteScreen.configureButton("button108", button108, type);
					button108.setOnClickListener(new Button108Listener(this, button108));
						
					Button button109 = (Button)rootView.findViewById(R.id.t1but8);
					MyRemoteScreen.configureButton("button109", button109, type);
					button109.setOnClickListener(new Button109Listener(this, button109));
					Button button110 = (Button)rootView.findViewById(R.id.t1but9);
					MyRemoteScreen.configureButton("button110", button110, type);
					button110.setOnClickListener(new Button110Listener(this, button110));
					Button button111 = (Button)rootView.findViewById(R.id.t1but10);
					MyRemoteScreen.configureButton("button111", button111, type);
					button111.setOnClickListener(new Button111Listener(this, button111));
					Button button112 = (Button)rootView.findViewById(R.id.t1but11);
					MyRemoteScreen.configureButton("button112", button112, type);
					button112.setOnClickListener(new Button112Listener(this, button112));
					
					// Reads the shared edit flag at view creation, just as tab 1 does.
					if(!MyRemoteScreen.editMode)
					{
						MyRemoteScreen.styleButton(button101);
						MyRemoteScreen.styleButton(button102);
						MyRemoteScreen.styleButton(button103);
						MyRemoteScreen.styleButton(button104);
						MyRemoteScreen.styleButton(button105);
						MyRemoteScreen.styleButton(button106);
						MyRemoteScreen.styleButton(button107);		
						MyRemoteScreen.styleButton(button108);
						MyRemoteScreen.styleButton(button109);
						MyRemoteScreen.styleButton(button110);
						MyRemoteScreen.styleButton(button111);	
						MyRemoteScreen.styleButton(button112);	
					}
					else
					{
						// Continuing the "b" case: buttons 103 to 106 are hidden, leaving 101, 102
						// and 107 to 112 visible in edit mode. With no marker, 104 to 109 would be
						// hidden instead.
						if(type.equals(""))
						{
							MyRemoteScreen.hideButton("button104", button104);
							MyRemoteScreen.hideButton("button105", button105);
							MyRemoteScreen.hideButton("button106", button106);
							MyRemoteScreen.hideButton("button107", button107);
							MyRemoteScreen.hideButton("button108", button108);
							MyRemoteScreen.hideButton("button109", button109);
						}
						else if(type.equals("b"))
						{
							MyRemoteScreen.hideButton("button103", button103);
							MyRemoteScreen.hideButton("button104", button104);
							MyRemoteScreen.hideButton("button105", button105);
							MyRemoteScreen.hideButton("button106", button106);
						}
						else if(type.equals("m"))
						{
							MyRemoteScreen.hideButton("button101", button101);
							MyRemoteScreen.hideButton("button102", button102);
							MyRemoteScreen.hideButton("button104", button104);
							MyRemoteScreen.hideButton("button105", button105);
						}
						
					}
					// Ends tab 2; nothing below runs for section 2.
					return rootView;
			}			
		// Section 3 uses suffix 2: marker tab2lay, background tab2bg, names button201 to
		// button212.
		case 3:
			// Tab 3
			{				
					// Existence of tab2lay alone decides between the small layout and a type read
					// from the file.
					File f = new File(MyRemoteScreen.layoutDir, "tab2lay");
					// Holds "" unless tab2lay exists, and the edit-mode hide choice below depends
					// on it.
					String type = "";
					View rootView = null;
					
					if (!f.exists())
					{
						rootView = inflater.inflate(R.layout.fragment_tab1_small, container, false);						
					}		
					else
					{
						// Worked case: tab2lay reads "m", so the med layout is inflated and type
						// "m" flows into every configureButton call and the hide chain.
						type = MyRemoteScreen.readLayoutType(f);
						if(type.equals("b"))
						{
							rootView = inflater.inflate(R.layout.fragment_tab1_big, container, false);								
						}
						else if(type.equals("m"))
						{					
							rootView = inflater.inflate(R.layout.fragment_tab1_med, container, false);
						}
						else if(type.equals("d"))
						{
							rootView = inflater.inflate(R.layout.fragment_tab1_default, container, false);				
						}
						else
						{
							rootView = inflater.inflate(R.layout.fragment_tab1_custom, container, false);
						}
					}
									
					// Applied after whichever of the five layouts was inflated, using the tab's
					// own key tab2bg.
					MyRemoteScreen.applyBackground(rootView, "tab2bg");
					
					// From here on tab 3's twelve buttons follow the same id-to-name pairing:
					// t1but0 is button201 and t1but11 is button212.
					Button button201 = (Button)rootView.findViewById(R.id.t1but0);
					MyRemoteScreen.configureButton("button201", button201, type);
					button201.setOnClickListener(new Button201Listener(this, button201));
					Button button202 = (Button)rootView.findViewById(R.id.t1but1);
					MyRemoteScreen.configureButton("button202", button202, type);
					button202.setOnClickListener(new Button202Listener(this, button202));
					Button button203 = (Button)rootView.findViewById(R.id.t1but2);
					MyRemoteScreen.configureButton("button203", button203, type);
					button203.setOnClickListener(new Button203Listener(this, button203));
					
					Button button204 = (Button)rootView.findViewById(R.id.t1but3);
					MyRemoteScreen.configureButton("button204", button204, type);
					button204.setOnClickListener(new Button204Listener(this, button204));
					Button button205 = (Button)rootView.findViewById(R.id.t1but4);
					MyRemoteScreen.configureButton("button205", button205, type);
					button205.setOnClickListener(new Button205Listener(this, button205));
					
					Button button206 = (Button)rootView.findViewById(R.id.t1but5);
					MyRemoteScreen.configureButton("button206", button206, type);
					button206.setOnClickListener(new Button206Listener(this, button206));
					Button button207 = (Button)rootView.findViewById(R.id.t1but6);
					MyRemoteScreen.configureButton("button207", button207, type);
					// From slot 7 on, this tab's listeners are the ClickListener-named classes.
					// They take the same two arguments, this fragment and the button.
					button207.setOnClickListener(new Button207ClickListener(this, button207));
					Button button208 = (Button)rootView.findViewById(R.id.t1but7);
					MyRemoteScreen.configureButton("button208", button208, type);
					button208.setOnClickListener(new Button208ClickListener(this, button208));
						
					Button button209 = (Button)rootView.findViewById(R.id.t1but8);
					MyRemoteScreen.configureButton("button209", button209, type);
					button209.setOnClickListener(new Button209ClickListener(this, button209));
					Button button210 = (Button)rootView.findViewById(R.id.t1but9);
					MyRemoteScreen.configureButton("button210", button210, type);
					button210.setOnClickListener(new Button210ClickListener(this, button210));
					Button button211 = (Button)rootView.findViewById(R.id.t1but10);
					MyRemoteScreen.configureButton("button211", button211, type);
					button211.setOnClickListener(new Button211ClickListener(this, button211));
					Button button212 = (Button)rootView.findViewById(R.id.t1but11);
					MyRemoteScreen.configureButton("button212", button212, type);
					button212.setOnClickListener(new Button212ClickListener(this, button212));
					
					// Outside edit mode tab 3 styles all twelve buttons, matching the other tabs.
					if(!MyRemoteScreen.editMode)
					{
						MyRemoteScreen.styleButton(button201);
						MyRemoteScreen.styleButton(button202);
						MyRemoteScreen.styleButton(button203);
						MyRemoteScreen.styleButton(button204);
						MyRemoteScreen.styleButton(button205);
						MyRemoteScreen.styleButton(button206);
						MyRemoteScreen.styleButton(button207);		
						MyRemoteScreen.styleButton(button208);
						MyRemoteScreen.styleButton(button209);
						MyRemoteScreen.styleButton(button210);
						MyRemoteScreen.styleButton(button211);	
						MyRemoteScreen.styleButton(button212);	
					}
					else
					{
						// Continuing the "m" case: the first two slot tests fail and the third
						// matches, so 201, 202, 204 and 205 are hidden. Slot 3, 203, stays visible
						// even though 202 and 204 on either side are hidden.
						if(type.equals(""))
						{
							MyRemoteScreen.hideButton("button204", button204);
							MyRemoteScreen.hideButton("button205", button205);
							MyRemoteScreen.hideButton("button206", button206);
							MyRemoteScreen.hideButton("button207", button207);
							MyRemoteScreen.hideButton("button208", button208);
							MyRemoteScreen.hideButton("button209", button209);
						}
						else if(type.equals("b"))
						{
							MyRemoteScreen.hideButton("button203", button203);
							MyRemoteScreen.hideButton("button204", button204);
							MyRemoteScreen.hideButton("button205", button205);
							MyRemoteScreen.hideButton("button206", button206);
						}
						else if(type.equals("m"))
						{
							MyRemoteScreen.hideButton("button201", button201);
							MyRemoteScreen.hideButton("button202", button202);
							MyRemoteScreen.hideButton("button204", button204);
							MyRemoteScreen.hideButton("button205", button205);
						}
						
					}
					// Returns tab 3's view and leaves the switch.
					return rootView;
			}
		
		// Section 4 uses suffix 3: marker tab3lay, background tab3bg, names button301 to
		// button312. All twelve listeners here are the ClickListener-named classes built from this
		// fragment and the button.
		case 4:
			
			// Tab 4
			{				
					// The marker for the fourth tab; its suffix is one less than the section
					// number.
					File f = new File(MyRemoteScreen.layoutDir, "tab3lay");
					// Empty unless tab3lay exists, which the edit-mode chain relies on when
					// choosing slots 4 to 9.
					String type = "";
					View rootView = null;
					
					// No tab3lay means the small layout, with no file read.
					if (!f.exists())
					{
						rootView = inflater.inflate(R.layout.fragment_tab1_small, container, false);						
					}		
					else
					{
						// Worked case: tab3lay reads "d", so fragment_tab1_default is inflated.
						type = MyRemoteScreen.readLayoutType(f);
						if(type.equals("b"))
						{
							rootView = inflater.inflate(R.layout.fragment_tab1_big, container, false);								
						}
						else if(type.equals("m"))
						{					
							rootView = inflater.inflate(R.layout.fragment_tab1_med, container, false);
						}
						else if(type.equals("d"))
						{
							rootView = inflater.inflate(R.layout.fragment_tab1_default, container, false);				
						}
						else
						{
							rootView = inflater.inflate(R.layout.fragment_tab1_custom, container, false);
						}
					}
									
					// tab3bg is the key passed for the fourth tab's background.
					MyRemoteScreen.applyBackground(rootView, "tab3bg");
					
					// Names 301 to 312 pair with ids t1but0 to t1but11 in order.
					Button button301 = (Button)rootView.findViewById(R.id.t1but0);
					MyRemoteScreen.configureButton("button301", button301, type);
					button301.setOnClickListener(new Button301ClickListener(this, button301));
					Button button302 = (Button)rootView.findViewById(R.id.t1but1);
					MyRemoteScreen.configureButton("button302", button302, type);
					button302.setOnClickListener(new Button302ClickListener(this, button302));
					Button button303 = (Button)rootView.findViewById(R.id.t1but2);
					MyRemoteScreen.configureButton("button303", button303, type);
					button303.setOnClickListener(new Button303ClickListener(this, button303));
					
					Button button304 = (Button)rootView.findViewById(R.id.t1but3);
					MyRemoteScreen.configureButton("button304", button304, type);
					button304.setOnClickListener(new Button304ClickListener(this, button304));
					Button button305 = (Button)rootView.findViewById(R.id.t1but4);
					MyRemoteScreen.configureButton("button305", button305, type);
					button305.setOnClickListener(new Button305ClickListener(this, button305));
					
					Button button306 = (Button)rootView.findViewById(R.id.t1but5);
					MyRemoteScreen.configureButton("button306", button306, type);
					button306.setOnClickListener(new Button306ClickListener(this, button306));
					Button button307 = (Button)rootView.findViewById(R.id.t1but6);
					MyRemoteScreen.configureButton("button307", button307, type);
					button307.setOnClickListener(new Button307ClickListener(this, button307));
					Button button308 = (Button)rootView.findViewById(R.id.t1but7);
					MyRemoteScreen.configureButton("button308", button308, type);
					button308.setOnClickListener(new Button308ClickListener(this, button308));
						
					Button button309 = (Button)rootView.findViewById(R.id.t1but8);
					MyRemoteScreen.configureButton("button309", button309, type);
					button309.setOnClickListener(new Button309ClickListener(this, button309));
					Button button310 = (Button)rootView.findViewById(R.id.t1but9);
					MyRemoteScreen.configureButton("button310", button310, type);
					button310.setOnClickListener(new Button310ClickListener(this, button310));
					Button button311 = (Button)rootView.findViewById(R.id.t1but10);
					MyRemoteScreen.configureButton("button311", button311, type);
					button311.setOnClickListener(new Button311ClickListener(this, button311));
					Button button312 = (Button)rootView.findViewById(R.id.t1but11);
					MyRemoteScreen.configureButton("button312", button312, type);
					button312.setOnClickListener(new Button312ClickListener(this, button312));
					
					// The edit flag is checked after all twelve buttons have been configured and
					// given listeners.
					if(!MyRemoteScreen.editMode)
					{
						MyRemoteScreen.styleButton(button301);
						MyRemoteScreen.styleButton(button302);
						MyRemoteScreen.styleButton(button303);
						MyRemoteScreen.styleButton(button304);
						MyRemoteScreen.styleButton(button305);
						MyRemoteScreen.styleButton(button306);
						MyRemoteScreen.styleButton(button307);		
						MyRemoteScreen.styleButton(button308);
						MyRemoteScreen.styleButton(button309);
						MyRemoteScreen.styleButton(button310);
						MyRemoteScreen.styleButton(button311);	
						MyRemoteScreen.styleButton(button312);	
					}
					else
					{
						// Continuing the "d" case: "d" is none of "", "b" or "m", so no hideButton
						// call is made and all twelve tab 4 buttons remain visible while editing.
						// The same holds for any custom type string.
						if(type.equals(""))
						{
							MyRemoteScreen.hideButton("button304", button304);
							MyRemoteScreen.hideButton("button305", button305);
							MyRemoteScreen.hideButton("button306", button306);
							MyRemoteScreen.hideButton("button307", button307);
							MyRemoteScreen.hideButton("button308", button308);
							MyRemoteScreen.hideButton("button309", button309);
						}
						else if(type.equals("b"))
						{
							MyRemoteScreen.hideButton("button303", button303);
							MyRemoteScreen.hideButton("button304", button304);
							MyRemoteScreen.hideButton("button305", button305);
							MyRemoteScreen.hideButton("button306", button306);
						}
						else if(type.equals("m"))
						{
							MyRemoteScreen.hideButton("button301", button301);
							MyRemoteScreen.hideButton("button302", button302);
							MyRemoteScreen.hideButton("button304", button304);
							MyRemoteScreen.hideButton("button305", button305);
						}
						
					}
					// Returns tab 4's view.
					return rootView;
			}			
		// Section 5 uses suffix 4: marker tab4lay, background tab4bg, names button401 to
		// button412.
		case 5:
			// Tab 5
			
			{				
					// The marker for tab 5; other tabs' markers have no effect here.
					File f = new File(MyRemoteScreen.layoutDir, "tab4lay");
					// Stays "" when tab4lay is absent, the case traced below.
					String type = "";
					View rootView = null;
					
					// Worked case: tab4lay does not exist, so the small layout is inflated and
					// type remains "".
					if (!f.exists())
					{
						rootView = inflater.inflate(R.layout.fragment_tab1_small, container, false);						
					}		
					else
					{
						// Reached only when tab4lay exists; with the traced case this line is
						// skipped.
						type = MyRemoteScreen.readLayoutType(f);
						if(type.equals("b"))
						{
							rootView = inflater.inflate(R.layout.fragment_tab1_big, container, false);								
						}
						else if(type.equals("m"))
						{					
							rootView = inflater.inflate(R.layout.fragment_tab1_med, container, false);
						}
						else if(type.equals("d"))
						{
							rootView = inflater.inflate(R.layout.fragment_tab1_default, container, false);				
						}
						else
						{
							rootView = inflater.inflate(R.layout.fragment_tab1_custom, container, false);
						}
					}
									
					// Background key tab4bg belongs to the fifth tab.
					MyRemoteScreen.applyBackground(rootView, "tab4bg");
					
					// button401 is in slot t1but0; the pairing runs in order up to button412 in
					// t1but11.
					Button button401 = (Button)rootView.findViewById(R.id.t1but0);
					MyRemoteScreen.configureButton("button401", button401, type);
					button401.setOnClickListener(new Button401ClickListener(this, button401));
					Button button402 = (Button)rootView.findViewById(R.id.t1but1);
					MyRemoteScreen.configureButton("button402", button402, type);
					button402.setOnClickListener(new Button402ClickListener(this, button402));
					Button button403 = (Button)rootView.findViewById(R.id.t1but2);
					MyRemoteScreen.configureButton("button403", button403, type);
					button403.setOnClickListener(new Button403ClickListener(this, button403));
					
					Button button404 = (Button)rootView.findViewById(R.id.t1but3);
					MyRemoteScreen.configureButton("button404", button404, type);
					button404.setOnClickListener(new Button404ClickListener(this, button404));
					Button button405 = (Button)rootView.findViewById(R.id.t1but4);
					MyRemoteScreen.configureButton("button405", button405, type);
					button405.setOnClickListener(new Button405ClickListener(this, button405));
					
					Button button406 = (Button)rootView.findViewById(R.id.t1but5);
					MyRemoteScreen.configureButton("button406", button406, type);
					button406.setOnClickListener(new Button406ClickListener(this, button406));
					Button button407 = (Button)rootView.findViewById(R.id.t1but6);
					MyRemoteScreen.configureButton("button407", button407, type);
					button407.setOnClickListener(new Button407ClickListener(this, button407));
					Button button408 = (Button)rootView.findViewById(R.id.t1but7);
					MyRemoteScreen.configureButton("button408", button408, type);
					button408.setOnClickListener(new Button408ClickListener(this, button408));
						
					Button button409 = (Button)rootView.findViewById(R.id.t1but8);
					MyRemoteScreen.configureButton("button409", button409, type);
					button409.setOnClickListener(new Button409ClickListener(this, button409));
					Button button410 = (Button)rootView.findViewById(R.id.t1but9);
					MyRemoteScreen.configureButton("button410", button410, type);
					button410.setOnClickListener(new Button410ClickListener(this, button410));
					Button button411 = (Button)rootView.findViewById(R.id.t1but10);
					MyRemoteScreen.configureButton("button411", button411, type);
					button411.setOnClickListener(new Button411ClickListener(this, button411));
					Button button412 = (Button)rootView.findViewById(R.id.t1but11);
					MyRemoteScreen.configureButton("button412", button412, type);
					button412.setOnClickListener(new Button412ClickListener(this, button412));
					
					// Outside edit mode the empty type makes no difference, and all twelve buttons
					// are styled.
					if(!MyRemoteScreen.editMode)
					{
						MyRemoteScreen.styleButton(button401);
						MyRemoteScreen.styleButton(button402);
						MyRemoteScreen.styleButton(button403);
						MyRemoteScreen.styleButton(button404);
						MyRemoteScreen.styleButton(button405);
						MyRemoteScreen.styleButton(button406);
						MyRemoteScreen.styleButton(button407);		
						MyRemoteScreen.styleButton(button408);
						MyRemoteScreen.styleButton(button409);
						MyRemoteScreen.styleButton(button410);
						MyRemoteScreen.styleButton(button411);	
						MyRemoteScreen.styleButton(button412);	
					}
					else
					{
						// Continuing the missing-file case: the empty type matches first, so 404
						// to 409 are hidden and 401 to 403 and 410 to 412 stay visible.
						if(type.equals(""))
						{
							MyRemoteScreen.hideButton("button404", button404);
							MyRemoteScreen.hideButton("button405", button405);
							MyRemoteScreen.hideButton("button406", button406);
							MyRemoteScreen.hideButton("button407", button407);
							MyRemoteScreen.hideButton("button408", button408);
							MyRemoteScreen.hideButton("button409", button409);
						}
						else if(type.equals("b"))
						{
							MyRemoteScreen.hideButton("button403", button403);
							MyRemoteScreen.hideButton("button404", button404);
							MyRemoteScreen.hideButton("button405", button405);
							MyRemoteScreen.hideButton("button406", button406);
						}
						else if(type.equals("m"))
						{
							MyRemoteScreen.hideButton("button401", button401);
							MyRemoteScreen.hideButton("button402", button402);
							MyRemoteScreen.hideButton("button404", button404);
							MyRemoteScreen.hideButton("button405", button405);
						}
						
					}
					// Returns tab 5's view.
					return rootView;
			}			
		// Section 6 uses suffix 5: marker tab5lay, background tab5bg, names button501 to
		// button512.
		case 6:
			// Tab 6
		{				
			// The marker for tab 6.
			File f = new File(MyRemoteScreen.layoutDir, "tab5lay");
			// Default "" is kept when tab5lay is missing and replaced otherwise.
			String type = "";
			View rootView = null;
			
			// Missing tab5lay gives the small layout.
			if (!f.exists())
			{
				rootView = inflater.inflate(R.layout.fragment_tab1_small, container, false);						
			}		
			else
			{
				// Worked case: tab5lay reads "q". The value is not "b", "m" or "d", so the final
				// else inflates fragment_tab1_custom.
				type = MyRemoteScreen.readLayoutType(f);
				if(type.equals("b"))
				{
					rootView = inflater.inflate(R.layout.fragment_tab1_big, container, false);								
				}
				else if(type.equals("m"))
				{					
					rootView = inflater.inflate(R.layout.fragment_tab1_med, container, false);
				}
				else if(type.equals("d"))
				{
					rootView = inflater.inflate(R.layout.fragment_tab1_default, container, false);				
				}
				else
				{
					rootView = inflater.inflate(R.layout.fragment_tab1_custom, container, false);
				}
			}
							
			// tab5bg selects the sixth tab's background.
			MyRemoteScreen.applyBackground(rootView, "tab5bg");
			
			// Twelve lookups follow, pairing button501 with t1but0 through button512 with t1but11.
			Button button501 = (Button)rootView.findViewById(R.id.t1but0);
			MyRemoteScreen.configureButton("button501", button501, type);
			button501.setOnClickListener(new Button501ClickListener(this, button501));
			Button button502 = (Button)rootView.findViewById(R.id.t1but1);
			MyRemoteScreen.configureButton("button502", button502, type);
			button502.setOnClickListener(new Button502ClickListener(this, button502));
			Button button503 = (Button)rootView.findViewById(R.id.t1but2);
			MyRemoteScreen.configureButton("button503", button503, type);
			button503.setOnClickListener(new Button503ClickListener(this, button503));
			
			Button button504 = (Button)rootView.findViewById(R.id.t1but3);
			MyRemoteScreen.configureButton("button504", button504, type);
			button504.setOnClickListener(new Button504ClickListener(this, button504));
			Button button505 = (Button)rootView.findViewById(R.id.t1but4);
			MyRemoteScreen.configureButton("button505", button505, type);
			button505.setOnClickListener(new Button505ClickListener(this, button505));
			
			Button button506 = (Button)rootView.findViewById(R.id.t1but5);
			MyRemoteScreen.configureButton("button506", button506, type);
			button506.setOnClickListener(new Button506ClickListener(this, button506));
			Button button507 = (Button)rootView.findViewById(R.id.t1but6);
			MyRemoteScreen.configureButton("button507", button507, type);
			button507.setOnClickListener(new Button507ClickListener(this, button507));
			Button button508 = (Button)rootView.findViewById(R.id.t1but7);
			MyRemoteScreen.configureButton("button508", button508, type);
			button508.setOnClickListener(new Button508ClickListener(this, button508));
				
			Button button509 = (Button)rootView.findViewById(R.id.t1but8);
			MyRemoteScreen.configureButton("button509", button509, type);
			button509.setOnClickListener(new Button509ClickListener(this, button509));
			Button button510 = (Button)rootView.findViewById(R.id.t1but9);
			MyRemoteScreen.configureButton("button510", button510, type);
			button510.setOnClickListener(new Button510ClickListener(this, button510));
			Button button511 = (Button)rootView.findViewById(R.id.t1but10);
			MyRemoteScreen.configureButton("button511", button511, type);
			button511.setOnClickListener(new Button511ClickListener(this, button511));
			Button button512 = (Button)rootView.findViewById(R.id.t1but11);
			MyRemoteScreen.configureButton("button512", button512, type);
			button512.setOnClickListener(new Button512ClickListener(this, button512));
			
			// Styling happens only outside edit mode.
			if(!MyRemoteScreen.editMode)
			{
				MyRemoteScreen.styleButton(button501);
				MyRemoteScreen.styleButton(button502);
				MyRemoteScreen.styleButton(button503);
				MyRemoteScreen.styleButton(button504);
				MyRemoteScreen.styleButton(button505);
				MyRemoteScreen.styleButton(button506);
				MyRemoteScreen.styleButton(button507);		
				MyRemoteScreen.styleButton(button508);
				MyRemoteScreen.styleButton(button509);
				MyRemoteScreen.styleButton(button510);
				MyRemoteScreen.styleButton(button511);	
				MyRemoteScreen.styleButton(button512);	
			}
			else
			{
				// Continuing the "q" case: no branch matches, so nothing is hidden. Only an empty
				// type, "b" or "m" removes buttons in edit mode.
				if(type.equals(""))
				{
					MyRemoteScreen.hideButton("button504", button504);
					MyRemoteScreen.hideButton("button505", button505);
					MyRemoteScreen.hideButton("button506", button506);
					MyRemoteScreen.hideButton("button507", button507);
					MyRemoteScreen.hideButton("button508", button508);
					MyRemoteScreen.hideButton("button509", button509);
				}
				else if(type.equals("b"))
				{
					MyRemoteScreen.hideButton("button503", button503);
					MyRemoteScreen.hideButton("button504", button504);
					MyRemoteScreen.hideButton("button505", button505);
					MyRemoteScreen.hideButton("button506", button506);
				}
				else if(type.equals("m"))
				{
					MyRemoteScreen.hideButton("button501", button501);
					MyRemoteScreen.hideButton("button502", button502);
					MyRemoteScreen.hideButton("button504", button504);
					MyRemoteScreen.hideButton("button505", button505);
				}
				
			}
			// Returns tab 6's view.
			return rootView;
		}			
		// Section 7 uses suffix 6: marker tab6lay, background tab6bg, names button601 to
		// button612.
		case 7:
			// Tab 7
		{				
			// The marker for tab 7.
			File f = new File(MyRemoteScreen.layoutDir, "tab6lay");
			// Empty unless tab6lay exists.
			String type = "";
			View rootView = null;
			
			// Without tab6lay the small layout is inflated.
			if (!f.exists())
			{
				rootView = inflater.inflate(R.layout.fragment_tab1_small, container, false);						
			}		
			else
			{
				// Worked case: tab6lay reads "m", so the med layout is inflated, just as traced
				// for tab 3.
				type = MyRemoteScreen.readLayoutType(f);
				if(type.equals("b"))
				{
					rootView = inflater.inflate(R.layout.fragment_tab1_big, container, false);								
				}
				else if(type.equals("m"))
				{					
					rootView = inflater.inflate(R.layout.fragment_tab1_med, container, false);
				}
				else if(type.equals("d"))
				{
					rootView = inflater.inflate(R.layout.fragment_tab1_default, container, false);				
				}
				else
				{
					rootView = inflater.inflate(R.layout.fragment_tab1_custom, container, false);
				}
			}
							
			// tab6bg is the seventh tab's background key.
			MyRemoteScreen.applyBackground(rootView, "tab6bg");
			
			// button601 to button612 pair with t1but0 to t1but11 in order.
			Button button601 = (Button)rootView.findViewById(R.id.t1but0);
			MyRemoteScreen.configureButton("button601", button601, type);
			button601.setOnClickListener(new Button601ClickListener(this, button601));
			Button button602 = (Button)rootView.findViewById(R.id.t1but1);
			MyRemoteScreen.configureButton("button602", button602, type);
			button602.setOnClickListener(new Button602ClickListener(this, button602));
			Button button603 = (Button)rootView.findViewById(R.id.t1but2);
			MyRemoteScreen.configureButton("button603", button603, type);
			button603.setOnClickListener(new Button603ClickListener(this, button603));
			
			Button button604 = (Button)rootView.findViewById(R.id.t1but3);
			MyRemoteScreen.configureButton("button604", button604, type);
			button604.setOnClickListener(new Button604ClickListener(this, button604));
			Button button605 = (Button)rootView.findViewById(R.id.t1but4);
			MyRemoteScreen.configureButton("button605", button605, type);
			button605.setOnClickListener(new Button605ClickListener(this, button605));
			
			Button button606 = (Button)rootView.findViewById(R.id.t1but5);
			MyRemoteScreen.configureButton("button606", button606, type);
			button606.setOnClickListener(new Button606ClickListener(this, button606));
			Button button607 = (Button)rootView.findViewById(R.id.t1but6);
			MyRemoteScreen.configureButton("button607", button607, type);
			button607.setOnClickListener(new Button607ClickListener(this, button607));
			Button button608 = (Button)rootView.findViewById(R.id.t1but7);
			MyRemoteScreen.configureButton("button608", button608, type);
			button608.setOnClickListener(new Button608ClickListener(this, button608));
				
			Button button609 = (Button)rootView.findViewById(R.id.t1but8);
			MyRemoteScreen.configureButton("button609", button609, type);
			button609.setOnClickListener(new Button609ClickListener(this, button609));
			Button button610 = (Button)rootView.findViewById(R.id.t1but9);
			MyRemoteScreen.configureButton("button610", button610, type);
			button610.setOnClickListener(new Button610ClickListener(this, button610));
			Button button611 = (Button)rootView.findViewById(R.id.t1but10);
			MyRemoteScreen.configureButton("button611", button611, type);
			button611.setOnClickListener(new Button611ClickListener(this, button611));
			Button button612 = (Button)rootView.findViewById(R.id.t1but11);
			MyRemoteScreen.configureButton("button612", button612, type);
			button612.setOnClickListener(new Button612ClickListener(this, button612));
			
			// The shared edit flag is read once here for tab 7.
			if(!MyRemoteScreen.editMode)
			{
				MyRemoteScreen.styleButton(button601);
				MyRemoteScreen.styleButton(button602);
				MyRemoteScreen.styleButton(button603);
				MyRemoteScreen.styleButton(button604);
				MyRemoteScreen.styleButton(button605);
				MyRemoteScreen.styleButton(button606);
				MyRemoteScreen.styleButton(button607);		
				MyRemoteScreen.styleButton(button608);
				MyRemoteScreen.styleButton(button609);
				MyRemoteScreen.styleButton(button610);
				MyRemoteScreen.styleButton(button611);	
				MyRemoteScreen.styleButton(button612);	
			}
			else
			{
				// Continuing the "m" case: 601, 602, 604 and 605 are hidden. If the marker instead
				// read "b", the hidden set would be 603 to 606.
				if(type.equals(""))
				{
					MyRemoteScreen.hideButton("button604", button604);
					MyRemoteScreen.hideButton("button605", button605);
					MyRemoteScreen.hideButton("button606", button606);
					MyRemoteScreen.hideButton("button607", button607);
					MyRemoteScreen.hideButton("button608", button608);
					MyRemoteScreen.hideButton("button609", button609);
				}
				else if(type.equals("b"))
				{
					MyRemoteScreen.hideButton("button603", button603);
					MyRemoteScreen.hideButton("button604", button604);
					MyRemoteScreen.hideButton("button605", button605);
					MyRemoteScreen.hideButton("button606", button606);
				}
				else if(type.equals("m"))
				{
					MyRemoteScreen.hideButton("button601", button601);
					MyRemoteScreen.hideButton("button602", button602);
					MyRemoteScreen.hideButton("button604", button604);
					MyRemoteScreen.hideButton("button605", button605);
				}
				
			}
			// Returns tab 7's view.
			return rootView;
		}			
	// Section 8 is the last handled tab and uses suffix 7: marker tab7lay, background tab7bg,
	// names button701 to button712.
	case 8:
			// Tab 8
			
		{				
			// The marker for tab 8.
			File f = new File(MyRemoteScreen.layoutDir, "tab7lay");
			// Empty unless tab7lay exists.
			String type = "";
			View rootView = null;
			
			// Without tab7lay the small layout is inflated and type stays empty.
			if (!f.exists())
			{
				rootView = inflater.inflate(R.layout.fragment_tab1_small, container, false);						
			}		
			else
			{
				// Worked case: tab7lay reads "b", so the big layout is inflated.
				type = MyRemoteScreen.readLayoutType(f);
				if(type.equals("b"))
				{
					rootView = inflater.inflate(R.layout.fragment_tab1_big, container, false);								
				}
				else if(type.equals("m"))
				{					
					rootView = inflater.inflate(R.layout.fragment_tab1_med, container, false);
				}
				else if(type.equals("d"))
				{
					rootView = inflater.inflate(R.layout.fragment_tab1_default, container, false);				
				}
				else
				{
					rootView = inflater.inflate(R.layout.fragment_tab1_custom, container, false);
				}
			}
							
			// tab7bg is the eighth tab's background key.
			MyRemoteScreen.applyBackground(rootView, "tab7bg");
			
			// button701 to button712 pair with t1but0 to t1but11 in order.
			Button button701 = (Button)rootView.findViewById(R.id.t1but0);
			MyRemoteScreen.configureButton("button701", button701, type);
			button701.setOnClickListener(new Button701ClickListener(this, button701));
			Button button702 = (Button)rootView.findViewById(R.id.t1but1);
			MyRemoteScreen.configureButton("button702", button702, type);
			button702.setOnClickListener(new Button702ClickListener(this, button702));
			Button button703 = (Button)rootView.findViewById(R.id.t1but2);
			MyRemoteScreen.configureButton("button703", button703, type);
			button703.setOnClickListener(new Button703ClickListener(this, button703));
			
			Button button704 = (Button)rootView.findViewById(R.id.t1but3);
			MyRemoteScreen.configureButton("button704", button704, type);
			button704.setOnClickListener(new Button704ClickListener(this, button704));
			Button button705 = (Button)rootView.findViewById(R.id.t1but4);
			MyRemoteScreen.configureButton("button705", button705, type);
			button705.setOnClickListener(new Button705ClickListener(this, button705));
			
			Button button706 = (Button)rootView.findViewById(R.id.t1but5);
			MyRemoteScreen.configureButton("button706", button706, type);
			button706.setOnClickListener(new Button706ClickListener(this, button706));
			Button button707 = (Button)rootView.findViewById(R.id.t1but6);
			MyRemoteScreen.configureButton("button707", button707, type);
			button707.setOnClickListener(new Button707ClickListener(this, button707));
			Button button708 = (Button)rootView.findViewById(R.id.t1but7);
			MyRemoteScreen.configureButton("button708", button708, type);
			button708.setOnClickListener(new Button708ClickListener(this, button708));
				
			Button button709 = (Button)rootView.findViewById(R.id.t1but8);
			MyRemoteScreen.configureButton("button709", button709, type);
			button709.setOnClickListener(new Button709ClickListener(this, button709));
			Button button710 = (Button)rootView.findViewById(R.id.t1but9);
			MyRemoteScreen.configureButton("button710", button710, type);
			button710.setOnClickListener(new Button710ClickListener(this, button710));
			Button button711 = (Button)rootView.findViewById(R.id.t1but10);
			MyRemoteScreen.configureButton("button711", button711, type);
			button711.setOnClickListener(new Button711ClickListener(this, button711));
			Button button712 = (Button)rootView.findViewById(R.id.t1but11);
			MyRemoteScreen.configureButton("button712", button712, type);
			button712.setOnClickListener(new Button712ClickListener(this, button712));
			
			// Outside edit mode all twelve tab 8 buttons are styled.
			if(!MyRemoteScreen.editMode)
			{
				MyRemoteScreen.styleButton(button701);
				MyRemoteScreen.styleButton(button702);
				MyRemoteScreen.styleButton(button703);
				MyRemoteScreen.styleButton(button704);
				MyRemoteScreen.styleButton(button705);
				MyRemoteScreen.styleButton(button706);
				MyRemoteScreen.styleButton(button707);		
				MyRemoteScreen.styleButton(button708);
				MyRemoteScreen.styleButton(button709);
				MyRemoteScreen.styleButton(button710);
				MyRemoteScreen.styleButton(button711);	
				MyRemoteScreen.styleButton(button712);	
			}
			else
			{
				// Continuing the "b" case: 703 to 706 are hidden. An empty type would hide 704 to
				// 709, and "m" would hide 701, 702, 704 and 705.
				if(type.equals(""))
				{
					MyRemoteScreen.hideButton("button704", button704);
					MyRemoteScreen.hideButton("button705", button705);
					MyRemoteScreen.hideButton("button706", button706);
					MyRemoteScreen.hideButton("button707", button707);
					MyRemoteScreen.hideButton("button708", button708);
					MyRemoteScreen.hideButton("button709", button709);
				}
				else if(type.equals("b"))
				{
					MyRemoteScreen.hideButton("button703", button703);
					MyRemoteScreen.hideButton("button704", button704);
					MyRemoteScreen.hideButton("button705", button705);
					MyRemoteScreen.hideButton("button706", button706);
				}
				else if(type.equals("m"))
				{
					MyRemoteScreen.hideButton("button701", button701);
					MyRemoteScreen.hideButton("button702", button702);
					MyRemoteScreen.hideButton("button704", button704);
					MyRemoteScreen.hideButton("button705", button705);
				}
				
			}
			// Returns tab 8's view.
			return rootView;

		}	
		// Any section number other than 1 to 8 ends here, including the 0 that getInt returns for
		// a missing key. Returning null from onCreateView means the fragment has no view of its
		// own.
		default:
			return null;		
		}

          
	}	
}
