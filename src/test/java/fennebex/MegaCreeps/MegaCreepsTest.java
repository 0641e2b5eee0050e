/*
 * Exercises the plug-in end to end: each test writes setup files and a config.yml into the plug-in
 * folder under a temporary base, starts a StandInServer that enables the plug-in, then feeds it
 * console lines and checks the text those lines print or the files they leave behind. start must
 * run before run, since run uses the server that start creates. Tests that call start twice, after
 * a "stop" line, check what survives a restart through the files alone.
 */
package fennebex.MegaCreeps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * What /mc, MegaCreeps in the world and abilities do, run as console lines through the stand-in
 * server that loads the plug-in as a server does.
 */
class MegaCreepsTest {
	/**
	 * JUnit gives each test a new empty directory, so setups and config never leak between tests.
	 */
	@TempDir
	Path base;
	/**
	 * Replaced by every start call; a second start after "stop" sees only what the first run saved
	 * to disk.
	 */
	StandInServer server;

	Path folder() {
		return base.resolve("plugins/MegaCreeps");
	}

	void file(String name, String text) throws IOException {
		Files.createDirectories(folder());
		Files.writeString(folder().resolve(name), text);
	}

	String read(String name) throws IOException {
		return Files.readString(folder().resolve(name));
	}

	/** Starts the server with the plug-in and runs the lines; returns what they printed. */
	String start(String... lines) throws Exception {
		// The server's own output stream is dropped; tests read only what each line returns.
		server = new StandInServer(base.toFile(), new PrintStream(new ByteArrayOutputStream()));
		server.enable(getClass().getClassLoader());
		return run(lines);
	}

	String run(String... lines) {
		StringBuilder sb = new StringBuilder();
		for (String l : lines)
			sb.append(server.line(l));
		return sb.toString();
	}

	static final String BOOK = "book alice setup type=Zombie|hp=60|level=1";

	@Test
	void helpConsoleAndPermission() throws Exception {
		// bob is not op, so even an unknown subcommand is refused with the permission message
		// rather than with help.
		String s = start("join alice op", "join bob", "alice /mc", "/mc", "bob /mc save x", "bob /mc nothing");
		assertTrue(s.contains("[to alice] /mc save <name>"));
		assertTrue(s.contains("[to console] No implementation for the Console yet"));
		assertTrue(s.contains("[to bob] You dont have permission to use /mc save"));
		assertTrue(s.contains("[to bob] You dont have permission to use /mc nothing"));
	}

	@Test
	void saveWritesSetupAndConfig() throws Exception {
		String s = start("join alice op", BOOK, "give alice diamond_sword 1 16-5", "give alice iron_helmet",
				"effect alice SPEED 1", "alice /mc save Tank");
		// The name given as "Tank" is stored lower-cased, both in the message and as the file
		// name.
		assertTrue(s.contains("Saved as \"tank\""));
		assertTrue(s.contains("Successfully added tank to the setups. Type=Zombie, hp=60, level=1!"));
		assertEquals("name=tank\ntype=Zombie\nhp=60\nlevel=1\neffect=1:1:200000000\nitem=276:0;1;16-5\nitem=306:0;1;",
				read("tank.txt").replace("\r", ""));
		assertTrue(read("config.yml").contains("- tank"));
	}

	@Test
	void saveErrorPaths() throws Exception {
		String s = start("join alice op", "alice /mc save a", "book alice other x", "alice /mc save a");
		assertTrue(s.contains("Cannot find any written book"));
		assertTrue(s.contains("its name is not \"setup\""));
		// Each "clear alice" empties the inventory first, so the next save reads only the book
		// given after it.
		assertTrue(run("clear alice", "book alice setup type=Nothing|hp=5", "alice /mc save a")
				.contains("Did not recognize the type name/id \"Nothing\""));
		assertTrue(run("clear alice", "book alice setup type=Zombie", "alice /mc save a")
				.contains("no entry for the entity hitpoints"));
		assertTrue(run("clear alice", "book alice setup type=Zombie|hp=5|level=x", "alice /mc save a")
				.contains("Invalid format in the book at line 3."));
		// A numeric type is accepted and written back by its name; a missing level is reported and
		// saved as 0, and a second save under the same name overwrites the file.
		s = run("clear alice", "book alice setup type=51|hp=5", "alice /mc save b", "alice /mc save b");
		assertTrue(s.contains("Did not find any given level"));
		assertTrue(s.contains("The setup b already exists. Overwriting."));
		assertTrue(read("b.txt").startsWith("name=b\ntype=Skeleton\nhp=5\nlevel=0"));
		// Every save of "a" failed before writing, so no file for it exists.
		assertFalse(new File(folder().toFile(), "a.txt").exists());
	}

