package com.RenveRex.BounceABall_I15;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.KeyEvent;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SaveTest extends GameTestBase{
	static final String SETTINGS="0|0|0|0|0|3|0|0|0|0|100|80|15|0|1|0|0|0|0|0|0|0|0|0|0|";
	static final int SETTINGS_SUM=3*5+100*10+80*11+15*12+14;
	// Badges 0 and 2, and 63: bit 31 of the second word, which makes it negative.
	static final String BADGES="5|-2147483648|0|0|0|0|0|0|";
	static final int BADGES_SUM=5+Integer.MIN_VALUE;

	static String table(int top,int last,int type,int sum){
		StringBuilder table=new StringBuilder(top+"|"+last+"|");
		for(int entry=1;entry<10;entry++){
			table.append("0|0|");
		}
		return table.append(sum==0 ? top*4+last*(type+3) : sum).append("|").toString();
	}

	void saved(String state){
		RuntimeEnvironment.getApplication().getSharedPreferences("state",Context.MODE_PRIVATE).edit().putString("state",state).commit();
	}

	// Job 8: settings, badges and the three score tables come back at the next start, and the
	// game saves them again as they were.
	@Test
	public void savedStateComesBackAndIsSavedAgainAsItWas(){
		String state=SETTINGS+SETTINGS_SUM+"|"+BADGES+BADGES_SUM+"|"+table(500,40,0,0)+table(600,50,1,0)+table(700,60,2,0);
		saved(state);
		start();
		assertEquals(3,app.m_Set[5]);
		assertEquals(100,app.m_Set[10]);
		assertTrue(app.m_Badge[0] && app.m_Badge[2] && app.m_Badge[63]);
		assertFalse(app.m_Badge[1]);
		assertEquals(600,app.m_High[10]);
		assertEquals(60,app.m_High[50]);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_ENTER);
		frames(35);
		press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(state,bb_app.g_LoadState());
	}

	// A damaged checksum resets its own block only: settings to their defaults, badges to none,
	// a score table to zeros.
	@Test
	public void damagedBlocksAreReset(){
		saved(SETTINGS+(SETTINGS_SUM+1)+"|"+BADGES+(BADGES_SUM+1)+"|"+table(500,40,0,0)+table(600,50,1,1)+table(700,60,2,0));
		start();
		assertEquals(1,app.m_Set[5]);
		assertEquals(64,app.m_Set[10]);
		assertFalse(app.m_Badge[0] || app.m_Badge[2] || app.m_Badge[63]);
		assertEquals(500,app.m_High[0]);
		assertEquals(0,app.m_High[10]);
		assertEquals(0,app.m_High[40]);
		assertEquals(700,app.m_High[20]);
	}
}
