/*
 * Keeps input state for the game, filled by GameActivity's event callbacks and read through the g_
 * getters. Keys, controller buttons and touches each have a down array (0 or 1) and a hit array;
 * g__Press sets down and adds a hit only on a fresh press. Controllers get ports 0..3 by the
 * device id first seen, each with 16 buttons and four axis values; touches are indexed by pointer
 * id below 10; accelerometer readings are turned to the screen's axes. Typed characters queue only
 * while the keyboard is enabled.
 */
package com.RenveRex.BounceABall_I15;

import android.hardware.SensorManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;

// Input state fed by GameActivity's key, touch, motion and sensor events, in the game's key codes.
// Hits count the presses since the last update; GameActivity clears them after each p_OnUpdate,
// and g__Reset gives each start fresh state.
class bb_input{
	/**
	 * Indexed by the game's key code, which g__KeyCode keeps below 512.
	 */
	static int[] g__keyDown;
	static int[] g__keyHit;
	/**
	 * Indexed [port][button], with button numbers from g__JoyButton.
	 */
	static int[][] g__joyDown;
	static int[][] g__joyHit;
	/**
	 * Indexed [port][axis] as left X, left Y, right X, right Y, so stick s reads indexes 2s and
	 * 2s+1.
	 */
	static float[][] g__joyAxis;
	/**
	 * Device ids in port order: an id's place in the list is its port.
	 */
	static ArrayList<Integer> g__ports=new ArrayList<>();
	static int[] g__touchDown;
	static int[] g__touchHit;
	/**
	 * Not reset by g__Reset, so the last positions carry into a new start.
	 */
	static float[] g__touchX=new float[10];
	static float[] g__touchY=new float[10];
	static float g__accelX;
	static float g__accelY;
	static boolean g__keyboard;
	/**
	 * Unicode values queued while g__keyboard is set and read in order by g_GetChar.
	 */
	static ArrayDeque<Integer> g__chars=new ArrayDeque<>();
	static void g__Reset(){
		// New arrays rather than cleared ones, so a new start has no held keys, hits or ports.
		g__keyDown=new int[512];
		g__keyHit=new int[512];
		g__joyDown=new int[4][16];
		g__joyHit=new int[4][16];
		g__joyAxis=new float[4][4];
		g__ports.clear();
		g__touchDown=new int[10];
		g__touchHit=new int[10];
		g__accelX=0.0f;
		g__accelY=0.0f;
		g__keyboard=false;
		g__chars.clear();
	}
	static void g__ClearHits(){
		for(int[] t_hits:g__joyHit){
			Arrays.fill(t_hits,0);
		}
		Arrays.fill(g__keyHit,0);
		Arrays.fill(g__touchHit,0);
	}
	// The game's code for an Android key, or 0.
	static int g__KeyCode(int t_key){
		if(t_key>=KeyEvent.KEYCODE_A && t_key<=KeyEvent.KEYCODE_Z){
			// Letters map to capital ASCII: KEYCODE_C gives 65+2=67.
			return 65+t_key-KeyEvent.KEYCODE_A;
		}
		switch(t_key){
		case KeyEvent.KEYCODE_DPAD_LEFT: return 37;
		case KeyEvent.KEYCODE_DPAD_UP: return 38;
		case KeyEvent.KEYCODE_DPAD_RIGHT: return 39;
		case KeyEvent.KEYCODE_DPAD_DOWN: return 40;
		case KeyEvent.KEYCODE_SPACE: return 32;
		case KeyEvent.KEYCODE_ENTER: case KeyEvent.KEYCODE_NUMPAD_ENTER: case KeyEvent.KEYCODE_DPAD_CENTER: return 13;
		case KeyEvent.KEYCODE_ESCAPE: return 27;
		case KeyEvent.KEYCODE_DEL: return 8;
		case KeyEvent.KEYCODE_FORWARD_DEL: return 46;
		case KeyEvent.KEYCODE_GRAVE: return 192;
		case KeyEvent.KEYCODE_SHIFT_LEFT: case KeyEvent.KEYCODE_SHIFT_RIGHT: return 16;
		case KeyEvent.KEYCODE_CTRL_LEFT: case KeyEvent.KEYCODE_CTRL_RIGHT: return 17;
		case KeyEvent.KEYCODE_F1: return 112;
		case KeyEvent.KEYCODE_F2: return 113;
		case KeyEvent.KEYCODE_F11: return 122;
		// Back gets 416, a code of its own, so the game reads it as any other key.
		case KeyEvent.KEYCODE_BACK: return 416;
		}
		return 0;
	}
	// The game's controller button for an Android key, or -1.
	static int g__JoyButton(int t_key){
		switch(t_key){
		case KeyEvent.KEYCODE_BUTTON_A: return 0;
		case KeyEvent.KEYCODE_BUTTON_B: return 1;
		case KeyEvent.KEYCODE_BUTTON_X: return 2;
		case KeyEvent.KEYCODE_BUTTON_Y: return 3;
		case KeyEvent.KEYCODE_BUTTON_L1: return 4;
		case KeyEvent.KEYCODE_BUTTON_R1: return 5;
		// Back also counts as button 6 when it comes from a controller.
		case KeyEvent.KEYCODE_BUTTON_SELECT: case KeyEvent.KEYCODE_BACK: return 6;
		case KeyEvent.KEYCODE_BUTTON_START: return 7;
		case KeyEvent.KEYCODE_DPAD_LEFT: return 8;
		case KeyEvent.KEYCODE_DPAD_UP: return 9;
		case KeyEvent.KEYCODE_DPAD_RIGHT: return 10;
		case KeyEvent.KEYCODE_DPAD_DOWN: return 11;
		case KeyEvent.KEYCODE_BUTTON_THUMBL: return 12;
		case KeyEvent.KEYCODE_BUTTON_THUMBR: return 13;
		case KeyEvent.KEYCODE_MENU: return 14;
		}
		return -1;
	}
	static boolean g__IsController(int t_source){
		// Compares with == so every bit of each source constant must be set, not only a class bit
		// it shares with other sources.
		return (t_source&InputDevice.SOURCE_GAMEPAD)==InputDevice.SOURCE_GAMEPAD || (t_source&InputDevice.SOURCE_JOYSTICK)==InputDevice.SOURCE_JOYSTICK;
	}
	// Ports 0..3 go to controllers in the order they are first seen; -1 once all four are taken.
	static int g__Port(int t_device){
		int t_port=g__ports.indexOf(t_device);
		// A fifth controller gets -1: its events are still claimed but nothing is recorded.
		if(t_port<0 && g__ports.size()<4){
			g__ports.add(t_device);
			t_port=g__ports.size()-1;
		}
		return t_port;
	}
	static void g__Press(int[] t_down,int[] t_hit,int t_index,boolean t_pressed,boolean t_first){
		t_down[t_index]=t_pressed ? 1 : 0;
		// A release clears down but keeps its hits until g__ClearHits.
		if(t_pressed && t_first){
			t_hit[t_index]+=1;
		}
	}
	// Returns whether the key is one the game reads.
	static boolean g__OnKey(KeyEvent t_event,boolean t_pressed){
		// Auto-repeats keep the key down without adding hits.
		boolean t_first=t_event.getRepeatCount()==0;
		int t_button=g__JoyButton(t_event.getKeyCode());
		// Codes that are also keyboard keys, such as the d-pad and Back, go to a controller port
		// only when the source is a controller or the code is a gamepad button; otherwise they
		// fall through to the keyboard map.
		if(t_button>=0 && (g__IsController(t_event.getSource()) || KeyEvent.isGamepadButton(t_event.getKeyCode()))){
			int t_port=g__Port(t_event.getDeviceId());
			if(t_port>=0){
				g__Press(g__joyDown[t_port],g__joyHit[t_port],t_button,t_pressed,t_first);
			}
			return true;
		}
		// Characters queue on press only; getUnicodeChar gives 0 for keys that type nothing.
		if(t_pressed && g__keyboard && t_event.getUnicodeChar()>0){
			g__chars.add(t_event.getUnicodeChar());
		}
		int t_key=g__KeyCode(t_event.getKeyCode());
		if(t_key==0){
			// Unmapped keys are claimed only while they type a character, so others still reach
			// the Activity.
			return g__keyboard && t_event.getUnicodeChar()>0;
		}
		g__Press(g__keyDown,g__keyHit,t_key,t_pressed,t_first);
		return true;
	}
	// Sticks from a controller: the left on X and Y, the right on Z and RZ; the hat works the d-pad.
	static boolean g__OnMotion(MotionEvent t_event){
		// Non-controller motion and non-move actions return false so the Activity handles them.
		if(!g__IsController(t_event.getSource()) || t_event.getAction()!=MotionEvent.ACTION_MOVE){
			return false;
		}
		int t_port=g__Port(t_event.getDeviceId());
		if(t_port<0){
			return true;
		}
		float[] t_axis=g__joyAxis[t_port];
		t_axis[0]=t_event.getAxisValue(MotionEvent.AXIS_X);
		t_axis[1]=t_event.getAxisValue(MotionEvent.AXIS_Y);
		t_axis[2]=t_event.getAxisValue(MotionEvent.AXIS_Z);
		t_axis[3]=t_event.getAxisValue(MotionEvent.AXIS_RZ);
		float t_hatX=t_event.getAxisValue(MotionEvent.AXIS_HAT_X);
		float t_hatY=t_event.getAxisValue(MotionEvent.AXIS_HAT_Y);
		int[] t_down=g__joyDown[t_port];
		int[] t_hit=g__joyHit[t_port];
		// The hat acts as d-pad buttons 8..11: past -0.5 or 0.5 counts as down, and a hit is added
		// only when the button was up, so holding adds one hit.
		g__Press(t_down,t_hit,8,t_hatX<-0.5f,t_down[8]==0);
		g__Press(t_down,t_hit,9,t_hatY<-0.5f,t_down[9]==0);
		g__Press(t_down,t_hit,10,t_hatX>0.5f,t_down[10]==0);
		g__Press(t_down,t_hit,11,t_hatY>0.5f,t_down[11]==0);
		return true;
	}
	// Pointers 0..9 by pointer id, in the View's pixels.
	static void g__OnTouch(MotionEvent t_event){
		int t_action=t_event.getActionMasked();
		// Every pointer's position is updated, so moves are tracked for all fingers at once.
		for(int t_i=0;t_i<t_event.getPointerCount();t_i++){
			int t_id=t_event.getPointerId(t_i);
			if(t_id<10){
				g__touchX[t_id]=t_event.getX(t_i);
				g__touchY[t_id]=t_event.getY(t_i);
			}
		}
		// The pointer the action is about; moves match none of the branches below.
		int t_id=t_event.getPointerId(t_event.getActionIndex());
		if(t_action==MotionEvent.ACTION_CANCEL){
			// Cancel lifts every finger but keeps positions and hits.
			Arrays.fill(g__touchDown,0);
		}else if(t_id<10 && (t_action==MotionEvent.ACTION_DOWN || t_action==MotionEvent.ACTION_POINTER_DOWN)){
			g__Press(g__touchDown,g__touchHit,t_id,true,true);
		}else if(t_id<10 && (t_action==MotionEvent.ACTION_UP || t_action==MotionEvent.ACTION_POINTER_UP)){
			g__touchDown[t_id]=0;
		}
	}
	// Gravity in g along the screen's axes, x to the right and y down, for the display's rotation.
	static void g__OnAccel(float[] t_values,int t_rotation){
		float t_x=t_values[0];
		float t_y=t_values[1];
		// Turns device axes into screen axes: at ROTATION_90 screen x is minus device y and screen
		// y is device x.
		if(t_rotation==Surface.ROTATION_90){
			t_x=-t_values[1];
			t_y=t_values[0];
		}else if(t_rotation==Surface.ROTATION_180){
			t_x=-t_values[0];
			t_y=-t_values[1];
		}else if(t_rotation==Surface.ROTATION_270){
			t_x=t_values[1];
			t_y=-t_values[0];
		}
		// Divides by standard gravity and flips x, so a reading of x=-4.9 at rotation 0 gives
		// accelX near 0.5.
		g__accelX=-t_x/SensorManager.GRAVITY_EARTH;
		g__accelY=t_y/SensorManager.GRAVITY_EARTH;
	}
	public static int g_KeyDown(int t_key){
		return g__keyDown[t_key];
	}
	public static int g_KeyHit(int t_key){
		return g__keyHit[t_key];
	}
	public static int g_JoyDown(int t_button,int t_port){
		return g__joyDown[t_port][t_button];
	}
	public static int g_JoyHit(int t_button,int t_port){
		return g__joyHit[t_port][t_button];
	}
	public static float g_JoyX(int t_stick,int t_port){
		// Stick 0 reads index 0 (X) and stick 1 index 2 (Z).
		return g__joyAxis[t_port][t_stick*2];
	}
	public static float g_JoyY(int t_stick,int t_port){
		return g__joyAxis[t_port][t_stick*2+1];
	}
	public static int g_TouchDown(int t_index){
		return g__touchDown[t_index];
	}
	public static float g_TouchX(int t_index){
		return g__touchX[t_index];
	}
	public static float g_TouchY(int t_index){
		return g__touchY[t_index];
	}
	/**
	 * The mouse is pointer id 0; g_MouseDown and g_MouseHit read it whatever button is asked for.
	 */
	public static float g_MouseX(){
		return g__touchX[0];
	}
	public static float g_MouseY(){
		return g__touchY[0];
	}
	public static int g_MouseDown(int t_button){
		return g__touchDown[0];
	}
	public static int g_MouseHit(int t_button){
		return g__touchHit[0];
	}
	public static float g_AccelX(){
		return g__accelX;
	}
	public static float g_AccelY(){
		return g__accelY;
	}
	public static int g_EnableKeyboard(){
		g__keyboard=true;
		return 0;
	}
	public static int g_DisableKeyboard(){
		g__keyboard=false;
		// Drops queued characters so nothing typed earlier shows up when typing starts again.
		g__chars.clear();
		return 0;
	}
	// The next typed character, or 0 when none.
	public static int g_GetChar(){
		// poll gives null on an empty queue, returned as 0.
		Integer t_char=g__chars.poll();
		return t_char!=null ? t_char : 0;
	}
}
