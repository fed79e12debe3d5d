/*
 * Plugin entry point: on enable it starts the repeating task in update and sends the "disguise"
 * command to Commands, while the plugin itself supplies tab completion. Its two static lists are
 * the disguise state that Commands and update both read and change.
 */
package fenvolix.disguse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class Disguse extends JavaPlugin implements CommandExecutor, Listener {
    /**
     * playersDis and disUUID are parallel: index i pairs a player name with the UUID of the mob
     * standing in for that player.
     */
    public static ArrayList<String> playersDis = new ArrayList<>();
    public static ArrayList<UUID> disUUID = new ArrayList<>();
    @Override
    public void onEnable() {
        update.Setup();
        List<String> names = new ArrayList<>();
        names.add("dis");
        names.add("disguise");
        names.add("morph");
        this.getCommand("disguise").setExecutor(new Commands());
        this.getCommand("disguise").setTabCompleter(this);
    }

    @Override
    public void onDisable() {
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        ArrayList<String> fillOut = new ArrayList<>();
        if (command.getName().equals("disguise")) {
            for (EntityType entType : EntityType.values()) {
                // Suggestions are the uppercase enum names of every type, living or not and
                // unfiltered by what was typed; Commands accepts them because it compares against
                // the lowercased enum name.
                fillOut.add(entType.name());
            }
            return fillOut;
        } else {
            return super.onTabComplete(sender, command, alias, args);
        }
    }
}
