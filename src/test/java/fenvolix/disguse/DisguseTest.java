/*
 * Drives a disguise plug-in end to end through the stub console: each test types lines such as
 * join, a player's command, tick and list, then checks the printed state or the plug-in's static
 * lists playersDis and disUUID. Before each test those lists are emptied, a new server is loaded
 * with the plug-in enabled, and Alex, an operator, and Bob join. One tick runs every repeating
 * task once, and that is when the disguise is kept up. mob() reads the first entry of disUUID, so
 * it assumes a disguise is active.
 */
package fenvolix.disguse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DisguseTest {
    private static final String SHOWN = "player=Alex op=true mode=survival at=0.0,64.0,0.0 health=20.0/20.0 air=300/300"
            + " invisible=false invulnerable=false collidable=true hiddenFrom=[]\n";

    @BeforeEach
    void start() throws Exception {
        // The lists are static, so without clearing them one test's disguises would carry into the
        // next; Console.load replaces only the server.
        Disguse.playersDis.clear();
        Disguse.disUUID.clear();
        Console.load();
        run("join Alex op", "join Bob");
    }

    /** Types console lines and gives back what the last one printed. */
    private static String run(String... lines) {
        String out = "";
        for (String line : lines) {
            out = Console.execute(line);
        }
        return out;
    }

    private static Entity mob() {
        return Bukkit.getEntity(Disguse.disUUID.get(0));
    }

    @Test
    void startMakesTheCommandAndTheTickTask() {
        assertEquals("", run("Alex /disguise cow"));
        // An empty tick output means no task threw, and the invulnerable player shows that the
        // task registered on enable ran.
        assertEquals("", run("tick"));
        assertTrue(Bukkit.getPlayer("Alex").isInvulnerable());
    }

    @Test
    void disguiseSpawnsTheMobWithItsTags() {
        run("Alex /disguise ZOMBIE color:red size:2");
        assertEquals(List.of("Alex"), Disguse.playersDis);
        assertTrue(run("list").contains(mob().getUniqueId() + " type=zombie at=0.0,64.0,0.0 health=20.0/20.0 ai=true"
                + " invulnerable=false tags={color=red, size=2}"));
    }

    @Test
    void nonOperatorUnknownOrNonLivingTypeSpawnsNothing() {
        // Bob is no operator, dragon names no EntityType, and arrow has a max health of 0, so it
        // is not living.
        run("Bob /disguise zombie", "Alex /disguise dragon", "Alex /disguise arrow");
        assertTrue(Disguse.playersDis.isEmpty());
        assertFalse(run("list").contains("entity="));
    }

    @Test
    void upkeepHidesThePlayerAndTheMobFollows() {
        run("Alex /disguise cow", "move Alex 5 64 7", "tick");
        String list = run("list");
        // In one tick the player takes the cow's health of 10 and becomes invisible, invulnerable
        // and hidden from both online players, himself included, while the mob, with its AI off,
        // moves to him.
        assertTrue(list.startsWith("player=Alex op=true mode=survival at=5.0,64.0,7.0 health=10.0/10.0 air=300/300"
                + " invisible=true invulnerable=true collidable=true hiddenFrom=[Alex, Bob]\n"));
        assertTrue(list.contains(" type=cow at=5.0,64.0,7.0 health=10.0/10.0 ai=false invulnerable=false"));
    }

    @Test
    void playerTakesOnlyHealthOfAtMostTwenty() {
        // The chicken's max of 4 is taken as it is, but the iron golem's 100 is over 20, so Cat
        // keeps 20.
        run("join Cat op", "Alex /disguise chicken", "Cat /disguise iron_golem", "tick");
        Player alex = Bukkit.getPlayer("Alex");
        Player cat = Bukkit.getPlayer("Cat");
        assertEquals(List.of(4.0, 4.0, 20.0, 20.0), List.of(alex.getHealth(), alex.getMaxHealth(), cat.getHealth(), cat.getMaxHealth()));
    }

    @Test
    void mobIsInvulnerableOnlyInCreativeOrSpectator() {
        run("Alex /disguise zombie", "mode Alex creative", "tick");
        assertTrue(mob().isInvulnerable());
        run("mode Alex adventure", "tick");
        assertFalse(mob().isInvulnerable());
        run("mode Alex spectator", "tick");
        assertTrue(mob().isInvulnerable());
    }

    @Test
    void lostMobEndsTheDisguiseAndKillsThePlayer() {
        run("Alex /disguise zombie", "tick");
        run("kill " + mob().getUniqueId(), "tick");
        // Once the lost mob is noticed, the player ends at 0 health but is otherwise shown as he
        // was before the disguise.
        assertTrue(run("list").startsWith(SHOWN.replace("health=20.0", "health=0.0")));
        assertTrue(Disguse.playersDis.isEmpty());
    }

    @Test
    void playerGoneOfflineLeavesNoEntryNorMob() {
        run("Alex /disguise zombie", "quit Alex", "tick");
        assertTrue(Disguse.playersDis.isEmpty() && Disguse.disUUID.isEmpty());
        assertFalse(run("list").contains("entity="));
    }

    @Test
    void revealShowsThePlayerWithOrWithoutTheMob() {
        run("Alex /disguise chicken", "tick", "Alex /disguise reveal");
        String list = run("list");
        assertTrue(list.startsWith(SHOWN) && !list.contains("entity="));
        run("Alex /disguise chicken", "tick");
        run("kill " + mob().getUniqueId(), "Alex /disguise Alex");
        assertTrue(run("list").startsWith(SHOWN) && Disguse.playersDis.isEmpty());
    }

    @Test
    void tabOffersEveryEntityTypeName() {
        assertEquals("ZOMBIE COW CHICKEN IRON_GOLEM ARROW UNKNOWN\n", run("tab Alex /disguise zo"));
    }

    @Test
    void aliasWorksAsDisguise() {
        run("Alex /morph cow");
        assertEquals(List.of("Alex"), Disguse.playersDis);
    }
}