	@Test
	void showGivesItemsEffectsAndBook() throws Exception {
		file("tank.txt", "name=tank\ntype=Zombie\nhp=60\nlevel=1\neffect=1:1:600\nitem=276:0;1;16-5");
		file("config.yml", "setups: [tank]");
		String s = start("join alice op", "alice /mc show nothing", "alice /mc show tank", "alice /mc show tank");
		assertTrue(s.contains("Could not find the setup called nothing"));
		assertTrue(s.contains("effects [SPEED:1:600] inventory [DIAMOND_SWORD:0 x1 {DAMAGE_ALL=5}, "
				+ "BOOK_AND_QUILL:0 x1 book [type=Zombie|hp=60|level=1]]"));
		// The second show finds the items from the first still in the inventory and gives nothing.
		assertTrue(s.contains("Your inventory is not empty!"));
	}

	@Test
	void worldCommandsAndRestart() throws Exception {
		file("tank.txt", "name=tank\ntype=Zombie\nhp=60\nlevel=1");
		String s = start("join alice op", "alice /mc list world", "alice /mc addworld world",
				"alice /mc addsetup tank world", "alice /mc addlevel 1 10 world", "alice /mc list world");
		assertTrue(s.contains("MegaCreeps is not active for this world!"));
		assertTrue(s.contains("Added tank to world world."));
		assertTrue(s.contains("Added level 1 to world world with weight 10."));
		assertTrue(s.contains("Active setups for world world:\n[to alice] tank"));
		run("stop");
		// After the restart the world has a single level 1 of weight 10, so every natural zombie
		// draws level 1 and becomes tank, leaving its health at 1/20.
		s = start("join alice op", "alice /mc list", "alice /mc list world", "spawn zombie 1 64 1");
		assertTrue(s.contains("All available setups:\n[to alice] tank"));
		assertTrue(s.contains("Active setups for world world:\n[to alice] tank"));
		assertTrue(s.contains("Zombie at world 1.0,64.0,1.0 health 1/20"));
	}

	@Test
	void worldCommandErrorPaths() throws Exception {
		String s = start("join alice op", "alice /mc addworld", "alice /mc addsetup tank", "alice /mc addlevel 1 2",
				"alice /mc addsetup tank world", "alice /mc addlevel 1 2 world", "alice /mc addworld world",
				"alice /mc addsetup tank world", "alice /mc addlevel x 2 world");
		// The three calls without a world argument give the usage message, and the two made before
		// addworld ask for the world; tank has no file here, so addsetup cannot find it.
		assertEquals(3, s.split("Wrong usage of this command!", -1).length - 1);
		assertEquals(2, s.split("Add the world first!", -1).length - 1);
		assertTrue(s.contains("Could not find a setup called tank!"));
		assertTrue(s.contains("Could not read given arguments as numbers!"));
	}

	@Test
	void spawnHitpointsDeathAndStop() throws Exception {
		file("tank.txt", "name=tank\ntype=Zombie\nhp=60\nlevel=1\nxpfactor=3\neffect=1:1:600\nitem=306:0;1;\nitem=276:0;1;\n"
				+ "bounty=264:0;2;");
		file("pz.txt", "name=pz\ntype=PigZombie\nhp=60\nlevel=1");
		file("config.yml", "setups: [tank, pz]");
		String s = start("join alice op", "look alice 5 64 0", "alice /mc spawn nothing", "alice /mc spawn",
				"alice /mc spawn tank", "spawn zombie 9 64 9");
		assertTrue(s.contains("Could not find a setup called nothing"));
		assertTrue(s.contains("#2 Zombie at world 4.0,66.0,0.0 health 1/20 fire 0 effects [SPEED:1:600] "
				+ "hand DIAMOND_SWORD:0 x1 (drop chance 0.0) helmet IRON_HELMET:0 x1 (drop chance 0.0) baby"));
		// Two hits of 20 take tank's 60 hitpoints down to 20 while its health stays 1.
		assertFalse(run("hit alice 2 20", "hit alice 2 20").contains("died"));
		// This zombie is plain, since the world is not active, and takes the full 5 damage: 20 - 5
		// = 15.
		assertTrue(run("hit alice 3 5").contains("#3 Zombie at world 9.0,64.0,9.0 health 15/20"));
		// The third hit leaves 20 - 20 = 0 hitpoints, so the damage stands and kills it; the 15
		// experience is the event's value times the setup's xpfactor of 3.
		assertTrue(run("hit alice 2 20").contains("#2 died; drops [DIAMOND:0 x2], experience 15"));
		Main.getSetup("tank").save();
		assertTrue(read("tank.txt").endsWith("item=276:0;1;\nbounty=264:0;2;"));
		Main.getSetup("pz").addItem(new ItemStack(306, 1, (short) 0), 0.5f);
		s = run("look alice 5 64 5", "alice /mc spawn tank", "alice /mc spawn pz", "stop");
		// On stop every living MegaCreep is cleared, which prints it as gone; pz shows the helmet
		// added at runtime with its 0.5 drop chance.
		assertTrue(s.contains("gone: #4 Zombie"));
		assertTrue(s.contains("gone: #5 PigZombie at world 4.0,66.0,5.0 health 1/20 fire 0 effects [] "
				+ "helmet IRON_HELMET:0 x1 (drop chance 0.5)"));
	}

