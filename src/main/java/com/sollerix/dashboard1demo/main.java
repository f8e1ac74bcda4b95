/*
 * Runs the single dashboard screen: it links over Bluetooth serial to a paired adapter, sends one
 * text command at a time and turns the replies into needle values on compass gauge views. The
 * lifecycle callbacks wait for the first layout, create the per-instance BA, run _process_globals
 * once per process and _globals for each instance, and then raise activity_create and
 * activity_resume, which processBA dispatches to the methods of the same name. Connection state
 * lives in static fields that all methods share. _connected and _readysend gate _requestpid,
 * _datain gathers reply text until a ">" ends it, and _astreams_newdata picks the next command
 * from the reply it just saw. _timeout frees the send slot when no reply comes, and _timer2 steps
 * four other gauges through a fixed sweep.
 */
package com.sollerix.dashboard1demo;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Instances replace each other when the activity is recreated; the static fields carry the state
 * from one instance to the next, and mostCurrent points at the live instance.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so null means no instance is in front;
	 * the posted runnables check it before touching views.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a nonzero width; onCreate clears it, so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout finishes; it decides whether onCreate builds processBA
	 * and is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that _process_globals runs once per process, which keeps
     * the timers, serial and stream objects across activity instances.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher built by the first onCreate; every raiseEvent call and both
	 * timers go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout; it stays null until afterFirstLayout, and onResume
	 * relies on that to skip posting a resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = false;
	private static final boolean includeTitle = true;
    /**
     * Weak link to a paused, unfinished instance so that a later onCreate can finish it; onDestroy
     * clears it.
     */
    public static WeakReference<Activity> previousOne;
    
/**
 * Initialized in _activity_create for 100 ms ticks but left disabled until _serial1_connected
 * reports success.
 */
public static Timer _timer2 = null;
/**
 * Armed by each sent command and disarmed when a reply ends with ">"; its 3500 ms tick frees the
 * send slot.
 */
public static Timer _timeout = null;
public static anywheresoftware.b4a.objects.Serial.BluetoothAdmin _bt = null;
/**
 * True when no command is awaiting a reply; _requestpid sends only while it is true and then
 * clears it, so at most one command is in flight.
 */
public static boolean _readysend = false;
public static byte[] _bufferd = null;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _wakestate = null;
public static byte _tempdata = (byte)0;
public static String _msg = "";
/**
 * Accumulates decoded chunks until the text ends with ">"; the plot methods and _astreams_newdata
 * empty it after each full reply.
 */
public static String _datain = "";
/**
 * Counts the RPM, speed and STFT1 replies; at 500 or more the cycle detours through AT RV, whose
 * reply sets it back to 0.
 */
public static int _counter = 0;
public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _astreams = null;
public static anywheresoftware.b4a.objects.Serial _serial1 = null;
/**
 * Set by _serial1_connected on success and cleared on disconnect or failure; _requestpid refuses
 * to write while it is false.
 */
public static boolean _connected = false;
public static anywheresoftware.b4a.keywords.StringBuilderWrapper _msgbuilder = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelgreenled = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelredled = null;
public compass _speed_gauge = null;
public compass _tach_gauge = null;
public compass _temp_gauge = null;
public compass _fuel_gauge = null;
public compass _efficiency_gauge = null;
public compass _volt_gauge = null;
public compass _timing_gauge = null;
public static int _speedo_width = 0;
public static int _tach_width = 0;
public static int _temp_width = 0;
public static int _fuel_width = 0;
public static int _efficiency_width = 0;
public static int _volt_width = 0;
public static int _timing_width = 0;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _backgndimage = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _buttonimage = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _ledimage = null;
/**
 * Current sweep position, running 1 to 280 once _timer2 ticks; _globals resets it to 0 on each
 * create.
 */
public static int _swing = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _stylebutton = null;

/**
 * Returns the class object so that callers can refer to this activity type without an instance.
 */
