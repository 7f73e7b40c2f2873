/**
 * Polls Blocks.damaged every 10 ms; when it is set, blinks the player label ten times (about 200
 * ms) and then clears the flag.
 */
class Effect extends Thread{
	public void run(){
		try {
			while(true){
				sleep(10);
				
				if(Blocks.damaged){
					for(int i=0;i<10;i++) {
					sleep(10);
					MainFrame.player.setVisible(false);
					sleep(10);
		            MainFrame.player.setVisible(true);
					}
				}
				Blocks.damaged=false;
				}
			
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