	@Test
	void damageRuleBranches() throws Exception {
		file("t.txt", "name=t\ntype=Zombie\nhp=10\nlevel=0");
		file("config.yml", "setups: [t]");
		start("join alice op", "look alice 5 64 0", "alice /mc spawn t");
		// 10 - 8 = 2 hitpoints left, so the hit is cancelled and the creep lives.
		assertFalse(run("hit alice 2 8").contains("died"));
		// 2 - 2 = 0 is not above 0, so the damage is kept and the creep, at health 1, dies.
		assertTrue(run("hit alice 2 2").contains("died"));
		run("alice /mc spawn t");
		// A hit larger than all hitpoints (10 - 11 = -1) also kills at once.
		assertTrue(run("hit alice 3 11").contains("died"));
	}

	@Test
	void naturalSpawnsByLevel() throws Exception {
		file("one.txt", "name=one\ntype=Zombie\nhp=30\nlevel=1");
		file("two.txt", "name=two\ntype=Zombie\nhp=30\nlevel=2\neffect=1:1:600");
		file("config.yml", "worlds:\n  world:\n    setups: [one, two]\n    levels: {1: 1, 2: 1}");
		start();
		String s = run("spawn zombie 1 64 1", "spawn zombie 1 64 1", "spawn zombie 1 64 1", "spawn zombie 1 64 1",
				"spawn zombie 1 64 1", "spawn zombie 1 64 1", "spawn zombie 1 64 1", "spawn zombie 1 64 1");
		// With weights 1 and 1 the sum is 2: r = 0 ends at level 1 and r = 1 at level 2, and both
		// levels have a zombie setup, so all eight spawns become MegaCreeps.
		assertEquals(8, s.split("health 1/20", -1).length - 1);
		assertTrue(s.contains("effects [SPEED:1:600]") && s.contains("effects [] baby"));
		// The skeleton has no setup of its type and the nether is not an active world, so both
		// stay plain; the creep from /mc spawn is not a natural spawn.
		s = run("spawn skeleton 1 64 1", "spawn zombie 1 64 1 nether", "join alice op", "look alice 5 64 0",
				"alice /mc spawn one");
		// alice, the skeleton and the zombie in the nether
		assertEquals(3, s.split("health 20/20", -1).length - 1);
	}

	@Test
	void levelDrawStopsAtGapAndSkipsLevelZero() throws Exception {
		file("zero.txt", "name=zero\ntype=Zombie\nhp=30\nlevel=0");
		file("three.txt", "name=three\ntype=Zombie\nhp=30\nlevel=3");
		file("config.yml", "worlds:\n  world:\n    setups: [zero, three]\n    levels: {1: 1, 3: 5}");
		String s = start("spawn zombie 1 64 1", "spawn zombie 1 64 1", "spawn zombie 1 64 1", "spawn zombie 1 64 1");
		assertFalse(s.contains("health 1/20"));
	}

	static final String TIMED = "name=timed\ntype=Skeleton\nhp=30\nlevel=0\n";

	@Test
	void shortcutZeroBurnsNearbyPlayers() throws Exception {
		file("timed.txt", TIMED + "special=0");
		file("config.yml", "setups: [timed]");
		String s = start("join alice op", "join bob", "stand bob 20 64 0", "look alice 3 64 0", "alice /mc spawn timed",
				"tick 40");
		assertTrue(s.contains("player alice at world 0.0,64.0,0.0 health 20/20 fire 21"));
		assertTrue(s.contains("#3 Skeleton at world 2.0,66.0,0.0 health 1/20 fire 10"));
		// bob stands 20 blocks away, outside the radius.
		assertFalse(s.contains("player bob at world 20.0,64.0,0.0 health 20/20 fire 21"));
		run("hit alice 3 30", "clear alice");
		// The 30-damage hit kills the creep, so its timer cancels and no second run adds fire.
		assertFalse(run("stand alice 0 64 1", "tick 80").contains("fire 41"));
	}