public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cached results of a single lookup for the activity_keypress and activity_keyup handlers, so
	 * the lookup is not repeated on every key.
	 */
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// The handler's Boolean decides the outcome: null or true consumes the key, while
			// false lets Back finish the activity and passes other keys to the platform.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res)
				return true;
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as in onKeyDown, except that Back gets no special handling.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override 
	public void onNewIntent(android.content.Intent intent) {
		// Stores the new intent so that later getIntent calls return it instead of the one that
		// started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before the first layout has no wrapper yet, so no event is raised.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        anywheresoftware.b4a.keywords.Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the user-closed flag; _activity_pause uses it to disconnect and
        // end the process.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any queued ResumeMessage or WaitForLayout do nothing and
        // makes isAnyActivityVisible return false.
        mostCurrent = null;
        // Only a pause that is not finishing remembers this instance, so that the next onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing()) 
            previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
        previousOne = null;
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
		Msgbox.isDismissing = false;
		if (activityBA != null) { //null while the activity is still waiting for its first layout
        	// The resume is posted instead of raised at once, so it runs after onResume returns;
        	// the runnable drops it if another instance has taken over by then.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Held weakly so that a queued message does not keep a replaced activity alive.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event when the activity paused or was replaced between posting and
			// running.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            anywheresoftware.b4a.keywords.Common.Log("** Activity (main) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
private static void initializeGlobals() {
	// Raises the globals event, which rebuilds this instance's view wrappers and gauges through
	// _globals.
	processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
@Override
public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first instance in a process creates processBA, loads its handler table and
        // records the screen density for BALayout.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.sollerix.dashboard1demo", "com.sollerix.dashboard1demo.main");
			processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// A stale paused instance other than this one is finished, so the old screen does not
			// stay behind the new one.
			if (p != null && p != this) {
                anywheresoftware.b4a.keywords.Common.Log("Killing previous instance (main).");
				p.finish();
			}
		}		
		mostCurrent = this;
        // Clears the weak activity BA until afterFirstLayout supplies the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout size is unknown inside onCreate, so a runnable polls every 5 ms until the
        // view has a width.
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the view is not measured yet, so the same runnable reposts
			// itself.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Writes the measured height and width into the layout params before the activity
			// builds its views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the runnable waited; in that case this
        // one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.sollerix.dashboard1demo", "com.sollerix.dashboard1demo.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from 0 for each new instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals run first and the per-instance globals second, so _activity_create finds
        // both the shared objects and fresh wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        anywheresoftware.b4a.keywords.Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        // The first-time flag lets _activity_create skip initializing _timeout again on later
        // instances.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Dialogs shown during activity_create leave time for another instance to become current;
		// if one did, the resume for this instance is dropped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        anywheresoftware.b4a.keywords.Common.Log("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from Honeycomb on and is called by reflection so items added in
        // activity_create appear. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items collect here as activity_create adds them, and onCreateOptionsMenu turns them into
		// platform menu items.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// With no items, returning false tells the platform to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // The item goes to the action bar when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Clicks raise the lowercased event name plus _click, so mnuConnect reaches
			// _mnuconnect_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the sender of the event.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static boolean isAnyActivityVisible() {
        // True from onCreate or onResume until onPause, since only those set or clear mostCurrent.
        return mostCurrent != null;
    }
public static void initializeProcessGlobals() {
        if (processGlobalsRun == false) {
	        processGlobalsRun = true;
	        try {
                // Any failure is rethrown unchecked; processGlobalsRun is already true at that
                // point, so a later call will not retry.
                _process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}		
        }
    }
/**
 * A tap on the screen sends AT RV, which starts or restarts the request chain in
 * _astreams_newdata.
 */
public static String  _activity_click() throws Exception{
_getvoltage();
return "";
}
/**
 * Builds the screen in a fixed order: two modal notices, the style button, the two LED panels at
 * the same spot, a full-size _panel1 with the background, and then six gauges placed from
 * _panel1's width. Timers, serial, the message builder and the menu are prepared last.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("For this DEMO Version only the RPM and VOLT gages work. Get the FULL version for complete gauge operation.","About the FREE DEMO Version...",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Msgbox("To start this APP: "+anywheresoftware.b4a.keywords.Common.CRLF+""+anywheresoftware.b4a.keywords.Common.CRLF+"1) Click Menu-Button [3 small lines]"+anywheresoftware.b4a.keywords.Common.CRLF+"2) Choose OBD-2 device dongle and type in Pair Code."+anywheresoftware.b4a.keywords.Common.CRLF+"3) Once connected, TAP-SCREEN to start getting Data or Tap again to end data. Small Upper-Left LED should blink. "+anywheresoftware.b4a.keywords.Common.CRLF+""+anywheresoftware.b4a.keywords.Common.CRLF+"Don't forget to first pair the device.","How to Use This APP...",mostCurrent.activityBA);
// Clicks on this button arrive at _stylebutton_click through the StyleButton event name.
mostCurrent._stylebutton.Initialize(mostCurrent.activityBA,"StyleButton");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._stylebutton.getObject()),(int) (810),(int) (40),(int) (80),(int) (80));
mostCurrent._buttonimage.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"button.png").getObject()));
mostCurrent._stylebutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._buttonimage.getObject()));
mostCurrent._panelgreenled.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelgreenled.getObject()),(int) (60),(int) (40),(int) (30),(int) (30));
mostCurrent._ledimage.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ledgreen.png").getObject()));
mostCurrent._panelgreenled.setBackground((android.graphics.drawable.Drawable)(mostCurrent._ledimage.getObject()));
// The green LED starts hidden and the red one at the same spot stays visible; _astreams_newdata
// swaps them on each chunk.
mostCurrent._panelgreenled.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelredled.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelredled.getObject()),(int) (60),(int) (40),(int) (30),(int) (30));
mostCurrent._ledimage.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ledred.png").getObject()));
mostCurrent._panelredled.setBackground((android.graphics.drawable.Drawable)(mostCurrent._ledimage.getObject()));
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._backgndimage.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"carbon1.png").getObject()));
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgndimage.getObject()));
// The offsets come from half of _panel1's width; a 1280-pixel panel gives 390, 90, 60, 280, 890
// and 890.
_speedo_width = (int) (mostCurrent._panel1.getWidth()/(double)2-250);
_tach_width = (int) (mostCurrent._panel1.getWidth()/(double)2-550);
_temp_width = (int) (mostCurrent._panel1.getWidth()/(double)2-580);
_fuel_width = (int) (mostCurrent._panel1.getWidth()/(double)2-360);
_efficiency_width = (int) (mostCurrent._panel1.getWidth()/(double)2+250);
_volt_width = (int) (mostCurrent._panel1.getWidth()/(double)2+250);
// Each gauge is set up on _panel1 with two values passed as strings, three integers and three
// asset image names; _stylebutton_click repeats these calls with the same numbers and other
// images.
mostCurrent._speed_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(70),BA.NumberToString(_speedo_width),(int) (500),(int) (500),(int) (360),"round6.png","roundBack42.png","speedgauge.png");
mostCurrent._tach_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_tach_width),(int) (300),(int) (300),(int) (360),"round6.png","roundBack42.png","tachgauge.png");
mostCurrent._fuel_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(450),BA.NumberToString(_fuel_width),(int) (200),(int) (200),(int) (360),"round6.png","roundBack42.png","fuelgauge.png");
mostCurrent._temp_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(320),BA.NumberToString(_temp_width),(int) (250),(int) (250),(int) (360),"round6.png","roundBack42.png","tempgauge.png");
mostCurrent._efficiency_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_efficiency_width),(int) (300),(int) (300),(int) (360),"round6.png","roundBack42.png","efficiencygauge.png");
mostCurrent._volt_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(350),BA.NumberToString(_volt_width),(int) (300),(int) (300),(int) (360),"round6.png","roundBack42.png","voltgauge.png");
// Created disabled; only a successful connection enables it.
_timer2.Initialize(processBA,"Timer2",(long) (100));
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_serial1.Initialize("Serial1");
_msgbuilder.Initialize();
if (_firsttime) { 
// _timeout is a process global, so it is initialized only on the first create and kept by later
// instances.
_timeout.Initialize(processBA,"Timeout",(long) (3500));
 };
// The event names route to _mnuconnect_click and _mnudisconnect_click.
mostCurrent._activity.AddMenuItem("Connect","mnuConnect");
mostCurrent._activity.AddMenuItem("Disconnect","mnuDisconnect");
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// switchObjectToInt gives 0 when the answer equals CANCEL: the key is consumed and the app stays.
// Any other answer finishes the activity and returns false.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Msgbox2("Do you want to Exit?","","Exit","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL)) {
case 0: {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
default: {
mostCurrent._activity.Finish();
 break; }
}
;
 };
// Keys other than Back return false, so onKeyDown passes them to the platform.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The screen-on hold from _activity_resume is released on every pause.
_wakestate.ReleaseKeepAlive();
// When the user closed the activity, the link is torn down and the process ends; a pause for any
// other reason leaves the connection open.
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Log("mnuDisconnect_Click");
_mnudisconnect_click();
anywheresoftware.b4a.keywords.Common.Log("Exit Application");
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
public static String  _activity_resume() throws Exception{
// This only warns; the app keeps running with Bluetooth off, and _mnuconnect_click checks again.
if (_serial1.IsEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Please enable Bluetooth.","",mostCurrent.activityBA);
 };
// Keeps the screen awake while the dashboard is in front; _activity_pause releases it.
_wakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Press Menu for Options",anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _astreams_error() throws Exception{
// A stream error closes the link the same way as the Disconnect menu and then logs the stored
// exception.
_mnudisconnect_click();
anywheresoftware.b4a.keywords.Common.Log("AStreams Error: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
return "";
}
public static String  _astreams_newdata(byte[] _buffer) throws Exception{
String _currval = "";
String _currval2 = "";
String _currval3 = "";
String _currval4 = "";
String _currval5 = "";
String _currval6 = "";
// Each chunk is decoded as UTF-8 and appended, because one reply can arrive in several chunks;
// until the text ends with ">", the method only swaps the LEDs.
_msg = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
_datain = _datain+_msg;
// toggle between the green and red LED on each incoming chunk
if (mostCurrent._panelgreenled.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelgreenled.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelredled.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._panelgreenled.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelredled.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// the ">" prompt ends a complete reply from the adapter
if (_datain.endsWith(">")) { 
_datain = _datain+_msg;
// Once a full reply is in, the timeout stops and the send slot is freed before the next request;
// without that, _requestpid would drop the request.
_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_readysend = anywheresoftware.b4a.keywords.Common.True;
_msg = "";
// each reply triggers the request for the next value in the cycle
if (_datain.contains("41 0C")) { 
// Requests chain on replies, and a 01 request is answered with 41 plus the same PID: 0C leads to
// 0D, 0D to 06, and 06 back to 0C. At 3 counts per lap, the 167th 06 reply sees 501 and asks for
// AT RV instead; that reply leads to 05, then 2F, then 0C again.
_counter = (int) (_counter+1);
_currval = _datain;
anywheresoftware.b4a.keywords.Common.Log("RPM "+_currval+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_requestpid("01 0D");
 }else if(_datain.contains("41 0D")) { 
_counter = (int) (_counter+1);
_currval2 = _datain;
anywheresoftware.b4a.keywords.Common.Log("MPH "+_currval2+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_requestpid("01 06");
 }else if(_datain.contains("41 06")) { 
_counter = (int) (_counter+1);
_currval3 = _datain;
anywheresoftware.b4a.keywords.Common.Log("STFT1 "+_currval3+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
if (_counter>=500) { 
_requestpid("AT RV");
 }else {
_requestpid("01 0C");
 };
 }else if(_datain.contains("AT RV")) { 
// A voltage reply is recognised by the command text inside it, and the 500-count starts over.
_counter = (int) (0);
_currval4 = _datain;
anywheresoftware.b4a.keywords.Common.Log("ATRV **** "+_currval4+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_requestpid("01 05");
 }else if(_datain.contains("41 05")) { 
_currval5 = _datain;
anywheresoftware.b4a.keywords.Common.Log("ECT **** "+_currval5+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_requestpid("01 2F");
 }else if(_datain.contains("41 2F")) { 
_currval6 = _datain;
anywheresoftware.b4a.keywords.Common.Log("Fuel-L **** "+_currval6+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_requestpid("01 0C");
 }else {
// A NO DATA reply restarts the chain at 01 0C; a reply matching nothing else sends nothing, and
// the chain waits for the next tap.
if (_datain.contains("NO DATA")) { 
anywheresoftware.b4a.keywords.Common.Log("NO FL DATA "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_requestpid("01 0C");
 };
 };
// Keeps _counter from growing past 510.
if (_counter>510) { 
_counter = (int) (0);
 };
// All six plots run on every full reply, but only the matching branch filled its variable. The
// others get an empty string, whose substring throws into their catch, so at most one value
// changes per reply.
_plotrpmvalue(_currval);
_plotspeedovalue(_currval2);
_plotstft1value(_currval3);
_plotvoltagevalue(_currval4);
_plotectvalue(_currval5);
_plotfuellevelvalue(_currval6);
_datain = "";
 };
return "";
}
public static String  _getvoltage() throws Exception{
// Sends only if the link is up and no reply is pending; _datain is then emptied so that the next
// reply starts fresh.
_requestpid("AT RV");
_datain = "";
return "";
}
public static String  _globals() throws Exception{
// Runs on each create through the globals event and replaces the view wrappers and gauges with new
// uninitialized objects for this instance; the offsets and sweep go back to 0.
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelgreenled = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelredled = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._speed_gauge = new compass();
mostCurrent._tach_gauge = new compass();
mostCurrent._temp_gauge = new compass();
mostCurrent._fuel_gauge = new compass();
mostCurrent._efficiency_gauge = new compass();
mostCurrent._volt_gauge = new compass();
mostCurrent._timing_gauge = new compass();
_speedo_width = 0;
_tach_width = 0;
_temp_width = 0;
_fuel_width = 0;
_efficiency_width = 0;
_volt_width = 0;
_timing_width = 0;
mostCurrent._backgndimage = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._buttonimage = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._ledimage = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_swing = 0;
mostCurrent._stylebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _mnuconnect_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _paireddevices = null;
anywheresoftware.b4a.objects.collections.List _devicenames = null;
int _index = 0;
// With Bluetooth off, the method warns and returns before touching the current link.
if (_serial1.IsEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Please enable Bluetooth.","",mostCurrent.activityBA);
if (true) return "";
 };
if (_msgbuilder.getLength()>0) { 
_msgbuilder.Remove((int) (0),_msgbuilder.getLength());
 };
// Any existing link is closed before the device list is shown.
_mnudisconnect_click();
_paireddevices = _serial1.GetPairedDevices();
_devicenames = new anywheresoftware.b4a.objects.collections.List();
_devicenames.Initialize();
{
final double step = 1;
// Indices run from 0 to size-1 in steps of 1; an empty map gives a limit of -1, so no names are
// added.
final double limit = _paireddevices.getSize()-1;
for (_index = (int) (0) ; (step > 0 && _index <= limit) || (step < 0 && _index >= limit); _index += step) {
// Device names are the map keys; the value looked up for the chosen name is what the log shows and
// what Connect3 receives.
_devicenames.Add(_paireddevices.GetKeyAt(_index));
 }
};
_index = anywheresoftware.b4a.keywords.Common.InputList(_devicenames,"Choose device",(int) (-1),mostCurrent.activityBA);
// Cancel leaves the link closed; any other index starts a connection whose outcome arrives later
// in _serial1_connected.
if (_index!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
anywheresoftware.b4a.keywords.Common.Log("Connecting: "+BA.ObjectToString(_paireddevices.Get(_devicenames.Get(_index))));
_serial1.Connect3(processBA,BA.ObjectToString(_paireddevices.Get(_devicenames.Get(_index))),(int) (1));
 };
return "";
}
public static String  _mnudisconnect_click() throws Exception{
// The timeout stops and the link is marked down first, so _requestpid refuses to send while
// closing.
_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_connected = anywheresoftware.b4a.keywords.Common.False;
// Stream and serial are closed only when AsyncStreams was initialized; errors are stored as the
// last exception instead of being thrown.
if (_astreams.IsInitialized()) { 
try {
anywheresoftware.b4a.keywords.Common.Log("MNUDisconnected: AStreams Closed");
_astreams.Close();
anywheresoftware.b4a.keywords.Common.Log("Serial1.disconnect");
_serial1.Disconnect();
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
 };
return "";
}
/**
 * Strips carriage returns and spaces, reads the byte after 4105 as hex and scales it. Example: 41
 * 05 7B gives 123, (123-40)*1.8+32 = 181.4 kept as 181, 181*0.945 = 171.045 kept as 171, plus 48
 * is 219. The result is only logged.
 */
public static String  _plotectvalue(String _outputect) throws Exception{
String _newstringval = "";
int _start = 0;
String _rawval = "";
long _displayval4 = 0L;
try {
_newstringval = _outputect.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),"");
_newstringval = _newstringval.replace(" ","");
// the data byte follows the "4105" response header
_start = _newstringval.indexOf("4105")+4;
_rawval = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_newstringval.substring(_start,_start+2),(int) (16)));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_rawval)) { 
_displayval4 = (long) (Double.parseDouble(_rawval));
_displayval4 = (long) ((_displayval4-40)*1.8+32);
_displayval4 = (long) (_displayval4*.945)+48;
 };
