package com.ralnedex.mousedodgers;

import android.util.Log;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Screen state machine keyed by currentScreen: 0 fade-in, 1 main menu, 2 help, 3 credits, 4 play,
 * 5 pause, 6 game over, 7 confirm new game. Frame logic runs in b() and touch input in a().
 */
public final class GameScreen extends com.ansangha.framework.impl.h {


	//general vars
	public static float degToRad = 0.017453294F;
	public static float radToDeg = 57.295776F;

	//general
  	com.ansangha.framework.a.a camera;    
  	com.ansangha.framework.a.c batch;   
  	com.ansangha.framework.b.c touchPoint;
  	Player cursor;
  	com.ansangha.framework.b.c centerPoint;
  	NumberDisplay scoreCounter;
  	NumberDisplay countdownDisplay;
  	NumberDisplay resultDisplay;
  	
  	//menu buttons
  	public ItemPool buttonBoard;  
  	/**
  	 * Each visual array keeps a normal block at index i and its pressed-look twin at a fixed
  	 * offset (+6 for menuButtons, +5 for gameButtons). A block that is not raised is drawn, and
  	 * later acted on, as pressed.
  	 */
  	Block menuButtons[], toggleButtons[], gameButtons[], panels[];
  	public final int slotZero = 0;
  	public final int slotOne = 1;
  	public final int slotTwo = 0;
  	public final int slotThree = 1;
  	public final int slotFour = 2;  	
  	public final int slotFive = 3; 
  	public final int slotSix = 3; 
  	/**
  	 * Indices into buttonBoard.items returned by spawn; they are only valid against the pool built
  	 * in initLayout.
  	 */
  	int sideButtonIds[] = new int[6];
  	int pauseMenuIds[] = new int[4];
  	int resultButtonIds[] = new int[7];
  	int gameToggleId, menuToggleId;
  	Block hudSlots[];
  	//screen index
  	int currentScreen;
  	
  	//sprite vars
	Mouse shieldIcon, speedIcon, shield;
	Mouse critterGroupA[], critterGroupB[], critterGroupC[], critterGroupD[], bonusGroupA[],
			bonusGroupB[], bonusGroupC[], bonusGroupD[];
	/**
	 * Number of live bonus critters per group; it is kept at 3 or below because it indexes the
	 * 3-slot bonus arrays.
	 */
	public int enemyCount = 0;
	float fadeAlpha = 1.0f, lastFadeTime = 0;
	/**
	 * now is in seconds, so every timer comparison against it is in seconds.
	 */
	float now, lastTickTime = 0, shieldStartTime = 0;
	float lastRespawnTime, lastSpawnTime = 0, lastSpeedUpTime = 0;
	float critterSpeed = 2.0f, bonusSpeed = 2.0f;
	float rotation, spinAngle = 0;
	boolean showHint = true;
	boolean firstFrame =  true;
	float startTime = 0;
	
	//main menu state vars
	int toggleState = 0;
	
	//start countdown vars
	int countdown = 3;
	
	//game over vars
	boolean pendingRetry = false;
	boolean pendingReset = false;
	boolean countdownOver = false;
	
	//audio vars
	boolean uiActive = true;
	boolean musicWasOn = false;
	boolean soundEnabled = true;
	boolean soundQueued = false;
	boolean savedSoundOn;
	
	//general
	boolean debugFlag = false;

  	//screen states
  	public final int fadeScreen = 0;
  	public final int menuScreen = 1;
  	public final int helpScreen = 2;
  	public final int creditsScreen = 3;
  	public final int playScreen = 4;
  	public final int pauseScreen = 5;
  	public final int gameOverScreen = 6;
  	public final int confirmScreen = 7;
  	public final int indexEight = 8;
	
	public final Random random = new Random();
	com.ansangha.framework.a.b fpsCounter;
	
	public GameScreen(com.ansangha.framework.c game)
	{
		super(game); 
		camera = new com.ansangha.framework.a.a(b);
		batch = new com.ansangha.framework.a.c(b);  	
			
		//sprite objects
		
		touchPoint = new com.ansangha.framework.b.c();
		// 12 slots are 6 normal blocks plus their 6 pressed twins at i + 6.
		menuButtons = new Block[12];
		toggleButtons = new Block[2];
		// 10 slots: 0 is the in-game pause button, 1 to 3 the pause menu entries, 4 the
		// result/confirm button, and i + 5 the pressed twins.
		gameButtons = new Block[10];
		panels = new Block[3];
		
		hudSlots = new Block[11];
	
		// Four slots per group, but only indices 0 to 2 are moved, caught and drawn.
		critterGroupA = new Mouse[4];
		critterGroupB = new Mouse[4];
		critterGroupC = new Mouse[4];
		critterGroupD = new Mouse[4];
		
		// Three slots per group, matching the cap applied to enemyCount.
		bonusGroupA = new Mouse[3];
		bonusGroupB = new Mouse[3];
		bonusGroupC = new Mouse[3];
		bonusGroupD = new Mouse[3];

		
		initLayout();
		Log.d("Init App", "Init App Completed."); 
		
	   	//initialize the frame counter
		fpsCounter = new com.ansangha.framework.a.b(); 
	}
	
	private void initLayout() {
		
		//create the button pool
		buttonBoard = new ItemPool();
		// The size 30 must match the fixed 0..29 loops in the touch handler.
		buttonBoard.items = new GameState[30];
		
		//populate the pool 
		for (int i = 0; i < 30; i++) {
			buttonBoard.items[i] = new GameState();
		}
		
		currentScreen = fadeScreen;
		
		//initialize menu
		
		//create the sound toggle buttons
		for (int i = 0; i < 2; i++)
			toggleButtons[i] = new Block(670, 50, 69, 68);				
		
		//spawn the main menu buttons
		for(int i = 0; i < 5; i++) 
			 sideButtonIds[i] = buttonBoard.spawn(686, 117+ i* 74, 160, 75);

		
		//spawn pause menu buttons
		for(int i = 0; i < 3; i++) 
			 pauseMenuIds[i] = buttonBoard.spawn(400, 200+ i* 60, 210, 64);

		// Slot 0 is the in-game pause button, 4 the game-over button, and 5 and 6 the confirm
		// screen buttons. Slots 1 to 3 are never spawned and stay 0.
		resultButtonIds[0] = buttonBoard.spawn(750, 50, 85, 85);		
		resultButtonIds[4] = buttonBoard.spawn(400, 330, 210, 60);	 
		resultButtonIds[5] = buttonBoard.spawn(400, 240, 200, 60);
		resultButtonIds[6] = buttonBoard.spawn(400, 310, 200, 60);
		
		// gameToggleId is re-enabled at the end of every setScreen call, so it accepts touches on
		// every screen.
		gameToggleId = buttonBoard.spawn(670, 50, 75, 75);
		menuToggleId = buttonBoard.spawn(50, 430, 75, 75);
 
		//initialize menus
		//initialize menu buttons 
		initMenus();
		
		//initialize player sprites
		initPlayer();
		
		//initialize enemy sprites
		initEnemies();	
	}
	
