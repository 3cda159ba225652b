package com.RenveRex.BounceABall_I15;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.annotation.Config;

public class RulesTest extends GameTestBase{
	// p_PlayKey: keyboard, controller and stick, iCade, and the Ouya's two quit actions.
	@Test
	public void playKeyBranches(){
		start();
		key(KeyEvent.KEYCODE_W,true);
		assertEquals(1,app.p_PlayKey(0,1,-1));
		assertEquals(4,app.p_PlayKeyAll(0,1));
		bb_.g_iCadeControls=1;
		assertEquals(0,app.p_PlayKeyAll(0,1)+app.p_PlayKey(0,1,-1));
		key(KeyEvent.KEYCODE_DPAD_UP,true);
		assertEquals(1,app.p_PlayKey(0,1,-1));
		bb_.g_iCadeControls=0;
		key(KeyEvent.KEYCODE_W,false);
		key(KeyEvent.KEYCODE_DPAD_UP,false);
		joy(5,KeyEvent.KEYCODE_DPAD_UP,true);
		assertEquals(1,app.p_PlayKey(0,1,0));
		assertEquals(0,app.p_PlayKey(0,1,-1)+app.p_PlayKey(0,1,1));
		joy(5,KeyEvent.KEYCODE_DPAD_UP,false);
		stick(5,-0.6f);
		assertEquals(1,app.p_PlayKey(0,1,0));
		assertEquals(0,app.p_PlayKey(0,0,0));
		stick(5,-0.3f);
		assertEquals(0,app.p_PlayKey(0,1,0));
		joy(5,KeyEvent.KEYCODE_BUTTON_START,true);
		assertEquals(1,app.p_PlayKey(98,1,0));
		bb_.g_isOuya=1;
		assertEquals(0,app.p_PlayKey(98,1,0));
		assertEquals(1,app.p_PlayKey(99,1,0));
		assertEquals(0,app.p_PlayKey(99,1,-1));
	}

	// p_LoadMenu: a score goes in above the first score it beats, so a tie ranks below; it always
	// goes first in the last ten; one that beats none leaves the top ten as it was.
	@Test
	public void loadMenuRanksATieBelow(){
		start();
		app.m_GameType=2;
		int[] top={50,40,40,30,20,10,9,8,7,6};
		System.arraycopy(top,0,app.m_High,10,10);
		app.m_Score=40;
		app.p_LoadMenu();
		assertArrayEquals(new int[]{50,40,40,40,30,20,10,9,8,7},Arrays.copyOfRange(app.m_High,10,20));
		app.m_Score=5;
		app.p_LoadMenu();
		assertArrayEquals(new int[]{50,40,40,40,30,20,10,9,8,7},Arrays.copyOfRange(app.m_High,10,20));
		assertArrayEquals(new int[]{5,40,0},Arrays.copyOfRange(app.m_High,40,43));
		assertTrue(bb_app.g_LoadState().contains("|50|5|40|40|40|0|40|0|30|0|"));
	}

	// p_OnRender: the larger scale wins and the design space shrinks along the other axis.
	@Test
	@Config(qualifiers="w960dp-h720dp-land-mdpi")
	public void renderScaleFillsTheScreen(){
		start();
		assertEquals(4.0f/3.0f,app.m_scaleX,0.001f);
		assertEquals(4.0f/3.0f,app.m_scaleY,0.001f);
		assertEquals(720.0f,bb_.g_jscrw,0.01f);
		assertEquals(540.0f,bb_.g_jscrh,0.01f);
	}

	// p_OnRender and p_OnUpdate: an overscan insets what is drawn and what is touched alike.
	@Test
	public void overscanInsetsDrawingAndTouches(){
		start();
		bb_.g_overscan=64.0f;
		frames(1);
		app.p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		app.p_SetCol(255.0f,0.0f,0.0f,1.0f);
		app.p_Rect(0.0f,0.0f,10.0f,10.0f);
		app.p_OnRender();
		assertEquals(832.0f/960.0f,app.m_scaleX,0.001f);
		assertTrue(near(pixel(66,38),255,0,0));
		assertTrue(near(pixel(60,38),0,0,80) && near(pixel(66,33),0,0,80));
		touch(MotionEvent.ACTION_DOWN,100.0f+64.0f/app.m_scaleX,50.0f+36.0f/app.m_scaleY);
		frames(1);
		assertEquals(100,app.m_tx[0],1);
		assertEquals(50,app.m_ty[0],1);
	}
}
