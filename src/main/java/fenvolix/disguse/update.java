/*
 * Runs a task on the server scheduler that keeps each disguise in step: for each index of the
 * shared lists it moves the mob onto the player, hides and makes invisible the player, and copies
 * the mob's velocity, health and air onto the player. If the player or the mob cannot be found,
 * the NullPointerException path restores the player and drops the entry, or removes the mob when
 * the player is offline. Setup looks the plugin up by the name "Disguse", so it has to run once
 * that plugin is loaded.
 */
package fenvolix.disguse;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class update {

    public static void Setup() {
        // The task runs on the main server thread, the same thread that runs player commands, so
        // Commands and this loop do not change the lists at the same time.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(Bukkit.getPluginManager().getPlugin("Disguse"), new Runnable(){
            @Override
            public void run() {
                // Entries are removed inside this loop without stepping number back, so the entry
                // that slides into a removed slot is skipped until the next run.
                for (int number = 0; number < Disguse.playersDis.size(); number++) {
                    String player = Disguse.playersDis.get(number);
                    UUID uuid = Disguse.disUUID.get(number);
                    try {
                        Player playerCheck = Bukkit.getPlayer(player);
                        Entity entity = Bukkit.getEntity(uuid);
                        // A missing mob makes this call throw, which sends control to the catch
                        // below.
                        entity.teleport(playerCheck);
                        // The cast relies on Commands spawning only living entity types.
                        LivingEntity livingEntity = (LivingEntity) entity;
                        for (Player all : Bukkit.getServer().getOnlinePlayers()) {
                            all.hidePlayer(playerCheck);
                        }
                        // Reapplied on every run with amplifier 1 and force set, so the player
                        // stays invisible for as long as the entry exists.
                        playerCheck.addPotionEffect(PotionEffectType.INVISIBILITY.createEffect(1000000, 1), true);
                        livingEntity.setAI(false);
                        livingEntity.setFallDistance(playerCheck.getFallDistance());
                        // The player is always invulnerable while disguised; the mob's
                        // invulnerability follows the player's game mode through invul at the end.
                        playerCheck.setInvulnerable(true);
                        boolean invul = playerCheck.getGameMode().equals(GameMode.CREATIVE) || playerCheck.getGameMode().equals(GameMode.SPECTATOR);
                        livingEntity.setVelocity(playerCheck.getVelocity());
                        // The velocity is read back after being set, and if it differs, both the
                        // player and the mob are stopped.
                        if (!playerCheck.getVelocity().equals(livingEntity.getVelocity())) {
                            playerCheck.setVelocity(new Vector(0, 0, 0));
                            livingEntity.setVelocity(new Vector(0, 0, 0));
                        }
                        // Each value is copied only when it is at most 20; for example a mob with
                        // max health 8 lowers the player's maximum to 8, while one with 40 leaves
                        // it unchanged.
                        if (livingEntity.getMaxHealth() <= 20){
                            playerCheck.setMaxHealth(livingEntity.getMaxHealth());
                        }
                        if (livingEntity.getHealth() <= 20){
                            playerCheck.setHealth(livingEntity.getHealth());
                        }
                        if (livingEntity.getMaximumAir() <= 20){
                            playerCheck.setMaximumAir(livingEntity.getMaximumAir());
                        }
                        if (livingEntity.getRemainingAir() <= 20){
                            playerCheck.setRemainingAir(livingEntity.getRemainingAir());
                        }
                        entity.setInvulnerable(invul);
                    } catch (NullPointerException err) {
                        // The player or the disguise entity is gone: end the disguise
                        try {
                            // Bukkit.getPlayer gives null for an offline player, so the next line
                            // throws into the inner catch.
                            Player playerCheck = Bukkit.getPlayer(player);
                            playerCheck.setCollidable(true);
                            playerCheck.removePotionEffect(PotionEffectType.INVISIBILITY);

                            for (Player all : Bukkit.getServer().getOnlinePlayers()) {
                                all.showPlayer(playerCheck);
                            }
                            playerCheck.setInvulnerable(playerCheck.getGameMode().equals(GameMode.CREATIVE) || playerCheck.getGameMode().equals(GameMode.SPECTATOR));
                            Disguse.playersDis.remove(number);
                            Disguse.disUUID.remove(number);
                            playerCheck.resetMaxHealth();
                            // Health 0 kills the player once the disguise mob is gone.
                            playerCheck.setHealth(0);
                        } catch (NullPointerException erro ) {
                            // Reached when the player is offline: the mob, if still there, is
                            // removed and the list entries are dropped.
                            Entity entity = Bukkit.getEntity(uuid);
                            if (entity != null) {
                                entity.remove();
                            }
                            // Both lists lose the same index so the remaining pairs stay aligned.
                            Disguse.playersDis.remove(number);
                            Disguse.disUUID.remove(number);
                        }
                    }
                }
            }
        }, 0, 0);
    }
}
