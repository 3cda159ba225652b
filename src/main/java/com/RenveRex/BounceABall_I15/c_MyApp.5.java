package com.RenveRex.BounceABall_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_GameMode = 0;
    int m_n = 0;
    //Sprite Sheets
    int m_sprtup = 0; float[] m_sprt = new float[37500]; int m_mx=0; int m_my=0; int m_mdAll=0; int m_mdAll2=0; int m_mdis = 0;
    //Jameo
    float m_J_Rot = 0; float m_J_R = 0; float m_J_G = 0; float m_J_B = 0; float m_J_A = 0; int m_J_Blend = 0;
    int m_u = 0;
    int m_wr = 0; // wait rotation
    //Camera
    float m_scrx = 0; float m_scry = 0;
    //Controls
    float m_ControlX = 0; float m_ControlY = 0; float m_ControlY2 = 0; float m_ControlX2 = 0;
    //Objs
    float[] m_obj = new float[15000];
    float m_GameSpeed = 0;
    //Particles
    int m_MostParticles = 250;
    float[] m_Part = new float[5100];    //0=Type,1=x,2=y,3=velx,4=vely,5=rot,6=rotvel,7=a,8=ink,9=param,

    public final int p_Oval(float t_fx, float t_fy, float t_fw, float t_fh) {
        // Each oval takes a 15-float record. 37485 is 37500 minus 15, so the last record still
        // fits, and calls made after the buffer fills are dropped without notice.
        if (m_sprtup<37485) {
            m_sprt[m_sprtup] = -3716;
            m_sprt[m_sprtup+1] = t_fx; m_sprt[m_sprtup+2] = t_fy; m_sprt[m_sprtup+6] = 0;
            m_sprt[m_sprtup+4] = t_fw; m_sprt[m_sprtup+5] = t_fh;
            m_sprt[m_sprtup+3] = m_J_Rot;
            m_sprt[m_sprtup+7] = m_J_A;
            m_sprt[m_sprtup+10] = m_J_R; m_sprt[m_sprtup+11] = m_J_G; m_sprt[m_sprtup+12] = m_J_B;
            m_sprt[m_sprtup+13] = m_J_Blend;
            m_sprtup+=15;
        }
        return 0;
    }

    public final int p_WaitStart(int t_fn) {
        p_CLS2D(40f, 40f, 80f, 1f);
        // u is the smaller screen side, so the orbit (radius u*.25) and the central oval (u*.3)
        // stay circular on any aspect ratio.
        m_u = (int)bb_.g_jscrw; if (bb_.g_jscrh<bb_.g_jscrw) {m_u = (int)bb_.g_jscrh;}

        // The spinner advances 16 degrees per call, and the trail dots are also 16 degrees apart.
        m_wr += 16;
        if (t_fn==1) {
            // This trail runs 180 degrees opposite the second one and is drawn before the band and
            // image, so it passes behind them while the second trail stays in front. Alpha rises
            // from 0 to 1 toward the leading dot.
            for (m_n=0; m_n<=10; m_n += 1) {
                p_SetCol(250, 250, 250, (float)(m_n)/10f);
                p_Oval((bb_.g_jscrw * .5f) + ((float)(Math.sin((m_wr + 180 + m_n*16) * bb_std_lang.D2R)) * m_u * .25f), (bb_.g_jscrh * .5f) - ((float)(Math.cos((m_wr + 180 + m_n*16) * bb_std_lang.D2R)) * m_u * .25f), 8, 8);
            }
        }
        p_SetCol(255,255,0, .8f);
        p_Oval(bb_.g_jscrw * .5f, bb_.g_jscrh*.5f, ((float)m_u * .3f), ((float)m_u * .3f));

        p_SetCol(250, 160, 60, .7f);
        p_Rect(0, bb_.g_jscrh*.4f, bb_.g_jscrw, bb_.g_jscrh*.2f);
        p_ResetDraw();
        p_DrawImg(93, bb_.g_jscrw*.5f, bb_.g_jscrh*.48f, 0);



        if (t_fn==1) {
            for (m_n=0; m_n<=10; m_n += 1) {
                p_SetCol(50, 50, 50, (float)(m_n)/10f);
                p_Oval((bb_.g_jscrw * .5f) + ((float)(Math.sin((m_wr + m_n*16) * bb_std_lang.D2R)) * m_u * .25f), (bb_.g_jscrh * .5f) - ((float)(Math.cos((m_wr + m_n*16) * bb_std_lang.D2R)) * m_u * .25f), 8, 8);
            }

        }



        if (t_fn==0) {
            p_SetSize(1, -3717);
            p_SetCol(0, 0, 0, .2f);
            p_Oval(bb_.g_jscrw * .5f, bb_.g_jscrh*.7f, 136, 24);
            p_Oval(bb_.g_jscrw * .5f, bb_.g_jscrh*.7f, 132, 20);
            p_Oval(bb_.g_jscrw * .5f, bb_.g_jscrh*.7f, 128, 16);

            p_SetSize(2, -3717);
            p_SetCol(255, 255, 255, 1);
            p_Text(bb_.g_jscrw * .5f, bb_.g_jscrh*.7f, "Click to Start", 1, 1);
        }


        //Start Button
        if (t_fn == 0 && (m_mdAll2>0 || m_mdAll>0) && m_mx > bb_.g_jscrw*.25f && m_my > bb_.g_jscrh*.25f && m_mx < bb_.g_jscrw*.75f && m_my < bb_.g_jscrh*.75f) {
            m_mdis = 1; m_GameMode = 1; p_Reload();
            bb_app.g_SetUpdateRate(60);
        }
        return 0;
    }


    public final int p_AnalogueControl() {
        m_ControlX = 0;
        m_ControlY = 0;

        // Stick input under .2 on both axes is ignored. Whenever a key ramp is active, the key
        // handling below overrides the stick.
        if (bb_math.g_Abs2(p_StickX(0, 0)) > .2f || bb_math.g_Abs2(p_StickY(0, 0)) > .2f) {m_ControlX = p_StickX(0, 0); m_ControlY = p_StickY(0, 0);}

        //Keys
        if (p_PlayKey(0, 0, 0) != 0) {m_ControlY2 = m_ControlY2 - .15f; m_ControlY = m_ControlY2;}
        // Releasing the key eases the value back toward 0 by .2 per call and snaps to 0 rather
        // than crossing it. Holding the key ramps it by .15 per call: seven calls give -1.05,
        // which is clamped to -1 below.
        if (p_PlayKey(0, 0, 0) == 0 && m_ControlY2 < 0) {m_ControlY2 = m_ControlY2 + .2f; if (m_ControlY2 > 0) {m_ControlY2 = 0;} m_ControlY = m_ControlY2;}
        if (p_PlayKey(8, 0, 0) != 0) {m_ControlY2 = m_ControlY2 + .15f; m_ControlY = m_ControlY2;}
        if (p_PlayKey(8, 0, 0) == 0 && m_ControlY2 > 0) {m_ControlY2 = m_ControlY2 - .2f; if (m_ControlY2 < 0) {m_ControlY2 = 0;} m_ControlY = m_ControlY2;}

        if (p_PlayKey(3, 0, 0) != 0) {m_ControlX2 = m_ControlX2 - .15f; m_ControlX = m_ControlX2;}
        if (p_PlayKey(3, 0, 0) == 0 && m_ControlX2 < 0) {m_ControlX2 = m_ControlX2 + .2f; if (m_ControlX2 > 0) {m_ControlX2 = 0;} m_ControlX = m_ControlX2;}
        if (p_PlayKey(5, 0, 0) != 0) {m_ControlX2 = m_ControlX2 + .15f; m_ControlX = m_ControlX2;}
        if (p_PlayKey(5, 0, 0) == 0 && m_ControlX2 > 0) {m_ControlX2 = m_ControlX2 - .2f; if (m_ControlX2 < 0) {m_ControlX2 = 0;} m_ControlX = m_ControlX2;}

        if (m_ControlX < -1) {m_ControlX = -1;}
        if (m_ControlX > 1)  {m_ControlX = 1;}
        if (m_ControlY < -1) {m_ControlY = -1;}
        if (m_ControlY > 1)  {m_ControlY = 1;}

        // The ramp values are clamped too, so a held key cannot push them past ±1. Returning to 0
        // after release then takes at most five calls.
        if (m_ControlX2 < -1) {m_ControlX2 = -1;}
        if (m_ControlX2 > 1)  {m_ControlX2 = 1;}
        if (m_ControlY2 < -1) {m_ControlY2 = -1;}
        if (m_ControlY2 > 1)  {m_ControlY2 = 1;}

        //Only In Debug Mode
        if ((bb_math.g_Abs2( m_ControlX) > .05f || bb_math.g_Abs2(m_ControlY) > .05f) && bb_.g_DebugMode == 1) {
            p_SetCol(0, 180, 250, .5f);
            p_Oval(bb_.g_jscrw - 64, bb_.g_jscrh - 64, 12, 12);
            p_Oval(bb_.g_jscrw - 64 + (m_ControlX * 52), bb_.g_jscrh - 64 + (m_ControlY * 52), 8, 8);
        }
        return 0;
    }


    public final float p_Plus(float t_fn, float t_fp) {
        // The result is always positive and within 3 to 13. For example, n = -5 and p = 2 give 5
        // plus a roll from -1 to 2, so 4 to 7.
        float t_fx = bb_math.g_Abs2(t_fn) + bb_random.g_Rnd2(-t_fp / 2, t_fp);
        if (t_fx < 3) {
            t_fx = 3;
        }
        if (t_fx > 13) {
            t_fx = 13;
        }
        return t_fx;
    }

    public final float p_Minus(float t_fn, float t_fp) {
        float t_fx = bb_math.g_Abs2(t_fn) + bb_random.g_Rnd2(-t_fp, t_fp);
        if (t_fx < 3) {
            t_fx = 3;
        }
        if (t_fx > 13) {
            t_fx = 13;
        }
        // This has the same 3 to 13 magnitude as p_Plus, but the roll is symmetric and the result
        // is returned negative.
        return -t_fx;
    }

    public final int p_FreeParticle() {
        int t_fc = -1;
        // The bound is inclusive, so 251 slots are scanned (floats 0 to 2509, inside the 5100
        // array). The last free slot found wins, and -1 means the pool is full.
        for (int t_fn = 0; t_fn <= m_MostParticles; t_fn++) {
            if (m_Part[t_fn * 10] == 0) {
                t_fc = t_fn * 10;
            }
        }
        return t_fc;
    }

    public final int p_Rand(float t_fa, float t_fb) {
        // Adding .99 to the upper bound before flooring makes b reachable, so p_Rand(0, 255) gives
        // whole numbers 0 through 255.
        return (int)(float) Math.floor(bb_random.g_Rnd2(t_fa, .99f+t_fb));
    }

    public final int p_ThrowParticle(float t_fx, float t_fy, int t_ftype, int t_fink, float t_fdirection, float t_fpower) {
        // A value of -3717 asks for a random direction or power instead of a given one.
        if (t_fdirection == -3717) {t_fdirection = bb_random.g_Rnd2( 0, 360);}
        if (t_fpower == -3717) {t_fpower = bb_random.g_Rnd2(3, 8);}

        //Get free Particle
        int t_ff = p_FreeParticle();
        if (t_ff > -1) {
            m_Part[t_ff] = t_ftype;
            m_Part[t_ff + 1] = t_fx;
            m_Part[t_ff+ 2] = t_fy;
            // Direction is in degrees, with 0 pointing up and 90 to the right, and y grows
            // downward. Direction 90 with power 5 gives a velocity of (5, about 0).
            m_Part[t_ff + 3] = ((float) Math.sin(bb_std_lang.D2R * t_fdirection)) * t_fpower;
            m_Part[t_ff + 4] = -((float)(Math.cos(bb_std_lang.D2R * t_fdirection)) * t_fpower);
            m_Part[t_ff + 5] = bb_random.g_Rnd2(0, 360);
            m_Part[t_ff + 6] = bb_random.g_Rnd2(-8, 8);
            m_Part[t_ff + 7] = bb_random.g_Rnd2(.7f, 1.3f);
            m_Part[t_ff + 8] = t_fink;
            m_Part[t_ff + 9] = p_Rand(0, 255);
        }
        return 0;
    }

    public final int p_isBall(int t_fn) {
        if (t_fn == 1 || t_fn ==3) { return 1; }
        return 0;
    }

    public final int p_FreeObj() {
        int t_ff = -1; int t_fn = 0;
        // The bound is inclusive: 1025 slots of 10 floats, with the highest offset 10249, inside
        // the 15000 array. All ten fields of the chosen slot are zeroed, so callers only set
        // fields that differ from 0.
        for (t_fn=0; t_fn<=1024; t_fn +=1) {if (m_obj[t_fn*10]==0) {t_ff=t_fn*10; } }
        //Clear
        if (t_ff>-1) {for (t_fn=0; t_fn<=9; t_fn +=1) {m_obj[t_ff+t_fn]=0; }
        }
        return t_ff;
    }

    public final int p_LaunchMeteor(int t_fx, int t_fy, int t_fh, int t_fs) {
        int t_ff = p_FreeObj();
        if (t_ff>-1) {
            m_obj[t_ff]=4; m_obj[t_ff+1]=1020; m_obj[t_ff+2]=bb_random.g_Rnd2(64, 512); m_obj[t_ff+3]=bb_random.g_Rnd2(-1, -1.5f); m_obj[t_ff+4]=0;
            m_obj[t_ff+5]=bb_random.g_Rnd2(0,360); m_obj[t_ff+6]=bb_random.g_Rnd2(-4, 4);
            m_obj[t_ff+9]=4; //Size of Meteor

            // Any argument of -1 keeps the random default. t_fs sets horizontal velocity (slot 3)
            // and t_fh sets the size (slot 9).
            if (t_fx != -1) {m_obj[t_ff+1]=t_fx;}
            if (t_fy != -1) {m_obj[t_ff+2]=t_fy;}
            if (t_fs != -1) {m_obj[t_ff+3]=t_fs;}
            if (t_fh != -1) {m_obj[t_ff+9]=t_fh;}
        }
        return 0;
    }


    public final int p_LaunchPede() {
        int t_pl = p_Rand(4, 8);
        int t_pc = p_Rand(0, 7);

        for (int t_fm=1; t_fm<=t_pl; t_fm +=1) {
            int t_ff = p_FreeObj();
            if (t_ff>-1) {
                // Segments start at x 960 and stack upward above y 0, 24 apart. If the pool runs
                // out, the pede is shorter.
                m_obj[t_ff]=2; m_obj[t_ff+1]=960; m_obj[t_ff+2]=-t_fm*24; m_obj[t_ff+3]=0; m_obj[t_ff+4]=4;
                m_obj[t_ff+5]=0; m_obj[t_ff+6]=0; m_obj[t_ff+8]=0; //Angle and rot vel
                m_obj[t_ff+9]=t_pc; //Colour of Pede
            }
        }
        return 0;
    }


    public final int p_LaunchBricks() {
        int t_ft = p_Rand(1, 2);
        int t_fx = p_Rand(10, 30);
        int t_fy = p_Rand(2, 14);
        int t_fc = p_Rand(0, 6);
        if (t_ft==3 && t_fx > 22) {t_fx=22;}
        // The column type places 8 bricks 32 apart downward, so capping the start row at 6 keeps
        // the last brick at row 13.
        if (t_ft==2 && t_fy > 6) {t_fy=6;}
        int t_fn = 0;
        for (t_fn=0; t_fn<=7; t_fn +=1) {
            //Launch Brick
            int t_ff = p_FreeObj();
            if (t_ff>-1) {
                // Type 1 puts each brick on its own random 32-unit grid cell.
                m_obj[t_ff] = 5; m_obj[t_ff+1]=p_Rand(10, 30)*32; m_obj[t_ff+2]=p_Rand(2, 14)*32;
                if (t_ft==3) {m_obj[t_ff+1]=(t_fn*32) + (t_fx*32); m_obj[t_ff+2]=t_fy*32; }
                if (t_ft==2) {m_obj[t_ff+1]=t_fx*32; m_obj[t_ff+2]=(t_fn*32) + (t_fy*32); }
                m_obj[t_ff+3]=0; m_obj[t_ff+4]=0; //velocities
                m_obj[t_ff+5]=0; m_obj[t_ff+6]=0; m_obj[t_ff+9]=t_fc; //Rotation and rot vel and TyPE/Size
            }
        }
        return 0;
    }

    public final int p_LaunchInvader() {
        int t_ff = p_FreeObj();
        int t_fx = p_Rand(20, 30);
        int t_fy = p_Rand(2, 14);
        if (t_ff>-1) {
            m_obj[t_ff] = 6; m_obj[t_ff+1]=t_fx*32; m_obj[t_ff+2]=t_fy*32;
            m_obj[t_ff+3]=0; m_obj[t_ff+4]=8; //velocities
            m_obj[t_ff+5]=0; m_obj[t_ff+6]=0; m_obj[t_ff+7]=360; m_obj[t_ff+8]=0;
        }
        return 0;
    }

    public final int p_Ink(int t_fn, int t_fd) {
        float t_fr;float t_fg;float t_fb;
        switch (t_fn) {
            case 1: t_fr = 1; t_fg = .1f; t_fb = .1f; break;
            case 2: t_fr = 1; t_fg = .5f; t_fb = .1f; break;
            case 3: t_fr = 1; t_fg = 1f; t_fb = .1f; break;
            case 4: t_fr = .1f; t_fg = 1; t_fb = .1f; break;
            case 5: t_fr = .1f; t_fg = 1; t_fb = 1; break;
            case 6: t_fr = .1f; t_fg = .1f; t_fb = 1; break;
            case 7: t_fr = .5f; t_fg = .1f; t_fb = 1; break;
            case 8: t_fr = 1; t_fg = .1f; t_fb = .5f; break;
            case 9: t_fr = 1; t_fg = 1; t_fb = 1; break;
            default: t_fr = .3f; t_fg = .3f; t_fb = .3f;
        }

        // t_fd scales the whole colour. A value of 0 gives black, and any result above 255 is
        // clamped. Alpha is left untouched.
        t_fr = t_fd*t_fr*255; t_fg = t_fd*t_fg*255; t_fb = t_fd*t_fb*255;
        if (t_fr < 0) {t_fr = 0;}
        if (t_fr > 255) {t_fr = 255;}
        if (t_fg < 0) {t_fg = 0;}
        if (t_fg > 255) {t_fg = 255;}
        if (t_fb < 0) {t_fb = 0;}
        if (t_fb > 255) {t_fb = 255;}
        //Set Transfer Values
        m_J_R = t_fr; m_J_G = t_fg; m_J_B = t_fb;
        return 0;
    }


    public final int p_DoParticles() {
        int t_apart = 0;
        p_ResetDraw();
        //Do All Particles that are alive
        for (t_apart=0; t_apart<=m_MostParticles; t_apart +=1) {
            int t_ID2 = t_apart * 10;
            if (m_Part[t_ID2] > 0) {

                //Move
                m_Part[t_ID2+1] = m_Part[t_ID2+1] + (m_Part[t_ID2+3] * m_GameSpeed);
                m_Part[t_ID2+2] = m_Part[t_ID2+2] + (m_Part[t_ID2+4] * m_GameSpeed);
                m_Part[t_ID2+5] = m_Part[t_ID2+5] + (m_Part[t_ID2+6] * m_GameSpeed);
                p_SetRot(m_Part[t_ID2+5]);

                //Numeral Rotation
                if (m_Part[t_ID2]==99) {p_SetRot(0);}
                //splats
                if (m_Part[t_ID2]==2) {
                    m_Part[t_ID2+3] *= .95f;
                    m_Part[t_ID2+4] = m_Part[t_ID2+4] + .2f;
                }

                //Alpha
                p_Alpha(m_Part[t_ID2+7]);
                // Drawing alpha is capped at 1, while the stored value keeps any surplus as extra
                // lifetime.
                if (m_Part[t_ID2+7] > 1) {p_Alpha(1);}
                //Draw
                p_SetSize(1, -3717);
                // Colour is reset to white so one particle's colour never carries over to the
                // next. p_Ink then replaces RGB, using grey for ink values outside 1 to 9.
                m_J_R = 255;m_J_G = 255;m_J_B = 255;
                p_Ink((int)m_Part[t_ID2+8], 1);
                //Draw Sprite
                if (m_Part[t_ID2] > 0 && m_Part[t_ID2] < 10) {p_DrawImg(96, m_Part[t_ID2+1] - m_scrx, m_Part[t_ID2+2] - m_scry, m_Part[t_ID2+9]);}
                if (m_Part[t_ID2]==99) {
                    //Numerals
                    p_Text(m_Part[t_ID2+1] - m_scrx, m_Part[t_ID2+2] - m_scry, String.valueOf((int)m_Part[t_ID2+9]), 1, 1);
                }
                //Fade Away
                m_Part[t_ID2+7] = m_Part[t_ID2+7] - (.01f * m_GameSpeed);
                // The slot is freed only after drawing, so a particle is drawn once more on the
                // frame it expires.
                if (m_Part[t_ID2+7] < 0) {m_Part[t_ID2] = 0;}
            }
        }
        p_ResetDraw();
        return 0;
    }

    public final String p_Nth(int t_fn) {
        String t_fout = "";
        switch (t_fn) {
            case 1: t_fout = "1st"; break;
            case 2: t_fout = "2nd"; break;
            case 3: t_fout = "3rd"; break;
            case 4: t_fout = "4th"; break;
            case 5: t_fout = "5th"; break;
            case 6: t_fout = "6th"; break;
            case 7: t_fout = "7th"; break;
            case 8: t_fout = "8th"; break;
            case 9: t_fout = "9th"; break;
            case 10: t_fout = "10th"; break;
        }
        // Returns an empty string outside 1 to 10.
        return t_fout;
    }

}