	@Test
	void shortcutOneHealsCreatures() throws Exception {
		file("healer.txt", "name=healer\ntype=Creeper\nhp=20\nlevel=0\nspecial=1");
		file("config.yml", "setups: [healer]");
		String s = start("join alice op", "look alice 3 64 0", "alice /mc spawn healer", "spawn zombie 2 66 1",
				"hit alice 3 10", "hit alice alice 10", "tick 40");
		assertTrue(s.contains("#3 Zombie at world 2.0,66.0,1.0 health 12/20"));
		assertTrue(s.contains("player alice at world 0.0,64.0,0.0 health 10/20"));
		assertFalse(s.contains("alice at world 0.0,64.0,0.0 health 12/20"));
	}

	@Test
	void attackDamageAndDeathTriggers() throws Exception {
		file("timed.txt", TIMED + "special=onAttack:applyBuff:SLOW:200:1\nspecial=onDamage:flip:incinerate:40\n"
				+ "special=onDeath:AOEDebuff:5:applyBuff:POISON:100:0");
		file("config.yml", "setups: [timed]");
		String s = start("join alice op", "join bob", "stand bob 3 64 0", "look alice 3 64 0", "alice /mc spawn timed",
				"hit 3 alice 2");
		assertTrue(s.contains("effects [SLOW:1:200]"));
		// onDamage goes through flip, which swaps the pair, so incinerate acts on the skeleton as
		// the target; 10 of its 30 hitpoints are used.
		s = run("hit alice 3 10");
		assertTrue(s.contains("Skeleton at world 2.0,66.0,0.0 health 1/20 fire 41"));
		assertTrue(s.contains("player alice at world 0.0,64.0,0.0 health 18/20 fire 10"));
		// The remaining 20 kill it, so onDeath runs with alice as killer and AOEDebuff poisons
		// every player within 5 blocks of her, bob at 3 blocks included.
		s = run("hit alice 3 20");
		assertTrue(s.contains("effects [SLOW:1:200, POISON:0:100]"));
		assertTrue(s.contains("player bob at world 3.0,64.0,0.0 health 20/20 fire 0 effects [POISON:0:100]"));
	}

	@Test
	void abilitiesRoundTrip() throws Exception {
		String lines = "special=onTimed:40:AOEDebuff:6:incinerate:20\nspecial=onTimed:40:AOEBuff:6:heal:2\n"
				+ "special=onAttack:applyBuff:SLOW:200:1\nspecial=onDamage:flip:incinerate:40\n"
				+ "special=onDeath:AOEDebuff:5:applyBuff:POISON:100:0";
		// The last two lines are refused when read and vanish from the saved file, while the
		// shortcuts come back as their full forms.
		file("timed.txt", TIMED + "special=0\nspecial=1\nspecial=onAttack:applyBuff:SLOW:200:1\n"
				+ "special=onDamage:flip:incinerate:40\nspecial=onDeath:AOEDebuff:5:applyBuff:POISON:100:0\n"
				+ "special=onTimed:40:onDeath:heal:2\nspecial=AOEDebuff:x");
		file("config.yml", "setups: [timed]");
		String s = start("join alice op", "look alice 3 64 0", "alice /mc spawn timed");
		assertTrue(s.contains("Skeleton"));
		Main.getSetup("timed").save();
		assertEquals(TIMED + lines, read("timed.txt").replace("\r", ""));
	}

	@Test
	void abilityHandlerRefusals() {
		// A trigger is not an ABInterface, so it cannot stand inside onTimed or flip; the other
		// three lines have a non-number, a missing number or an unknown effect name.
		assertEquals(null, AbilityHandler.deserialize("onTimed:40:onDeath:heal:2"));
		assertEquals(null, AbilityHandler.deserialize("flip:onAttack:heal:2"));
		assertEquals(null, AbilityHandler.deserialize("AOEDebuff:x"));
		assertEquals(null, AbilityHandler.deserialize("incinerate"));
		assertEquals(null, AbilityHandler.deserialize("applyBuff:NOTHING:100:0"));
	}
}
