/*
 * Runs the game on Android. onCreate resets input, opens audio and runs bbInit then bbMain, which
 * registers the app in bb_app.g__app, and then posts the loop on the main thread's Handler. Each
 * tick of run calls p_OnCreate once the View has a size, then p_OnUpdate, clears input hits, sizes
 * the frame bitmap to the View, points bb_graphics at its Canvas for p_OnRender and invalidates
 * the View so onDraw copies the bitmap. Lifecycle callbacks become p_OnSuspend and p_OnResume, and
 * key, motion, touch and sensor events go to bb_input.
 */
package com.RenveRex.BounceABall_I15;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

// The start: one full-screen View, and the loop that drives the app at the rate that
// bb_app.g_SetUpdateRate sets: p_OnUpdate, then p_OnRender into the View's frame bitmap.
public class GameActivity extends Activity implements Runnable,SensorEventListener{
	View m_view;
	Bitmap m_frame;
	Canvas m_canvas;
	Handler m_loop;
	/**
	 * Uptime in milliseconds at which the next tick is due; run moves it forward one period per
	 * tick.
	 */
	double m_next;
	/**
	 * True once p_OnCreate has run, so it runs only once and onPause does nothing before it.
	 */
	boolean m_created;
	/**
	 * Pairs the calls so p_OnSuspend and p_OnResume alternate and neither repeats.
	 */
	boolean m_suspended;
	/**
	 * Set when the game quits, so onResume does not wake a finishing game.
	 */
	boolean m_quit;

	@Override
	protected void onCreate(Bundle t_state){
		super.onCreate(t_state);
		// Must come before bbInit, which reads its Context from bb_app.g__activity.
		bb_app.g__activity=this;
		bb_input.g__Reset();
		bb_audio.g__Open();
		bb_.bbInit();
		bb_.bbMain();
		m_view=new View(this){
			@Override
			protected void onDraw(Canvas t_canvas){
				if(m_frame!=null){
					t_canvas.drawBitmap(m_frame,0.0f,0.0f,null);
				}
			}
			@Override
			public boolean onTouchEvent(MotionEvent t_event){
				bb_input.g__OnTouch(t_event);
				return true;
			}
		};
		setContentView(m_view);
		SensorManager t_sensors=(SensorManager)getSystemService(Context.SENSOR_SERVICE);
		Sensor t_accel=t_sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if(t_accel!=null){
			t_sensors.registerListener(this,t_accel,SensorManager.SENSOR_DELAY_GAME);
		}
		m_loop=new Handler(Looper.getMainLooper());
		m_next=SystemClock.uptimeMillis();
		m_loop.post(this);
	}

	@Override
	public void run(){
		try{
			if(!m_created){
				// Before the first layout the View is 0x0, so the tick retries every 10 ms until
				// p_OnCreate and the bitmap can see the real size.
				if(m_view.getWidth()==0 || m_view.getHeight()==0){
					m_loop.postDelayed(this,10);
					return;
				}
				m_created=true;
				bb_app.g__app.p_OnCreate();
			}
			bb_app.g__app.p_OnUpdate();
			// Cleared only after p_OnUpdate has read them, so each press between ticks counts
			// exactly once.
			bb_input.g__ClearHits();
			if(m_frame==null || m_frame.getWidth()!=m_view.getWidth() || m_frame.getHeight()!=m_view.getHeight()){
				m_frame=Bitmap.createBitmap(m_view.getWidth(),m_view.getHeight(),Bitmap.Config.ARGB_8888);
				m_canvas=new Canvas(m_frame);
			}
			bb_graphics.g__canvas=m_canvas;
			bb_app.g__app.p_OnRender();
			m_view.invalidate();
		}catch(RuntimeException t_e){
			// bb_std_lang.error("") is how the game quits.
			if(!"".equals(t_e.getMessage())){
				throw t_e;
			}
			m_quit=true;
			finish();
			return;
		}
		// At 60 Hz each tick is due 16.67 ms after the last; if a tick ran late, taking the max
		// with now restarts the schedule from now instead of running catch-up ticks back to back.
		m_next=Math.max(m_next+1000.0/bb_app.g__updateRate,SystemClock.uptimeMillis());
		m_loop.postAtTime(this,(long)m_next);
	}

	@Override
	protected void onPause(){
		super.onPause();
		if(m_created && !m_suspended){
			m_suspended=true;
			bb_app.g__app.p_OnSuspend();
		}
	}

	@Override
	protected void onResume(){
		super.onResume();
		if(m_suspended && !m_quit){
			m_suspended=false;
			bb_app.g__app.p_OnResume();
		}
	}

	@Override
	protected void onDestroy(){
		m_loop.removeCallbacks(this);
		((SensorManager)getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
		// A new start may already have opened the sounds again.
		if(bb_app.g__activity==this){
			bb_audio.g__Close();
		}
		super.onDestroy();
	}

	// Keys the game reads go to the game only: Back does not close the Activity by itself.
	@Override
	public boolean onKeyDown(int t_code,KeyEvent t_event){
		return bb_input.g__OnKey(t_event,true) || super.onKeyDown(t_code,t_event);
	}

	@Override
	public boolean onKeyUp(int t_code,KeyEvent t_event){
		return bb_input.g__OnKey(t_event,false) || super.onKeyUp(t_code,t_event);
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent t_event){
		return bb_input.g__OnMotion(t_event) || super.onGenericMotionEvent(t_event);
	}

	@Override
	public void onSensorChanged(SensorEvent t_event){
		bb_input.g__OnAccel(t_event.values,getWindowManager().getDefaultDisplay().getRotation());
	}

	@Override
	public void onAccuracyChanged(Sensor t_sensor,int t_accuracy){
	}
}
