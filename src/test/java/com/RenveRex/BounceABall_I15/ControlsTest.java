package com.RenveRex.BounceABall_I15;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

public class ControlsTest extends GameTestBase{
	// Two fingers at once, in the design space.
	void pinch(int action,float x0,float x1,float y){
		MotionEvent.PointerProperties[] ids={new MotionEvent.PointerProperties(),new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] at={new MotionEvent.PointerCoords(),new MotionEvent.PointerCoords()};
		ids[1].id=1;
		ids[0].id=0;
		at[0].x=x0*app.m_scaleX;
		at[1].x=x1*app.m_scaleX;
		at[0].y=at[1].y=y*app.m_scaleY;
		long now=SystemClock.uptimeMillis();
		MotionEvent event=MotionEvent.obtain(now,now,action,2,ids,at,0,0,1.0f,1.0f,0,0,0,0);
		game.m_view.dispatchTouchEvent(event);
		event.recycle();
	}

	// Job 11: the on-screen d-pad moves the paddle; while paused it is dragged to a new place and
	// pinched to a new size, which are kept in the saved settings.
	@Test
	public void onScreenPadMovesThePaddleAndIsDraggedAndPinchedWhilePaused(){
		start();
		assertEquals(1,bb_.g_OnScreenControls);
		play(1);
		float paddle=app.m_plr[2];
		touch(MotionEvent.ACTION_DOWN,64.0f,508.0f);
		frames(20);
		touch(MotionEvent.ACTION_UP,64.0f,508.0f);
		assertTrue(app.m_plr[2]>paddle+50.0f);
		press(KeyEvent.KEYCODE_BACK);
		touch(MotionEvent.ACTION_DOWN,64.0f,476.0f);
		frames(1);
		for(int step=1;step<=10;step++){
			touch(MotionEvent.ACTION_MOVE,64.0f+step*20.0f,476.0f-step*10.0f);
			frames(1);
		}
		assertEquals(264,app.m_Set[10]);
		assertEquals(164,app.m_Set[11]);
		pinch(MotionEvent.ACTION_POINTER_DOWN|1<<MotionEvent.ACTION_POINTER_INDEX_SHIFT,224.0f,304.0f,376.0f);
		frames(1);
		pinch(MotionEvent.ACTION_MOVE,200.0f,328.0f,376.0f);
		frames(1);
		assertEquals(13,app.m_Set[12]);
		controller.pause();
		assertTrue(bb_app.g_LoadState().startsWith("0|0|0|0|0|1|0|0|0|0|264|164|13|"));
	}

	// Job 11: the tilt dot follows the accelerometer and its button takes the current tilt as level.
	@Test
	public void tiltDotFollowsTheAccelerometerAndItsButtonLevels(){
		SensorManager sensors=(SensorManager)RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		start();
		assertEquals(1,bb_.g_AccelerometerControls);
		// Held in landscape, the display turned 90 degrees: the screen's right edge down reads +y.
		assertEquals(1,game.getWindowManager().getDefaultDisplay().getRotation());
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{0.0f,SensorManager.GRAVITY_EARTH/2.0f,8.5f}).setTimestamp(1).build());
		frames(30);
		assertEquals(0.5f,app.m_J_AXU,0.001f);
		assertEquals(0.0f,app.m_J_AYU,0.001f);
		tap(24.0f,516.0f);
		frames(30);
		assertEquals(0.5f,app.m_J_AX_Level,0.001f);
		assertEquals(0.0f,app.m_J_AXU,0.001f);
	}

	// Job 12: F1 shows and hides the debug line, F2 hides and shows the score display.
	@Test
	public void f1DebugLineAndF2ScreenshotMode(){
		start();
		press(KeyEvent.KEYCODE_F1);
		assertTrue(shown(),shown().contains(":1.0,1.0"));
		press(KeyEvent.KEYCODE_F1);
		assertFalse(shown().contains(":1.0,1.0"));
		play(1);
		assertTrue(shown().contains("LaunchBall"));
		press(KeyEvent.KEYCODE_F2);
		assertFalse(shown().contains("LaunchBall"));
		press(KeyEvent.KEYCODE_F2);
		assertTrue(shown().contains("LaunchBall"));
	}
}
