/*
 * Draws onto g__canvas, which GameActivity sets before each p_OnRender. Colour and alpha are kept
 * as 0..255 ints and apply to every later draw. Shapes go through g__Apply, which puts the colour
 * into the shared Paint with no filter. Images draw in white at the current alpha through a
 * LightingColorFilter that multiplies by the colour. g_DrawImage2 cuts one frame cell out of the
 * image's Bitmap and draws it inside a saved and restored transform.
 */
package com.RenveRex.BounceABall_I15;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.IOException;
import java.io.InputStream;

// Drawing on the Canvas that GameActivity hands in for each render. Colour and alpha apply to all
// that follows; images are tinted by multiplying with the colour.
class bb_graphics{
	static Canvas g__canvas;
	/**
	 * Shared by every draw, so each draw sets both colour and filter before use and none relies on
	 * what the last one left.
	 */
	static Paint g__paint=new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
	/**
	 * Reused by g_DrawImage2 on each call instead of making new rectangles per draw.
	 */
	static Rect g__frame=new Rect();
	static RectF g__target=new RectF();
	static int g__red=255;
	static int g__green=255;
	static int g__blue=255;
	static int g__alpha=255;
	static int g__Clamp(float t_value){
		// Truncates, then clamps: 300 gives 255, -5 gives 0, 12.9 gives 12.
		return Math.max(0,Math.min(255,(int)t_value));
	}
	static void g__Apply(){
		g__paint.setColor(Color.argb(g__alpha,g__red,g__green,g__blue));
		g__paint.setColorFilter(null);
	}
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frames,int t_flags){
		c_Image t_image=new c_Image();
		try(InputStream t_in=bb_app.g__activity.getAssets().open(t_path)){
			t_image.m_bitmap=BitmapFactory.decodeStream(t_in);
		}catch(IOException t_e){
			return null;
		}
		if(t_image.m_bitmap==null){
			return null;
		}
		t_image.m_width=t_frameWidth;
		t_image.m_height=t_frameHeight;
		t_image.m_flags=t_flags;
		return t_image;
	}
	public static int g_SetColor(float t_red,float t_green,float t_blue){
		g__red=g__Clamp(t_red);
		g__green=g__Clamp(t_green);
		g__blue=g__Clamp(t_blue);
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		// Alpha comes in as 0..1: 0.5 gives 127.5, stored as 127.
		g__alpha=g__Clamp(t_alpha*255.0f);
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g__Apply();
		g__canvas.drawRect(t_x,t_y,t_x+t_w,t_y+t_h,g__paint);
		return 0;
	}
	// Centred on t_x,t_y with radii t_xr,t_yr.
	public static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		g__Apply();
		g__canvas.drawOval(t_x-t_xr,t_y-t_yr,t_x+t_xr,t_y+t_yr,g__paint);
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g__Apply();
		g__canvas.drawLine(t_x1,t_y1,t_x2,t_y2,g__paint);
		return 0;
	}
	// The rotation is in degrees, anticlockwise on screen; Canvas turns clockwise.
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		// Frames run left to right, then top to bottom: a sheet 256 wide with 64x32 frames has 4
		// columns, so frame 6 sits at left 128, top 32.
		int t_columns=Math.max(1,t_image.m_bitmap.getWidth()/t_image.m_width);
		int t_left=t_frame%t_columns*t_image.m_width;
		int t_top=t_frame/t_columns*t_image.m_height;
		float t_handleX=(t_image.m_flags&1)!=0 ? t_image.m_width/2.0f : 0.0f;
		float t_handleY=(t_image.m_flags&1)!=0 ? t_image.m_height/2.0f : 0.0f;
		g__paint.setColor(Color.argb(g__alpha,255,255,255));
		g__paint.setColorFilter(new LightingColorFilter(Color.rgb(g__red,g__green,g__blue),0));
		// Translating, then rotating, then scaling makes the turn and the scale pivot on the
		// image's handle at t_x,t_y; restore undoes all three for the next draw.
		g__canvas.save();
		g__canvas.translate(t_x,t_y);
		g__canvas.rotate(-t_rotation);
		g__canvas.scale(t_scaleX,t_scaleY);
		g__frame.set(t_left,t_top,t_left+t_image.m_width,t_top+t_image.m_height);
		// With flag 1 the frame is centred on the origin, so a 64x32 frame spans -32..32 by
		// -16..16; without it the top-left corner sits at the point.
		g__target.set(-t_handleX,-t_handleY,t_image.m_width-t_handleX,t_image.m_height-t_handleY);
		g__canvas.drawBitmap(t_image.m_bitmap,g__frame,g__target,g__paint);
		g__canvas.restore();
		return 0;
	}
}