	//initialize player object
	private void initPlayer()
	{
		//initialize vars
		countdown = 3;
		// Also clears countdownOver, so play restarts with a fresh 3-second countdown.
		countdownOver = false;

		//create player
		cursor = new Player();
		
		//set center point
		centerPoint = new com.ansangha.framework.b.c(400, 240);
	}
	
	//initialize enemies
	private void initEnemies()
	{
		//reset enemy powerup vars
		lastSpeedUpTime = 0;
		// Critters take their starting speed from these at construction, so they must be reset
		// before the critters are rebuilt below.
		critterSpeed = 2.0f;
		bonusSpeed = 2.0f;		
		enemyCount = 0; 
		shield = new Mouse();
		shield.setShown(false);	
		
		//initialize single-activation objects
		shieldIcon = new Mouse();
		speedIcon = new Mouse();
		
		//initialize multi-activation enemies 
		for(int i = 0; i < 4; i++)  {
			critterGroupA[i] = new Mouse(critterSpeed);
			critterGroupB[i] = new Mouse(critterSpeed);
			critterGroupC[i] = new Mouse(critterSpeed);
			critterGroupD[i] = new Mouse(critterSpeed);
		}
		
		for(int i = 0; i < 3; i++)  {
			bonusGroupA[i] = new Mouse(bonusSpeed);
			bonusGroupB[i] = new Mouse(bonusSpeed);
			bonusGroupC[i] = new Mouse(bonusSpeed);
			bonusGroupD[i] = new Mouse(bonusSpeed);
		}
	}
	
	//init menu variables
	private void initMenus() {
		
		//init sub-menu game vars
		shieldStartTime = 0;
		// Also recreates the score and countdown displays, so a restart begins from a zero score
		// and a 3-second countdown.
		lastSpawnTime = 0;
		
		//initialize in-game interface
		//displays score, start countdown and result
		resultDisplay = new NumberDisplay(5, 0, 435, 260, 30);
		scoreCounter = new NumberDisplay(5, 0, 320, 50, 50);
		countdownDisplay = new NumberDisplay(1, 3, 400, 240, 0);

		// Normal and pressed variants share the same rectangle; only the drawn region differs.
		menuButtons[0] = new Block(686, 117 + 0 * 74, 150, 60);
		menuButtons[0 + 6] = new Block(686, 117 + 0 * 74, 150, 60);
		
		menuButtons[1] = new Block(686, 117 + 1 * 74, 150, 60);
		menuButtons[1 + 6] = new Block(686, 117 + 1 * 74, 150, 60);

		menuButtons[2] = new Block(686, 117 + 2 * 74, 150, 60);
		menuButtons[2 + 6] = new Block(686, 117 + 2 * 74, 150, 60);

		menuButtons[3] = new Block(686, 117 + 3 * 74, 150, 60);
		menuButtons[3 + 6] = new Block(686, 117 + 3 * 74, 150, 60);

		menuButtons[4] = new Block(686, 117 + 4 * 74, 150, 60);
		menuButtons[4 + 6] = new Block(686, 117 + 4 * 74, 150, 60);
		
		menuButtons[5] = new Block(686, 117 + 5 * 74, 150, 60);
		menuButtons[5 + 6] = new Block(686, 117 + 5 * 74, 150, 60);

		// Slot 0 is the in-game pause button; slots 1 to 4 are laid out 60 px apart starting at y
		// = 200.
		gameButtons[0] = new Block(750, 50, 80, 80);
		gameButtons[0 + 5] = new Block(750, 50, 80, 80);		

		gameButtons[1] = new Block(400, 200 + (1-1) *  60, 204, 52);
		gameButtons[1 + 5] = new Block(400, 200 + (1-1) *  60, 204, 52);
		
		gameButtons[2] = new Block(400, 200 + (2-1) * 60, 204, 52);
		gameButtons[2 + 5] = new Block(400, 200 + (2-1) *  60, 204, 52);
		
		gameButtons[3] = new Block(400, 200 + (3-1) * 60, 204, 52);
		gameButtons[3 + 5]  = new Block(400, 200 + (3-1) * 60, 204, 52);
	
		gameButtons[4] = new Block(400, 200 + (4-1) * 60, 204, 52);
		gameButtons[4 + 5]  = new Block(400, 200 + (4-1) * 60, 204, 52);

		panels[0] = new Block(400, 240, 300, 280);
		panels[1] = new Block(400, 240, 400, 280);
		panels[2] = new Block(400, 240, 300, 280);
		
		hudSlots[10] = new Block(150, 50, 277, 44);

		//init remaining hud slots
		for(int i = 0; i < 10; i++)
			hudSlots[i] = new Block();
	}
	
	
	//switches music tracks based on the current screen, then plays queued sounds
	private void playPendingSounds() {
 	
		// Music switching runs every call, so it also repeats every frame on the screens that call
		// it.
		if(soundEnabled)
		{	
			//main menu
			if(currentScreen == menuScreen)
			{
				Assets.pauseMusic(Assets.musicTracks[1]);
				Assets.loopMusic(Assets.musicTracks[0]);

			}
			
			//game screen
			if(currentScreen == playScreen)
			{ 				
				Assets.pauseMusic(Assets.musicTracks[0]);  
				Assets.loopMusic(Assets.musicTracks[1]);

			}
			
			//pause menu
			if(currentScreen == pauseScreen)
				Assets.pauseMusic(Assets.musicTracks[1]);

		}
		
		//if sound is off, reset all music tracks
		else {
			
				// With sound off, both music tracks are reset along with the button sound.
				for(int i = 0; i < 2; i++) {
					Assets.resetAudio(Assets.buttonSound, Assets.musicTracks[i]);
				}
		}
			
		//after all preprocessing, play queued sounds
		if(soundQueued)
		{	
			Assets.buttonSound.a();
		}
		
		// Cleared even when nothing played, so one queued click plays at most once.
		soundQueued = false;
	}
		
