package com.RenveRex.BounceABall_I15;

// Main application: game state, pause menu, tune and reset helpers, and the game-over screen.
class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    int m_KeyPadMouse = 0;
    int m_GameMode = 0;
    int m_GameType = 0;
    int m_MenuIn = 0;
    int m_Paused = 0;
    int m_PausedMove = 0;
    int m_PausedIn = 0;
    int m_n = 0;
    int[] m_Set = new int[25];
    int[] m_High = new int[150];
    int m_Orientation = 0;
    int m_ScreenshotMode = 0;
    int m_J_MusicPlaying = 0;
    int[] m_td = new int[10];
    int[] m_tx = new int[10];
    int[] m_ty = new int[10];
    int m_mdis = 0;
    int m_kdis = 0;
    int m_OptionsOn = 0;
    int m_m = 0;
    float m_CogSpin = 0.0F;
    int m_y = 0;
    int m_x = 0;
    int m_Score = 0;
    float m_br = 0.0F;
    float m_braim = 0.0F;
    float m_bg = 0.0F;
    float m_bgaim = 0.0F;
    float m_bb = 0.0F;
    float m_bbaim = 0.0F;
    float m_scrx = 0.0F;
    float m_aimx = 0.0F;
    float m_scry = 0.0F;
    float m_aimy = 0.0F;
    float[] m_plr = new float[512];
    float[] m_obj = new float[15000];
    float m_GameSpeed = 0.0F;
    int m_BallUp = 0;
    int m_MostParticles = 250;
    float[] m_Part = new float[5100];
    int m_EndofGame = 0;
    int m_PausedMenu = 0;
    int m_Ending = 0;
    int m_MostStars = 100;
    float[] m_Star = new float[5100];

    /**
     * Returns 1 if any of the 10 touch slots with a nonzero m_td flag lies strictly inside the fw
     * by fh box centred on (fx, fy); a point exactly on an edge does not count.
     */
    public final int p_MouseIn_Centered(float t_fx, float t_fy, float t_fw, float t_fh) {
        int t_fo = 0;
        for (int t_fn = 0; t_fn <= 9; t_fn = t_fn + 1) {
            if (m_td[t_fn] != 0 && m_tx[t_fn] > t_fx - t_fw * 0.5f && m_ty[t_fn] > t_fy - t_fh * 0.5f && m_tx[t_fn] < t_fw * 0.5f + t_fx && m_ty[t_fn] < t_fh * 0.5f + t_fy) {
                t_fo = 1;
            }
        }
        return t_fo;
    }

    public final int p_PauseMenu() {
        p_ResetDraw();
        // Overlay alpha follows the panel position. Abs is needed because a closed panel rests at
        // a negative m_PausedIn (usually -48), which is where the next opening starts.
        p_SetCol(0.0f, 0.0f, 0.0f, bb_math.g_Abs(m_PausedIn) / (bb_.g_jscrh * 0.8f));
        p_Rect(0.0f, 0.0f, (float) bb_.g_jscrw, (float) bb_.g_jscrh);
        // Slides 24 per frame. With jscrh 480 the panel stops at 240 (240 < 240 fails), giving
        // alpha 240 / 384 = 0.625.
        if (m_PausedMove == 1 && (float) (m_PausedIn) < (float) (bb_.g_jscrh) / 2.0f) {
            m_PausedIn += 24;
        }
        if (m_PausedMove == -1 && m_PausedIn > -64) {
            m_PausedIn += -24;
        }
        // Runs after the step above in the same frame: from -24 the step gives -48, which is below
        // -32, so the menu closes on that frame.
        if (m_PausedMove == -1 && m_PausedIn < -32) {
            m_Paused = 0;
        }
        p_ResetDraw();
        if (m_Orientation == 1) {
            p_SetCol(255.0f, 255.0f, 10.0f, 0.6f);
            p_Rect((float) bb_.g_jscrw / 2.0f - 128.0f, (float) (m_PausedIn - 64), 256.0f, 8.0f);
            p_SetCol(255.0f, 150.0f, 10.0f, 0.7f);
            p_Rect((float) bb_.g_jscrw / 2.0f - 140.0f, (float) (m_PausedIn - 52), 280.0f, 104.0f);
            p_SetCol(10.0f, 150.0f, 255.0f, 0.6f);
            p_Rect((float) bb_.g_jscrw / 2.0f - 128.0f, (float) (m_PausedIn + 56), 256.0f, 8.0f);
        }
        if (m_Orientation == 0) {
            p_SetCol(255.0f, 255.0f, 10.0f, 0.6f);
            p_Rect((float) bb_.g_jscrw / 2.0f - 96.0f, (float) (m_PausedIn - 92), 192.0f, 8.0f);
            p_SetCol(255.0f, 150.0f, 10.0f, 0.7f);
            p_Rect((float) bb_.g_jscrw / 2.0f - 128.0f, (float) (m_PausedIn - 80), 256.0f, 160.0f);
            p_SetCol(10.0f, 150.0f, 255.0f, 0.6f);
            p_Rect((float) bb_.g_jscrw / 2.0f - 96.0f, (float) (m_PausedIn + 84), 192.0f, 8.0f);
        }
        // Overscan slider, only shown on Ouya
        if (bb_.g_isOuya == 1) {
            p_ResetDraw();
            p_SetSize(2.0f, -3717.0f);
            p_Text((float) bb_.g_jscrw / 2.0f, (float) (m_PausedIn - 150), "L1 <      Overscan      > R1", 1.0f, 1.0f);
            p_SetCol(0.0f, 128.0f, 255.0f, 0.5f);
            p_SetSize(1.0f, -3717.0f);
            p_Rect((float) bb_.g_jscrw / 2.0f - 128.0f, (float) (m_PausedIn - 154), 256.0f, 9.0f);
            p_SetCol(255.0f, 255.0f, 0.0f, 0.75f);
            p_Rect((float) bb_.g_jscrw / 2.0f - 132.0f + (float) (m_Set[14]) * 2.67f, (float) (m_PausedIn - 158), 8.0f, 16.0f);
            // A tap on the bar jumps to an end. Both tests read g_overscan before either write, so
            // below 32 ends at 96 and 32 or more ends at 1.
            if (p_MouseIn_Centered((float) bb_.g_jscrw / 2.0f, (float) (m_PausedIn - 158), 256.0f, 16.0f) != 0 && m_mdis == 0) {
                m_mdis = 1;
                p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
                if ((float) (bb_.g_overscan) > 1.0f) {
                    m_Set[14] = 1;
                }
                if ((float) (bb_.g_overscan) < 32.0f) {
                    m_Set[14] = 96;
                }
            }
            // Steps by 16 and the clamps below keep the range 1..96: 1 goes to -15 and is clamped
            // to 1, and 81 goes to 97 and is clamped to 96.
            if (p_PlayKeyAll(14, 1) != 0 && m_kdis == 0 && m_Set[14] > 0) {
                m_Set[14] = m_Set[14] - 16;
                m_kdis = 1;
            }
            if (p_PlayKeyAll(15, 1) != 0 && m_kdis == 0 && m_Set[14] < 96) {
                m_Set[14] = m_Set[14] + 16;
                m_kdis = 1;
            }
            if (m_Set[14] < 1) {
                m_Set[14] = 1;
            }
            if (m_Set[14] > 96) {
                m_Set[14] = 96;
            }
            // Written every frame while this menu is open on Ouya, so the setting takes effect at
            // once.
            bb_.g_overscan = m_Set[14];
        }
        p_SetSize(2.0f, -3717.0f);
        p_SetCol(50.0f, 50.0f, 250.0f, 1.0f);
        // Resume keeps m_Paused at 1 and only starts the slide-out. The test at the top clears
        // m_Paused once the panel drops below -32.
        if (p_Button(97, (float) bb_.g_jscrw / 2.0f, (float) (m_PausedIn), 3) != 0 && m_mdis == 0) {
            m_Paused = 1;
            m_PausedMove = -1;
            m_mdis = 1;
            p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
        }
        // m_PausedMenu is the keypad focus: -1 is quit (left), 0 is resume (centre), 1 is options
        // (right). Setting m_kdis on any accepted key makes every later key test in this frame
        // fail, so one press moves or acts once.
        if (m_PausedMenu == 0) {
            p_SetSize(2.5f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            p_DrawImg(97, (float) bb_.g_jscrw / 2.0f, (float) (m_PausedIn), 6.0f);
            if (p_PlayKeyAll(10, 1) != 0 && m_kdis == 0) {
                m_Paused = 1;
                m_PausedMove = -1;
                m_kdis = 1;
                p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
            if ((p_PlayKeyAll(3, 1) != 0 || p_PlayKeyAll(0, 1) != 0) && m_kdis == 0) {
                m_PausedMenu = -1;
                m_kdis = 1;
                p_PlaySFX(98, 0.8f, 0.5f, 0.0f);
            }
            if (p_PlayKeyAll(5, 1) != 0 && m_kdis == 0) {
                m_PausedMenu = 1;
                m_kdis = 1;
                p_PlaySFX(98, 1.2f, 0.5f, 0.0f);
            }
        }
        p_SetSize(2.0f, -3717.0f);
        p_SetCol(255.0f, 50.0f, 50.0f, 1.0f);
        // Quit and options sit either side of resume. The landscape panel (orientation 1) spreads
        // them ±140; orientation 0 uses ±96 and 32 pixels higher.
        m_x = (int) ((float) (bb_.g_jscrw) / 2.0f - 140.0f);
        m_y = m_PausedIn - 64;
        if (m_Orientation == 0) {
            m_x = (int) ((float) (bb_.g_jscrw) / 2.0f - 96.0f);
            m_y = m_PausedIn - 96;
        }
        if (p_Button(97, m_x, m_y, 1) != 0 && m_mdis == 0) {
            m_Paused = 0;
            m_PausedMove = -1;
            // Quitting hides the panel at once with no slide-out, because m_Paused is cleared here
            // rather than by the slide test.
            m_PausedIn = -64;
            m_EndofGame = 1;
            m_mdis = 1;
            p_PlaySFX(98, 0.5f, 0.5f, 0.0f);
        }
        if (m_PausedMenu == -1) {
            p_SetSize(2.5f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            p_DrawImg(97, (float) (m_x), (float) (m_y), 6.0f);
            if (p_PlayKeyAll(10, 1) != 0 && m_kdis == 0) {
                m_Paused = 0;
                m_PausedMove = -1;
                m_PausedIn = -64;
                m_EndofGame = 1;
                m_mdis = 1;
                m_kdis = 1;
                p_PlaySFX(98, 0.5f, 0.5f, 0.0f);
            }
            if ((p_PlayKeyAll(5, 1) != 0 || p_PlayKeyAll(8, 1) != 0) && m_kdis == 0) {
                m_PausedMenu = 0;
                m_kdis = 1;
                p_PlaySFX(98, 0.8f, 0.5f, 0.0f);
            }
        }
        p_SetSize(1.0f, -3717.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        m_x = (int) ((float) (bb_.g_jscrw) / 2.0f + 140.0f);
        m_y = m_PausedIn - 64;
        if (m_Orientation == 0) {
            m_x = (int) ((float) (bb_.g_jscrw) / 2.0f + 96.0f);
            m_y = m_PausedIn - 96;
        }
        // The cog turns only while options are closed. Its two layers turn in opposite directions
        // at 0.66 and 0.33 of the angle.
        if (m_OptionsOn == 0) {
            m_CogSpin += 0.2f;
        }
        p_SetRot(0.0f - m_CogSpin * 0.66f);
        p_DrawImg(95, (float) (m_x), (float) (m_y), 8.0f);
        p_SetRot(m_CogSpin * 0.33f);
        p_DrawImg(95, (float) (m_x), (float) (m_y), 9.0f);
        if (p_Button(95, (float) (m_x), (float) (m_y), 10) != 0 && m_mdis == 0) {
            m_OptionsOn = 1;
            m_mdis = 1;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }
        if (m_PausedMenu == 1) {
            p_SetSize(2.5f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            p_DrawImg(97, (float) (m_x), (float) (m_y), 6.0f);
            if (p_PlayKeyAll(10, 1) != 0 && m_kdis == 0) {
                m_OptionsOn = 1;
                m_kdis = 1;
                p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
            if ((p_PlayKeyAll(3, 1) != 0 || p_PlayKeyAll(8, 1) != 0) && m_kdis == 0) {
                m_PausedMenu = 0;
                m_kdis = 1;
                p_PlaySFX(98, 0.8f, 0.5f, 0.0f);
            }
        }
        // Key 99 closes the menu the same way as resume. The opening frame sets m_kdis, so the
        // press that opened the menu cannot also close it here.
        if (p_PlayKeyAll(99, 1) != 0 && m_kdis == 0) {
            m_kdis = 1;
            m_Paused = 1;
            m_PausedMove = -1;
            p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
        }
        return 0;
    }

    public final int p_InGame() {
        p_ResetDraw();
        m_MenuIn = -32;
        // Only when not already paused. The Ouya-only key 13 acts like key 99.
        if ((p_PlayKeyAll(99, 1) != 0 || (p_PlayKeyAll(13, 1) != 0 && bb_.g_isOuya == 1)) && m_Paused == 0 && m_kdis == 0) {
            m_kdis = 1;
            m_Paused = 1;
            m_PausedMove = 1;
            m_PausedMenu = 0;
            p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
        }
        if (m_ScreenshotMode == 0) {
            if (m_KeyPadMouse != 2) {
                p_Alpha(0.2f);
            }
            // No m_mdis test here, but setting m_mdis stops the same tap from also hitting a
            // pause-menu button when p_PauseMenu runs later this frame.
            if (p_Button(97, 16.0f, 16.0f, 0) != 0 && m_Paused == 0) {
                m_Paused = 1;
                m_PausedMove = 1;
                m_mdis = 1;
                m_PausedMenu = 0;
                p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
            p_Alpha(1.0f);
        }
        if (m_Paused == 1) {
            p_PauseMenu();
        }
        return 0;
    }

    public final int p_PlayTune(String t_fname, int t_floop) {
        // For example, "Freeflowing" becomes "sfx/Freeflowing.ogg".
        String t_PlayFile = "sfx/" + t_fname;
        t_PlayFile = t_PlayFile + ".ogg";
        // Any playing tune is always stopped first. If m_Set[5] is not 1 or 3, music stays off and
        // m_J_MusicPlaying stays 0.
        if (m_J_MusicPlaying != 0) {
            bb_audio.g_StopMusic();
            m_J_MusicPlaying = 0;
        }
        if (m_J_MusicPlaying == 0 && (m_Set[5] == 1 || m_Set[5] == 3)) {
            bb_audio.g_PlayMusic(t_PlayFile, t_floop);
            m_J_MusicPlaying = 1;
        }
        return 0;
    }

    public final int p_ResetStars(int t_newfigure) {
        // Only counts 1..499 are accepted; anything else keeps the previous m_MostStars. The loop
        // is inclusive, so 499 writes up to index 4996, inside the 5100 array.
        if (t_newfigure > 0 && t_newfigure < 500) {
            m_MostStars = t_newfigure;
        }
        // Stride of 10 floats per star; fields 4 and 7..9 are left untouched.
        for (int t_astar = 0; t_astar <= m_MostStars; t_astar = t_astar + 1) {
            m_Star[t_astar * 10] = p_Rand(0.0f, 255.0f);
            m_Star[t_astar * 10 + 1] = bb_random.g_Rnd2(-8.0f, (float) bb_.g_jscrw + 8.0f);
            m_Star[t_astar * 10 + 2] = bb_random.g_Rnd2(-8.0f, (float) bb_.g_jscrh + 8.0f);
            m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(0.2f, 0.8f);
            m_Star[t_astar * 10 + 5] = bb_random.g_Rnd2(0.0f, 360.0f);
            m_Star[t_astar * 10 + 6] = bb_random.g_Rnd2(-0.5f, 0.5f);
        }
        return 0;
    }

    public final int p_ResetParticles(int t_newfigure) {
        if (t_newfigure > 0 && t_newfigure < 500) {
            m_MostParticles = t_newfigure;
        }
        // Clears only field 0 of each 10-float particle record; the other fields keep their old
        // values.
        for (int t_apart = 0; t_apart <= m_MostParticles; t_apart = t_apart + 1) {
            m_Part[t_apart * 10] = 0.0f;
        }
        return 0;
    }

    /**
     * Clears m_plr[0..499] only; 500..511 keep their values. Uses the shared m_n as its counter.
     */
    public final int p_ResetPlayers() {
        m_n = 0;
        while (m_n <= 499) {
            m_plr[m_n] = 0.0f;
            m_n = m_n + 1;
        }
        return 0;
    }

    public final int p_LoadGame() {
        m_Paused = 0;
        m_Score = 0;
        m_EndofGame = 0;
        m_Ending = 0;
        m_GameMode = 10;
        m_scrx = 0.0f;
        m_scry = 0.0f;
        m_aimx = 0.0f;
        m_aimy = 0.0f;
        m_br = 60.0f;
        m_bg = 120.0f;
        m_bb = 60.0f;
        m_braim = m_br;
        m_bgaim = m_bg;
        m_bbaim = m_bb;
        if (bb_.g_HasMusicStream == 1) {
            p_PlayTune("Freeflowing", 1);
        }
        p_ResetStars(100);
        p_ResetParticles(250);
        // Must come before the player setup below, or the cleared array would wipe it.
        p_ResetPlayers();
        m_n = 1;
        while (m_n <= 4) {
            m_plr[m_n * 100] = 1.0f;
            m_plr[m_n * 100 + 1] = 128.0f;
            // Players 1..4 use 100-float records spaced down the screen; with jscrh 800 they sit
            // at y 160, 320, 480 and 640.
            m_plr[m_n * 100 + 2] = (float) bb_.g_jscrh / 5.0f * (float) m_n;
            m_n = m_n + 1;
        }
        m_BallUp = 5;
        m_plr[2] = 288.0f;
        m_plr[10] = (float) m_BallUp;
        m_GameSpeed = 0.9f;
        if (m_GameType == 2) {
            m_GameSpeed = 1.0f;
        }
        if (m_GameType == 3) {
            m_GameSpeed = 1.1f;
        }
        // Clears m_obj[0..10250] only; higher entries are left as they were.
        m_n = 0;
        while (m_n <= 10250) {
            m_obj[m_n] = 0.0f;
            m_n = m_n + 1;
        }
        m_plr[56] = 0.0f;
        if (m_GameType == 3) {
            m_plr[56] = 60.0f;
        }
        return 0;
    }

    // Returns the placing of the current score in this game type's highscore table; m_n holds the rank (0 if none)
    public final String p_MyNth() {
        String t_fout = "";
        m_n = 0;
        m_m = 0;
        while (m_m <= 9) {
            // m_GameType must be 1..15 to stay inside m_High's 150 entries. The first entry the
            // score equals or beats gives the rank, so a tie takes that place. For example, with
            // 500, 400, … and a score of 450, m_n is 2 and "2nd" is returned; no match gives "".
            if (m_Score >= m_High[(m_GameType - 1) * 10 + m_m] && m_n == 0) {
                m_n = m_m + 1;
            }
            m_m = m_m + 1;
        }
        int t_3 = m_n;
        if (t_3 == 1) {
            t_fout = "1st!";
        } else if (t_3 == 2) {
            t_fout = "2nd";
        } else if (t_3 == 3) {
            t_fout = "3rd";
        } else if (t_3 == 4) {
            t_fout = "4th";
        } else if (t_3 == 5) {
            t_fout = "5th";
        } else if (t_3 == 6) {
            t_fout = "6th";
        } else if (t_3 == 7) {
            t_fout = "7th";
        } else if (t_3 == 8) {
            t_fout = "8th";
        } else if (t_3 == 9) {
            t_fout = "9th";
        } else if (t_3 == 10) {
            t_fout = "10th";
        }
        return t_fout;
    }

    public final int p_StopTune() {
        bb_audio.g_StopMusic();
        m_J_MusicPlaying = 0;
        return 0;
    }

    public final int p_GameOver() {
        if (m_Ending > 0) {
            m_kdis = 1;
            m_mdis = 1;
            // Fades to 0.7 at Ending 28 and holds there.
            float t_floaty = (float) m_Ending / 40.0f;
            if (t_floaty > 0.7f) {
                t_floaty = 0.7f;
            }
            p_SetCol(0.0f, 0.0f, 0.0f, t_floaty);
            p_Rect(-1.0f, -1.0f, (float) bb_.g_jscrw + 2.0f, (float) bb_.g_jscrh + 2.0f);
            // Text and bars move 12 pixels per frame, capped at 0.45 * jscrh (216 at jscrh 480,
            // reached at Ending 18).
            m_y = m_Ending * 12;
            if ((float) m_y > (float) (bb_.g_jscrh) * 0.45f) {
                m_y = (int) ((float) (bb_.g_jscrh) * 0.45f);
            }
            p_ResetDraw();
            p_SetCol(255.0f, 255.0f, 0.0f, 0.5f);
            p_Rect(-1.0f, (float) bb_.g_jscrh * 0.45f - 8.0f, (float) (m_y * 2), 16.0f);
            p_SetCol(255.0f, 128.0f, 0.0f, 0.5f);
            p_Rect((float) bb_.g_jscrw - (float) (m_y * 2), (float) bb_.g_jscrh * 0.55f - 8.0f, (float) (m_y * 2 + 1), 16.0f);
            p_ResetDraw();
            p_SetSize(4.0f, -3717.0f);
            p_SetCol(255.0f, 180.0f, 180.0f, 1.0f);
            p_Text(0.35f * (float) bb_.g_jscrw, (float) m_y, "GAME", 1.0f, 1.0f);
            p_Text(0.65f * (float) bb_.g_jscrw, (float) (bb_.g_jscrh - m_y), "OVER", 1.0f, 1.0f);
            // This first call only sets m_n for the test below; the second call supplies the text.
            p_MyNth();
            if (m_n > 0) {
                p_SetSize(1.0f, -3717.0f);
                p_SetCol(0.0f, 125.0f, 255.0f, 0.5f);
                p_Rect((float) bb_.g_jscrw * 0.35f, (float) bb_.g_jscrh - (float) m_y / 1.5f - 16.0f, (float) bb_.g_jscrw * 0.3f, 32.0f);
                p_SetSize(2.0f, -3717.0f);
                p_SetCol(100.0f, 255.0f, 100.0f, 1.0f);
                p_Text((float) bb_.g_jscrw * 0.5f, (float) bb_.g_jscrh - (float) m_y / 1.5f, "New Highscore\\n           " + p_MyNth(), 0.5f, 2.0f);
            }
        }
        // While the mode is 10, Ending counts to 90, then the mode switches to 2 and Ending drops
        // to 75. It then falls by 2 per call, reaching 0 after 38 calls, fading the overlay out.
        if (m_GameMode == 10) {
            m_Ending += 1;
            if (m_Ending == 90) {
                m_GameMode = 2;
                m_Ending = 75;
                if (bb_.g_HasMusicStream == 1) {
                    p_StopTune();
                }
            }
        }
        if (m_GameMode < 10) {
            m_Ending += -2;
            if (m_Ending < 0) {
                m_Ending = 0;
            }
        }
        return 0;
    }
}