anywheresoftware.b4a.keywords.Common.Log("0105 ECT Output - "+BA.NumberToString(_displayval4));
_msg = "";
_datain = "";
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * Reads the byte after 412F as hex. Example: 41 2F 80 gives 128, times 0.392156 is 50.196 kept as
 * 50, times 2.6 is 130, plus 48 is 178. The result is only logged.
 */
public static String  _plotfuellevelvalue(String _outputfuellevel) throws Exception{
String _newstringval = "";
int _start = 0;
String _rawval = "";
long _displayval13 = 0L;
long _displayval14 = 0L;
try {
_newstringval = _outputfuellevel.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),"");
_newstringval = _newstringval.replace(" ","");
// the data byte follows the "412F" response header
_start = _newstringval.indexOf("412F")+4;
_rawval = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_newstringval.substring(_start,_start+2),(int) (16)));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_rawval)) { 
_displayval13 = (long) (Double.parseDouble(_rawval));
_displayval14 = (long) (_displayval13*.392156);
_displayval14 = (long) (_displayval14*2.6)+48;
 };
anywheresoftware.b4a.keywords.Common.Log("012F FL Output - "+BA.NumberToString(_displayval14));
_msg = "";
_datain = "";
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * Reads two bytes, four hex digits, after 410C. Example: 41 0C 1A F8 gives 1AF8 = 6904, quartered
 * to 1726, times 0.04 is 69.04, plus 18 is 87 after truncation; that value goes to the tach gauge.
 */
