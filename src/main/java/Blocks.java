/*
 * Runs the obstacle on its own thread. Each pass picks a difficulty tier from the shared static
 * score, moves the block label left through MainFrame.blockMover, respawns it past the right edge
 * once it is offscreen, and tests it against the player's jump and crouch flags. The static fields
 * (damaged, dmg, gameover, level) are shared with MainFrame.playing and Effect. Setting gameover
 * saves the record through ScoreManager and ends the loop.
 */
import java.util.Random;

class Blocks extends Thread {
	
	/**
	 * Every collision test requires this to be true, and nothing in the shown code clears it.
	 */
	boolean hitup=true;
	boolean hitdown=true;
	/**
	 * Set on each damaging hit; Effect blinks the player while it is set and then clears it.
	 */
	static boolean damaged = false;
	MainFrame mf;
	/**
	 * bloSp is the sleep in ms per step and bloSp2 the pixels moved per step, so speed is
	 * bloSp2/bloSp px per ms: 1/5 at tier 1 and 1/1 at tier 7.
	 */
	int bloSp=5;
	int bloSp2=1;
	/**
	 * Score thresholds for the tiers, tested from highest to lowest; MainFrame also uses level7
	 * and level5 as its unlock scores.
	 */
	static int level2 = 500;
	static int level3 = 1000;
	static int level4 = 2500;
	static int level5 = 5000;
	static int level6 = 7500;
	static int level7 = 10000;
	static int level8 = 13000;
	static String level = "1:EZEYEST";
	/**
	 * Read by MainFrame.playing to switch to the game-over screen, and reset to false there on
	 * restart.
	 */
	static boolean gameover=false;
	/**
	 * Describe the block now on screen; both are rechosen only at respawn.
	 */
	boolean bonus = false;
	boolean power = false;
	/**
	 * Hit counter: reaching MainFrame.hitpoint ends the game, above MainFrame.injury damaged
	 * sprites are shown, and a power item resets it to 0.
	 */
	static int dmg =0;
	
	
	Blocks(MainFrame m){
		mf=m;
	}
																																																		

public void run(){
	int x=600;
	int y=300;
	int bloH=0;
	int item=0;

	Random rnd = new Random();

	// Horizontal window, exclusive at both ends, where the block counts as overlapping the player
	// drawn at x 200.
	int hitL = 200;
	int hitR = 300;
	

	while(true){
		
		// Drawn on every pass but used only at respawn, to pick the low lane (300) or the high
		// lane (150).
		bloH = rnd.nextInt(2);
		
		//if文を使って背景画像とブロックのスピード変更
		if(MainFrame.score>=level8 && MainFrame.swim){
			//ultimate
			MainFrame.bg.setIcon(MainFrame.bgfile8);
			bloSp=1;
			bloSp2=2;
			level="8 ULTIMATE!!!!";
		}else if(MainFrame.score>=level7) {
			//max
			MainFrame.bg.setIcon(MainFrame.bgfile7);
			bloSp=1;
			bloSp2=1;
			level="7 MAXIMUM!!!";
			
		}else if(MainFrame.score>=level6) {
			//crazy
			MainFrame.bg.setIcon(MainFrame.bgfile6);
			bloSp=3;
			bloSp2=2;
			level="6 CRAZY!!";
			
		}else if(MainFrame.score>=level5) {
			//imp
			MainFrame.bg.setIcon(MainFrame.bgfile5);
			bloSp=2;
			bloSp2=1;
			// playersp is the frame delay of the running animation in MainFrame.playing. Tiers 6
			// to 8 leave it at 40.
			MainFrame.playersp=40;
			level="5 IMPOSSIBLE!";
			
		}else if(MainFrame.score>=level4) {
			//ha2
			MainFrame.bg.setIcon(MainFrame.bgfile4);
			bloSp=5;
			bloSp2=2;
			MainFrame.playersp=50;
			level="4 HARDER";
			
		}else if(MainFrame.score>=level3) {
			//ha1
			MainFrame.bg.setIcon(MainFrame.bgfile3);
			bloSp=3;
			MainFrame.playersp=60;
			level="3 HARD";
			
		}else if(MainFrame.score>=level2) {
			//no
			MainFrame.bg.setIcon(MainFrame.bgfile2);
			bloSp=4;
			MainFrame.playersp=70;
			level="2 NORMAL";
			
		}else{
			//ez
			MainFrame.bg.setIcon(MainFrame.bgfile1);
			MainFrame.playersp=70;
			level="1 EZEYEST";
		}
		
		
		try{ 
			
			// The block is 60 px wide, so at -60 it is fully off the left edge.
			if(x<=-60){
				MainFrame.block.setVisible(true);
				// Roll 0 to 99: multiples of 5 (20 in 100) are items. Multiples of 10 among them
				// become power items only if the player has damage, e.g. 30 with dmg 3 gives
				// power, and 35 gives a bonus.
				item=rnd.nextInt(100);
				if(item%5==0){
					bonus=true;
					if(dmg>0 && item%10==0){
						power=true;
						MainFrame.block.setIcon(MainFrame.powerfileA);
					}else{
						MainFrame.block.setIcon(MainFrame.bonusfileA);
						power=false;
					}
					
				}else{
					MainFrame.block.setIcon(MainFrame.blockfile);
					bonus=false;
					power=false;
				}
				
				// 700 lies just past the 683 px window, so the block enters from offscreen. It is
				// drawn on the next pass, which is the first to sleep and move.
				x=700;
				
				if(bloH==0){
				y=300;
				}else{
				y=150;
				}
			}else{
				sleep(bloSp);
				mf.blockMover(x,y);
				x-=bloSp2;
			}
			
		}catch (InterruptedException e){
			e.printStackTrace();
			}
		
		// && binds tighter than ||. A high block hits unless the player crouches, and a low block
		// hits unless the player jumps. The test runs on every step with x from 299 down to 201,
		// so a player who does not dodge can take up to 99 hits in one pass when bloSp2 is 1.
		if(hitup && y==150 && hitL<x && x<hitR && MainFrame.crouch==false 
				|| hitup && y==300 && hitL<x && x<hitR && MainFrame.jump==false){
			// An item is collected by taking the posture that meets it: jump into a high one,
			// crouch into a low one. Score rises by 2 on every step that still overlaps.
			if(bonus && (y==150&&MainFrame.jump==true || y==300 && MainFrame.crouch==true)){
				//アイテム
				MainFrame.block.setVisible(false);
				if(power){
					dmg=0;
				}else{
					MainFrame.score+=2;
				}
				
			}else if(bonus==false && QuickerMay.debug==false){
				//衝突判定
				
					if(MainFrame.swim==false && dmg<MainFrame.hitpoint){
					damaged = true;
					dmg++;	
					}else{
					gameover = true;
					}
			}
		}else if(x==hitL-30 && bonus==false){
			MainFrame.score+=100;
		}
		

		
		// A game-over pass adds no score, so record already holds the final best when it is saved.
		// Returning ends this thread.
		if(gameover==true){
			new ScoreManager().highScoreWriter(MainFrame.record);
			return;
		}
		
		//ここからハイスコア処理
		if(MainFrame.record<MainFrame.score){
			MainFrame.record = MainFrame.score;
			}
	
		MainFrame.br.setText("BEST RECORD:"+MainFrame.record);
		}
}
}
