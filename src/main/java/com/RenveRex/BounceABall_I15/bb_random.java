package com.RenveRex.BounceABall_I15;

// Random numbers from a linear congruential generator that steps g_Seed, so setting g_Seed
// restarts the sequence.
class bb_random{
	static int g_Seed=1234;
	// A float in [t_low,t_high).
	public static float g_Rnd2(float t_low,float t_high){
		g_Seed=g_Seed*1664525+1013904223;
		float t_unit=(float)((g_Seed>>>8)&0xffffff)/16777216.0f;
		return t_low+t_unit*(t_high-t_low);
	}
}