public static String  _plotrpmvalue(String _outputrpm) throws Exception{
String _newstringval = "";
int _start = 0;
String _rawval = "";
long _displayval1 = 0L;
long _displayval11 = 0L;
try {
_newstringval = _outputrpm.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),"");
_newstringval = _newstringval.replace(" ","");
// the two data bytes follow the "410C" response header
_start = _newstringval.indexOf("410C")+4;
// indexOf gives -1 when 410C is absent, which makes _start 3; text shorter than 7 characters then
// throws into the catch, and the gauge keeps its value.
_rawval = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_newstringval.substring(_start,_start+4),(int) (16)));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_rawval)) { 
_displayval1 = (long) (Double.parseDouble(_rawval));
_displayval1 = (long) (_displayval1*.25);
_displayval11 = (long) (_displayval1*.04+18);
mostCurrent._tach_gauge._changeval((int) (_displayval11));
 };
anywheresoftware.b4a.keywords.Common.Log("010C RPM Output - "+BA.NumberToString(_displayval11));
_msg = "";
_datain = "";
} 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * Reads the byte after 410D as hex. Example: 41 0D 32 gives 50, times 0.621 is 31.05 kept as 31,
 * plus 48 is 79. The result is logged and sent to no gauge.
 */
public static String  _plotspeedovalue(String _outputspeedo) throws Exception{
String _newstringval = "";
int _start = 0;
String _rawval = "";
long _displayval2 = 0L;
long _displayval21 = 0L;
try {
_newstringval = _outputspeedo.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),"");
_newstringval = _newstringval.replace(" ","");
// the data byte follows the "410D" response header
_start = _newstringval.indexOf("410D")+4;
_rawval = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_newstringval.substring(_start,_start+2),(int) (16)));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_rawval)) { 
_displayval2 = (long) (Double.parseDouble(_rawval));
_displayval21 = (long) (_displayval2*0.621)+48;
 };
