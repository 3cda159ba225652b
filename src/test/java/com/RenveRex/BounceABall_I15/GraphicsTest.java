package com.RenveRex.BounceABall_I15;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class GraphicsTest extends GameTestBase{
	// The first queued draw of the image, font or rect (-3717) in the given red, as a screen point.
	int[] queued(float image,float red){
		for(int entry=0;entry<=app.m_sprtup-15;entry+=15){
			if(app.m_sprt[entry]==image && app.m_sprt[entry+10]==red){
				float x=app.m_sprt[entry+1]+(image==-3717.0f ? app.m_sprt[entry+4]/2.0f : 0.0f);
				float y=app.m_sprt[entry+2]+(image==-3717.0f ? app.m_sprt[entry+5]/2.0f : 0.0f);
				return new int[]{(int)(x*app.m_scaleX),(int)(y*app.m_scaleY)};
			}
		}
		throw new AssertionError("not queued");
	}

	// The menu as drawn: the clear colour, the side bar, the white logo and the green table text.
	void menuDrawn(){
		assertTrue(near(pixel((int)(100*app.m_scaleX),(int)(300*app.m_scaleY)),0,0,80));
		int[] bar=queued(-3717.0f,0.0f);
		assertTrue(near(pixel(bar[0],bar[1]),0,0,48));
		int[] logo=queued(98.0f,255.0f);
		assertTrue(near(pixel(logo[0],logo[1]),255,255,255));
		int[] text=queued(90.0f,200.0f);
		assertTrue(near(pixel(text[0],text[1]),200,255,100));
	}

	@Test
	@Config(qualifiers="w560dp-h315dp-land-mdpi")
	public void smallScreenDrawsTheMenuWithTheBaseImages(){
		start();
		assertEquals(1,app.m_J_Retina);
		assertEquals(256,app.m_img[98].m_bitmap.getWidth());
		menuDrawn();
	}

	@Test
	@Config(qualifiers="w1280dp-h720dp-land-mdpi")
	public void largeScreenDrawsTheMenuWithTheHd2Images(){
		start();
		assertEquals(4,app.m_J_Retina);
		assertEquals(1024,app.m_img[98].m_bitmap.getWidth());
		menuDrawn();
	}

	// A rotated image turns the way p_Text runs its glyphs for the same angle: the logo's long side
	// lies along the text.
	@Test
	public void rotatedImageTurnsTheWayTextRuns(){
		start();
		app.p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		app.p_SetRot(30.0f);
		app.p_Text(100.0f,100.0f,"AB",0.0f,0.0f);
		float dx=app.m_sprt[16]-app.m_sprt[1];
		float dy=app.m_sprt[17]-app.m_sprt[2];
		float length=(float)Math.hypot(dx,dy);
		app.p_DrawImg(98,480.0f,270.0f,0.0f);
		app.p_OnRender();
		assertTrue(dy>0.0f);
		assertTrue(near(pixel((int)(480+110*dx/length),(int)(270+110*dy/length)),255,255,255));
		assertTrue(near(pixel((int)(480+110*dx/length),(int)(270-110*dy/length)),0,0,80));
	}

	// A text may end in a backslash or in the escape character, which only start a "\n" pair or a
	// special glyph when another character follows: the text before them is drawn.
	@Test
	public void textEndingInABackslashOrTheEscapeCharacterDraws(){
		start();
		app.p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		app.p_Text(100.0f,100.0f,"A\\",0.0f,0.0f);
		app.p_Text(100.0f,200.0f,"B\u00ac",0.0f,0.0f);
		assertEquals("A\\B",shown());
	}
}