	//renders the game view
	private void renderGame() {
		
		//background pieces
		batch.a(Assets.gameTextureB); 
		// Background, sprites and UI use separate textures, so each group is its own begin/flush
		// pass.
		batch.a(400, 240, Assets.gameBgBottomB);
		batch.a();

		//objects
		batch.a(Assets.spriteTexture); 

		//draw facades
		batch.a(150, 120, Assets.facadeRegion);
		batch.a(150, 360, Assets.facadeRegion);	
		batch.a(650, 120, Assets.facadeRegion);	
		batch.a(650, 360, Assets.facadeRegion);	

		//draw the group objects 
		if(shieldIcon.isShown()) 
			batch.a(shieldIcon.getPosition().c, shieldIcon.getPosition().d, spinAngle, Assets.shieldIcon);
		
		if(speedIcon.isShown()) 
			batch.a(speedIcon.getPosition().c, speedIcon.getPosition().d, spinAngle, Assets.speedIcon);
		
		//draw the mouse sprites
		for(int i = 0; i < 3; i++) {
			
			// Only indices 0 to 2 are drawn; mouseFrames[i] gives each index its own look.
			if(critterGroupA[i].isActive())
				batch.a(critterGroupA[i].getPosition().c, critterGroupA[i].getPosition().d, spinAngle, Assets.mouseFrames[i]);			
			if(critterGroupB[i].isActive())
				batch.a(critterGroupB[i].getPosition().c, critterGroupB[i].getPosition().d, spinAngle, Assets.mouseFrames[i]);
			if(critterGroupC[i].isActive())
				batch.a(critterGroupC[i].getPosition().c, critterGroupC[i].getPosition().d, spinAngle, Assets.mouseFrames[i]);
			if(critterGroupD[i].isActive())
				batch.a(critterGroupD[i].getPosition().c, critterGroupD[i].getPosition().d, spinAngle, Assets.mouseFrames[i]);		
		}
		
		// Bonus critters share mouseFrames[3] and only the first enemyCount of them are drawn.
		for(int i = 0; i < enemyCount; i++) {
			
			if(bonusGroupA[i].isActive())
				batch.a(bonusGroupA[i].getPosition().c, bonusGroupA[i].getPosition().d, spinAngle, Assets.mouseFrames[3]);			
			if(bonusGroupB[i].isActive())
				batch.a(bonusGroupB[i].getPosition().c, bonusGroupB[i].getPosition().d, spinAngle, Assets.mouseFrames[3]);
			if(bonusGroupC[i].isActive())
				batch.a(bonusGroupC[i].getPosition().c, bonusGroupC[i].getPosition().d, spinAngle, Assets.mouseFrames[3]);
			if(bonusGroupD[i].isActive())
				batch.a(bonusGroupD[i].getPosition().c, bonusGroupD[i].getPosition().d, spinAngle, Assets.mouseFrames[3]);		
		}
		
		//shield around the cursor
		if(shield.isShown())
			batch.a(cursor.getPosition().c, cursor.getPosition().d, spinAngle, Assets.shieldRing);
		
		//draw the cursor
		batch.a(cursor.getPosition().c, cursor.getPosition().d, rotation, cursor.getBounds().c, cursor.getBounds().d, 
				Assets.walkFrames[cursor.getFrameIndex()]);
		
		batch.a();
			
		//ui
		batch.a(Assets.uiTexture);
		//draw menu button
		
		if(gameButtons[0].isRaised())
			batch.a(gameButtons[0].getPosition().c, gameButtons[0].getPosition().d, Assets.buttonRegions[0]);
		else
			batch.a(gameButtons[5].getPosition().c, gameButtons[5].getPosition().d, Assets.buttonRegions[5]);
		
		//draw hud label
		batch.a(hudSlots[10].getPosition().c, hudSlots[10].getPosition().d, Assets.scoreLabel);
		
		//draw digits
		for(int j = 0; j < scoreCounter.getDigitCount(); j++)
			batch.a(scoreCounter.getDigitX(j), 50f, Assets.digitRegions[scoreCounter.getDigit(j)]);
		
		for(int j = 0; j < countdownDisplay.getDigitCount(); j++) {
			
			// The countdown digits are drawn only until the countdown ends.
			if(!countdownOver)
				batch.a(countdownDisplay.getDigitX(j), 240, 2.5f, 2.5f, Assets.digitRegions[countdownDisplay.getDigit(j)]);
		}
		
		//draw the toggles
		if(toggleState == 0)
			batch.a(toggleButtons[0].getPosition().c, toggleButtons[0].getPosition().d, Assets.soundToggles[0]);
		else if(toggleState == 1)
			batch.a(toggleButtons[0].getPosition().c, toggleButtons[0].getPosition().d, Assets.soundToggles[1]);
		else if(toggleState == 2)
			batch.a(toggleButtons[1].getPosition().c, toggleButtons[1].getPosition().d, Assets.musicToggles[0]);
		else if(toggleState == 3)
			batch.a(toggleButtons[1].getPosition().c, toggleButtons[1].getPosition().d, Assets.musicToggles[1]);
		
	  	batch.a();	
	}
	
	//updates the pause menu buttons
	private void updatePauseMenu() {
		
		// Pause menu input: a held button shows its pressed twin, and the first frame of a press
		// queues one click sound.
		uiActive = true;
		playPendingSounds();
		
		//check buttons
		for(int i = 0; i < 3; i++)
		{
			// Clearing newPress keeps the click to one per press.
			if(buttonBoard.items[pauseMenuIds[i]].held)
			{
				gameButtons[i+1].setRaised(false);
				
				//check for sound
				if(buttonBoard.items[pauseMenuIds[i]].newPress)
				{
					buttonBoard.items[pauseMenuIds[i]].newPress = false;
					
					if(soundEnabled)
						soundQueued = true;
				}
				
			}
			
			else {
				gameButtons[i+1].setRaised(true);
			}
		}
	}
	
