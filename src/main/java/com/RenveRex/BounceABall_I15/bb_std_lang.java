package com.RenveRex.BounceABall_I15;

import android.util.Log;
import java.util.regex.Pattern;

class bb_std_lang{
	static final double D2R=Math.PI/180.0;
	// Throws; GameActivity quits the game when the message is empty.
	public static int error(String t_err){
		throw new RuntimeException(t_err);
	}
	public static int print(String t_str){
		Log.i("game",t_str);
		return 0;
	}
	public static int length(String[] t_arr){
		return t_arr.length;
	}
	// From t_from to the end; a negative start counts from the end.
	public static String slice(String t_str,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_str.length()+t_from);
		}
		return t_str.substring(Math.min(t_from,t_str.length()));
	}
	// Splits on the literal separator and keeps empty parts, the last one included.
	public static String[] split(String t_str,String t_sep){
		return t_str.split(Pattern.quote(t_sep),-1);
	}
}
