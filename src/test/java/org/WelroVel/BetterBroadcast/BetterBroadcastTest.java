/*
 * Drives the plug-in end to end through the stub server: each test feeds command lines as standard
 * input, captures everything printed, and compares it with the expected chat text. The config file
 * sits at a working-directory path that is cleared before each test, so a run starts from the
 * bundled defaults unless the test writes the file itself.
 */
package org.WelroVel.BetterBroadcast;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class BetterBroadcastTest {
	private static final Path CONFIG = Paths.get("plugins/BetterBroadcast/config.yml");

	/**
	 * Without this, a file written by one test would carry into the next, and the first-start
	 * check would compare a stale file.
	 */
	@Before
	public void removeConfig() throws IOException {
		Files.deleteIfExists(CONFIG);
	}

	private static String run(InputStream input) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setIn(input);
		System.setOut(new PrintStream(output));
		// Only the sender named op is an operator, so guest fails every permission check.
		Bukkit.main(new String[] {"op"});
		System.setOut(console);
		return output.toString();
	}

	private static String run(String input) throws Exception {
		return run(new ByteArrayInputStream(input.getBytes()));
	}

	@Test
	public void firstStartWritesTheBundledConfig() throws Exception {
		run("");
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(CONFIG));
	}

	@Test
	public void helpMenuShowsForBothNamesAndAnyOtherWord() throws Exception {
		String menu = run("op /bb");
		assertTrue(menu.contains("/bb reload"));
		assertEquals(menu + menu, run("op /BetterBroadcast\nop /bb other"));
	}

	@Test
	public void reloadTakesAPrefixEditedOnDisk() throws Exception {
		InputStream edit = new InputStream() {
			public int read() throws IOException {
				// Reading starts only after onEnable has saved the defaults, so this write lands
				// between startup and the reload command; returning -1 ends this stream and the
				// sequence moves on to the commands.
				Files.write(CONFIG, "config: {ServerMessage: {prefix: '&2[Edited]'}}".getBytes());
				return -1;
			}
		};
		InputStream input = new SequenceInputStream(edit, new ByteArrayInputStream("op /bb reload\nop /sm hi".getBytes()));
		assertEquals("[op] \u00A76Plugin \u00A7aBetterBroadcast \u00A76is reloadet.\n\u00A72[Edited] hi\n", run(input));
	}

	@Test
	public void messagesBroadcastTheirPrefixAndTheWords() throws Exception {
		assertEquals("\u00A76[Server] Hello all\n\u00A7c[Broadcast] Hello all\n", run("op /sm Hello all\nop /bm Hello all"));
	}

	@Test
	public void refusesTheConsolePlayersWithoutPermissionAndCommandsDisabledByConfig() throws Exception {
		String refused = "[guest] \u00A7cYou don't have Permissions to perform this Command.\n";
		String console = "This command is only available for online players.\n";
		assertEquals(console + refused + refused + refused, run("console /bb\nguest /bb\nguest /sm hi\nguest /bm hi"));
		Files.write(CONFIG, "config: {ServerMessage: {enable: no}, BroadCastMessage: {enable: no}}".getBytes());
		String disabled = "[op] \u00A77[\u00A76BetterBroadcast\u00A77]\u00A7e Command Disable by Config.\n";
		assertEquals(disabled + disabled, run("op /sm hi\nop /bm hi"));
	}
}