	//renders the pause menu view
	private void renderPauseMenu() {
		
		// Dims the game background with a half-alpha overlay, then draws the menu opaque.
		GL10 gl = b.a();
		
		//draw objects on the bg
		batch.a(Assets.gameTextureB); 
		batch.a(400, 240, Assets.gameBgBottomB);
		
				//draw last background
		gl.glColor4f(1, 1, 1, 0.5f);
		// Half alpha stays in effect until the flush that follows. The opaque color is restored
		// only after it, so the UI draws at full alpha.
		batch.a(400, 240, 30, 10, Assets.dimOverlay);
		batch.a();
		
		//ui
		batch.a(Assets.uiTexture);
		gl.glColor4f(1, 1, 1, 1);
		
		//draw the panel outline
		batch.a(panels[0].getPosition().c, panels[0].getPosition().d, Assets.panelRegions[0]);		
	
		//draw the sub-buttons 
		for(int i = 1; i < 4; i++) {
			
			if(gameButtons[i].isRaised())
				batch.a(gameButtons[i].getPosition().c, gameButtons[i].getPosition().d, Assets.buttonRegions[i]);
			else 
				batch.a(gameButtons[i + 5].getPosition().c, gameButtons[i + 5].getPosition().d, Assets.buttonRegions[i + 5]);
				
		}
		
	  	batch.a();	
	}
	
	//renders the result menu view
	private void renderResult() {
		
		// Uses the same dimming as the pause menu; the score shown is the value stored in
		// resultDisplay at game over.
		GL10 gl = b.a();
		
		//draw objects on the bg
		batch.a(Assets.gameTextureB); 
		batch.a(400, 240, Assets.gameBgBottomB);
		
		//draw last background
		gl.glColor4f(1, 1, 1, 0.5f);
		batch.a(400, 240, 30, 10, Assets.dimOverlay);
		batch.a();
		
		//ui
		batch.a(Assets.uiTexture);
		gl.glColor4f(1, 1, 1, 1);
		
		batch.a(panels[0].getPosition().c, panels[0].getPosition().d, Assets.panelRegions[1]);		
		
		 // gameButtons[4] is driven by both the game-over and confirm screens, which share this
		 // button art.
		 if(gameButtons[4].isRaised())
			 batch.a(400, 330, Assets.buttonRegions[4]);
		else 
			batch.a(400, 330, Assets.buttonRegions[9]);
		
		//draw digits
		for(int j = 0; j < resultDisplay.getDigitCount(); j++)
			batch.a(resultDisplay.getDigitX(j), 240, 0.6f, 0.6f, Assets.digitRegions[resultDisplay.getDigit(j)]);
		
	  	batch.a();	
	}
	
