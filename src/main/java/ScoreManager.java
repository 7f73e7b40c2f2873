/*
 * Stores the best score as one line of decimal text in savedata/highscore.txt, relative to the
 * working directory and encoded in UTF-8. Blocks writes it at game over, and main reads it at
 * launch.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

public class ScoreManager{
	
	String hiscore = "savedata/highscore.txt";
	
	/**
	 * Overwrites the file with the score alone. Any failure, such as a missing savedata directory,
	 * prints a message and is swallowed, leaving the old file in place.
	 */
	public void highScoreWriter(int scoreW){
		
	    try {
		    FileOutputStream fo = new FileOutputStream(hiscore);
		    OutputStreamWriter out = new OutputStreamWriter(fo,"UTF-8"); //文字コードを指定して書き込む
		    BufferedWriter bw = new BufferedWriter(out);

	    	bw.write(String.valueOf(scoreW));
	    	bw.flush();
	    	bw.close();
	      
	    } catch (FileNotFoundException e) {
	    	
	        System.out.println("ふぁいるのっとふぁうんど：らいたー");
	        
	    } catch (UnsupportedEncodingException e) {
	    	
	        System.out.println("あんさぽーてっどえんこーでぃんぐ：らいたー");
	        
	    } catch (IOException e) {
	    	
	        System.out.println("あいおー：らいたー");
	    }

	}
	
	public int highScoreReader(){
		int scoreR = 0;
	    try {
		      File newfile = new File(hiscore);
		      // Creates an empty file if none exists, so on the first run readLine returns null
		      // and the result stays 0. If the directory is missing this throws, and the method
		      // also returns 0.
		      newfile.createNewFile();
		      
		      FileInputStream fi = new FileInputStream(hiscore);

		      InputStreamReader in = new InputStreamReader(fi,"UTF-8"); // 文字コードを指定して読み込む
		      
		      BufferedReader br = new BufferedReader(in);
		      
		      // a freshly created file is empty
		      String line = br.readLine();
		      if(line != null){
		    	  scoreR = Integer.valueOf(line);
		      }
		      
		      br.close();

	    } catch (FileNotFoundException e) {
	    	
	        System.out.println("ふぁいるのっとふぁうんど：りーだー");
	        
	    } catch (UnsupportedEncodingException e) {
	    	
	        System.out.println("あんさぽーてっどえんこーでぃんぐ：りーだー");
	        
	    } catch (IOException e) {
	    	
	        System.out.println("あいおー：りーだー");
	    }
	    
	    
	    return scoreR;

	}

}
