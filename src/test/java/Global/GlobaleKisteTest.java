/*
 * Runs the plug-in end to end through the console: each test starts on no YAML files, feeds join,
 * command, put and close lines, and checks the captured output or players.yml. A Konsole.starte()
 * between steps is a server restart, so what survives it came from disk.
 */
package Global;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.Konsole;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each test starts the console's server on an empty plugins/GlobaleKiste/ and feeds it players' lines.
public class GlobaleKisteTest {
	/**
	 * Both files are deleted before each start, so every test begins with no messages and no
	 * stored chests.
	 */
	static final File MESSAGES = new File("plugins/GlobaleKiste/messages.yml");
	static final File PLAYERS = new File("plugins/GlobaleKiste/players.yml");
	/**
	 * A 54-slot chest as Inventory.toString prints it; contents follow as ", slot: amount TYPE".
	 */
	static final String GROSS = "\"§6§lGlobale Kiste §7- §dLevel 5\" (54 slots)";
	static final String PREFIX = "§7[§6Globale Kiste§7] ";

	@BeforeEach
	void leer() throws Exception {
		MESSAGES.delete();
		PLAYERS.delete();
		Konsole.starte();
	}

	/**
	 * Captures System.out as UTF-8 so the § codes survive; the finally restores the real stream
	 * even when a line throws.
	 */
	static String konsole(String... zeilen) throws Exception {
		ByteArrayOutputStream aus = new ByteArrayOutputStream();
		PrintStream alt = System.out;
		System.setOut(new PrintStream(aus, true, "UTF-8"));
		try {
			for (String zeile : zeilen)
				Konsole.zeile(zeile);
		} finally {
			System.setOut(alt);
		}
		return aus.toString("UTF-8");
	}

	static String lies(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	void enableSchreibtMessagesUndBehaeltSie() throws Exception {
		assertTrue(lies(MESSAGES).contains("Befehl-KeineRechte: '&cDu hast keine Rechte!'"));
		Files.write(MESSAGES.toPath(), "Enderchest-name-klein: '&aMeine'".getBytes());
		Konsole.starte();
		assertTrue(konsole("join Alex", "Alex /ec open").contains("[Alex] opens \"§aMeine\" (9 slots)\n"));
	}

	@Test
	void groesseUndTitelFolgenDenRechten() throws Exception {
		String aus = konsole("join Steve globalekiste.groß", "Steve /ec open", "join Mia globalekiste.mittel", "Mia /enderchest open", "join Alex", "Alex /ec open");
		assertTrue(aus.contains("[Steve] opens " + GROSS));
		assertTrue(aus.contains("[Mia] opens \"§6§lGlobale Kiste §7- §dLevel 2\" (27 slots)"));
		assertTrue(aus.contains("[Alex] opens \"§6§lGlobale Kiste §7- §dLevel 0\" (9 slots)"));
	}

	@Test
	void eigeneKisteWirdBeimSchliessenGespeichert() throws Exception {
		konsole("join Steve globalekiste.groß", "Steve /ec open", "Steve put 0 DIAMOND 5", "Steve close");
		assertTrue(lies(PLAYERS).contains("Size: 54\n    Name: Steve"));
		Konsole.starte();
		assertTrue(konsole("join Steve globalekiste.groß", "Steve /ec open").endsWith(GROSS + ", 0: 5 DIAMOND\n"));
	}

	@Test
	void andereKisteWirdNichtGespeichert() throws Exception {
		// The title here is not the chest's, so closing this inventory saves nothing.
		konsole("join Steve");
		Bukkit.getPlayer("Steve").openInventory(Bukkit.createInventory(null, 9, "Ofen"));
		konsole("Steve put 0 DIAMOND 5", "Steve close");
		assertFalse(PLAYERS.exists());
	}

	@Test
	void staffOeffnetKisteOnlineNachName() throws Exception {
		// Mod's later open and close of his own chest must leave Steve's 64 STONE in place.
		konsole("join Steve globalekiste.groß", "join Mod globalekiste.open.others", "Mod /ec open Steve", "Mod put 3 STONE 64", "Mod close", "Mod /ec open", "Mod close");
		assertTrue(konsole("Steve /ec open").endsWith(GROSS + ", 3: 64 STONE\n"));
	}

	@Test
	void staffOeffnetKisteOfflineNachUuid() throws Exception {
		// Steve is offline after the restart: the UUID still reaches his saved chest, while the
		// lookup by name fails.
		konsole("join Steve globalekiste.groß", "Steve /ec open", "Steve put 0 DIAMOND 5", "Steve close");
		Konsole.starte();
		String aus = konsole("join Mod globalekiste.open.others", "Mod /ec open 5627dd98-e6be-3c21-b8a8-e92344183641", "Mod put 1 DIRT 2", "Mod close", "Mod /ec open Steve");
		assertTrue(aus.contains("[Mod] opens " + GROSS + ", 0: 5 DIAMOND\n"));
		assertTrue(aus.endsWith("[Mod] " + PREFIX + "§fSpieler oder UUID nicht gefunden.\n"));
		assertTrue(konsole("join Steve globalekiste.groß", "Steve /ec open").endsWith(", 0: 5 DIAMOND, 1: 2 DIRT\n"));
	}

	@Test
	void delLeertDieKiste() throws Exception {
		// No item type may remain in players.yml, so both removals must empty a chest.
		konsole("join Steve", "Steve /ec open", "Steve put 0 DIAMOND 5", "Steve close", "join Alex", "Alex /ec open", "Alex put 8 DIRT 1", "Alex close");
		String aus = konsole("join Mod globalekiste.del", "Mod /ec del Steve", "Mod /ec delete 36532b5e-c442-3dbb-a24c-c7e55d0f979a", "Mod /ec del Niemand");
		assertTrue(aus.endsWith("[Mod] " + PREFIX + "§fDu hast die §6Globale Kiste§f von §6Steve §fgeleert!\n[Mod] " + PREFIX
				+ "§fDu hast die §6Globale Kiste§f von der UUID 36532b5e-c442-3dbb-a24c-c7e55d0f979a geleert\n[Mod] " + PREFIX + "§fSpieler oder UUID nicht gefunden.\n"));
		assertFalse(lies(PLAYERS).contains("type:"));
	}

	@Test
	void ohneRechteKeinZugriff() throws Exception {
		String aus = konsole("join Steve", "join Alex globalekiste.delete", "Alex /ec open Steve", "join Bob globalekiste.open.others", "Bob /ec del Steve");
		assertTrue(aus.contains("[Alex] " + PREFIX + "§cDu hast keine Rechte!\n") && aus.endsWith("[Bob] " + PREFIX + "§cDu hast keine Rechte!\n"));
	}

	@Test
	void infoText() throws Exception {
		String aus = konsole("join Alex", "Alex /ec", "Alex /ec hilfe", "Alex /ec open a b", "Alex /ec hilfe Steve");
		// 52 lines to Alex are expected; splitting gives one piece more than that, the text before
		// the first prefix.
		assertEquals(4 * 13, aus.split("\\[Alex\\] ").length - 1);
		assertTrue(aus.contains("[Alex] §f/ec open\n"));
	}
}
