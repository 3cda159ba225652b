package com.RenveRex.BounceABall_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse=0;
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_n=0;
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	float m_J_Rot=0.0f;
	public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy){
		// The leading space is measured and drawn as a blank advance, so the first glyph sits one
		// cell right of the start.
		String t_ftxtc=" "+t_ftxt;
		int t_fl=0;
		int t_fwt=0;
		// Measure the total text width for alignment
		for(int t_fn=0;t_fn<=t_ftxtc.length()-2;t_fn=t_fn+1){
			int t_fv=(int)t_ftxtc.charAt(t_fn)-32;
			float t_fw=0.0f;
			if(t_fv==140){
				t_fn=t_fn+1;
				t_fw=2.0f;
			}
			if(t_fv==77 || t_fv==87){
				t_fw=2.0f;
			}
			if(t_fv==45 || t_fv==55){
				t_fw=1.0f;
			}
			if(t_fv==70 || t_fv==73 || t_fv==76){
				t_fw=-3.0f;
			}
			if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
				t_fw=-1.0f;
			}
			// m_imgd holds three ints per font: index font*3 is the glyph advance and font*3+1 the
			// line height.
			t_fwt=(int)((float)t_fwt+(((float)m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
		}
		float t_fc2=t_fcy-1.0f+0.0f;
		// t_fc moves the start back along the text direction by t_fc halves of the width. With
		// width 100, 1 centres it (offset 50) and 0 leaves x as given.
		float t_fsx=t_fx+(float)Math.sin(((-m_J_Rot)-90.0f)*bb_std_lang.D2R)*(float)t_fwt*(t_fc/2.0f);
		float t_fsy=t_fy-(float)Math.cos(((-m_J_Rot)-90.0f)*bb_std_lang.D2R)*(float)t_fwt*(t_fc/2.0f);
		float t_fx2=t_fsx+(float)Math.sin((-m_J_Rot)*bb_std_lang.D2R)*(((float)m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fc2/2.0f);
		float t_fy2=t_fsy-(float)Math.cos((-m_J_Rot)*bb_std_lang.D2R)*(((float)m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fc2/2.0f);
		float t_ffx=t_fx2;
		float t_ffy=t_fy2;
		for(int t_fn2=0;t_fn2<=t_ftxtc.length()-1;t_fn2=t_fn2+1){
			int t_fv2=(int)t_ftxtc.charAt(t_fn2)-32;
			float t_fw2=0.0f;
			// Escape code: the next character selects a special glyph
			if(t_fv2==140){
				t_fn2=t_fn2+1;
				t_fw2=4.0f;
				// Here the raw code, not code-32, picks the special glyph. When KeyPadMouse is 0,
				// the alternate set 16 cells further on is used.
				t_fv2=(int)t_ftxtc.charAt(t_fn2);
				switch(t_fv2){
				case 74:
					t_fv2=96;
					break;
				case 75:
					t_fv2=97;
					break;
				case 76:
					t_fv2=98;
					break;
				case 73:
					t_fv2=99;
					break;
				case 85:
					t_fv2=100;
					t_fw2=6.0f;
					break;
				case 79:
					t_fv2=101;
					t_fw2=6.0f;
					break;
				case 81:
					t_fv2=102;
					break;
				case 69:
					t_fv2=103;
					break;
				case 70:
					t_fv2=104;
					break;
				case 87:
					t_fv2=105;
					break;
				case 83:
					t_fv2=106;
					break;
				case 65:
					t_fv2=107;
					break;
				case 68:
					t_fv2=108;
					break;
				}
				if(m_KeyPadMouse==0){
					t_fv2+=16;
				}
			}
			if(t_fv2==77 || t_fv2==87){
				t_fw2=2.0f;
			}
			if(t_fv2==45 || t_fv2==55){
				t_fw2=1.0f;
			}
			if(t_fv2==70 || t_fv2==73 || t_fv2==76){
				t_fw2=-3.0f;
			}
			if(t_fv2==83 || t_fv2==74 || t_fv2==75 || t_fv2==82 || t_fv2==84 || t_fv2==78 || t_fv2==90){
				t_fw2=-1.0f;
			}
			// Literal "\n" starts a new line from the start position
			if(t_ftxtc.charAt(t_fn2)=='\\' && t_ftxtc.charAt(t_fn2+1)=='n'){
				t_fn2=t_fn2+1;
				// -32 stops both drawing and advancing for the "\n" pair.
				t_fv2=-32;
				t_fl=t_fl+1;
				t_ffx=t_fx2+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)m_imgd[m_J_Font*3+1]+t_fw2)*m_J_Scale_Y*(float)t_fl);
				t_ffy=t_fy2-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)m_imgd[m_J_Font*3+1]+t_fw2)*m_J_Scale_Y*(float)t_fl);
			}
			if(t_fv2>0 && t_fv2<128){
				p_DrawImg(m_J_Font,t_ffx,t_ffy,t_fv2);
			}
			if(t_fv2>-32){
				t_ffx=t_ffx+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)m_imgd[m_J_Font*3]+t_fw2)*m_J_Scale_X);
				t_ffy=t_ffy-(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)m_imgd[m_J_Font*3]+t_fw2)*m_J_Scale_X);
			}
		}
		return 0;
	}
	/**
	 * Pads t_fn on the left to t_fd characters: p_rstr(7,3,"0") builds "00007" and keeps "007".
	 * Longer numbers lose their leading digits. The loop counter is the field m_n, which gets
	 * overwritten.
	 */
	public final String p_rstr(int t_fn,int t_fd,String t_ftxt){
		String t_fout=t_ftxt;
		for(m_n=1;m_n<=t_fd;m_n=m_n+1){
			t_fout=t_fout+t_ftxt;
		}
		t_fout=t_fout+String.valueOf(t_fn);
		return bb_std_lang.slice(t_fout,-t_fd);
	}
	public final int p_SetRot(float t_fr){
		// Stored negated; p_Text negates it again, so text follows the given angle.
		m_J_Rot=-t_fr;
		return 0;
	}
}
