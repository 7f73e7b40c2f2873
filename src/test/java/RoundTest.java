/*
 * Plays whole rounds through MainFrame, Blocks and QuickerMay.main and checks what their static
 * fields show: damage, score, level, block speed, sprites and the saved best record. Each test
 * waits on background threads by polling, because the game updates these fields on its own
 * threads.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;

import org.junit.jupiter.api.Test;

class RoundTest extends GameTest {

	/**
	 * Disposed frames are filtered out, so after a restart the count is 1 only once the old window
	 * is gone.
	 */
	static List<Frame> windows() {
		return Arrays.stream(Frame.getFrames()).filter(f -> f instanceof MainFrame && f.isDisplayable()).toList();
	}

	static void shows(Icon... sprites) throws InterruptedException {
		Set<Icon> seen = new HashSet<>();
		// add returns false for an icon already seen, so the check passes only on a poll that sees
		// a new icon after every expected sprite has appeared.
		waitFor(() -> seen.add(MainFrame.player.getIcon()) && seen.containsAll(List.of(sprites)), 3000);
	}

	@Test
	void roundWithoutDodgingEndsInGameOverAndEnterRestartsInOneWindow() throws Exception {
		// A stored best of 50 is shown on the title and is beaten by the expected final score of
		// 100.
		Files.writeString(SAVE, "50");
		Thread game = new Thread(() -> QuickerMay.main(new String[0]));
		game.setDaemon(true);
		game.start();
		waitFor(() -> windows().size() == 1, 5000);
		mf = (MainFrame) windows().get(0);
		waitFor(() -> mf.getKeyListeners().length > 0, 2000);
		assertEquals("BEST RECORD:50", MainFrame.br.getText());
		press(KeyEvent.VK_SPACE);
		// With no input the round is expected to end with damage equal to hitpoint and a score of
		// 100.
		waitFor(() -> Blocks.gameover, 60000);
		assertEquals(MainFrame.hitpoint, Blocks.dmg);
		assertEquals(100, MainFrame.score);
		waitFor(() -> mf.goLabel.isVisible(), 2000);
		press(KeyEvent.VK_ENTER);
		// The identity check tells the restarted window apart from the old one.
		waitFor(() -> windows().size() == 1 && windows().get(0) != mf, 5000);
		assertEquals(0, MainFrame.score);
		assertEquals(0, Blocks.dmg);
		assertFalse(Blocks.gameover);
		assertEquals("BEST RECORD:100", MainFrame.br.getText());
		assertEquals("100", Files.readString(SAVE));
	}

	@Test
	void debugModeTakesNoDamageAndTheSwimSuitEndsAtTheFirstHit() throws Exception {
		mf = new MainFrame();
		// In debug mode the run is expected to reach 100 points with no damage and no game over.
		QuickerMay.debug = true;
		startBlocks();
		waitFor(() -> MainFrame.score == 100, 20000);
		assertEquals(0, Blocks.dmg);
		assertFalse(Blocks.gameover);
		stopBlocks();

		QuickerMay.debug = false;
		// With the swim suit and debug off, the round ends while damage and score are still 0, so
		// the first hit ends it.
		MainFrame.swim = true;
		MainFrame.score = 0;
		Blocks.gameover = false;
		startBlocks();
		waitFor(() -> Blocks.gameover, 20000);
		assertEquals(0, Blocks.dmg);
		assertEquals(0, MainFrame.score);
	}

	@Test
	void upOrAJumpsDownOrZCrouchesAndReleaseStands() throws Exception {
		titleScreen();
		press(KeyEvent.VK_SPACE);
		title.join();
		for (int key : new int[] {KeyEvent.VK_UP, KeyEvent.VK_A}) {
			press(key);
			assertTrue(MainFrame.jump);
			assertFalse(MainFrame.crouch);
			assertEquals(MainFrame.playerfileJ, MainFrame.player.getIcon());
			release(key);
			assertFalse(MainFrame.jump);
		}
		for (int key : new int[] {KeyEvent.VK_DOWN, KeyEvent.VK_Z}) {
			press(key);
			assertTrue(MainFrame.crouch);
			assertFalse(MainFrame.jump);
			assertEquals(MainFrame.playerfileC, MainFrame.player.getIcon());
			release(key);
			assertFalse(MainFrame.crouch);
		}
	}

	@Test
	void levelAndSpeedFollowTheScoreAndUltimateNeedsTheSwimSuit() throws Exception {
		mf = new MainFrame();
		QuickerMay.debug = true;
		startBlocks();
		// Each row is score, expected level name and expected bloSp; for example a score of 2500
		// should give "4 HARDER" and speed 5.
		Object[][] levels = {
			{0, "1 EZEYEST", 5}, {500, "2 NORMAL", 4}, {1000, "3 HARD", 3}, {2500, "4 HARDER", 5}, {5000, "5 IMPOSSIBLE!", 2},
			{7500, "6 CRAZY!!", 3}, {13000, "7 MAXIMUM!!!", 1}};
		for (Object[] l : levels) {
			MainFrame.score = (Integer) l[0];
			// The Blocks thread updates the level on its own, so poll rather than assert at once.
			waitFor(() -> Blocks.level.equals(l[1]), 2000);
			assertEquals(l[2], bl.bloSp);
		}
		// At 13000 with the swim suit the level becomes "8 ULTIMATE!!!!", with background 8 and
		// bloSp2 of 2.
		MainFrame.swim = true;
		MainFrame.score = 13000;
		waitFor(() -> Blocks.level.equals("8 ULTIMATE!!!!"), 2000);
		assertEquals(MainFrame.bgfile8, MainFrame.bg.getIcon());
		assertEquals(2, bl.bloSp2);
	}

	@Test
	void playerAnimatesAndShowsTheDamagedSpritesPastInjury() throws Exception {
		mf = new MainFrame();
		Thread run = new Thread(mf::playing);
		run.start();
		shows(MainFrame.playerfile0, MainFrame.playerfile1, MainFrame.playerfile2);
		// One point past injury should switch the animation to the damaged sprites.
		Blocks.dmg = MainFrame.injury + 1;
		shows(MainFrame.playerfile0D, MainFrame.playerfile1D, MainFrame.playerfile2D);
		// Game over plus Enter is expected to make playing return within 2 seconds.
		Blocks.gameover = true;
		press(KeyEvent.VK_ENTER);
		run.join(2000);
		assertFalse(run.isAlive());
	}
}