anywheresoftware.b4a.keywords.Common.Log("010D MPH Output - "+BA.NumberToString(_displayval21));
_msg = "";
_datain = "";
} 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * Reads the byte after 4106 as hex. Example: 41 06 80 gives 128, times 1.4 is 179.2 kept as 179.
 * The result is only logged.
 */
public static String  _plotstft1value(String _outputstft1) throws Exception{
String _newstringval = "";
int _start = 0;
String _rawval = "";
long _displayval16 = 0L;
long _displayval17 = 0L;
try {
_newstringval = _outputstft1.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),"");
_newstringval = _newstringval.replace(" ","");
// the data byte follows the "4106" response header
_start = _newstringval.indexOf("4106")+4;
_rawval = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_newstringval.substring(_start,_start+2),(int) (16)));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_rawval)) { 
_displayval16 = (long) (Double.parseDouble(_rawval));
_displayval17 = (long) (_displayval16*1.4);
 };
anywheresoftware.b4a.keywords.Common.Log("0106 STFT-1 Output - "+BA.NumberToString(_displayval17));
_msg = "";
_datain = "";
} 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * Strips carriage returns, the ">" prompt, the command text and every V, then keeps the first five
 * characters. AT RV must go before V, because removing V first would leave AT R behind.
 */
public static String  _plotvoltagevalue(String _outputvolt) throws Exception{
String _newstringval = "";
long _displayval5 = 0L;
try {
_newstringval = _outputvolt.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),"");
_newstringval = _newstringval.replace(">","").replace("AT RV","").replace("V","");
// If fewer than five characters remain, substring throws and the catch ends the method without
// moving the gauge.
_newstringval = _newstringval.substring((int) (0),(int) (5));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_newstringval)) { 
// The parsed number is truncated before scaling: 12.45 becomes 12, 12*15.8 = 189.6, plus 48 is
// 237.6, kept as 237.
_displayval5 = (long) ((long) (Double.parseDouble(_newstringval))*15.8+48);
mostCurrent._volt_gauge._changeval((int) (_displayval5));
 };
anywheresoftware.b4a.keywords.Common.Log("Received - "+_newstringval);
_msg = "";
_datain = "";
} 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * Creates the shared objects once per process; they outlive activity instances, so a recreated
 * screen keeps the Bluetooth link and the timers.
 */
