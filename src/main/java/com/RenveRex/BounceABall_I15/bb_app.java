/*
 * Static bridge from the game to the running GameActivity: sizes come from its View in pixels,
 * time from uptime, and the loop period from g__updateRate. Saved state is one string under the
 * key "state" in private SharedPreferences.
 */
package com.RenveRex.BounceABall_I15;

import android.content.Context;
import android.os.SystemClock;

// App services over GameActivity: screen size, clock, update rate and the saved state.
class bb_app{
	static c_App g__app;
	static GameActivity g__activity;
	static int g__updateRate=60;
	public static int g_DeviceWidth(){
		return g__activity.m_view.getWidth();
	}
	public static int g_DeviceHeight(){
		return g__activity.m_view.getHeight();
	}
	public static int g_Millisecs(){
		return (int)SystemClock.uptimeMillis();
	}
	public static int g_SetUpdateRate(int t_hertz){
		g__updateRate=t_hertz;
		return 0;
	}
	public static String g_LoadState(){
		// Gives an empty string when nothing has been saved yet.
		return g__activity.getSharedPreferences("state",Context.MODE_PRIVATE).getString("state","");
	}
	public static int g_SaveState(String t_state){
		// apply writes to disk in the background, while a later g_LoadState in this process
		// already sees the new value.
		g__activity.getSharedPreferences("state",Context.MODE_PRIVATE).edit().putString("state",t_state).apply();
		return 0;
	}
}
