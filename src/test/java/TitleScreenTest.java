/*
 * Drives the title screen through key presses and checks its labels, icons, the gstart flag and
 * the debug, swim and option statics.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class TitleScreenTest extends GameTest {

	@Test
	void titleScreenComesUpAndAnyOtherKeyStartsTheRun() throws Exception {
		titleScreen();
		assertEquals("-MACH BOARDER- ver.1.1.0", mf.getTitle());
		assertEquals(new Dimension(683, 483), mf.getSize());
		// The title label moves until its y is 39 and the message shows, so poll for both.
		waitFor(() -> mf.title.getY() == 39 && mf.message.isVisible(), 5000);
		assertEquals("PRESS ANY KEY !", mf.message.getText());
		assertEquals("BEST RECORD:0", MainFrame.br.getText());
		assertTrue(mf.start.isVisible());
		press(KeyEvent.VK_SPACE);
		// SPACE should end the title thread within 2 seconds and hide the title and start labels.
		title.join(2000);
		assertFalse(title.isAlive());
		assertFalse(mf.title.isVisible());
		assertFalse(mf.start.isVisible());
	}

	@Test
	void dTogglesDebugModeInsteadOfStarting() throws Exception {
		titleScreen();
		press(KeyEvent.VK_D);
		assertTrue(QuickerMay.debug);
		waitFor(() -> mf.message.getText().equals("DEBUG MODE START !!"), 2000);
		press(KeyEvent.VK_D);
		assertFalse(QuickerMay.debug);
		assertFalse(mf.gstart);
	}

	@Test
	void sAndOToggleOnlyOnceTheBestRecordIsOverTheirMark() throws Exception {
		// A record equal to swimget is not enough: S starts the run instead of toggling swim.
		MainFrame.record = MainFrame.swimget;
		titleScreen();
		press(KeyEvent.VK_S);
		assertFalse(MainFrame.swim);
		assertTrue(mf.gstart);
		mf.dispose();

		// One point over the mark makes S and O toggle their modes without starting the run.
		MainFrame.record = MainFrame.swimget + 1;
		titleScreen();
		press(KeyEvent.VK_S);
		press(KeyEvent.VK_O);
		assertTrue(MainFrame.swim);
		assertTrue(MainFrame.option);
		assertFalse(mf.gstart);
		waitFor(() -> mf.message.getText().equals("S KEY:BACK TO NORMAL !"), 3000);
		assertEquals(MainFrame.startfileswim, mf.start.getIcon());
		// A second S turns the swim suit off again.
		press(KeyEvent.VK_S);
		assertFalse(MainFrame.swim);
	}
}
