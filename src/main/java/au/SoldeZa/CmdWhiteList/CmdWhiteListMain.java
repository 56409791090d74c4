/*
 * Bukkit plugin that blocks player commands not named in a YAML whitelist. On enable it registers
 * itself as a listener, copies the bundled Whitelist.yml into the data folder if absent, then
 * loads the allowed names and the block message. The command handler reloads that file for senders
 * with the reload permission and otherwise sends the block message. The listener cancels any
 * command whose base name is not whitelisted, unless the player has the admin permission.
 */
package au.SoldeZa.CmdWhiteList;

import java.io.File;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class CmdWhiteListMain extends JavaPlugin implements Listener{
	
	private File file = new File(getDataFolder(), "Whitelist.yml");
	
	private YamlConfiguration whitelist;
	private List <String> whitelisted;
	private String blocked;
	
	public void onEnable(){
		getServer().getPluginManager().registerEvents(this, this);
		saveDefaultWhitelist();
	}
	
	private void loadWhitelist(){
		whitelist = YamlConfiguration.loadConfiguration(file);
		whitelisted = whitelist.getStringList("Whitelisted-Commands");
		// Ampersand colour codes become section-sign codes, so "&cDenied" shows in red.
		blocked = ChatColor.translateAlternateColorCodes('&', whitelist.getString("Blocked-Message"));
	}
	
	public boolean onCommand(CommandSender cs, Command cmd, String alias, String[] args){
		if(cs.hasPermission("cmdwhitelist.reload")){
			saveDefaultWhitelist();
			cs.sendMessage("§7[§2Command Whitelist§7: §aReloaded§7]");
			return true;
		}
		cs.sendMessage(blocked);
		return true;
	}
	
	private void saveDefaultWhitelist(){
		if(file == null){
			file = new File(getDataFolder(), "Whitelist.yml");
		}
		if(!file.exists()){
			saveResource("Whitelist.yml", false);
		}
		loadWhitelist();
	}
	
	private boolean contains(String string, List<String> list){
		for(String s : list){
			if(s.equalsIgnoreCase(string)){
				return true;
			}
		}
		
		return false;
	}
	
	@EventHandler (priority = EventPriority.LOWEST)
	public void playerCmdEvent(PlayerCommandPreprocessEvent evt){
		Player player = evt.getPlayer();
		// Only the first slash is stripped, so "/tp a b" gives ["tp", "a", "b"].
		String[] part = evt.getMessage().replaceFirst("/", "").split(" ");
		String command = part[0];
		if(player.hasPermission("cmdwhitelist.admin")) return;
		
		String cmd;
		
		if(!command.contains(":")){
			cmd = command;
		} else {
			// Namespaced command such as "plugin:command"
			String[] parts = command.split(":");
			// "essentials:home" yields "home"; "foo:" splits into one part, so cmd is empty.
			cmd = parts.length > 1 ? parts[1] : "";
		}
		

		// This name always passes the filter, so the reload command reaches onCommand.
		if(cmd.equalsIgnoreCase("wlistreload")) return;
		
		// Matching ignores case, so "Spawn" in the list allows "/spawn".
		if(contains(cmd, whitelisted)) return;
		
		evt.setCancelled(true);
		player.sendMessage(blocked);
	}
	
}
