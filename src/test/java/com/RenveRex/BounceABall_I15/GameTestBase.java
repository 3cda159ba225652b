package com.RenveRex.BounceABall_I15;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

// Runs the game the way a player does: the Activity built and resumed, the looper stepped, keys
// and touches sent to the Activity.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w960dp-h540dp-land-mdpi",shadows=SoundLog.class)
public abstract class GameTestBase{
	ActivityController<GameActivity> controller;
	GameActivity game;
	c_MyApp app;

	@Before
	public void host(){
		ShadowMediaPlayer.setMediaInfoProvider(source->new ShadowMediaPlayer.MediaInfo(60000,0));
		SoundLog.s_plays.clear();
	}

	// Starts the game and runs it through the loader into the menu.
	c_MyApp start(){
		controller=Robolectric.buildActivity(GameActivity.class).setup();
		game=controller.get();
		app=(c_MyApp)bb_app.g__app;
		frames(80);
		return app;
	}

	// From the menu, with the first item selected, starts game type 1, 2 or 3 by keys.
	void play(int type){
		for(int item=1;item<type;item++){
			press(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		press(KeyEvent.KEYCODE_ENTER);
	}

	// Plays as a player would: the paddle follows the nearest ball and a full meter launches.
	void steerUntil(BooleanSupplier done,int most){
		for(int frame=0;frame<most && !done.getAsBoolean();frame++){
			float ball=-1.0f;
			for(int slot=0;slot<10250;slot+=10){
				if((app.m_obj[slot]==1.0f || app.m_obj[slot]==3.0f) && (ball<0.0f || app.m_obj[slot+1]<app.m_obj[(int)ball+1])){
					ball=slot;
				}
			}
			float y=ball<0.0f ? app.m_plr[2] : app.m_obj[(int)ball+2];
			key(KeyEvent.KEYCODE_DPAD_DOWN,y>app.m_plr[2]+8.0f);
			key(KeyEvent.KEYCODE_DPAD_UP,y<app.m_plr[2]-8.0f);
			key(KeyEvent.KEYCODE_ENTER,app.m_plr[10]>=app.m_BallUp && frame%2==0);
			frames(1);
		}
		key(KeyEvent.KEYCODE_DPAD_DOWN,false);
		key(KeyEvent.KEYCODE_DPAD_UP,false);
		key(KeyEvent.KEYCODE_ENTER,false);
		frames(1);
	}

	// The text on screen, read from the glyphs queued this frame; '|' stands between texts.
	String shown(){
		StringBuilder text=new StringBuilder();
		for(int entry=0;entry<=app.m_sprtup-15;entry+=15){
			text.append(app.m_sprt[entry]==app.m_J_Font ? (char)(app.m_sprt[entry+6]+32) : '|');
		}
		return text.toString();
	}

	void frames(int count){
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(count*1000.0/60.0)));
	}

	void key(int code,boolean down){
		game.dispatchKeyEvent(new KeyEvent(down ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP,code));
	}

	void press(int code){
		key(code,true);
		frames(2);
		key(code,false);
		frames(2);
	}

	// A controller's button or d-pad on the given device.
	void joy(int device,int code,boolean down){
		long now=SystemClock.uptimeMillis();
		game.dispatchKeyEvent(new KeyEvent(now,now,down ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP,code,0,0,device,0,0,android.view.InputDevice.SOURCE_GAMEPAD));
	}

	void press(int device,int code){
		joy(device,code,true);
		frames(2);
		joy(device,code,false);
		frames(2);
	}

	// A controller's left stick, pushed down (positive) or up (negative).
	void stick(int device,float y){
		MotionEvent.PointerProperties[] ids={new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] at={new MotionEvent.PointerCoords()};
		ids[0].id=0;
		at[0].setAxisValue(MotionEvent.AXIS_Y,y);
		long now=SystemClock.uptimeMillis();
		MotionEvent event=MotionEvent.obtain(now,now,MotionEvent.ACTION_MOVE,1,ids,at,0,0,1.0f,1.0f,device,0,android.view.InputDevice.SOURCE_JOYSTICK,0);
		game.dispatchGenericMotionEvent(event);
		event.recycle();
	}

	// A touch at a point of the game's design space (960x540 at the chosen scale).
	void touch(int action,float x,float y){
		long now=SystemClock.uptimeMillis();
		MotionEvent event=MotionEvent.obtain(now,now,action,x*app.m_scaleX,y*app.m_scaleY,0);
		game.m_view.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float x,float y){
		touch(MotionEvent.ACTION_DOWN,x,y);
		frames(2);
		touch(MotionEvent.ACTION_UP,x,y);
		frames(2);
	}

	int pixel(int x,int y){
		return game.m_frame.getPixel(x,y);
	}

	static boolean near(int color,int red,int green,int blue){
		return Math.abs(Color.red(color)-red)<4 && Math.abs(Color.green(color)-green)<4 && Math.abs(Color.blue(color)-blue)<4;
	}

	// The sounds played since the test began, as the numbers of the game's sound slots.
	List<Integer> played(){
		List<Integer> sounds=new ArrayList<>();
		for(SoundLog.Play play:SoundLog.s_plays){
			for(int slot=0;slot<app.m_sfx.length;slot++){
				if(app.m_sfx[slot]!=null && app.m_sfx[slot].m_sample==play.sample){
					sounds.add(slot);
				}
			}
		}
		return sounds;
	}
}
