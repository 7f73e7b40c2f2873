/*
 * Checks that highScoreReader gives 0 for a file path in a new temporary folder.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScoreManagerTest {

	@Test
	void emptyFileOrMissingFolderReadsZero(@TempDir Path dir) {
		ScoreManager sm = new ScoreManager();
		sm.hiscore = dir.resolve("highscore.txt").toString();
		assertEquals(0, sm.highScoreReader());
		// The parent folder "none" is never created here.
		sm.hiscore = dir.resolve("none/highscore.txt").toString();
		assertEquals(0, sm.highScoreReader());
	}
}