public static String  _process_globals() throws Exception{
_timer2 = new anywheresoftware.b4a.objects.Timer();
_timeout = new anywheresoftware.b4a.objects.Timer();
_bt = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_readysend = false;
_bufferd = new byte[(int) (0)];
_wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_tempdata = (byte)(0);
_msg = "";
_datain = "";
_counter = 0;
// Created uninitialized; _serial1_connected initializes it with the socket streams and the
// AStreams event name, which routes data to _astreams_newdata and errors to _astreams_error.
_astreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_serial1 = new anywheresoftware.b4a.objects.Serial();
_connected = false;
_msgbuilder = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
return "";
}
public static String  _requestpid(String _pid) throws Exception{
// Drops the command silently unless the link is up, the streams are ready and no reply is pending.
// A sent command is its text plus a carriage return, so 01 0C goes out as the UTF-8 bytes of "01
// 0C\r". It arms _timeout and blocks further sends until a ">" reply or the timeout.
if (_connected && _astreams.IsInitialized() && _readysend) { 
_bufferd = (_pid+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))).getBytes("UTF8");
_astreams.Write(_bufferd);
_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_readysend = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _sb1_valuechanged(int _value,boolean _userchanged) throws Exception{
return "";
}
public static String  _serial1_connected(boolean _success) throws Exception{
// On success the streams are wired up, sending is allowed and the sweep timer starts.
if (_success) { 
_connected = anywheresoftware.b4a.keywords.Common.True;
_astreams.Initialize(processBA,_serial1.getInputStream(),_serial1.getOutputStream(),"AStreams");
_msg = "";
_readysend = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Connected Successfully",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Log("AStreams Success = True");
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
// On failure the same teardown as the Disconnect menu runs, and then the stored exception text is
// shown.
_connected = anywheresoftware.b4a.keywords.Common.False;
_mnudisconnect_click();
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),"Error Connecting. Try Again",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Log("AStreams Success = False");
 };
return "";
}
public static String  _setheadersoff() throws Exception{
// Same guard and send-slot rule as _requestpid, with the fixed command ATH0.
if (_connected && _astreams.IsInitialized() && _readysend) { 
_bufferd = ("ATH0"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))).getBytes("UTF8");
_astreams.Write(_bufferd);
_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_readysend = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.Log("Sending Data");
 };
return "";
}
/**
 * Offers ten named styles; the chosen index, 0 to 9, picks one branch, and Cancel returns
 * DialogResponse.CANCEL, which matches none and leaves the screen unchanged.
 */