	//handles touch events
	@Override
	public final void a() {
		
		// Press, drag and release hit-test against all 30 pool items. The actions themselves fire
		// on release, based on the pressed state the last frame set.
		List<com.ansangha.framework.e> touchEvents = a.a().a();
		int len = touchEvents.size();

		int viewWidth = b.b();
		int viewHeight = b.c();

		for (int i = 0; i < len; i++) {

			com.ansangha.framework.e event = touchEvents.get(i);

			// Maps screen pixels to the 800x480 design space; on a 1280x768 screen, a touch at
			// (640, 384) becomes (400, 240).
			touchPoint.a(event.b * 800 / viewWidth, event.c * 480
					/ viewHeight);
			
			float touchX = touchPoint.c;
			float touchY = touchPoint.d;
			if (currentScreen == playScreen && event.a != 1) cursor.getPosition().a(touchX, touchY);
	
			switch (event.a) {
			
			//listen for press event
			case 0:			
			
				//press the button under the touch, release any button near it
				for (int j = 0; j < 30; j++) {
					GameState item = buttonBoard.items[j];
					// Within a 15 px band around a button, the press first clears its state; only
					// a hit inside the exact rectangle marks it held.
					if (item.enabled && touchX > item.x - item.width / 2 + item.offsetX - 15
							&& touchX < item.x + item.offsetX + item.width / 2 + 15
							&& touchY > item.y - item.height / 2 + item.offsetY - 15
							&& touchY < item.y + item.offsetY + item.height / 2 + 15) {
						item.held = false;
						item.newPress = false;
						if (touchX >= item.x + item.offsetX - item.width / 2
								&& touchX < item.x + item.offsetX + item.width / 2
								&& touchY >= item.y + item.offsetY - item.height / 2
								&& touchY < item.y + item.offsetY + item.height / 2) {
							item.held = true;
							item.newPress = true;
							// Touch offset from the button's left and top edges. For x = 400,
							// width 210, no offset and a touch at 350, this gives 350 - 400 + 105
							// = 55.
							item.grabX = (int) touchX - item.x - item.offsetX + item.width / 2;
							item.grabY = (int) touchY - item.y - item.offsetY + item.height / 2;
						}
					}
				}
				break;
				
			//listen for drag
			case 2:			
		
				//keep the button pressed only while the touch stays on it
				for (int j = 0; j < 30; j++) {
					GameState item = buttonBoard.items[j];
					// Drag uses a wider 25 px band: sliding off into the band releases the look,
					// sliding back re-presses it. Touches outside the band release it too.
					if (item.enabled && touchX > item.x - item.width / 2 + item.offsetX - 25
							&& touchX < item.x + item.offsetX + item.width / 2 + 25
							&& touchY > item.y - item.height / 2 + item.offsetY - 25
							&& touchY < item.y + item.offsetY + item.height / 2 + 25) {
						if (touchX >= item.x + item.offsetX - item.width / 2
								&& touchX < item.x + item.offsetX + item.width / 2
								&& touchY >= item.y + item.offsetY - item.height / 2
								&& touchY < item.y + item.offsetY + item.height / 2) {
							item.held = true;
							item.grabX = (int) touchX - item.x - item.offsetX + item.width / 2;
							item.grabY = (int) touchY - item.y - item.offsetY + item.height / 2;
						} else {
							item.held = false;
						}
					} else if (item.enabled) {
						item.held = false;
					}
				}
				break; 
				
			//listen for release event
			case 1:	
				
				//first release the button under the touch
				for (int j = 0; j < 30; j++) {
					GameState item = buttonBoard.items[j];
					// Clearing the pool flags first does not undo the pressed blocks checked
					// below, since those were set by the previous frame.
					if (item.enabled && touchX >= item.x + item.offsetX - item.width / 2
							&& touchX < item.x + item.offsetX + item.width / 2
							&& touchY >= item.y + item.offsetY - item.height / 2
							&& touchY < item.y + item.offsetY + item.height / 2) {
						item.held = false;
						item.newPress = false;
						item.released = true;
					}
				}
	
				//check menu buttons
				for(int j = 0; j < 6; j++)
				{
					// A menu block is not raised only if the last frame saw its button held, so
					// releasing over it triggers its action once. Raising it again prevents
					// a repeat.
					if(!menuButtons[j].isRaised())
					{
						//perform transitions				
						menuButtons[j].setRaised(true); 
						
						if(j == 0) {
							setScreen(playScreen);
						}
						
						if(j == 1) { 	
							setScreen(helpScreen);
						}
						if(j == 2) {
							//send user to open feint
							Dashboard.openLeaderboard("YOUR_LEADERBOARD_ID");
						}
						
						if(j == 3) {
							setScreen(creditsScreen);
						}
						if(j == 4) {
							// The sound setting is saved into savedSoundOn before sound is turned
							// off.
							savedSoundOn = soundEnabled;
							musicWasOn = true;
							soundEnabled = false;
				
						}
						
						if(j == 5) {
							System.exit(-1);
						}						
					}
				}
				
				//then check game buttons
				for(int k = 0; k < 5; k++) {
					
					// Same pattern for the pause, pause-menu and result buttons, all of which
					// share gameButtons.
					if(!gameButtons[k].isRaised())
					{
						gameButtons[k].setRaised(true); 
								
						//get button press
						if(k == 0) {
							setScreen(pauseScreen);
						}
						
						if(k == 1) {
							setScreen(playScreen);
						}
						
						if(k == 2) {
							//init menu variables
							initMenus();				
							
							//init player sprite variables
							initPlayer();
							
							//init enemy sprites
							initEnemies();
													
							setScreen(playScreen);
						}
						
						if(k == 3) {
							//init menu variables
							initMenus();				
							
							//init player sprite variables
							initPlayer();
							
							//init enemy sprites
							initEnemies();
													
							setScreen(menuScreen);
						}
						
						// pendingRetry is set on the game-over screen and pendingReset on the
						// confirm screen.
						if(k == 4) { 	
							
							//check pending over states		
							if(pendingRetry)
							{
								Assets.pauseMusic(Assets.musicTracks[1]);
								setScreen(confirmScreen);
							}
							
							// This is checked after pendingRetry, so when both are set the restart
							// wins and play resumes on screen 4 rather than staying on 7.
							if(pendingReset)
							{
								//init menu variables
								initMenus();				
								
								//init player sprite variables
								initPlayer();
								
								//init enemy sprites
								initEnemies();		
								
								pendingRetry = false;
								pendingReset = false;
								
								setScreen(playScreen);
							}
						}		
					}
				}
				
				break;				
			}
		}
	}

    //handler for screen transitions
	public final void setScreen(int screen) {
		
		// Each screen first disables every pool button, then enables only the ones it owns, so
		// stale buttons from the previous screen cannot be hit.
		currentScreen = screen;
		
		switch(screen) {
			
		case menuScreen: //main menu state
			
			//reset all, then enable the on screen buttons
			buttonBoard.resetAll();
			
			for (int i = 0; i < 6; i++)
				buttonBoard.enable(sideButtonIds[i]);
			 
			 buttonBoard.enable(menuToggleId);
			break;
			
		case helpScreen: //help state
			
			buttonBoard.resetAll();
			break;
			
		case creditsScreen: //credits state
			
			buttonBoard.resetAll();
			break;
			
		case playScreen: //game state
			
			//reset all, then enable the pause button
			buttonBoard.resetAll();
			
			buttonBoard.enable(resultButtonIds[0]);				 
			break;
		
		case pauseScreen: //pause menu state
			
			//reset all, then enable the on screen buttons
			buttonBoard.resetAll();
			
			for (int i = 0; i < 3; i++)
				buttonBoard.enable(pauseMenuIds[i]);
			 			
			break;
			
		case gameOverScreen: //game over state
			
			//reset all, then enable the on screen button
			buttonBoard.resetAll();
			
			buttonBoard.enable(resultButtonIds[4]);
			 			
			break;
			
		case confirmScreen: //confirm new game state
			
			//reset all, then enable the on screen buttons
			buttonBoard.resetAll();
			
			buttonBoard.enable(resultButtonIds[5]);
			buttonBoard.enable(resultButtonIds[6]);
			 			
			break;
			
		case indexEight:
			
			buttonBoard.resetAll();
			break;
		
		}
		
		// Runs for every screen, including those with no case above.
		buttonBoard.enable(gameToggleId);
	}
	
