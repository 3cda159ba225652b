package com.RenveRex.BounceABall_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    int m_FirstLoad_Jingle = 0;
    int m_J_Retina = 0;
    float m_J_RetinaD = 0.0F;
    int[] m_imgd = new int[300];
    int m_J_Loader = 0;
    int m_Paused = 0;
    int m_n = 0;
    int[] m_BadgeGet = new int[15];
    int[] m_BadgeTick = new int[15];
    int[] m_but = new int[20];
    /**
     * Set[5] holds the sound mode and Set[14] the overscan value (1..96).
     */
    int[] m_Set = new int[25];
    int m_w = 0;
    int m_b = 0;
    int m_Orientation = 0;
    int m_a = 0;
    int m_mdAll = 0;
    int[] m_tx = new int[10];
    int[] m_ty = new int[10];
    int m_mdis = 0;
    int m_kdis = 0;
    int m_CreditsOn = 0;
    int m_OptionsOn = 0;
    float m_J_Scale_X = 0.0F;
    float m_J_Scale_Y = 0.0F;
    int m_o = 0;
    c_Sound[] m_sfx = new c_Sound[100];
    int m_s = 0;
    float m_CogSpin = 0.0F;
    int m_y = 0;
    int m_x = 0;
    int m_OptionsSelect = 0;
    int m_OptionsIn = 0;
    int m_Okdis = 0;
    int m_Omdis = 0;

    public final int p_OptionBox() {
        p_ResetDraw();
        // Corner marks for the Ouya screen
        if (bb_.g_isOuya == 1) {
            p_Rect(0.0f, 0.0f, 16.0f, 8.0f);
            p_Rect(0.0f, 0.0f, 8.0f, 16.0f);
            p_Rect(0.0f, bb_.g_jscrh - 8.0f, 16.0f, 8.0f);
            p_Rect(0.0f, bb_.g_jscrh - 16.0f, 8.0f, 16.0f);
            p_Rect(bb_.g_jscrw - 16.0f, 0.0f, 16.0f, 8.0f);
            p_Rect(bb_.g_jscrw - 8.0f, 0.0f, 8.0f, 16.0f);
            p_Rect(bb_.g_jscrw - 16.0f, bb_.g_jscrh - 8.0f, 16.0f, 8.0f);
            p_Rect(bb_.g_jscrw - 8.0f, bb_.g_jscrh - 16.0f, 8.0f, 16.0f);
        }
        // Both flags are held at 1 on every frame the box is drawn.
        m_kdis = 1;
        m_mdis = 1;
        // While the panel is still sliding in (m_OptionsIn below 30), both option disable flags
        // are forced on, so no row can fire until the box is fully in place.
        if (m_OptionsIn != 30) {
            m_Omdis = 1;
            m_Okdis = 1;
        }
        p_SetCol(150.0f, 75.0f, 0.0f, 0.85f);
        // The panel's top edge is (30 − m_OptionsIn) × 24. For example, 720 at 0, 240 at 20, and 0
        // once fully in at 30.
        p_Rect(50.0f, (float) ((30 - m_OptionsIn) * 24), bb_.g_jscrw - 100.0f, bb_.g_jscrh);
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        m_CogSpin += 0.2f;
        // The back button is drawn at 2.0 instead of 1.5 while it is the selected row (0).
        p_SetSize(1.5f, -3717.0f);
        if (m_OptionsSelect == 0) {
            p_SetSize(2.0f, -3717.0f);
        }
        // The back button slides in at half the panel's rate. At m_OptionsIn 20, x = 100 − 120 =
        // −20.
        m_x = 100 - (30 - m_OptionsIn) * 12;
        m_y = 60;
        p_SetRot(0.0f - m_CogSpin * 0.66f);
        p_DrawImg(95, (float) m_x, (float) m_y, 8.0f);
        p_SetRot(m_CogSpin * 0.33f);
        p_DrawImg(95, (float) m_x, (float) m_y, 9.0f);
        m_s = 10;
        p_SetRot(m_CogSpin);
        m_a = p_Button(95, (float) m_x, (float) m_y, m_s);
        if (p_PlayKeyAll(99, 1) != 0) {
            m_a = 1;
        }
        // Back fires only when both disable flags are clear. It closes the box and saves the
        // settings.
        if (m_a != 0 && m_Omdis == 0 && m_Okdis == 0) {
            m_OptionsOn = 0;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            p_Save();
        }
        p_ResetDraw();
        p_SetSize(2.0f, -3717.0f);
        p_Text((float) (m_x + 76), (float) m_y, "<[BACK]", 0.0f, 1.0f);
        //Overscan
        if (bb_.g_isOuya == 1) {
            m_y = 92 - (30 - m_OptionsIn) * 12;
            p_ResetDraw();
            p_SetSize(2.0f, -3717.0f);
            p_Text(bb_.g_jscrw * 0.6f, (float) m_y, "L1 <      Overscan      > R1", 1.0f, 1.0f);
            p_SetCol(0.0f, 128.0f, 255.0f, 0.5f);
            p_SetSize(1.0f, -3717.0f);
            p_Rect(bb_.g_jscrw * 0.6f - 128.0f, (float) (m_y - 5), 256.0f, 9.0f);
            p_SetCol(255.0f, 255.0f, 0.0f, 0.75f);
            // The marker spans the 256-pixel bar as Set[14] runs 1..96. At 1 it sits at
            // centre−129.3, at 96 at centre+124.3.
            p_Rect(bb_.g_jscrw * 0.6f - 132.0f + ((float) m_Set[14] * 2.67f), (float) (m_y - 8), 8.0f, 16.0f);
            if (p_MouseIn_Centered(bb_.g_jscrw * 0.6f, (float) (m_y - 8), 256.0f, 16.0f) != 0) {
                if (m_mdis == 0) {
                    m_mdis = 1;
                    p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
                    if (bb_.g_overscan > 1.0f) {
                        m_Set[14] = 1;
                    }
                    if (bb_.g_overscan < 32.0f) {
                        m_Set[14] = 96;
                    }
                }
            }
            // L1/R1 (keys 14/15) move overscan by 16 per press. The result is clamped to 1..96
            // below and copied into g_overscan every frame.
            if (p_PlayKeyAll(14, 1) != 0 && m_Okdis == 0) {
                m_Set[14] = m_Set[14] - 16;
                m_Okdis = 1;
            }
            if (p_PlayKeyAll(15, 1) != 0 && m_Okdis == 0) {
                m_Set[14] = m_Set[14] + 16;
                m_Okdis = 1;
            }
            if (m_Set[14] < 1) {
                m_Set[14] = 1;
            }
            if (m_Set[14] > 96) {
                m_Set[14] = 96;
            }
            bb_.g_overscan = (float) m_Set[14];
        }
        //Sound
        m_o = 1;
        m_x = 100;
        m_y = (30 - m_OptionsIn) * 24 + 130;
        p_SetCol(0.0f, 0.0f, 160.0f, 0.5f);
        if (m_OptionsSelect == m_o) {
            p_SetCol(0.0f, 180.0f, 255.0f, 0.5f);
        }
        // The touch strip leaves (x − 16) on each side. With x = 100 that is an 84-pixel margin
        // left and right.
        m_a = p_Touch(m_x - 16, m_y - 2, bb_.g_jscrw - (m_x - 16) * 2, 24.0f);
        if (m_a == 1) {
            m_OptionsSelect = m_o;
        }
        // On the selected row, any of keys 10–15 activates it just like a touch.
        if (m_OptionsSelect == m_o && (p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0
                || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(14, 1) != 0 || p_PlayKeyAll(15, 1) != 0)) {
            m_a = 1;
        }
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        p_SetSize(2.0f, -3717.0f);
        if (bb_.g_HasMusicStream == 0) {
            if (m_Set[5] == 0) {
                p_Text((float) m_x, (float) m_y, "Sound : Off", 0.0f, 0.0f);
            }
            if (m_Set[5] == 1) {
                p_Text((float) m_x, (float) m_y, "Sound : On", 0.0f, 0.0f);
            }
            // Without a music stream only 0 and 1 are valid. A stored 2 or 3 falls back to 0
            // (Off).
            if (m_Set[5] < 0 || m_Set[5] > 1) {
                m_Set[5] = 0;
            }
        }
        if (bb_.g_HasMusicStream == 1) {
            if (m_Set[5] == 0) {
                p_Text((float) m_x, (float) m_y, "Sound : Off", 0.0f, 0.0f);
            }
            if (m_Set[5] == 1) {
                p_Text((float) m_x, (float) m_y, "Sound : SFX + Music", 0.0f, 0.0f);
            }
            if (m_Set[5] == 2) {
                p_Text((float) m_x, (float) m_y, "Sound : SFX", 0.0f, 0.0f);
            }
            if (m_Set[5] == 3) {
                p_Text((float) m_x, (float) m_y, "Sound : Music", 0.0f, 0.0f);
            }
            if (m_Set[5] < 0 || m_Set[5] > 3) {
                m_Set[5] = 0;
            }
        }
        if (m_a != 0 && m_Okdis == 0 && m_Omdis == 0) {
            if (bb_.g_HasMusicStream == 1) {
                // With a music stream the mode cycles 0→1→2→3→0 (Off, SFX + Music, SFX, Music).
                // The tune stops when entering 0 or 2 and restarts when entering 1 or 3, but only
                // if m_Paused is above 0.
                m_Set[5] = (m_Set[5] + 1) % 4;
                if (m_Set[5] == 2 || m_Set[5] == 0) {
                    p_StopTune();
                }
                if ((m_Set[5] == 1 || m_Set[5] == 3) && m_Paused > 0) {
                    p_PlayTune("Freeflowing", 1);
                }
            }
            if (bb_.g_HasMusicStream == 0) {
                m_Set[5] = 1 - m_Set[5];
                if (m_Set[5] < 0 || m_Set[5] > 1) {
                    m_Set[5] = 0;
                }
            }
            // Both flags are set so the same touch or key press cannot cycle the setting again on
            // the next frame.
            m_Omdis = 1;
            m_Okdis = 1;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }
        //iCade
        if (bb_.g_isOuya == 0) {
            m_o++;
            m_x = 100;
            m_y += 40;
            p_SetCol(0.0f, 0.0f, 160.0f, 0.5f);
            if (m_OptionsSelect == m_o) {
                p_SetCol(0.0f, 180.0f, 255.0f, 0.5f);
            }
            m_a = p_Touch(m_x - 16, m_y - 2, bb_.g_jscrw - (m_x - 16) * 2, 24.0f);
            if (m_a == 1) {
                m_OptionsSelect = m_o;
            }
            if (m_OptionsSelect == m_o && (p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0
                    || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(14, 1) != 0
                    || p_PlayKeyAll(15, 1) != 0)) {
                m_a = 1;
            }
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_SetSize(2.0f, -3717.0f);
            if (bb_.g_iCadeControls == 0) {
                p_Text((float) m_x, (float) m_y, "iCade : Off", 0.0f, 0.0f);
            }
            if (bb_.g_iCadeControls == 1) {
                p_Text((float) m_x, (float) m_y, "iCade : On", 0.0f, 0.0f);
            }
            // After switching iCade, all 20 button states are cleared, so no state from the
            // previous input mode carries over.
            if (m_a != 0 && m_Omdis == 0) {
                bb_.g_iCadeControls = 1 - bb_.g_iCadeControls;
                p_iCade(bb_.g_iCadeControls);
                m_Okdis = 1;
                m_Omdis = 1;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                for (m_n = 0; m_n <= 19; m_n += 1) {
                    m_but[m_n] = 0;
                }
            }
        }
        //Credits
        if (m_Paused == 0) {
            m_o += 1;
            m_x = 100;
            m_y += 50;
            p_SetCol(0.0f, 0.0f, 160.0f, 0.5f);
            if (m_OptionsSelect == m_o) {
                p_SetCol(0.0f, 180.0f, 255.0f, 0.5f);
            }
            // The Credits touch area is a fixed 180 px wide, unlike the full-width Sound and iCade
            // strips.
            m_a = p_Touch(m_x - 16, m_y - 2, 180.0f, 24.0f);
            if (m_a == 1) {
                m_OptionsSelect = m_o;
            }
            if (m_OptionsSelect == m_o && (p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0
                    || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(14, 1) != 0
                    || p_PlayKeyAll(15, 1) != 0)) {
                m_a = 1;
            }
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_SetSize(2.0f, -3717.0f);
            p_Text((float) m_x, (float) m_y, "Credits", 0.0f, 0.0f);
            // Opening credits closes options and clears both flags, so the credits screen starts
            // with input armed.
            if (m_a != 0 && !(m_Okdis != 0) && !(m_Omdis != 0)) {
                m_CreditsOn = 1;
                m_OptionsOn = 0;
                m_Okdis = 0;
                m_Omdis = 0;
            }
        }
        //Quit
        if (m_Paused == 0 && bb_.g_isOuya == 1) {
            m_o++;
            m_x = (int) (bb_.g_jscrw - 264.0f);
            if (m_Orientation == 0) {
                m_y += 40;
            }
            p_SetCol(0.0f, 0.0f, 160.0f, 0.5f);
            if (m_OptionsSelect == m_o) {
                p_SetCol(0.0f, 180.0f, 255.0f, 0.5f);
            }
            m_a = p_Touch(m_x - 16, m_y - 2, 180.0f, 24.0f);
            if (m_a == 1) {
                m_OptionsSelect = m_o;
            }
            if (m_OptionsSelect == m_o && (p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0
                    || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(14, 1) != 0
                    || p_PlayKeyAll(15, 1) != 0)) {
                m_a = 1;
            }
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_SetSize(2.0f, -3717.0f);
            p_Text((float) m_x, (float) m_y, "Quit Game", 0.0f, 0.0f);
            if (m_a != 0 && !(m_Okdis != 0) && !(m_Omdis != 0)) {
                // Quitting goes through bb_std_lang.error.
                bb_std_lang.error("");
            }
        }
        // Key navigation
        if (m_Okdis == 0 && (p_PlayKeyAll(15, 1) != 0 || p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0)
                && m_OptionsSelect == 0) {
            m_Okdis = 1;
            m_OptionsOn = 0;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            p_Save();
        }
        // Keys 0/3 move the selection up and keys 8/5 move it down. m_o now holds the last row
        // number, so selection stays within 0..m_o.
        if (m_Okdis == 0 && (p_PlayKeyAll(0, 1) != 0 || p_PlayKeyAll(3, 1) != 0) && m_OptionsSelect > 0) {
            m_OptionsSelect -= 1;
            m_Okdis = 1;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }
        if (m_Okdis == 0 && (p_PlayKeyAll(8, 1) != 0 || p_PlayKeyAll(5, 1) != 0) && m_OptionsSelect < m_o) {
            m_OptionsSelect += 1;
            m_Okdis = 1;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }
        // Touch and mouse activation is re-armed only when nothing is pressed (m_mdAll == 0).
        if (m_mdAll == 0) {
            m_Omdis = 0;
        }
        // Re-enable keys once all of them are released
        if (p_PlayKeyAll(0, 1) == 0 && p_PlayKeyAll(3, 1) == 0 && p_PlayKeyAll(5, 1) == 0 && p_PlayKeyAll(8, 1) == 0
                && p_PlayKeyAll(10, 1) == 0 && p_PlayKeyAll(11, 1) == 0 && p_PlayKeyAll(12, 1) == 0
                && p_PlayKeyAll(13, 1) == 0 && p_PlayKeyAll(14, 1) == 0 && p_PlayKeyAll(15, 1) == 0
                && p_PlayKeyAll(16, 1) == 0 && p_PlayKeyAll(17, 1) == 0 && p_PlayKeyAll(99, 1) == 0) {
            m_Okdis = 0;
        }
        p_ResetDraw();
        return 0;
    }

    /* SFX loader */
    public final int p_LoadSFX(int t_fs) {
        // Numbers are zero-padded to three digits. For example, 5 → "sfx/005.wav", 42 →
        // "sfx/042.wav", 123 → "sfx/123.wav".
        if (t_fs < 10) {
            m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/00" + String.valueOf(t_fs) + ".wav");
        }
        if (t_fs > 9 && t_fs < 100) {
            m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/0" + String.valueOf(t_fs) + ".wav");
        }
        if (t_fs > 99) {
            m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/" + String.valueOf(t_fs) + ".wav");
        }
        return 0;
    }

    /* Loader: loads one asset per step */
    public final int p_Loader() {
        // Scale is recomputed on every call. Above 630 px in either dimension it is 2 (×0.5);
        // above 1230 it is 4 (×0.25). For example, 1280×720 gives 4.
        m_J_Retina = 1;
        m_J_RetinaD = 1.0f;
        if (bb_app.g_DeviceWidth() > 630 || bb_app.g_DeviceHeight() > 630) {
            m_J_Retina = 2;
            m_J_RetinaD = 0.5f;
        }
        if (bb_app.g_DeviceWidth() > 1230 || bb_app.g_DeviceHeight() > 1230) {
            m_J_Retina = 4;
            m_J_RetinaD = 0.25f;
        }
        // Each call loads exactly one asset for step m_J_Loader. Step 1 loads SFX 96 before step 4
        // plays it, so this order must be kept.
        if (m_J_Loader == 1) {
            p_LoadImg(97, "common/icons", 32, 32, 16, 1);
            p_LoadSFX(96);
        } else {
            if (m_J_Loader == 2) {
                p_LoadImg(95, "common/Buttons", 64, 64, 16, 1);
            } else {
                if (m_J_Loader == 3) {
                    p_LoadImg(94, "common/dpad", 32, 32, 16, 1);
                } else {
                    if (m_J_Loader == 4) {
                        p_LoadImg(93, "common/AGAWLogo", 256, 256, 1, 1);
                        //Played once
                        if (m_FirstLoad_Jingle == 0) {
                            p_PlaySFX(96, 1.0f, 1.0f, 0.0f);
                            m_FirstLoad_Jingle = 1;
                        }
                    } else {
                        if (m_J_Loader == 5) {
                            p_LoadImg(91, "common/Testcard_Circle", 256, 256, 1, 1);
                        } else {
                            if (m_J_Loader == 6) {
                                p_LoadFont(90, "fonts/editundo", 7, 10);
                            } else {
                                if (m_J_Loader == 7) {
                                    p_LoadSFX(1);
                                } else {
                                    if (m_J_Loader == 8) {
                                        p_LoadSFX(95);
                                    } else {
                                        if (m_J_Loader == 9) {
                                            p_LoadSFX(98);
                                        } else {
                                            if (m_J_Loader == 10) {
                                                p_LoadSFX(99);
                                            } else {
                                                if (m_J_Loader == 11) {
                                                    p_LoadImg(99, "menu", 256, 256, 4, 1);
                                                } else {
                                                    if (m_J_Loader == 12) {
                                                        p_LoadImg(98, "logo", 256, 128, 1, 1);
                                                    } else {
                                                        if (m_J_Loader == 13) {
                                                            p_LoadImg(96, "parts", 8, 8, 256, 1);
                                                        } else {
                                                            if (m_J_Loader == 14) {
                                                                p_LoadImg(80, "BadgesA", 64, 64, 64, 1);
                                                            } else {
                                                                if (m_J_Loader == 15) {
                                                                    p_LoadImg(1, "gfx", 32, 32, 64, 1);
                                                                } else {
                                                                    int loaderStep = m_J_Loader;
                                                                    if (loaderStep == 16) {
                                                                        p_LoadSFX(2);
                                                                    } else {
                                                                        if (loaderStep == 17) {
                                                                            p_LoadSFX(3);
                                                                        } else {
                                                                            if (loaderStep == 18) {
                                                                                p_LoadSFX(4);
                                                                            } else {
                                                                                if (loaderStep == 19) {
                                                                                    p_LoadSFX(5);
                                                                                } else {
                                                                                    if (loaderStep == 20) {
                                                                                        p_LoadSFX(6);
                                                                                    } else {
                                                                                        if (loaderStep == 21) {
                                                                                            p_LoadSFX(10);
                                                                                        } else {
                                                                                            if (loaderStep == 22) {
                                                                                                p_LoadSFX(11);
                                                                                            } else {
                                                                                                if (loaderStep == 23) {
                                                                                                    p_LoadSFX(7);
                                                                                                } else {
                                                                                                    if (loaderStep == 24) {
                                                                                                        p_LoadSFX(8);
                                                                                                    } else {
                                                                                                        if (loaderStep == 25) {
                                                                                                            p_LoadSFX(9);
                                                                                                        } else {
                                                                                                            if (loaderStep == 26) {
                                                                                                                p_LoadSFX(12);
                                                                                                            } else {
                                                                                                                if (loaderStep == 27) {
                                                                                                                    p_LoadSFX(13);
                                                                                                                } else {
                                                                                                                    // Past the last step (27), the loader drops to 0.
                                                                                                                    // Since only positive steps advance, loading then
                                                                                                                    // stops until m_J_Loader is set again.
                                                                                                                    m_J_Loader = 0;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (m_J_Loader > 0) {
            m_J_Loader += 1;
        }
        p_WaitStart(1);
        return 0;
    }

    /* Button that draws an image and checks the first touch against its bounds */
    public final int p_Button0(int t_fi, float t_fx, float t_fy, int t_ff) {
        int t_fn = 0;
        p_DrawImg(t_fi, t_fx, t_fy, (float) t_ff);
        // Half-extents come from m_imgd[t_fi*3] (width) and [t_fi*3+1] (height), scaled by retina
        // and J_Scale. A 64-wide image at 0.5 and scale 1 hits for x in (fx−16, fx+16). With 300
        // entries, t_fi is limited to 0..99.
        return m_tx[t_fn] > t_fx - (((float) m_imgd[t_fi * 3] * m_J_RetinaD) * m_J_Scale_X * 0.5f) && m_tx[t_fn] < (((float) m_imgd[t_fi * 3] * m_J_RetinaD) * m_J_Scale_X * 0.5f) + t_fx && m_ty[t_fn] > t_fy - (((float) m_imgd[(t_fi * 3) + 1] * m_J_RetinaD) * m_J_Scale_Y * 0.5f) && m_ty[t_fn] < (((float) m_imgd[(t_fi * 3) + 1] * m_J_RetinaD) * m_J_Scale_Y * 0.5f) + t_fy && m_mdAll > 0 ? 1 : 0;
    }

    /* Achievements - popup */
    public final int p_ShowBadges() {
        p_ResetDraw();
        m_w = 160;
        for (m_b = 0; m_b <= 12; m_b += 1) {
            if (m_BadgeTick[m_b] > 0) {
                m_BadgeTick[m_b] += 1;
                // A popup slides in at 16 px per tick from x = −160, reaching 0 at tick 10, and
                // stays there.
                m_x = -m_w + (m_BadgeTick[m_b] * 16);
                // After tick 230 it slides back out symmetrically. At tick 240 x is −160 again,
                // and past 240 the slot is freed.
                if (m_BadgeTick[m_b] > 240 - (m_w / 16)) {
                    m_x = -m_w + ((240 - m_BadgeTick[m_b]) * 16);
                }
                if (m_x > 0) {
                    m_x = 0;
                }
                if (m_BadgeTick[m_b] > 240) {
                    m_BadgeTick[m_b] = 0;
                }
                p_SetCol(0.0f, 0.0f, 80.0f, 0.8f);
                p_Rect((float) m_x, bb_.g_jscrh - ((float) (34 * (m_b + 1))), 160.0f, 32.0f);
                p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                p_Text((float) (m_x + 16), bb_.g_jscrh - ((float) (34 * (m_b + 1))) + 4.0f, p_BadgeName(m_BadgeGet[m_b]), 0.0f, 0.0f);
                // The badge sheet was loaded with 64 frames, so only ids 0..63 get an icon, drawn
                // at half size.
                if (m_BadgeGet[m_b] < 64) {
                    p_SetSize(0.5f, -3717.0f);
                    p_DrawImg(80, (float) (m_x + (m_w - 16)), bb_.g_jscrh - ((float) (34 * (m_b + 1))) + 16.0f, (float) m_BadgeGet[m_b]);
                    p_SetSize(1.0f, -3717.0f);
                }
            }
        }
        return 0;
    }
}
