/*
 * Entry point: loads the saved best score once, then loops forever, building a fresh window and
 * threads for each round and disposing the window after playing returns.
 */
import javax.swing.JFrame;

public class QuickerMay {

	static boolean debug = false;

	public static void main(String[] args) {
		MainFrame.record = new ScoreManager().highScoreReader();
	
		 while(true){
			
			MainFrame mf = new MainFrame();
			Blocks bl = new Blocks(mf);
			Effect ef = new Effect();
			mf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			
				
			mf.startpanel();
			ef.start();
			bl.start();
			mf.playing();
			mf.dispose();
			
		 }
			
	}
}
