package com.RenveRex.BounceABall_I15;

// Callback for an HTTP request. The game starts none, so it has no member.
interface c_IOnHttpRequestComplete{
}
