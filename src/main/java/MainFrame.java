/*
 * Builds the fixed-size game window from absolutely placed labels and holds most shared game state
 * as statics used by Blocks and Effect. startpanel animates the title and waits until a key sets
 * gstart. playing then draws the score and running animation until Blocks sets gameover, shows the
 * game-over screen, and returns once Enter sets restart. The key handlers set jump and crouch,
 * which Blocks reads for collisions, and before the start they toggle the debug, swim and option
 * modes.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

class MainFrame extends JFrame implements KeyListener{
	private static final long serialVersionUID = 1L;
	String vernum="ver.1.1.0";
	/**
	 * Raised by Blocks and reset to 0 on restart.
	 */
	static int score=0;
	/**
	 * Loaded from the save file in main and raised whenever score passes it; it must be strictly
	 * greater than swimget or optionget to unlock those modes.
	 */
	static int record=0;
	/**
	 * Static labels let the Blocks and Effect threads reach them without the instance.
	 */
	static JLabel player;
	JLabel ver;
	JLabel credit;
	static JLabel bg;
	JLabel leveler;
	static JLabel block;
	JLabel start;
	JLabel title;
	static JLabel br;
	JLabel message;
	JLabel goLabel,scorer,gobg;
	/**
	 * Last block position passed to blockMover; starts at the block's initial bounds.
	 */
	int blox=600;
	int bloy=300;
	/**
	 * When on, swim sprites are used, Blocks can reach tier 8, and any hit ends the game.
	 */
	static boolean swim = false;
	static boolean option = false;
	static int swimget = Blocks.level7;
	static int optionget = Blocks.level5;
	/**
	 * dmg reaching hitpoint makes the next hit end the game. dmg above injury shows damaged
	 * sprites, e.g. dmg 51 does and dmg 50 does not.
	 */
	static int hitpoint = 110;
	static int injury=50;
	
	/**
	 * gstart ends the startpanel loop, and restart ends playing; both are set from key events and
	 * polled by those loops.
	 */
	boolean gstart=false;
	boolean restart=false;
	/**
	 * Written by the key handlers and read by Blocks. Pressing a key sets one and clears the
	 * other, and any release clears both.
	 */
	static boolean jump=false;
	static boolean crouch=false;
	
	static ImageIcon playerfile0;
	static ImageIcon playerfile1;
	static ImageIcon playerfile2;
	static ImageIcon playerfile0D;
	static ImageIcon playerfile1D;
	static ImageIcon playerfile2D;
	static ImageIcon playerfilesw0;
	static ImageIcon playerfilesw1;
	static ImageIcon playerfilesw2;
	static ImageIcon playerfileC;
	static ImageIcon playerfileJ;
	static ImageIcon playerfileCD;
	static ImageIcon playerfileJD;
	static ImageIcon playerfileCsw;
	static ImageIcon playerfileJsw;
	static ImageIcon blockfile;
	static ImageIcon bonusfileA;
	static ImageIcon powerfileA;
	/**
	 * Frame delay in ms for the running animation; Blocks lowers it by tier, and restart puts it
	 * back to 80.
	 */
	static int playersp=80;
	static ImageIcon bgfile1;
	static ImageIcon bgfile2;
	static ImageIcon bgfile3;
	static ImageIcon bgfile4;
	static ImageIcon bgfile5;
	static ImageIcon bgfile6;
	static ImageIcon bgfile7;
	static ImageIcon bgfile8;
	static ImageIcon startfile;
	static ImageIcon startfilesh;
	static ImageIcon startfileex;
	static ImageIcon startfileswim;
	
	MainFrame(){
	   setSize(683,483);//ウィンドウサイズ変更
	   setResizable(false);//サイズ変更不可
	   Container c = this.getContentPane();
	   // With a null layout every label needs setBounds. Components added earlier are painted
	   // above later ones, so bg, added last, is the backdrop.
	   c.setLayout(null);
	   setTitle("-MACH BOARDER- "+vernum);
	   
	   startfile = new ImageIcon(getClass().getResource("pictures/start.png"));
	   startfilesh = new ImageIcon(getClass().getResource("pictures/startsh.png"));
	   startfileex = new ImageIcon(getClass().getResource("pictures/startex.png"));
	   startfileswim = new ImageIcon(getClass().getResource("pictures/startswim.png"));
	   ImageIcon titlefile = new ImageIcon(getClass().getResource("pictures/title.png"));
	   // startpanel replaces this icon on its first pass.
	   start = new JLabel(startfilesh);
	   title = new JLabel(titlefile);
	   // title gets its bounds only when startpanel slides it in.
	   start.setBounds(0,0,683,483);

	   bgfile1 = new ImageIcon(getClass().getResource("pictures/background1.png"));
	   bgfile2 = new ImageIcon(getClass().getResource("pictures/background2.png"));
	   bgfile3 = new ImageIcon(getClass().getResource("pictures/background3.png"));
	   bgfile4 = new ImageIcon(getClass().getResource("pictures/background4.png"));
	   bgfile5 = new ImageIcon(getClass().getResource("pictures/background5.png"));
	   bgfile6 = new ImageIcon(getClass().getResource("pictures/background6.png"));
	   bgfile7 = new ImageIcon(getClass().getResource("pictures/background7.png"));
	   bgfile8 = new ImageIcon(getClass().getResource("pictures/background8.png"));
	   bg = new JLabel(bgfile1);
	   bg.setBounds(0, 0, 683, 483);
	   

	   blockfile = new ImageIcon(getClass().getResource("pictures/block.png"));
	   bonusfileA = new ImageIcon(getClass().getResource("pictures/bonusA.png"));
	   powerfileA = new ImageIcon(getClass().getResource("pictures/powerA.png"));
	   block = new JLabel(blockfile);
	   block.setBounds(blox, bloy,60,60);
	   
	   message = new JLabel("PRESS ANY KEY !");
	   message.setBounds(90,270,600,50);
	   message.setFont(new java.awt.Font("",Font.PLAIN, 12));
	   message.setForeground(Color.WHITE);
	   
	   br = new JLabel("BEST RECORD:"+record);
	   br.setBounds(10,400,600,50);
	   br.setFont(new java.awt.Font("",Font.PLAIN, 12));
	   br.setForeground(Color.WHITE);
	   
	   ver = new JLabel(vernum);
	   ver.setBounds(572,3,600,50);
	   ver.setFont(new java.awt.Font("",Font.PLAIN, 12));
	   ver.setForeground(Color.WHITE);
		   
	   credit = new JLabel("2014 STUDIO EXAMPLE / Alex Sample");
	   credit.setBounds(200,400,600,50);
	   credit.setFont(new java.awt.Font("",Font.PLAIN, 12));
	   credit.setForeground(Color.WHITE);
	   
	   leveler = new JLabel("LEVEL:"+Blocks.level);
	   leveler.setBounds(450,400,600,50);
	   leveler.setFont(new java.awt.Font("",Font.PLAIN, 12));
	   leveler.setForeground(Color.WHITE);
	   
	   playerfile0 = new ImageIcon(getClass().getResource("pictures/charst0.png"));
	   playerfile1 = new ImageIcon(getClass().getResource("pictures/charst1.png"));
	   playerfile2 = new ImageIcon(getClass().getResource("pictures/charst2.png"));
	   playerfile0D = new ImageIcon(getClass().getResource("pictures/charst0dmg.png"));
	   playerfile1D = new ImageIcon(getClass().getResource("pictures/charst1dmg.png"));
	   playerfile2D = new ImageIcon(getClass().getResource("pictures/charst2dmg.png"));
	   playerfilesw0 = new ImageIcon(getClass().getResource("pictures/charstsw0.png"));
	   playerfilesw1 = new ImageIcon(getClass().getResource("pictures/charstsw1.png"));
	   playerfilesw2 = new ImageIcon(getClass().getResource("pictures/charstsw2.png"));
	   playerfileC = new ImageIcon(getClass().getResource("pictures/charcr.png"));
	   playerfileCD = new ImageIcon(getClass().getResource("pictures/charcrdmg.png"));
	   playerfileCsw = new ImageIcon(getClass().getResource("pictures/charcrsw.png"));
	   playerfileJ = new ImageIcon(getClass().getResource("pictures/charju.png"));
	   playerfileJD = new ImageIcon(getClass().getResource("pictures/charjudmg.png"));
	   playerfileJsw = new ImageIcon(getClass().getResource("pictures/charjusw.png"));
	   player = new JLabel(playerfile0);
	   player.setBounds(200,170,200,200);
	   
	   goLabel = new JLabel("-GAME OVER-");
	   goLabel.setFont(new java.awt.Font("",Font.PLAIN, 30));
	   goLabel.setHorizontalAlignment(SwingConstants.CENTER);
	   goLabel.setForeground(Color.RED);
	   goLabel.setBounds(0,0,683,483);
	   
	   scorer = new JLabel("SCORE:"+score);
	   scorer.setFont(new java.awt.Font("",Font.PLAIN, 15));
	   scorer.setHorizontalAlignment(SwingConstants.CENTER);
	   scorer.setForeground(Color.WHITE);
	   scorer.setBounds(0,50,683,483);
	   
	   ImageIcon gobgfile = new ImageIcon(getClass().getResource("pictures/gameoverbackground.png"));
	   gobg = new JLabel(gobgfile);
	   gobg.setBounds(0, 0, 683, 483);

	   c.add(credit);
	   c.add(ver);
	   c.add(br);
	   c.add(message);
	   c.add(scorer);
	   c.add(leveler);
	   c.add(goLabel);
	   c.add(gobg);
	   
	   c.add(title);
	   c.add(start);
	   c.add(player);
	   c.add(block);
	   c.add(bg);
	   
	   // These are shown later by playing or the game-over screen.
	   scorer.setVisible(false);
	   message.setVisible(false);
	   goLabel.setVisible(false);
	   gobg.setVisible(false);
	   leveler.setVisible(false);
	   
	   setVisible(true);
	   }
	
	/**
	 * Called from the Blocks thread on every step.
	 */
	public void blockMover(int x,int y){
		blox=x;
		bloy=y;
		
		block.setBounds(x,y,60,60);
		}
	
	/**
	 * Slides the title from y -200 to 39 in 240 steps of 3 ms, about 0.7 s, then blinks the prompt
	 * until a key sets gstart.
	 */
	public void startpanel(){
		addKeyListener(this);
		for(int j=-200;j<40;j++){
			
			title.setBounds(25, j, 301,189);
				
			try {
				Thread.sleep(3);
			
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			setVisible(true);
		
		}
		
		// Flips between -1 and 1 every 800 ms to alternate the prompt. Once swim is unlocked, the
		// message swaps between the S hint and the start prompt instead of hiding.
		int i=-1;
		
		while(gstart==false){
			
			// Shows the swim screen if swim is chosen, the unlocked screen if record exceeds
			// swimget, and the plain one otherwise.
			if(swim){
				start.setIcon(startfileswim);
			}else if(record>swimget){
				start.setIcon(startfileex);
			}else
			start.setIcon(startfile);
			
			try{
				if(QuickerMay.debug){
					message.setText("DEBUG MODE START !!");
				}else{
					message.setText("PRESS ANY KEY !");
				}
				
				if(record>swimget){
					if(i<0){
						if(swim){
							message.setText("S KEY:BACK TO NORMAL !");
						}else 
						message.setText("S KEY:SWIM SUIT !");
					}else if(QuickerMay.debug){
						message.setText("DEBUG MODE START !!");
					}else 
					message.setText("PRESS ANY KEY !");
					
					
					message.setVisible(true);
				}else{
					if(i<0){
					message.setVisible(true);
					}else 
					message.setVisible(false);
				}
				
				Thread.sleep(800);
				
				i=i*-1;
			}catch (InterruptedException e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Loops until restart. While play runs, each pass sleeps playersp ms and advances the frame.
	 * After game over, each pass redraws the end screen without sleeping until Enter is pressed.
	 */
	public void playing(){
		ver.setVisible(false);
		credit.setVisible(false);
		leveler.setVisible(true);
		addKeyListener(this);
		// Frames go 0,1,0,2 and repeat: i=2 reuses frame 0 and i=3 takes the else branch back to
		// 0. Starting at 1 makes frame 1 the first one shown.
		int i=1;
		message.setForeground(Color.WHITE);
		message.setBounds(15,0,600,50);
		message.setFont(new java.awt.Font("",Font.PLAIN, 20));
		message.setVisible(true);
		while (true) {
			if(Blocks.gameover==false){
			if(QuickerMay.debug){
				message.setText("DEBUG MODE:"+score);
			}else 
			message.setText("SCORE:"+score);
			
			leveler.setText("LEVEL:"+Blocks.level);
			
			try{
				Thread.sleep(playersp);
				
				// Swim sprites ignore damage. While jumping or crouching, the icon set by
				// keyPressed is left alone.
				if(swim){
					if(jump==false && crouch==false){
						if(i==0 || i==2) {
							player.setIcon(playerfilesw0);
							i++;
						        
						}else if(i==1){
							player.setIcon(playerfilesw1);
							i++;
						        
						}else{
							player.setIcon(playerfilesw2);
							i=0;
						        
						}
					}
				}else if(jump==false && crouch==false){
					if(i==0 || i==2)
					{
						if(Blocks.dmg>injury){
							player.setIcon(playerfile0D);
						}else{
							player.setIcon(playerfile0);
						}
						
						i++;                        
					} else if(i==1){
						
						if(Blocks.dmg>injury){
							player.setIcon(playerfile1D);
						}else{
							player.setIcon(playerfile1);
						}
						i++;	                        
					}else{
						
						if(Blocks.dmg>injury){
							player.setIcon(playerfile2D);
						}else{
							player.setIcon(playerfile2);
						}
						i=0;
					}
				}
				
				setVisible(true);
				
			}catch(InterruptedException e) {
				e.printStackTrace();
			}
			
			}else {
				if(record<score){
					record = score;
					}
				br.setText("BEST RECORD:"+record);
				scorer.setText("SCORE:"+score);
				
				// The score reached, not the record, picks this message.
				if(score>=swimget){
					message.setText("UNLOCKED SWIM SUIT MODE !!");
				}else{
					message.setText("PRESS ENTER KEY TO RESTART !");
				}
				
				leveler.setBounds(410,400,600,50);
				leveler.setText("END LEVEL:"+Blocks.level);
				message.setVisible(true);
				scorer.setVisible(true);
				goLabel.setVisible(true);
				gobg.setVisible(true);
				
				setVisible(true);
				
				// Shared statics are reset before the return, so the next round's Blocks starts
				// clean; record, swim and debug carry over.
				if(restart){
					score=0;
					Blocks.dmg=0;
					playersp=80;
					restart=false;
					Blocks.gameover=false;
					break;
					}
				
				
					
					}
			
			
	}
}
	
	@Override
	public void keyPressed(KeyEvent e) {
		
		// Before the start, D toggles debug, S and O toggle their modes once unlocked, and any
		// other key starts the game. That key still falls through to the checks below, so Up both
		// starts and jumps.
		if(gstart==false){
			if(e.getKeyCode()==KeyEvent.VK_D){
				if(QuickerMay.debug){
					QuickerMay.debug = false;
				}else {
					QuickerMay.debug = true;
				}
			}else if(e.getKeyCode()==KeyEvent.VK_S && record>swimget){
				if(swim){
					swim = false;
				}else swim = true;
			}else if(e.getKeyCode()==KeyEvent.VK_O && record>optionget){
				if(option){
					option = false;
				}else option = true;
			}else {
				gstart=true;
				title.setVisible(false);
				start.setVisible(false);
			}
		}
		
		if(e.getKeyCode()==KeyEvent.VK_UP || e.getKeyCode()==KeyEvent.VK_A) {
			if(swim){
				player.setIcon(playerfileJsw);
			}else if(Blocks.dmg>injury){
				player.setIcon(playerfileJD);
			}else
			player.setIcon(playerfileJ);
			// Jumping raises the player 30 px, from 170 to 140. Crouching below changes only the
			// sprite.
			player.setBounds(200,140,200,200);
			
			jump=true;
			crouch=false;
		}else if(e.getKeyCode()==KeyEvent.VK_DOWN || e.getKeyCode()==KeyEvent.VK_Z) {
			if(swim){
				player.setIcon(playerfileCsw);
			}else if(Blocks.dmg>injury){
				player.setIcon(playerfileCD);
			}else
			player.setIcon(playerfileC);
			crouch=true;
			jump=false;
		}
		
		// Enter only matters once the game is over.
		if(Blocks.gameover){
			if(e.getKeyCode()==KeyEvent.VK_ENTER) {
				restart=true;
				}
		}
		
	}
	
	@Override
	public void keyReleased(KeyEvent e) {
		if(swim){
			player.setIcon(playerfilesw0);
		}else if(Blocks.dmg>injury){
			player.setIcon(playerfile0D);
		}else
		player.setIcon(playerfile0);
		player.setBounds(200,170,200,200);
		jump=false;
		crouch=false;
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}
		
}
