/*
 * Sets the game's globals for each start. bbInit fixes the design size at 960x540, copies it to
 * the working screen size, and reads from the Activity in bb_app.g__activity whether there is a
 * touchscreen and an accelerometer, storing each flag as 1 or 0. bbMain then builds the c_MyApp
 * game object, so GameActivity must call bbInit first.
 */
package com.RenveRex.BounceABall_I15;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

// The game's globals: the design size, the screen size in design units, and what the device offers.
class bb_{
	static float g_rawscrw;
	static float g_rawscrh;
	static float g_jscrw;
	static float g_jscrh;
	static float g_overscan;
	static int g_isOuya;
	static int g_DebugMode;
	static int g_iCadeControls;
	static int g_HasMusicStream;
	static int g_OnScreenControls;
	static int g_AccelerometerControls;
	static String[] g_CreditText;
	public static int bbInit(){
		Context t_context=bb_app.g__activity;
		g_rawscrw=960.0f;
		g_rawscrh=540.0f;
		g_jscrw=g_rawscrw;
		g_jscrh=g_rawscrh;
		g_overscan=0.0f;
		g_isOuya="OUYA".equals(Build.MANUFACTURER) ? 1 : 0;
		g_DebugMode=0;
		g_iCadeControls=0;
		g_HasMusicStream=1;
		// Any value but TOUCHSCREEN_NOTOUCH counts as touch, including an undefined touchscreen
		// type.
		g_OnScreenControls=t_context.getResources().getConfiguration().touchscreen!=Configuration.TOUCHSCREEN_NOTOUCH ? 1 : 0;
		SensorManager t_sensors=(SensorManager)t_context.getSystemService(Context.SENSOR_SERVICE);
		// The same test GameActivity makes before registering its listener, so the flag is 1
		// exactly when accelerometer events can arrive.
		g_AccelerometerControls=t_sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!=null ? 1 : 0;
		g_CreditText=new String[]{"Thanks for playing!","Keep the balls in play","Fill the meter to launch more","Bricks, meteors, pedes and invaders","Every return scores more","Good luck!"};
		return 0;
	}
	public static int bbMain(){
		new c_MyApp().m_MyApp_new();
		return 0;
	}
}
