/*
 * Base class for the game tests, which share static state in MainFrame, Blocks and QuickerMay. The
 * save file is read once before all tests and written back after them. Before each test the score,
 * record, mode and damage statics are zeroed. Helpers open the title screen on a daemon thread,
 * start and stop a Blocks thread, send synthetic key events to the frame, and poll a condition
 * until a deadline.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

//ゲームの状態を毎回もどし、セーブデータを元のままにする
abstract class GameTest {
	static final Path SAVE = Path.of("savedata/highscore.txt");
	static String saved;
	MainFrame mf;
	Thread title;
	Blocks bl;

	@BeforeAll
	static void keepSave() throws Exception {
		saved = Files.readString(SAVE);
	}

	@AfterAll
	static void restoreSave() throws Exception {
		Files.writeString(SAVE, saved);
	}

	@BeforeEach
	void reset() {
		MainFrame.score = 0;
		MainFrame.record = 0;
		MainFrame.swim = false;
		MainFrame.option = false;
		MainFrame.jump = false;
		MainFrame.crouch = false;
		Blocks.gameover = false;
		Blocks.dmg = 0;
		QuickerMay.debug = false;
	}

	@AfterEach
	void stop() throws Exception {
		// Only startBlocks sets bl, so tests that never started it skip the join.
		if (bl != null) stopBlocks();
		for (Frame f : Frame.getFrames()) f.dispose();
	}

	void titleScreen() throws InterruptedException {
		mf = new MainFrame();
		title = new Thread(mf::startpanel);
		title.setDaemon(true);
		title.start();
		// Key presses dispatched before a listener is registered would reach no handler, so wait
		// for the title screen to add one.
		waitFor(() -> mf.getKeyListeners().length > 0, 2000);
	}

	void startBlocks() {
		bl = new Blocks(mf);
		bl.start();
	}

	void stopBlocks() throws InterruptedException {
		// Setting the flag first lets the Blocks thread leave its loop; join then waits for it to
		// exit so no thread carries over into the next test.
		Blocks.gameover = true;
		bl.join();
	}

	void press(int code) {
		mf.dispatchEvent(new KeyEvent(mf, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
	}

	void release(int code) {
		mf.dispatchEvent(new KeyEvent(mf, KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
	}

	/**
	 * Returns at once if the condition already holds; otherwise it checks every 5 ms and fails
	 * with "timed out" after ms milliseconds (2000 gives about 400 checks).
	 */
	static void waitFor(BooleanSupplier done, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (!done.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(5);
		}
	}
}
