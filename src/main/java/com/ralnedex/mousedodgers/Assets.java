/*
 * Creates in one call every shared static object the game draws and plays from its bundled files.
 * Each of the four image files goes to one d, and every e takes one of those d plus four numbers.
 * Three sound files go to b objects and two music files to a objects. All of these are static, so
 * load must run before anything reads the fields; the activity calls it on its first surface
 * creation. The three helpers below work only on the a and b objects passed to them.
 */
package com.ralnedex.mousedodgers;

import android.content.res.AssetManager;

import com.ansangha.framework.a.d;
import com.ansangha.framework.a.e;
import com.ansangha.framework.impl.a;
import com.ansangha.framework.impl.b;

public final class Assets
{
    static d gameTextureA, gameTextureB, spriteTexture, uiTexture, helpTexture;
    static e gameBgTopA, gameBgBottomA, gameBgBottomB, gameBgTopB, dimOverlay;
    static e facadeRegion, shieldIcon, speedIcon, shieldRing;
    static e mouseFrames[], walkFrames[];
    static e menuButtons[], buttonRegions[], digitRegions[], soundToggles[], musicToggles[], panelRegions[];
    static e scoreLabel, settingsIcon, helpRegion;
    static a musicTracks[];
    static b buttonSound, foodSound, shieldSound;

    /**
     * Each e takes the d built just above it, so a d must exist before its e objects are made.
     */
    static void load(AssetManager assets)
    {
        gameTextureA = new d(assets, "gamea.png");
        gameBgTopA = new e(gameTextureA, 0, 0, 800, 480);
        gameBgBottomA = new e(gameTextureA, 0, 480, 800, 480);

        gameTextureB = new d(assets, "gameb.png");
        gameBgBottomB = new e(gameTextureB, 0, 0, 800, 480);
        gameBgTopB = new e(gameTextureB, 0, 480, 800, 480);
        dimOverlay = new e(gameTextureB, 0, 960, 27, 48);

        spriteTexture = new d(assets, "sprites.png");
        facadeRegion = new e(spriteTexture, 0, 0, 64, 64);
        shieldIcon = new e(spriteTexture, 64, 0, 48, 48);
        speedIcon = new e(spriteTexture, 112, 0, 48, 48);
        shieldRing = new e(spriteTexture, 160, 0, 96, 96);
        // Entry i takes i * 48 as its second number, so the four sit side by side at 0, 48, 96 and
        // 144.
        mouseFrames = new e[4];
        for (int i = 0; i < 4; i++)
            mouseFrames[i] = new e(spriteTexture, i * 48, 96, 48, 48);
        walkFrames = new e[] { new e(spriteTexture, 0, 160, 50, 50), new e(spriteTexture, 50, 160, 50, 50) };

        uiTexture = new d(assets, "ui.png");
        // Entries 0 to 5 take first number 0 and entries 6 to 11 take 150, and both use the step i
        // * 60, so entries i and i + 6 share a row.
        menuButtons = new e[12];
        for (int i = 0; i < 6; i++)
        {
            menuButtons[i] = new e(uiTexture, 0, i * 60, 150, 60);
            menuButtons[i + 6] = new e(uiTexture, 150, i * 60, 150, 60);
        }
        // Slots 0 and 5 are the two 80 by 80 pieces, and slots 1 to 4 are paired with slots 6 to
        // 9, where slot i + 5 sits beside slot i.
        buttonRegions = new e[10];
        buttonRegions[0] = new e(uiTexture, 300, 0, 80, 80);
        buttonRegions[5] = new e(uiTexture, 380, 0, 80, 80);
        for (int i = 1; i < 5; i++)
        {
            buttonRegions[i] = new e(uiTexture, 300, 80 + (i - 1) * 52, 204, 52);
            buttonRegions[i + 5] = new e(uiTexture, 504, 80 + (i - 1) * 52, 204, 52);
        }
        digitRegions = new e[10];
        for (int i = 0; i < 10; i++)
            digitRegions[i] = new e(uiTexture, i * 32, 360, 32, 48);
        soundToggles = new e[] { new e(uiTexture, 720, 0, 69, 68), new e(uiTexture, 789, 0, 69, 68) };
        musicToggles = new e[] { new e(uiTexture, 720, 68, 69, 68), new e(uiTexture, 789, 68, 69, 68) };
        panelRegions = new e[3];
        for (int i = 0; i < 3; i++)
            panelRegions[i] = new e(uiTexture, i * 300, 420, 300, 280);
        scoreLabel = new e(uiTexture, 0, 700, 277, 44);
        settingsIcon = new e(uiTexture, 300, 700, 120, 40);

        helpTexture = new d(assets, "help.png");
        helpRegion = new e(helpTexture, 0, 0, 800, 480);

        // Index 0 is menu.wav and index 1 is game.wav; MenuTest expects track 0 on the menu and
        // track 1 in play.
        musicTracks = new a[] { new a(assets, "menu.wav"), new a(assets, "game.wav") };
        buttonSound = new b(assets, "button.wav");
        foodSound = new b(assets, "food.wav");
        shieldSound = new b(assets, "shield.wav");
    }

    /**
     * Acts only when the a flag is set, the opposite guard from loopMusic, so a track whose flag
     * is clear is left untouched.
     */
    static void pauseMusic(a music)
    {
        if (music.a)
            music.b();
    }

    // Starts the track looping unless it plays already.
    static void loopMusic(a music)
    {
        if (!music.a)
        {
            music.a(true);
            music.a();
        }
    }

    /**
     * Calls c on the music first and then b on the sound, with no check of the a flag.
     */
    static void resetAudio(b sound, a music)
    {
        music.c();
        sound.b();
    }
}
