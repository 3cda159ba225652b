package com.RenveRex.BounceABall_I15;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class StartTest extends GameTestBase{
	// Job 1: the loader's 27 steps load every image and sound, play the jingle once, then the menu.
	@Test
	public void loaderLoadsEveryAssetThenShowsTheMenu(){
		start();
		assertEquals(0,app.m_J_Loader);
		assertEquals(1,app.m_GameMode);
		for(int image:new int[]{1,80,90,91,93,94,95,96,97,98,99}){
			assertNotNull("image "+image,app.m_img[image]);
		}
		for(int sound:new int[]{1,2,3,4,5,6,7,8,9,10,11,12,13,95,96,98,99}){
			assertNotNull("sound "+sound,app.m_sfx[sound]);
		}
		assertEquals(Arrays.asList(96),played());
		assertTrue(near(pixel(400,300),0,0,80));
	}

	// A new screen size loads the images again at its scale; the jingle plays on the first load only.
	@Test
	public void newScreenSizeReloadsWithoutTheJingle(){
		start();
		game.m_view.layout(0,0,1280,720);
		frames(40);
		assertEquals(0,app.m_J_Loader);
		assertEquals(1024,app.m_img[98].m_bitmap.getWidth());
		assertEquals(1280,game.m_frame.getWidth());
		assertEquals(1,SoundLog.s_plays.size());
	}
}