	//handler that checks for and manages collisions
	private void handleCatch(Mouse critter) {
		
		//perform collision test
		if(cursor.collidesWith(critter.getPosition()) && critter.isActive()
				&& (critter.isShown() || critter != shieldIcon && critter != speedIcon)) {
			
			//perform animation and then enable and disable sprites
			if(critter != speedIcon)
			{
				//play a sound
				if(soundEnabled)
					Assets.foodSound.a();
				
				//increase score
				//the third critter of each group counts double
				if(critter == critterGroupD[2] || critter == critterGroupC[2] || critter == critterGroupB[2]
						|| critter == critterGroupA[2])
					scoreCounter.addValue(20);
				else
					scoreCounter.addValue(10);
				
				// The cursor radius grows by 1 per catch with no upper limit here; only a
				// speed-icon catch or the end of a shield resets it to 25.
				critter.setActive(false);
				cursor.setRadius(cursor.getRadius() + 1);
				
				//increase cursor size while maintaining ratio
				if(cursor.getBounds().c > 1.5f) { 
					//set max cursor size					
					cursor.getBounds().c = 1.5f;
				}
				
				else {
					
					// The cap only applies once the scale has passed 1.5, so it can reach about
					// 1.55 on one catch before being set back.
					cursor.getBounds().c += 0.05f;
				}
				
				if(cursor.getBounds().d > 1.5f) {
					cursor.getBounds().d = 1.5f;
				}
				else {
					cursor.getBounds().d += 0.05f;
				}
			}
			
			//catching this critter resets the cursor size
			if(critter == speedIcon) { 
								
				// Resets both the hit radius and the drawn scale to their starting values.
				cursor.setRadius(25);
				cursor.getBounds().a(1.0f, 1.0f);
				
				speedIcon.setShown(false);
			}
			
			if(critter == shieldIcon) {
								
				if(soundEnabled)
					Assets.shieldSound.a();		
				
				// The shield enlarges the hit radius to 45 and ends 5 seconds after shieldStartTime.
				cursor.setRadius(45);
				shield.setShown(true);
				
				//reset the shield timer
				shieldStartTime = now;
	
				//go inactive
				shieldIcon.setShown(false);
			}
 
		}
		
		if(!critter.isActive()) {
			
			// lastRespawnTime is shared by all critters, so across the whole field at most one
			// critter comes back per second.
			if(now - lastRespawnTime > 1) {
				

				critter.setActive(true);
				lastRespawnTime = now;
			}
			
		}
		
	}

