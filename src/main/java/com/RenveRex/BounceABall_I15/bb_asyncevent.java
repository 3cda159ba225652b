package com.RenveRex.BounceABall_I15;

// Asynchronous events. The game starts no request, so there is nothing to poll.
class bb_asyncevent{
	public static int g_UpdateAsyncEvents(){
		return 0;
	}
}
