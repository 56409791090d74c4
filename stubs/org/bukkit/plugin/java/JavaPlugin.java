// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin{
	
	public static File dataFolder;
	
	public void onEnable(){
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
	
	public File getDataFolder(){
		return dataFolder;
	}
	
	public Server getServer(){
		return new Server();
	}
	
	public void saveResource(String name, boolean replace){
		File file = new File(dataFolder, name);
		dataFolder.mkdirs();
		if(replace) file.delete();
		try{
			// An existing file without replace throws here, where Bukkit only logs a warning.
			Files.copy(getClass().getResourceAsStream("/" + name), file.toPath());
		} catch(Exception e){
			throw new RuntimeException(e);
		}
	}
}