	//Frame render state handler
	@Override
	public final void b() {
	
		GL10 gl = b.a(); 
		
		// The clear color set next applies from the following frame's clear.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glClearColor(0, 0, 0, 1);
	
		camera.a();
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc (GL10.GL_SRC_ALPHA, 
				GL10.GL_ONE_MINUS_SRC_ALPHA); 
	
		//draw screen backgrounds
		now = System.nanoTime() / 1000000000f;
	
		//process state machine
		switch(currentScreen)
		{
		//fade in main menu
		case fadeScreen: 
			
			uiActive = false;
			
			// Alpha drops 0.025 every 0.05 s, so the fade takes 40 steps, about 2 seconds, before
			// the menu opens.
			if(now - lastFadeTime > 0.05f) { 
				fadeAlpha -= 0.025f;  
				lastFadeTime = now;  
			}  
			
			if(fadeAlpha <= 0) {   
				
				//reset
				fadeAlpha = 1.0f;

				//set the current screen to the main menu
				setScreen(menuScreen);
				
			}
		 
			//draw backgrounds		
			batch.a(Assets.gameTextureA); 
			gl.glColor4f(1, 1, 1, fadeAlpha); //set alpha value	
			batch.a(400, 240, Assets.gameBgTopA);
			batch.a(); 
			
			
			break;
			
		//draw main menu
		case menuScreen: //menu state
		   
			// firstFrame is never set back, so the settings hint shows only for the first 3
			// seconds the menu is ever open.
			if (firstFrame) {
				startTime = now;
				firstFrame = false;
			}
			
			if(now - startTime > 3) {
				showHint = false; }
				 
			playPendingSounds();
			uiActive = true;
			
			//check state for toggle mode
			for(int i = 0; i < 5; i++){	
								
				// The main menu has 5 active side buttons; their pressed twins sit at i + 6.
				if(buttonBoard.items[sideButtonIds[i]].held) {
					
					menuButtons[i].setRaised(false);
					
					//check for sound
					if(buttonBoard.items[sideButtonIds[i]].newPress)
					{
						buttonBoard.items[sideButtonIds[i]].newPress = false;
						
						if(soundEnabled)
							soundQueued = true;
					}
					
				}
				
				else {
					menuButtons[i].setRaised(true);
				}
				
			}
			
			//toggles sound off
			if(buttonBoard.items[menuToggleId].held && toggleState == 0)
			{
				// A four-state cycle: press turns sound off (1), release (2), press turns it on
				// (3), release (0). A held touch flips the setting only once.
				toggleState = 1;
				
				if(buttonBoard.items[menuToggleId].newPress)
				{
					buttonBoard.items[menuToggleId].newPress = false;
					soundEnabled = false;
				}
			}										
			
			//released after turning sound off
			if(!buttonBoard.items[menuToggleId].held && toggleState == 1)
				toggleState = 2;
			
			//turns sound on
			if(buttonBoard.items[menuToggleId].held && toggleState == 2)
			{
				toggleState = 3;
				
				if(buttonBoard.items[menuToggleId].newPress)
				{
					buttonBoard.items[menuToggleId].newPress = false;
					soundEnabled = true;
				}
			}
			
			//released after turning sound on
			if(!buttonBoard.items[menuToggleId].held && toggleState == 3)
				toggleState = 0;
			
			//draw the background
			batch.a(Assets.gameTextureA); 
			batch.a(400, 240, Assets.gameBgBottomA);
			batch.a();

			//draw the main menu
			batch.a(Assets.uiTexture);
			
			for(int i = 0; i < 5; i++)
			{
				if(menuButtons[i].isRaised())
					batch.a(menuButtons[i].getPosition().c, menuButtons[i].getPosition().d, Assets.menuButtons[i]);	
				else 
					batch.a(menuButtons[i+6].getPosition().c, menuButtons[i+6].getPosition().d, Assets.menuButtons[i+6]);	
			}
			
			//draw the toggles
			if(toggleState == 0)
				batch.a(50, 430, Assets.soundToggles[0]);
			else if(toggleState == 1)
				batch.a(50, 430, Assets.soundToggles[1]);
			else if(toggleState == 2)
				batch.a(50, 430, Assets.musicToggles[0]);
			else if(toggleState == 3)
				batch.a(50, 430, Assets.musicToggles[1]);
			
			//draw the hint
			if(showHint)
				batch.a(70, 330, Assets.settingsIcon);
			
		  	batch.a();	
		  			
			break;
			
		case helpScreen: //help state
			
			uiActive = false;
			batch.a(Assets.helpTexture);
			batch.a(400, 240, Assets.helpRegion);
			batch.a();
			
			break;
			
		case creditsScreen: //credits state
			
			uiActive = false;
			
			//draw the background
			batch.a(Assets.gameTextureB); 
			batch.a(400, 240, Assets.gameBgTopB);
			batch.a(); 	 

			break;				
		
		case playScreen: //single-player mode
			
			playPendingSounds();		
			
			uiActive = false;
			
			//tick down the start countdown
			if(now - lastTickTime > 1) {
				
				// The countdown drops once per second alongside the on-screen digit.
				countdownDisplay.addValue(-1);
				
				countdown--;
				lastTickTime = now;
			}
			
			// countdown keeps falling below zero afterwards, so this matches only once.
			// countdownOver stays set until initPlayer clears it.
			if(countdown == 0) {
				
				countdownOver = true;
			}
			
			//pause button
			if(buttonBoard.items[resultButtonIds[0]].held) { 
				
				gameButtons[0].setRaised(false);
				
				if(buttonBoard.items[resultButtonIds[0]].newPress)
				{
					buttonBoard.items[resultButtonIds[0]].newPress = false;
					
					if(soundEnabled)
						soundQueued = true;
					
					//stop playing the main game bgm
					Assets.pauseMusic(Assets.musicTracks[1]);

				}
			}							
			else {
				gameButtons[0].setRaised(true);
			}
		
			//run the game once the countdown has finished
			if(countdownOver)
			{
				spinAngle += 5;
				
				//end the game when an enemy touches the unshielded cursor
				for(int i = 0; i < enemyCount; i++) {
					
					// Contact with a bonus critter ends the run only while no shield is up; with a
					// shield the catch logic below handles it instead.
					if(!shield.isShown())
					{
						if(cursor.collidesWith(bonusGroupA[i].getPosition()) && bonusGroupA[i].isActive()
								|| cursor.collidesWith(bonusGroupB[i].getPosition()) && bonusGroupB[i].isActive()
								|| cursor.collidesWith(bonusGroupC[i].getPosition()) && bonusGroupC[i].isActive()
								|| cursor.collidesWith(bonusGroupD[i].getPosition()) && bonusGroupD[i].isActive()) {
							 
							// Submit score to OpenFeint...
						    new Score(scoreCounter.getValue(), null).submitTo(new Leaderboard("YOUR_LEADERBOARD_ID"), new ScoreSubmitCallback(this));							
			
							// The score is stored into resultDisplay before switching screens, so
							// renderResult can show it.
							resultDisplay.addValue(scoreCounter.getValue());
							
							//pause music before going to the result state
							Assets.pauseMusic(Assets.musicTracks[1]);
							// setScreen does not exit this frame; the rest of the play update and
							// renderGame still run once.
							setScreen(gameOverScreen);
						}
					}
				}
				
				//make sure enemy range is within limits
				//spawn up to 3 new enemies
				if(now - lastSpawnTime > 60) { //one minute
					// Every 60 seconds one more critter joins each bonus group, up to the array
					// size of 3.
					enemyCount++;
					
					lastSpawnTime = now;
				}
				
				if(enemyCount > 3)
					enemyCount = 3;
				
				//de-activate the shield after some time
				if(shield.isShown() && now - shieldStartTime > 5) {
					
					// Ending the shield restores the default radius of 25, which also discards any
					// growth from catches.
					cursor.setRadius(25);
					shield.setShown(false);
				}
				
				//try spawning target objects
				shieldIcon.trySpawn(now, 12);
				speedIcon.trySpawn(now, 8);
				
				//make sure they don't overlap
				if(shieldIcon.getPosition().c == speedIcon.getPosition().c &&
						shieldIcon.getPosition().d == speedIcon.getPosition().d)
					speedIcon.respawnRandom();

				// Both icons are tested every frame; handleCatch ignores them unless they are
				// shown and active.
				handleCatch(shieldIcon);
				handleCatch(speedIcon);
				
				// Each critter moves before it is tested, so the catch uses this frame's position.
				critterGroupA[0].moveUp();
				handleCatch(critterGroupA[0]);
				critterGroupA[1].moveUp();
				handleCatch(critterGroupA[1]);
				critterGroupA[2].moveUp();
				handleCatch(critterGroupA[2]);
				
				critterGroupB[0].moveDown();
				handleCatch(critterGroupB[0]);
				critterGroupB[1].moveDown();
				handleCatch(critterGroupB[1]);
				critterGroupB[2].moveDown();
				handleCatch(critterGroupB[2]);
				
				critterGroupC[0].moveLeft();
				handleCatch(critterGroupC[0]);
				critterGroupC[1].moveLeft();
				handleCatch(critterGroupC[1]);
				critterGroupC[2].moveLeft();
				handleCatch(critterGroupC[2]);
				
				critterGroupD[0].moveRight();
				handleCatch(critterGroupD[0]);
				critterGroupD[1].moveRight();
				handleCatch(critterGroupD[1]);
				critterGroupD[2].moveRight();
				handleCatch(critterGroupD[2]);
				
				// Bonus critters beyond enemyCount are neither moved nor tested.
				for(int i = 0; i < enemyCount; i++){
					bonusGroupA[i].moveUp();
					handleCatch(bonusGroupA[i]);
					
					bonusGroupB[i].moveDown();
					handleCatch(bonusGroupB[i]);
					
					bonusGroupC[i].moveLeft();
					handleCatch(bonusGroupC[i]);

					bonusGroupD[i].moveRight();
					handleCatch(bonusGroupD[i]);
				}
				
				//check for toggling mode
				if(buttonBoard.items[gameToggleId].held && toggleState == 0)
				{
					// Same four-state sound toggle as the main menu, driven here by gameToggleId.
					toggleState = 1;
					
					if(buttonBoard.items[gameToggleId].newPress)
					{
						buttonBoard.items[gameToggleId].newPress = false;
						soundEnabled = false;
					}
				}										
				
				//released after turning sound off
				if(!buttonBoard.items[gameToggleId].held && toggleState == 1)
					toggleState = 2;
				
				//turns sound on
				if(buttonBoard.items[gameToggleId].held && toggleState == 2)
				{
					toggleState = 3;
					
					if(buttonBoard.items[gameToggleId].newPress)
					{
						buttonBoard.items[gameToggleId].newPress = false;
						soundEnabled = true;
					}
				}
				
				//released after turning sound on
				if(!buttonBoard.items[gameToggleId].held && toggleState == 3)
					toggleState = 0;
				
				cursor.updateAnimation(now);	
					
				//update speed after some time has elapsed
				if(now - lastSpeedUpTime > 30) {
					
					// Speeds rise by 0.25 every 30 seconds: from 2.0 they reach the 3.5 cap after
					// 6 steps, about 180 s. critterSpeed and bonusSpeed keep rising past the cap.
					bonusSpeed += 0.25f;
					critterSpeed += 0.25f;
					
					//update bonus critter speeds
					for(int i = 0; i < enemyCount; i++){
						// Only the first enemyCount bonus critters are updated. One added later
						// keeps its construction speed until the next step.
						bonusGroupA[i].setSpeed(bonusSpeed);
						bonusGroupB[i].setSpeed(bonusSpeed);
						bonusGroupC[i].setSpeed(bonusSpeed);
						bonusGroupD[i].setSpeed(bonusSpeed);
						
						//set a maximum speed for the enemies
						if(bonusGroupA[i].getSpeed() >= 3.5f ||
							bonusGroupB[i].getSpeed() >= 3.5f ||
						 	bonusGroupC[i].getSpeed() >= 3.5f ||
							bonusGroupD[i].getSpeed() >= 3.5f)
						{
							// All four groups share one speed, so if any one reaches the cap, all
							// are set to it.
							bonusGroupA[i].setSpeed(3.5f);
							bonusGroupB[i].setSpeed(3.5f);
							bonusGroupC[i].setSpeed(3.5f);
							bonusGroupD[i].setSpeed(3.5f);
						}
					}
					
					//update regular critter speeds
					for(int i = 0; i < 3; i++){
						critterGroupA[i].setSpeed(critterSpeed);
						critterGroupB[i].setSpeed(critterSpeed);
						critterGroupC[i].setSpeed(critterSpeed);
						critterGroupD[i].setSpeed(critterSpeed);
						
						//set a maximum speed for the enemies
						if(critterGroupA[i].getSpeed() >= 3.5f ||
							critterGroupB[i].getSpeed() >= 3.5f ||
						 	critterGroupC[i].getSpeed() >= 3.5f ||
							critterGroupD[i].getSpeed() >= 3.5f)
						{
							critterGroupA[i].setSpeed(3.5f);
							critterGroupB[i].setSpeed(3.5f);
							critterGroupC[i].setSpeed(3.5f);
							critterGroupD[i].setSpeed(3.5f);
						}
					}
					
					//reset the timers for difficulty
					lastSpeedUpTime = now;
					
					Log.d("a", "asd" + bonusSpeed);
				}
			}
			
			//draw the game
			renderGame();
	 	
			break;	
		
		//draw pause menu overlay
		case pauseScreen: //pause menu state
		
			updatePauseMenu();
			renderPauseMenu();

			break;		  
			
		//draw game over menu
		case gameOverScreen: //game over dialog state
			
			uiActive = true;
			
			playPendingSounds();	
			
			// Holding the game-over button sets pendingRetry. The release handler then moves to
			// the confirm screen.
			if(buttonBoard.items[resultButtonIds[4]].held) { 
				
				gameButtons[4].setRaised(false);
				
				//pending
				pendingRetry = true;
 
				// The click is queued only on the first frame of the press.
				if(buttonBoard.items[resultButtonIds[4]].newPress)
				{
					buttonBoard.items[resultButtonIds[4]].newPress = false;
					
					if(soundEnabled)
						soundQueued = true;
				}
				
			}							
			else { 
				gameButtons[4].setRaised(true);
			}
		
			renderResult();
			
			break;
			
		case confirmScreen: //confirm new game state
			
			uiActive = true;
			
			playPendingSounds();
					
			if(buttonBoard.items[resultButtonIds[5]].held) { 
				
				gameButtons[4].setRaised(false);
				
				// Holding confirm sets pendingReset, which the release handler turns into a full
				// restart.
				pendingReset = true;
 
				if(buttonBoard.items[resultButtonIds[5]].newPress)
				{
					buttonBoard.items[resultButtonIds[5]].newPress = false;
					
					if(soundEnabled)
						soundQueued = true;
				}
				
			}							
			else { 
				gameButtons[4].setRaised(true);
			}
			
			if(buttonBoard.items[resultButtonIds[6]].held) { 
				
				// On this screen the main-menu button reuses gameButtons[3], so releasing it runs
				// the pause menu's go-to-menu action.
				gameButtons[3].setRaised(false);

				if(buttonBoard.items[resultButtonIds[6]].newPress)
				{
					buttonBoard.items[resultButtonIds[6]].newPress = false;
					
					if(soundEnabled)
						soundQueued = true;
				}
				
			}							
			else { 		
				gameButtons[3].setRaised(true);
			}
			
			//draw the overlay for the menu
			//draw objects on the bg
			batch.a(Assets.gameTextureB); 
			batch.a(400, 240, Assets.gameBgBottomB);
			
			/* set the blending mode */
			gl.glColor4f(1, 1, 1, 0.5f);
			// Same half-alpha dimming as the pause and result screens.
			batch.a(400, 240, 30, 10, Assets.dimOverlay);
			batch.a();
			
			//ui
			batch.a(Assets.uiTexture);
			gl.glColor4f(1, 1, 1, 1);
			
			//draw the panel outline
			batch.a(400, 240, Assets.panelRegions[2]);		
		
			//draw the sub-buttons 
		
			//confirm button
			if(gameButtons[4].isRaised())
				 batch.a(400, 240, 0.9f, 0.9f, Assets.buttonRegions[4]);
			else 
				batch.a(400, 240, 0.9f, 0.9f, Assets.buttonRegions[9]);

			
			//draw the main menu button
			if(gameButtons[3].isRaised())
				 batch.a(400, 310, 0.9f, 0.9f, Assets.buttonRegions[3]);
			else 
				batch.a(400, 310, 0.9f, 0.9f, Assets.buttonRegions[8]);
			
		  	batch.a();	
			break;
		}
		
		//turn off blending
		gl.glDisable(GL10.GL_BLEND);	
		
		// Blending was disabled just above, so this runs with blending off.
		fpsCounter.a();											
	}
}
