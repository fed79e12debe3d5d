/*
 * Handles the disguise command for operators by parsing "tag:value" arguments into metadata,
 * ending the sender's disguise on a reveal keyword or the sender's own name, and otherwise
 * spawning a mob of the named living type at the player. A disguise is recorded by appending the
 * player name to Disguse.playersDis and the mob's UUID to Disguse.disUUID at the same index. The
 * repeating task in update reads both lists by index, so every add and remove must touch both
 * lists together. Senders who are not operators get true with no effect.
 */
package fenvolix.disguse;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffectType;

public class Commands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-op senders skip everything and reach return true, so they see neither an error nor
        // the usage message.
        if (sender.isOp()) {
            // meta and metaNames stay parallel: the value at index i is attached under the name at
            // index i.
            ArrayList<MetadataValue> meta = new ArrayList<>();
            ArrayList<String > metaNames = new ArrayList<>();
            if (args.length >= 2){
                // Index 0 is the disguise keyword, so metadata pairs start at args[1]. Each must
                // be "tag:value"; an argument without a colon shows the usage.
                for (int i = 1; i < args.length; i++){
                    // split(":") breaks on every colon but only the first two pieces are kept, so
                    // "color:red:x" attaches "red" under "color"; "tag:" yields a single piece
                    // because trailing empty strings are dropped, and the usage is shown.
                    String arg[] = args[i].split(":");
                    if (arg.length < 2) {
                        return false;
                    }
                    String Tag = arg[0];
                    String Data = arg[1];
                    metaNames.add(Tag);
                    // Each value keeps the raw string, and the numeric accessors parse it on every
                    // call, so asInt on "abc" throws NumberFormatException; asBoolean is true only
                    // for "true" in any case.
                    meta.add(new MetadataValue() {
                        @Override
                        public Object value() {
                            return Data;
                        }

                        @Override
                        public int asInt() {
                            return Integer.parseInt(Data);
                        }

                        @Override
                        public float asFloat() {
                            return Float.parseFloat(Data);
                        }

                        @Override
                        public double asDouble() {
                            return Double.parseDouble(Data);
                        }

                        @Override
                        public long asLong() {
                            return Long.parseLong(Data);
                        }

                        @Override
                        public short asShort() {
                            return Short.parseShort(Data);
                        }

                        @Override
                        public byte asByte() {
                            return Byte.parseByte(Data);
                        }

                        @Override
                        public boolean asBoolean() {
                            return Boolean.parseBoolean(Data);
                        }

                        @Override
                        public String asString() {
                            return Data;
                        }

                        @Override
                        public Plugin getOwningPlugin() {
                            return null;
                        }

                        @Override
                        public void invalidate() {

                        }
                    });
                }
            }
            EntityType entity = null;
            // With no arguments the metadata loop above is skipped, so returning false here only
            // shows the usage.
            if (args.length == 0) {
                return false;
            }
            String arg = args[0].toLowerCase();
            // The sender must already be in playersDis; indexOf takes the first entry, so with
            // several disguises one reveal ends only the earliest one.
            if ((arg.equals("reveal") || arg.equals("player") || arg.equals(sender.getName().toLowerCase()) || arg.equals("undis")) && Disguse.playersDis.contains(sender.getName())) {
                try {
                    int num = Disguse.playersDis.indexOf(sender.getName());
                    Player play = sender.getServer().getPlayer(sender.getName());
                    // Bukkit.getEntity gives null when the mob no longer exists, so ent.remove()
                    // throws and the catch below repeats the restore without removing anything.
                    Entity ent = Bukkit.getEntity(Disguse.disUUID.get(num));
                    ent.remove();
                    play.resetMaxHealth();
                    play.setHealth(20);
                    play.setCollidable(true);

                    for (Player all : Bukkit.getServer().getOnlinePlayers()) {
                        all.showPlayer(play);
                    }

                    // Invulnerability follows game mode again, true only in creative or spectator,
                    // replacing the true that the repeating task sets each tick.
                    play.setInvulnerable(play.getGameMode().equals(GameMode.CREATIVE) || play.getGameMode().equals(GameMode.SPECTATOR));
                    // Both lists lose the same index so later entries stay paired.
                    Disguse.playersDis.remove(num);
                    Disguse.disUUID.remove(num);
                    play.removePotionEffect(PotionEffectType.INVISIBILITY);
                } catch (NullPointerException err){
                    // The try block's locals are out of scope here, so the index and player are
                    // looked up again before the same restore and list removal.
                    int num = Disguse.playersDis.indexOf(sender.getName());
                    Player play = sender.getServer().getPlayer(sender.getName());
                    play.resetMaxHealth();
                    play.setHealth(20);
                    for (Player all : Bukkit.getServer().getOnlinePlayers()) {
                        all.showPlayer(play);
                    }

                    play.setInvulnerable(play.getGameMode().equals(GameMode.CREATIVE) || play.getGameMode().equals(GameMode.SPECTATOR));
                    play.setCollidable(true);

                    Disguse.playersDis.remove(num);
                    Disguse.disUUID.remove(num);
                    play.removePotionEffect(PotionEffectType.INVISIBILITY);
                }
            }
            // The match is against getName(), the lowercase entity id, or the lowercased enum
            // name that tab completion offers, which is why arg was lowercased.
            for (EntityType entType : EntityType.values()){
                // The loop does not stop at a match, so the last matching type wins; for example
                // "zombie" matches ZOMBIE through its lowercased enum name.
                if (arg.equals(entType.getName()) || arg.equals(entType.name().toLowerCase())) {
                    entity = entType;
                }
            }
            // A new disguise is added without clearing any earlier one, so one player can hold
            // several entries.
            // Only a player disguises, and only as a living type: the repeating task casts each
            // entity to LivingEntity.
            if (entity != null && entity.isAlive() && sender instanceof Player){
                Player player = sender.getServer().getPlayer(sender.getName());
                // The mob starts with the player's current invulnerability, which the repeating
                // task then overwrites from game mode every tick.
                Entity ent = player.getWorld().spawnEntity(player.getLocation(), entity);
                ent.setInvulnerable(player.isInvulnerable());
                Disguse.playersDis.add(player.getName());
                Disguse.disUUID.add(ent.getUniqueId());
                // Metadata goes only on the spawned mob, in argument order, so a repeated tag ends
                // up with its later value.
                for (int i = 0; i < metaNames.size(); i++) {
                    ent.setMetadata(metaNames.get(i), meta.get(i));
                }
            }
        }
        // Every path other than the two false returns lands here, so an unknown or non-living type
        // name does nothing and shows no message.
        return true;
    }
}