public static String  _stylebutton_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _styleselected = null;
int _stylesel = 0;
_styleselected = new anywheresoftware.b4a.objects.collections.List();
_styleselected.Initialize();
_styleselected.Add((Object)("1 Gauge Style Sporty 1"));
_styleselected.Add((Object)("2 Gauge Style 1950's"));
_styleselected.Add((Object)("3 Gauge Style Blue-Sphere"));
_styleselected.Add((Object)("4 Gauge Style Emerald"));
_styleselected.Add((Object)("5 Gauge Style Futura"));
_styleselected.Add((Object)("6 Gauge Style Ferrari"));
_styleselected.Add((Object)("7 Gauge Style Snow-White"));
_styleselected.Add((Object)("8 Gauge Style Yellow-Jacket"));
_styleselected.Add((Object)("9 Gauge Style Blue-Pearl"));
_styleselected.Add((Object)("10 Gauge Style Orange-Blossom"));
_stylesel = anywheresoftware.b4a.keywords.Common.InputList(_styleselected,"Choose Instrument Cluster Style",(int) (-1),mostCurrent.activityBA);
// each style rebuilds the panel with its own background, needle and gauge faces
if (_stylesel==0) { 
// Each branch empties _panel1, initializes it again and adds it back at full size, then sets the
// background and rebuilds the six gauges with that style's images. The numbers are the same as in
// _activity_create, and the style button and LEDs sit on the activity, so they stay.
mostCurrent._panel1.RemoveAllViews();
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._backgndimage.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"carbon1.png").getObject()));
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgndimage.getObject()));
mostCurrent._speed_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(70),BA.NumberToString(_speedo_width),(int) (500),(int) (500),(int) (360),"round6.png","roundBack42.png","speedgauge.png");
mostCurrent._tach_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_tach_width),(int) (300),(int) (300),(int) (360),"round6.png","roundBack42.png","tachgauge.png");
mostCurrent._fuel_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(450),BA.NumberToString(_fuel_width),(int) (200),(int) (200),(int) (360),"round6.png","roundBack42.png","fuelgauge.png");
mostCurrent._temp_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(320),BA.NumberToString(_temp_width),(int) (250),(int) (250),(int) (360),"round6.png","roundBack42.png","tempgauge.png");
mostCurrent._efficiency_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_efficiency_width),(int) (300),(int) (300),(int) (360),"round6.png","roundBack42.png","efficiencygauge.png");
mostCurrent._volt_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(350),BA.NumberToString(_volt_width),(int) (300),(int) (300),(int) (360),"round6.png","roundBack42.png","voltgauge.png");
 }else if(_stylesel==1) { 
mostCurrent._panel1.RemoveAllViews();
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._backgndimage.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"carbon2.png").getObject()));
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgndimage.getObject()));
mostCurrent._speed_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(70),BA.NumberToString(_speedo_width),(int) (500),(int) (500),(int) (360),"round6.png","needle2.png","speedgauge2.png");
mostCurrent._tach_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_tach_width),(int) (300),(int) (300),(int) (360),"round6.png","needle2.png","tachgauge2.png");
mostCurrent._fuel_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(450),BA.NumberToString(_fuel_width),(int) (200),(int) (200),(int) (360),"round6.png","needle2.png","fuelgauge2.png");
mostCurrent._temp_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(320),BA.NumberToString(_temp_width),(int) (250),(int) (250),(int) (360),"round6.png","needle2.png","tempgauge2.png");
mostCurrent._efficiency_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_efficiency_width),(int) (300),(int) (300),(int) (360),"round6.png","needle2.png","efficiencygauge2.png");
mostCurrent._volt_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(350),BA.NumberToString(_volt_width),(int) (300),(int) (300),(int) (360),"round6.png","needle2.png","voltgauge2.png");
 }else if(_stylesel==2) { 
mostCurrent._panel1.RemoveAllViews();
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._backgndimage.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"carbon3.png").getObject()));
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgndimage.getObject()));
mostCurrent._speed_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(70),BA.NumberToString(_speedo_width),(int) (500),(int) (500),(int) (360),"round6.png","needle3.png","speedgauge3.png");
mostCurrent._tach_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_tach_width),(int) (300),(int) (300),(int) (360),"round6.png","needle3.png","tachgauge3.png");
mostCurrent._fuel_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(450),BA.NumberToString(_fuel_width),(int) (200),(int) (200),(int) (360),"round6.png","needle3.png","fuelgauge3.png");
mostCurrent._temp_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(320),BA.NumberToString(_temp_width),(int) (250),(int) (250),(int) (360),"round6.png","needle3.png","tempgauge3.png");
mostCurrent._efficiency_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_efficiency_width),(int) (300),(int) (300),(int) (360),"round6.png","needle3.png","efficiencygauge3.png");
mostCurrent._volt_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(350),BA.NumberToString(_volt_width),(int) (300),(int) (300),(int) (360),"round6.png","needle3.png","voltgauge3.png");
 }else if(_stylesel==3) { 
mostCurrent._panel1.RemoveAllViews();
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Indices 3, 7 and 8 keep the carbon1 background and roundBack42 from the first style and change
// only the face images.
mostCurrent._backgndimage.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"carbon1.png").getObject()));
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgndimage.getObject()));
mostCurrent._speed_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(70),BA.NumberToString(_speedo_width),(int) (500),(int) (500),(int) (360),"round6.png","roundBack42.png","speedgauge4.png");
mostCurrent._tach_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_tach_width),(int) (300),(int) (300),(int) (360),"round6.png","roundBack42.png","tachgauge4.png");
mostCurrent._fuel_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(450),BA.NumberToString(_fuel_width),(int) (200),(int) (200),(int) (360),"round6.png","roundBack42.png","fuelgauge4.png");
mostCurrent._temp_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(320),BA.NumberToString(_temp_width),(int) (250),(int) (250),(int) (360),"round6.png","roundBack42.png","tempgauge4.png");
mostCurrent._efficiency_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_efficiency_width),(int) (300),(int) (300),(int) (360),"round6.png","roundBack42.png","efficiencygauge4.png");
mostCurrent._volt_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(350),BA.NumberToString(_volt_width),(int) (300),(int) (300),(int) (360),"round6.png","roundBack42.png","voltgauge4.png");
 }else if(_stylesel==4) { 
mostCurrent._panel1.RemoveAllViews();
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._backgndimage.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"carbon1.png").getObject()));
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgndimage.getObject()));
mostCurrent._speed_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(70),BA.NumberToString(_speedo_width),(int) (500),(int) (500),(int) (360),"round6.png","needle3.png","speedgauge5.png");
mostCurrent._tach_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_tach_width),(int) (300),(int) (300),(int) (360),"round6.png","needle3.png","tachgauge5.png");
mostCurrent._fuel_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(450),BA.NumberToString(_fuel_width),(int) (200),(int) (200),(int) (360),"round6.png","needle3.png","fuelgauge5.png");
mostCurrent._temp_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(320),BA.NumberToString(_temp_width),(int) (250),(int) (250),(int) (360),"round6.png","needle3.png","tempgauge5.png");
mostCurrent._efficiency_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_efficiency_width),(int) (300),(int) (300),(int) (360),"round6.png","needle3.png","efficiencygauge5.png");
mostCurrent._volt_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(350),BA.NumberToString(_volt_width),(int) (300),(int) (300),(int) (360),"round6.png","needle3.png","voltgauge5.png");
 }else if(_stylesel==5) { 
mostCurrent._panel1.RemoveAllViews();
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._backgndimage.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"carbon2.png").getObject()));
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgndimage.getObject()));
mostCurrent._speed_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(70),BA.NumberToString(_speedo_width),(int) (500),(int) (500),(int) (360),"round6.png","roundBack42.png","speedgauge6.png");
mostCurrent._tach_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_tach_width),(int) (300),(int) (300),(int) (360),"round6.png","roundBack42.png","tachgauge6.png");
mostCurrent._fuel_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(450),BA.NumberToString(_fuel_width),(int) (200),(int) (200),(int) (360),"round6.png","roundBack42.png","fuelgauge6.png");
mostCurrent._temp_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(320),BA.NumberToString(_temp_width),(int) (250),(int) (250),(int) (360),"round6.png","roundBack42.png","tempgauge6.png");
mostCurrent._efficiency_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_efficiency_width),(int) (300),(int) (300),(int) (360),"round6.png","roundBack42.png","efficiencygauge6.png");
mostCurrent._volt_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(350),BA.NumberToString(_volt_width),(int) (300),(int) (300),(int) (360),"round6.png","roundBack42.png","voltgauge6.png");
 }else if(_stylesel==6) { 
mostCurrent._panel1.RemoveAllViews();
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._backgndimage.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"carbon2.png").getObject()));
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgndimage.getObject()));
mostCurrent._speed_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(70),BA.NumberToString(_speedo_width),(int) (500),(int) (500),(int) (360),"round6.png","needle2.png","speedgauge7.png");
mostCurrent._tach_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_tach_width),(int) (300),(int) (300),(int) (360),"round6.png","needle2.png","tachgauge7.png");
mostCurrent._fuel_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(450),BA.NumberToString(_fuel_width),(int) (200),(int) (200),(int) (360),"round6.png","needle2.png","fuelgauge7.png");
mostCurrent._temp_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(320),BA.NumberToString(_temp_width),(int) (250),(int) (250),(int) (360),"round6.png","needle2.png","tempgauge7.png");
mostCurrent._efficiency_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_efficiency_width),(int) (300),(int) (300),(int) (360),"round6.png","needle2.png","efficiencygauge7.png");
mostCurrent._volt_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(350),BA.NumberToString(_volt_width),(int) (300),(int) (300),(int) (360),"round6.png","needle2.png","voltgauge7.png");
 }else if(_stylesel==7) { 
mostCurrent._panel1.RemoveAllViews();
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._backgndimage.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"carbon1.png").getObject()));
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgndimage.getObject()));
mostCurrent._speed_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(70),BA.NumberToString(_speedo_width),(int) (500),(int) (500),(int) (360),"round6.png","roundBack42.png","speedgauge8.png");
mostCurrent._tach_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_tach_width),(int) (300),(int) (300),(int) (360),"round6.png","roundBack42.png","tachgauge8.png");
mostCurrent._fuel_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(450),BA.NumberToString(_fuel_width),(int) (200),(int) (200),(int) (360),"round6.png","roundBack42.png","fuelgauge8.png");
mostCurrent._temp_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(320),BA.NumberToString(_temp_width),(int) (250),(int) (250),(int) (360),"round6.png","roundBack42.png","tempgauge8.png");
mostCurrent._efficiency_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_efficiency_width),(int) (300),(int) (300),(int) (360),"round6.png","roundBack42.png","efficiencygauge8.png");
mostCurrent._volt_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(350),BA.NumberToString(_volt_width),(int) (300),(int) (300),(int) (360),"round6.png","roundBack42.png","voltgauge8.png");
 }else if(_stylesel==8) { 
mostCurrent._panel1.RemoveAllViews();
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._backgndimage.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"carbon1.png").getObject()));
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgndimage.getObject()));
mostCurrent._speed_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(70),BA.NumberToString(_speedo_width),(int) (500),(int) (500),(int) (360),"round6.png","roundBack42.png","speedgauge9.png");
mostCurrent._tach_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_tach_width),(int) (300),(int) (300),(int) (360),"round6.png","roundBack42.png","tachgauge9.png");
mostCurrent._fuel_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(450),BA.NumberToString(_fuel_width),(int) (200),(int) (200),(int) (360),"round6.png","roundBack42.png","fuelgauge9.png");
mostCurrent._temp_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(320),BA.NumberToString(_temp_width),(int) (250),(int) (250),(int) (360),"round6.png","roundBack42.png","tempgauge9.png");
mostCurrent._efficiency_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_efficiency_width),(int) (300),(int) (300),(int) (360),"round6.png","roundBack42.png","efficiencygauge9.png");
mostCurrent._volt_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(350),BA.NumberToString(_volt_width),(int) (300),(int) (300),(int) (360),"round6.png","roundBack42.png","voltgauge9.png");
 }else if(_stylesel==9) { 
mostCurrent._panel1.RemoveAllViews();
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._backgndimage.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"carbon2.png").getObject()));
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgndimage.getObject()));
mostCurrent._speed_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(70),BA.NumberToString(_speedo_width),(int) (500),(int) (500),(int) (360),"round6.png","needle3.png","speedgauge10.png");
mostCurrent._tach_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_tach_width),(int) (300),(int) (300),(int) (360),"round6.png","needle3.png","tachgauge10.png");
mostCurrent._fuel_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(450),BA.NumberToString(_fuel_width),(int) (200),(int) (200),(int) (360),"round6.png","needle3.png","fuelgauge10.png");
mostCurrent._temp_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(320),BA.NumberToString(_temp_width),(int) (250),(int) (250),(int) (360),"round6.png","needle3.png","tempgauge10.png");
mostCurrent._efficiency_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(50),BA.NumberToString(_efficiency_width),(int) (300),(int) (300),(int) (360),"round6.png","needle3.png","efficiencygauge10.png");
mostCurrent._volt_gauge._initialize(mostCurrent.activityBA,mostCurrent._panel1,BA.NumberToString(350),BA.NumberToString(_volt_width),(int) (300),(int) (300),(int) (360),"round6.png","needle3.png","voltgauge10.png");
 };
return "";
}
public static String  _timeout_tick() throws Exception{
// Fires 3500 ms after a send that got no complete reply. It frees the send slot but sends nothing,
// so the request chain waits for the next tap.
_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_readysend = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Timeout",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _timer1_tick() throws Exception{
return "";
}
public static String  _timer2_tick() throws Exception{
// sweeps the demo gauges that get no live data
if (_swing>0 && _swing>=280) { 
// Counts from 1 to 280 and wraps: 279 becomes 280 and 280 becomes 1; the first tick after _globals
// moves 0 to 1.
_swing = (int) (1);
 }else {
_swing = (int) (_swing+1);
 };
mostCurrent._speed_gauge._changeval(_swing);
mostCurrent._temp_gauge._changeval((int) (_swing/(double)3));
mostCurrent._fuel_gauge._changeval(_swing);
mostCurrent._efficiency_gauge._changeval((int) (_swing-.6));
return "";
}
}
