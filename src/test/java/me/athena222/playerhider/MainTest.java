/*
 * Runs the plugin through the stub server: each test feeds action lines on standard input,
 * captures all printed output and checks it. The config file is deleted after every test, so each
 * test starts from the bundled defaults unless it writes its own file first.
 */
package me.athena222.playerhider;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;

public class MainTest {

	private static final Path CONFIG = Paths.get("plugins/PlayerHider/config.yml");
	private static final String SHOWN = "[p1] \u00a7aPlayers are now visible again.\n", HIDDEN = "[p1] \u00a7aPlayers are now hidden.\n";

	@After
	public void removeConfig() throws IOException {
		Files.deleteIfExists(CONFIG);
	}

	private static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out));
		// Returns once input runs out, so every line has been handled before the output is read.
		Server.main(null);
		return out.toString();
	}

	@Test
	public void enableSavesTheConfigAndJoinGivesTheToggler() throws Exception {
		assertEquals("p1 slot 0: 347 \u00a7aPlayer Toggler [\u00a77Right-click]\n", run("p1 join"));
		assertTrue(Files.exists(CONFIG));
	}

	@Test
	public void clickingTheTogglerHidesThenShowsButNotInCreative() throws Exception {
		// Slot 1 is empty, so clicking it must not toggle; the slot-0 clicks hide then show p2,
		// and p2's creative click is refused.
		assertTrue(run("p1 join", "p2 join", "p1 click 1", "p1 click", "p1 click", "p2 creative", "p2 click")
				.endsWith(HIDDEN + "p1 no longer sees p2\n" + SHOWN + "p1 sees p2\n[p2] You can't use this while in creative!\n"));
	}

	@Test
	public void commandsShareTheItemsStateNeedPermissionsAndSpareThoseWhoStay() throws Exception {
		String out = run("p1 join playerhider.toggle playerhider.show playerhider.hide", "p2 join playerhider.stay", "p1 click",
				"p1 /toggleplayers", "p1 /showplayers", "p1 /hideplayers", "p2 /hideplayers", "p1 /playerhider", "console /showplayers");
		// Toggle shows p2 again after the click, a second show only repeats the message, and hide
		// spares p2, who holds playerhider.stay.
		assertTrue(out.contains(HIDDEN + "p1 no longer sees p2\n" + SHOWN + "p1 sees p2\n" + SHOWN + HIDDEN
				+ "[p2] \u00a7cYou do not have permission"));
		assertTrue(out.contains("PlayerHider 1.0 - by"));
		assertTrue(out.endsWith("\nConsole cannot use PlayerHider commands!\n"));
	}

	@Test
	public void theDataFoldersConfigIsReadAndJoinersAreHiddenFromHiders() throws Exception {
		Files.createDirectories(CONFIG.getParent());
		Files.write(CONFIG, "item-on-join: false\nhideplayers: Gone\n".getBytes());
		// With item-on-join off, no slot line appears; both commands leave p1 hiding with the
		// configured text, and p3 is hidden as soon as it joins.
		assertEquals("p1 no longer sees p2\n[p1] Gone\n[p1] Gone\np1 no longer sees p3\n",
				run("p1 join playerhider.hide playerhider.toggle", "p2 join", "p1 /hideplayers", "p1 /toggleplayers", "p3 join"));
	}
}
