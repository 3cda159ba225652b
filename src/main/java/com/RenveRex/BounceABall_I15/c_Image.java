package com.RenveRex.BounceABall_I15;

import android.graphics.Bitmap;

// An image sheet cut into frames of m_width x m_height, left to right, then top to bottom.
class c_Image{
	Bitmap m_bitmap;
	int m_width;
	int m_height;
	// Flag 1 draws each frame centred on the given point.
	int m_flags;
}
